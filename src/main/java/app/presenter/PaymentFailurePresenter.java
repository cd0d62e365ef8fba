/*
 * Reports a failed payment checkout to the server as a fire-and-forget call. Both callbacks are
 * empty, so neither the response nor a failure reaches any view.
 */
package app.presenter;

import android.content.Context;

import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.PaymentCheckoutFailureModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentFailurePresenter extends BasePresenter {

	/**
	 * Takes no view and makes no init call; only the inherited apiService is used, and the call is
	 * not passed to AnalyticsHelper.
	 */
	public PaymentFailurePresenter(Context context) {
		super(context);
	}

	public void reportPaymentFailure(PaymentCheckoutFailureModel paymentCheckoutFailureModel) {

		Call<BaseResponseModel> call = apiService.reportPaymentFailure(paymentCheckoutFailureModel);

		call.enqueue(new Callback<BaseResponseModel>() {
			@Override
			public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
				/* The response is ignored */
			}

			@Override
			public void onFailure(Call<BaseResponseModel> call, Throwable t) {

			}
		});

	}
}
