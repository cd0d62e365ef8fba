/*
 * Sends a customer-creation request and reports the result to an AdvanceCustomerDetailsView. The
 * view is set once in the constructor and is final. createCustomer logs the request URL and then
 * queues the call. Each outcome ends in exactly one of showCreatedCustomer or
 * showCustomerCreateError, except a failure while offline, which ends in neither.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.AdvanceCustomerDetailsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;

/**
 * Customer Create Presenter
 */
public class CustomerCreatePresenter extends BasePresenter {

    private final AdvanceCustomerDetailsView view;

    public CustomerCreatePresenter(Context context, AdvanceCustomerDetailsView view1) {
        super(context);
        this.view = view1;
        BasePresenter.init(context, view1);
    }

    /*
     * Create Customer
     */
    public void createCustomer(CreateCustomerRequestModel model) {
        // The call object is built before tracking so that its request URL can be read. Nothing is
        // sent until enqueue.
        Call<AdvanceCustomerResponseModel> call = apiService.createCustomer(model);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<AdvanceCustomerResponseModel>() {
            @Override
            public void onResponse(Call<AdvanceCustomerResponseModel> call, Response<AdvanceCustomerResponseModel> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply with a false status flag is a server-side refusal. It reports
                    // the server's message through showCustomerCreateError instead of the created customer.
                    if (response.body().isStatus()) {
                        view.showCreatedCustomer(response.body());
                    } else {
                        view.showCustomerCreateError(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    // Non-2xx codes never read the body and always show the same fixed text.
                    view.showCustomerCreateError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<AdvanceCustomerResponseModel> call, Throwable t) {
                // Failures while offline are dropped without notifying the view.
                if (MGDApplication.isOnline())
                    view.showCustomerCreateError("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }
}
