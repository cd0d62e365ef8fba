package caltelin.qburst.com.caltelin.models;

import y4.a_2;
import y4.c_2;

public class SingaporeNetCheckoutSessionResponse {
    @c_2("error_message")
    private String errorMessage;

    /**
     * success is a String here, not a Boolean, so it has to be compared as text.
     */
    @a_2
    private String success;

    @a_2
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

    /**
     * Non-static inner class. Field names are snake_case except txnId, and corp_id has no getter.
     */
    public class SingaporePaymentTxnId {
        @a_2
        private String account_id;

        @a_2
        private String txnId;

        @a_2
        private String key_id;

        @a_2
        private String payment_url;

        @a_2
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
