/*
 * Asks the server to generate a hash for the given request and delivers the result to a hash-key
 * view. A true status on a 2xx response passes the response data to showHashKey, and a false
 * status shows the server's message or its default. A non-2xx code shows a fixed apology, and a
 * transport failure shows it only while isOnline is true.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GenerateHashRequestModel;
import caltelin.qburst.com.caltelin.models.GenerateHashResponseModel;
import app.ui.callbacks.HashKeyView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerateHashPresenter extends BasePresenter {

	private HashKeyView view;

	public GenerateHashPresenter(Context context, HashKeyView view) {
		super(context);
		// init runs before the view field is assigned. The field is read only by the callbacks,
		// which fire after generateHash enqueues the call, so this is well after construction.
		init(context, view);
		this.view = view;
	}

	public void generateHash(GenerateHashRequestModel generateHashRequestModel) {

		Call<GenerateHashResponseModel> call = apiService.generateHash(generateHashRequestModel);
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<GenerateHashResponseModel>() {
			@Override
			public void onResponse(Call<GenerateHashResponseModel> call, Response<GenerateHashResponseModel> response) {
				if (response.isSuccessful()) {
					GenerateHashResponseModel generateHashResponseModel = response.body();
					if (generateHashResponseModel.isStatus()) {
						view.showHashKey(generateHashResponseModel.getData());
					} else {
						view.showMessage(generateHashResponseModel.getErrorMessageOrDefault());
					}
				} else {
					view.showMessage("Sorry, an unexpected error occurred. Please try again later");
				}
			}

			@Override
			public void onFailure(Call<GenerateHashResponseModel> call, Throwable t) {
				if (MGDApplication.isOnline())
					view.showMessage("Sorry, an unexpected error occurred. Please try again later");
			}
		});
	}
}
