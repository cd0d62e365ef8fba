/*
 * Looks up one customer's details and passes them to a CustomerDetailsView. The request model goes
 * straight to apiService.getCustomerDetails. The URL is then logged and the call queued. The view
 * receives the whole CustomerDetails object rather than an inner data part.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.CustomerDetailsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AdvanceGetCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.CustomerDetails;

/**
 * Customer details presenter
 */
public class CustomerDetailsPresenter extends BasePresenter {

    private final CustomerDetailsView view;

    public CustomerDetailsPresenter(Context context, CustomerDetailsView view1) {
        super(context);
        this.view = view1;
        BasePresenter.init(context, view1);
    }

    /**
     * Get Customer details
     */
    public void fetchCustomerDetails(AdvanceGetCustomerRequestModel model) {
        // CustomerDetails serves both as the response envelope, with isStatus and
        // getErrorMessageOrDefault, and as the payload passed to the view.
        Call<CustomerDetails> call = apiService.getCustomerDetails(model);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<CustomerDetails>() {
            @Override
            public void onResponse(Call<CustomerDetails> call, Response<CustomerDetails> response) {
                if (response.isSuccessful()) {

                    // A 2xx reply with a false status flag shows the server's message through
                    // showCustomerDetailsError. Only a true flag hands the full CustomerDetails to the view.
                    if (response.body().isStatus()) {
                        view.showCustomerDetails(response.body());
                    } else {
                        view.showCustomerDetailsError(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    // An HTTP error code, for example a 4xx or 5xx reply, shows this fixed text,
                    // and the error body is not read.
                    view.showCustomerDetailsError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<CustomerDetails> call, Throwable t) {

                // Failures while offline reach no view method.
                if (MGDApplication.isOnline())
                    view.showCustomerDetailsError("Sorry, an unexpected error occurred. Please try again later");
            }
        });

    }
}
