/*
 * Sends a change-password request and maps its outcome to the view. A 2xx response with a true
 * status reloads the content, and a false status shows the server's message or its default. Any
 * other HTTP code shows a fixed apology, and a transport failure shows that apology only while
 * isOnline returns true.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.ChangePasswordRequestModel;
import app.ui.callbacks.ErrorReloadView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordPresenter extends BasePresenter {

	private ErrorReloadView view;

	public ChangePasswordPresenter(Context context, ErrorReloadView view) {
		super(context);
		this.view = view;
		init(context, view);
	}

	public void changePassword(ChangePasswordRequestModel requestModel) {

		Call<BaseResponseModel> call = apiService.changePassword(requestModel);
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<BaseResponseModel>() {
			@Override
			public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						view.reloadContent();
					} else {
						view.showMessage(response.body().getErrorMessageOrDefault());
					}
				} else {
					view.showMessage("Sorry, an unexpected error occurred. Please try again later");
				}
			}

			@Override
			public void onFailure(Call<BaseResponseModel> call, Throwable t) {
				// When isOnline returns false the failure is dropped and the view receives no call
				// for this request.
				if (MGDApplication.isOnline())
					view.showMessage("Sorry, an unexpected error occurred. Please try again later");
			}
		});
	}
}
