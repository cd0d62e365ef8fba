package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class OmanNetCheckoutSessionResponse extends BaseResponseModel {
    private ONHostedSession data;

    public ONHostedSession getData() {
        return data;
    }

    /**
     * Separate from the Kuwait session type despite the identical class name and fields.
     */
    public class ONHostedSession {
        @c_2("transaction_id")
        public String transactionID;

        public String url;

    }
}
