/*
 * Parses a checkout session response: a string success flag, an error message, and a data object
 * with the account id, transaction id, key id, payment URL and corp_id.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingaporeNetCheckoutSessionResponse {
    @SerializedName("error_message")
    private String errorMessage;

    /**
     * success is a String here, so callers compare text rather than test a boolean.
     */
    @Expose
    private String success;

    @Expose
    private SingaporePaymentTxnId data;

    public String getSuccess() {
        return success;
    }

    public SingaporePaymentTxnId getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public class SingaporePaymentTxnId {
        @Expose
        private String account_id;

        @Expose
        private String txnId;

        @Expose
        private String key_id;

        @Expose
        private String payment_url;

        @Expose
        private String corp_id;

        public String getAccountId() {
            return account_id;
        }

        public String getKeyId() {
            return key_id;
        }

        public String getPaymentUrl() {
            return payment_url;
        }

        public String getTxnId() {
            return txnId;
        }
    }
}
