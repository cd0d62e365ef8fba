/*
 * Fetches contact-us data on each loadContactUs call and hands it to the view. A 2xx response
 * whose status flag is true passes its data to showContactUs, and a false flag shows the body's
 * error message or its default. Any other HTTP code shows a fixed apology, and a transport failure
 * shows the same apology only when isOnline returns true, staying silent otherwise.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.ContactUsResponseModel;
import app.ui.callbacks.ContactUsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsPresenter extends BasePresenter {

	private ContactUsView view;

	public ContactUsPresenter(Context context, ContactUsView view) {
		super(context);
		this.view = view;
		init(context, view);
	}

	public void loadContactUs() {
		Call<ContactUsResponseModel> call = apiService.getContactUs();
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<ContactUsResponseModel>() {
			@Override
			public void onResponse(Call<ContactUsResponseModel> call, Response<ContactUsResponseModel> response) {
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						view.showContactUs(response.body().getData());
					} else {
						view.showMessage(response.body().getErrorMessageOrDefault());
					}
				} else {
					view.showMessage("Sorry, an unexpected error occurred. Please try again later");
				}
			}

			@Override
			public void onFailure(Call<ContactUsResponseModel> call, Throwable t) {
				if (MGDApplication.isOnline())
					view.showMessage("Sorry, an unexpected error occurred. Please try again later");
			}
		});
	}
}
