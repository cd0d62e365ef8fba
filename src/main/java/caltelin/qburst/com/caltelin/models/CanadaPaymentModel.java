/*
 * Hosted-payment response whose data object carries an HTML string, a ticket and a transaction id.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class CanadaPaymentModel extends BaseResponseModel {

    CanadaHostedSession data;

    public CanadaHostedSession getData() {
        return data;
    }


    public class CanadaHostedSession {
        /**
         * Without an annotation, this maps to the JSON key "html" under Gson's default naming.
         */
        public String html;
        @SerializedName("ticket")
        public String ticket;
        @SerializedName("transaction_id")
        public String transactionID;

    }
}
