/*
 * Creates a checkout session for the given request and passes its gateway details to a form view.
 * On a 2xx response with a true status, six session values go to showFormErrors in this order:
 * gateway id, gateway base URL, secret key, public key, cart id and HTML URL. Any other outcome,
 * including a transport failure, calls resetForm.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.PowerBoardCheckoutSessionResponse;
import app.ui.callbacks.FormSubmitView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PowerBoardCheckoutPresenter extends BasePresenter {

	FormSubmitView view;

	public PowerBoardCheckoutPresenter(FormSubmitView formSubmitView, Context context) {
		super(context);
		this.view = formSubmitView;
		this.init(context, formSubmitView);
	}

	public void createCheckoutSession(CheckoutSessionRequest checkoutSessionRequest) {

		Call<PowerBoardCheckoutSessionResponse> call = apiService.startPowerBoardCheckout(checkoutSessionRequest);
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<PowerBoardCheckoutSessionResponse>() {
			@Override
			public void onResponse(Call<PowerBoardCheckoutSessionResponse> call, Response<PowerBoardCheckoutSessionResponse> response) {

				// Both conditions must hold, so a 2xx response with a false status falls through
				// to resetForm just as an HTTP error does.
				if (response.isSuccessful() && response.body().isStatus()) {
					PowerBoardCheckoutSessionResponse.PowerBoardResponseData cartCheckoutSession = response.body().getData();
					view.showFormErrors(cartCheckoutSession.getGatewayId(), cartCheckoutSession.getGatewayBaseUrl(),
							cartCheckoutSession.getSecretKey(), cartCheckoutSession.getPublicKey(),
							cartCheckoutSession.getCartId(), cartCheckoutSession.getHtmlUrl());

					return;
				}

				view.resetForm();
			}

			@Override
			public void onFailure(Call<PowerBoardCheckoutSessionResponse> call, Throwable t) {

				view.resetForm();
			}
		});
	}
}
