/*
 * Submits a payment collection request and reports the result to an error view. On a 2xx response
 * with a true status it calls showEmptyState as its success signal, and a false status shows the
 * server's message or its default. A non-2xx code shows a fixed apology, and a transport failure
 * shows it only while isOnline is true.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.PaymentCollectionRequest;
import app.ui.callbacks.ErrorView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentCollectionPresenter extends BasePresenter {

	private ErrorView view;

	public PaymentCollectionPresenter(Context context, ErrorView errorView) {
		super(context);
		// init gets the view before the field is set. The callbacks that read the field run only
		// after collectPayment enqueues the call.
		init(context, errorView);
		view = errorView;
	}

	public void collectPayment(PaymentCollectionRequest request) {
		Call<BaseResponseModel> call = apiService.collectPayment(request);
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<BaseResponseModel>() {

			@Override
			public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						view.showEmptyState();
					} else {
						view.showMessage(response.body().getErrorMessageOrDefault());
					}
				} else {
					view.showMessage("Sorry, an unexpected error occurred. Please try again later");
				}
			}

			@Override
			public void onFailure(Call<BaseResponseModel> call, Throwable t) {
				if (MGDApplication.isOnline()) {
					view.showMessage("Sorry, an unexpected error occurred. Please try again later");
				}
			}
		});
	}
}
