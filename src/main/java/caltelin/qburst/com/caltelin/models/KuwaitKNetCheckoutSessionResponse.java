package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class KuwaitKNetCheckoutSessionResponse extends BaseResponseModel {
    private ONHostedSession data;

    public ONHostedSession getData() {
        return data;
    }

    /**
     * Same name and fields as the OmanNet session type, but a separate class; the two are not
     * interchangeable.
     */
    public class ONHostedSession {
        @c_2("transaction_id")
        public String transactionID;

        public String url;

    }
}
