/*
 * Requests gold estimates for one gold value, type and karat, and reports them to an estimates
 * view. A 2xx response with a true status sends its estimate data to showEstimates, and a false
 * status shows the server's message or its default. Any other HTTP code shows a fixed apology, and
 * a transport failure shows that apology only while isOnline is true.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.EstimateRequestModel;
import caltelin.qburst.com.caltelin.models.GetEstimates;
import app.ui.callbacks.EstimatesView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EstimatesPresenter extends BasePresenter {

	private EstimatesView view;

	public EstimatesPresenter(Context context, EstimatesView view) {
		super(context);
		this.view = view;
		this.init(context, view);
	}

	public void loadEstimates(String KGoldValue, String goldType, String karat) {

		// The request constructor takes its arguments in a different order from this method's
		// parameters: type, then karat, then value.
		EstimateRequestModel estimateRequestModel = new EstimateRequestModel(goldType, karat, KGoldValue);
		Call<GetEstimates> call = apiService.getEstimates(estimateRequestModel);
		AnalyticsHelper.trackApiCall(call.request().url());

		call.enqueue(new Callback<GetEstimates>() {
			@Override
			public void onResponse(Call<GetEstimates> call, Response<GetEstimates> response) {
				if (response.isSuccessful()) {
					GetEstimates getEstimates = response.body();
					if (getEstimates.isStatus()) {
						view.showEstimates(getEstimates.getMyEstimateData());
					} else {
						view.showMessage(getEstimates.getErrorMessageOrDefault());
					}
				} else {
					view.showMessage("Sorry, an unexpected error occurred. Please try again later");
				}
			}

			@Override
			public void onFailure(Call<GetEstimates> call, Throwable t) {
				if (MGDApplication.isOnline())
					view.showMessage("Sorry, an unexpected error occurred. Please try again later");
			}
		});
	}
}
