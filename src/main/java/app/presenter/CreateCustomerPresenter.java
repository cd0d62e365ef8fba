/*
 * Posts a create-customer request and reports back through an advance-customer list view. On a 2xx
 * response with a true status the whole response body, not just its data, goes to
 * showAdvanceCustomer. Every error route ends in showCustomerUpdateError: a false status sends the
 * server's message or its default, while a non-2xx code or a transport failure while isOnline is
 * true sends a fixed apology.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import app.ui.callbacks.AdvanceCustomerListView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCustomerPresenter extends BasePresenter {

	/**
	 * Final and set once in the constructor, before init runs; every callback below reads it.
	 */
	private final AdvanceCustomerListView view;

	public CreateCustomerPresenter(Context context, AdvanceCustomerListView advanceCustomerListView) {
		super(context);
		this.view = advanceCustomerListView;
		this.init(context, advanceCustomerListView);
	}

	/* Sends a request to create a customer*/
	public void createCustomer(CreateCustomerRequestModel requestModel) {
		Call<AdvanceCustomerResponseModel> call = apiService.createCustomer(requestModel);
		AnalyticsHelper.trackApiCall(call.request().url());
		call.enqueue(new Callback<AdvanceCustomerResponseModel>() {
			@Override
			public void onResponse(Call<AdvanceCustomerResponseModel> call, Response<AdvanceCustomerResponseModel> response) {
				if (response.isSuccessful()) {
					if (response.body().isStatus()) {
						view.showAdvanceCustomer(response.body());
					} else {
						String errMsg = response.body().getErrorMessageOrDefault();
						// All errors from this request go to showCustomerUpdateError, whether from the server
						// or generic.
						view.showCustomerUpdateError(errMsg);
					}
				} else {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					view.showCustomerUpdateError(errMsg);
				}
			}

			@Override
			public void onFailure(Call<AdvanceCustomerResponseModel> call, Throwable t) {
				// When isOnline returns false the view receives no callback at all for this
				// request.
				if (MGDApplication.isOnline()) {
					String errMsg = "Sorry, an unexpected error occurred. Please try again later";
					view.showCustomerUpdateError(errMsg);
				}
			}
		});
	}
}
