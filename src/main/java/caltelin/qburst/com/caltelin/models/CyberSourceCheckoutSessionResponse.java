/*
 * Checkout-session reply whose data object carries transaction_id and an html string as public
 * fields that are read directly, with no getters.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class CyberSourceCheckoutSessionResponse extends BaseResponseModel {

    public CyberSourceCheckoutSessionResponse() {
    }

    private ONHostedSession data;

    public ONHostedSession getData() {
        return data;
    }

    public class ONHostedSession {

        @SerializedName("transaction_id")
        public String transactionID;

        /**
         * Has no annotation, so its JSON key is html under default naming.
         */
        public String html;
    }
}
