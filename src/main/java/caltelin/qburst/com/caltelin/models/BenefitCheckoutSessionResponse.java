/*
 * Checkout-session response whose data object gives a payment URL and a transaction id.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class BenefitCheckoutSessionResponse extends BaseResponseModel {

    private ONHostedSession data;

    public ONHostedSession getData() {
        return data;
    }


    /**
     * The fields are public and have no getters; callers read url and transactionID directly.
     */
    public class ONHostedSession {
        @SerializedName("payment_url")
        public String url;
        @SerializedName("transaction_id")
        public String transactionID;
    }
}
