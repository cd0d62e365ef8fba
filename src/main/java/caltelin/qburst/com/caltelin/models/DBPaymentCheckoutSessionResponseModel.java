/*
 * Response for a checkout session request, wrapping a nested object that carries html, a success
 * indicator and a transaction id read from JSON.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class DBPaymentCheckoutSessionResponseModel extends BaseResponseModel {

	DBHostedSession data;

	public DBHostedSession getData() {
		return data;
	}

	public class DBHostedSession {
		public String html;

		@SerializedName("success_indicator")
		public String successIndicator;

		@SerializedName("transaction_id")
		public String transactionID;


	}
}
