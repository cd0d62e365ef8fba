/*
 * Gson response model wrapping a hosted checkout session whose transaction_id and url are public
 * fields, reached through getData.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class OmanNetCheckoutSessionResponse extends BaseResponseModel {
    private ONHostedSession data;

    public ONHostedSession getData() {
        return data;
    }

    public class ONHostedSession {
        @SerializedName("transaction_id")
        public String transactionID;

        public String url;

    }
}
