/*
 * Request body that identifies a customer by session token and customer id, with an optional
 * country code sent as country_name_code.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ProfileDetailRequestModel {
    @SerializedName("session_token")
    private String sessionToken;
    @SerializedName("customer_id")
    private String customerID;
    @SerializedName("country_name_code")
    private String countryNameCode;

    /**
     * Leaves countryNameCode null; with Gson's default settings a null field is dropped from the
     * output JSON.
     */
    public ProfileDetailRequestModel(String sessionToken, String customerID) {
        this.sessionToken = sessionToken;
        this.customerID = customerID;
    }

    public ProfileDetailRequestModel(String sessionToken, String customerID, String country) {
        this.sessionToken = sessionToken;
        this.customerID = customerID;
        this.countryNameCode = country;
    }

}
