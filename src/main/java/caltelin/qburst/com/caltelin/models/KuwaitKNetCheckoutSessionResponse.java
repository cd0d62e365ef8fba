/*
 * Gson response model wrapping a hosted checkout session whose transaction_id and url are public
 * fields, reached through getHostedSession.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class KuwaitKNetCheckoutSessionResponse extends BaseResponseModel {
    private ONHostedSession data;

    public ONHostedSession getHostedSession() {
        return data;
    }

    public class ONHostedSession {
        @SerializedName("transaction_id")
        public String transactionID;

        public String url;

    }
}
