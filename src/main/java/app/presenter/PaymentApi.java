/*
 * Declares a Retrofit interface for three POST endpoints: storing a payment source, creating a
 * charge and creating a charge with 3ds. Each method takes the secret-key and content-type headers
 * as arguments, so callers must supply them on every request. Each method returns an unexecuted
 * Call that still needs execute or enqueue. The paths are relative and resolve against the base
 * URL of the Retrofit instance that builds this interface.
 */
package app.presenter;

import caltelin.qburst.com.caltelin.models.Payment3dsRequest;
import caltelin.qburst.com.caltelin.models.Payment3dsResponse;
import caltelin.qburst.com.caltelin.models.PaymentChargesRequest;
import caltelin.qburst.com.caltelin.models.PaymentChargesResponse;
import caltelin.qburst.com.caltelin.models.PaymentSourceRequest;
import caltelin.qburst.com.caltelin.models.PaymentSourceResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PaymentApi {

	@POST("v1/vault/payment_sources")
	Call<PaymentSourceResponse> createPaymentSource(
			@Header("x-user-secret-key") String secretKeyHeader,
			@Header("Content-Type") String contentTypeHeader,
			@Body PaymentSourceRequest paymentSourceRequestModel
	);

	@POST("v1/charges")
	Call<PaymentChargesResponse> createCharge(
			@Header("x-user-secret-key") String secretKeyHeader,
			@Header("Content-Type") String contentTypeHeader,
			@Body PaymentChargesRequest paymentChargesRequest
	);

	@POST("v1/charges/3ds")
	Call<Payment3dsResponse> createCharge3ds(
			@Header("x-user-secret-key") String secretKeyHeader,
			@Header("Content-Type") String contentTypeHeader,
			@Body Payment3dsRequest payment3dsRequest
	);
}
