/*
 * Payment-completion response that keeps only the transaction id from the nested data object.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AuthNetCompletePaymentResponseModel extends BaseResponseModel {


    private TransactionData data;

    private class TransactionData {
        @SerializedName("transaction_id")
        private String transactionID;
    }


    /**
     * Needs a parsed data object; when the response has none, this call throws
     * NullPointerException.
     */
    public String getTransactionId() {
        return data.transactionID ;
    }
}
