/*
 * Gson maps the reply's data object onto TransactionIdData, whose only field is read from the
 * txnid key.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class TransactionIdResponseModel extends BaseResponseModel {

    private TransactionIdData data;

    public TransactionIdData getData() {
        return data;
    }

    /**
     * getTransactionId and getTxnId return the same value.
     */
    public class TransactionIdData {

        /**
         * Keyed txnid, not transaction_id, so the Java name differs from the JSON key.
         */
        @SerializedName("txnid")
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }

        public String getTxnId() {
            return transactionId;
        }
    }
}
