/*
 * Request body for completing a payment, built in one step by the constructor and serialized
 * through Gson under the snake_case keys. The code shown has no getters.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AuthNetCompletePaymentRequestModel {

    @SerializedName("store_id")
    private String storeId;
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("card_data")
    private String carddata;
    private String amount;
    @SerializedName("phone_number")
    private String phoneNumber;


    /**
     * Parameter order (card data, amount, phone, identifier, store, transaction) differs from the
     * field order, so callers must pass the values in this order.
     */
    public AuthNetCompletePaymentRequestModel(String carddata, String amount, String phoneNumber, String identifier, String storeId, String transactionId) {
        this.carddata = carddata;
        this.amount = amount;
        this.phoneNumber = phoneNumber;
        this.identifier = identifier;
        this.storeId = storeId;
        this.transactionId = transactionId;
    }
}
