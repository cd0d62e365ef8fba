/*
 * Request body for one delivery slip's details, filled through setters rather than a constructor,
 * so any field never set goes out as null.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class DeliverySlipDetailsRequestModel {

    /**
     * The field names already match the JSON keys, so the annotations repeat them.
     */
    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("session_token")
    private String session_token;

    @SerializedName("transaction_number")
    private String transaction_number;

    public void setCustomerId(String customerId){
        this.customer_id = customerId;
    }

    public void setSessionToken(String sessionToken){
        this.session_token = sessionToken;
    }

    public void setTransactionNumber(String transactionNumber){
        this.transaction_number = transactionNumber;
    }

}
