/*
 * Request body for fetching estimates; customer id, session token and country are set once in the
 * constructor and sent under customer_id, session_token and country.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class EstimateRequestModel {

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("country")
    private String country;

    public EstimateRequestModel(String customerId, String sessionToken, String country) {
        this.customerId = customerId;
        this.sessionToken = sessionToken;
        this.country = country;
    }


}
