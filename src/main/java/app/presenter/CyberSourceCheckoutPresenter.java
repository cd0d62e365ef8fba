/*
 * Starts a hosted checkout for one cart and drives a confirmation view with the result.
 * startCheckout wraps the cart id in a payment request. A 2xx response with a true status passes
 * the session's html and transactionID to showConfirmation, and every other outcome calls
 * dismissConfirmation.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.models.CyberSourceCheckoutSessionResponse;
import caltelin.qburst.com.caltelin.models.DBPaymentRequestModel;
import app.ui.callbacks.ConfirmView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CyberSourceCheckoutPresenter extends BasePresenter {

	ConfirmView view;

	public CyberSourceCheckoutPresenter(ConfirmView confirmView, Context context) {
		super(context);
		this.view = confirmView;
		this.init(context, confirmView);
	}

	public void startCheckout(String cartId) {

		DBPaymentRequestModel dbPaymentRequestModel = new DBPaymentRequestModel(cartId);

		Call<CyberSourceCheckoutSessionResponse> call = apiService.startCyberSourceCheckout(dbPaymentRequestModel);
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<CyberSourceCheckoutSessionResponse>() {
			@Override
			public void onResponse(Call<CyberSourceCheckoutSessionResponse> call, Response<CyberSourceCheckoutSessionResponse> response) {

				// The early return keeps the success path from also reaching dismissConfirmation
				// below.
				if (response.isSuccessful() && response.body().isStatus()) {
					CyberSourceCheckoutSessionResponse.ONHostedSession cartCheckoutSession = response.body().getData();
					view.showConfirmation(cartCheckoutSession.html, cartCheckoutSession.transactionID);
					return;
				}

				view.dismissConfirmation();
			}

			@Override
			public void onFailure(Call<CyberSourceCheckoutSessionResponse> call, Throwable t) {
				// There is no isOnline check here, so a transport failure always dismisses the
				// confirmation.
				view.dismissConfirmation();
			}
		});
	}
}
