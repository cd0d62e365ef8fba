/*
 * Posts a CreateCustomerRequestModel through apiService.getProfileDetails and hands the resulting
 * ViewAccountResponseModel to an AccountView. The request URL is logged first, then the call is
 * queued and the reply arrives asynchronously. A 2xx body goes to showAccount. A non-2xx reply, or
 * a failure while online, reaches showAccountError with a fixed apology.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.AccountView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCustomerPresenter2 extends BasePresenter {
    private AccountView view;
    public CreateCustomerPresenter2(Context context ,AccountView view ) {
        // Only the view is kept; this constructor does not call init.
        super(context);
        this.view=view;
    }
    public void createCustomer(CreateCustomerRequestModel requestModel)
    {
        // The request model is sent as given, and the reply type is ViewAccountResponseModel, so
        // the view receives account data rather than a plain success flag.
        Call<ViewAccountResponseModel> call=apiService.getProfileDetails(requestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<ViewAccountResponseModel>() {
            @Override
            public void onResponse(Call<ViewAccountResponseModel> call, Response<ViewAccountResponseModel> response) {
                // There is no status check here. Any body with response.isSuccessful() true goes straight to
                // showAccount, so rejections inside the body are left to the view.
                if(response.isSuccessful())
                {
                    view.showAccount(response.body());
                }
                else
                {
                    // Any status outside 200–299, for example 404 or 500, lands here.
                    view.showAccountError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<ViewAccountResponseModel> call, Throwable t) {
                // While offline a failure is dropped silently, leaving the view with neither a
                // result nor an error callback.
                if (MGDApplication.isOnline()) {
                    view.showAccountError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }
}
