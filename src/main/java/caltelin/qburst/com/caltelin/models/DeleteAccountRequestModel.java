/*
 * Request body for deleting an account, serialized by Gson under the session_token and customer_id
 * keys, with both values fixed at construction.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class DeleteAccountRequestModel {

    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("customer_id")
    private String customerID;

    public DeleteAccountRequestModel(String sessionToken, String customerID) {
        this.sessionToken = sessionToken;
        this.customerID = customerID;
    }
}
