/*
 * Submits a password reset request and turns the reply into message changes on a
 * MessageActionView. requestPasswordReset logs the URL, queues the call, and handles the reply
 * asynchronously. A 2xx body with status true clears the message, and status false shows the
 * body's error text. A non-2xx reply, or a failure while online, shows a fixed apology, and an
 * offline failure makes no view call.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.MessageActionView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.ForgotPasswordRequestModel;
import caltelin.qburst.com.caltelin.models.ForgotPasswordResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordPresenter extends BasePresenter {
    private MessageActionView view;
    public ForgotPasswordPresenter(Context context , MessageActionView view) {
        super(context);
        // init is handed the view as an argument before the field below is assigned.
        init(context,view);
        this.view=view;
    }

    public void requestPasswordReset(ForgotPasswordRequestModel requestModel)
    {
        Call<ForgotPasswordResponseModel> call=apiService.forgotPassword(requestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<ForgotPasswordResponseModel>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponseModel> call, Response<ForgotPasswordResponseModel> response) {
                if(response.isSuccessful())
                {
                    // response.body() is read again in each branch instead of being kept in a
                    // local; Retrofit returns the same parsed object each time.
                    if(response.body().isStatus())
                    {
                        // Success is signalled only by clearing the message; the view gets no
                        // other confirmation.
                        view.clearMessage();
                    }
                    else
                    {
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                }
                else
                {
                    // For example, a 500 reply skips the body entirely and shows this fixed text.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponseModel> call, Throwable t) {
                // An offline failure shows nothing here.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
