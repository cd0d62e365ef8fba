/*
 * Holds a parsed checkout-session reply. Shared status fields come from BaseResponseModel, and
 * getData exposes a nested object carrying four strings read from encRequest, access_code, action
 * and transaction_id.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class CheckoutSessionResponse extends BaseResponseModel {

    public CheckoutSessionResponse() {
    }

    private CheckOutResponseData data;

    public CheckOutResponseData getData() {
        return data;
    }

    /**
     * Non-static inner class, so creating one from Java needs an enclosing
     * CheckoutSessionResponse. It has no setters, so its fields change only through parsing.
     */
    public class CheckOutResponseData {

        @SerializedName("encRequest")
        private String encRequest;

        @SerializedName("access_code")
        private String accessCode;

        @SerializedName("action")
        private String action;

        @SerializedName("transaction_id")
        private String transactionID;

        public String getAccessCode() {
            return accessCode;
        }

        public String getAction() {
            return action;
        }

        public String getEncRequest() {
            return encRequest;
        }

        public String getTransactionId() {
            return transactionID;
        }
    }
}
