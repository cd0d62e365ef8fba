/*
 * Builds the unlink request body. All three values are set once in the constructor, with no
 * setters, and Gson writes them as session_token, customer_id and linked_user_id.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class UnlinkAccountRequestModel {

    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("customer_id")
    private String customerID;

    @SerializedName("linked_user_id")
    private String linkedUserID;

    public UnlinkAccountRequestModel(String sessionToken, String customerID, String linkedUserID) {
        this.sessionToken = sessionToken;
        this.customerID = customerID;
        this.linkedUserID = linkedUserID;
    }
}
