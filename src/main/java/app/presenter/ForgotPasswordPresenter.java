package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.network.ApiService;
import app.ui.callbacks.MessageActionView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.ForgotPasswordRequestModel;
import caltelin.qburst.com.caltelin.models.ForgotPasswordResponseModel;
import w9.Call;
import w9.Callback;
import w9.Response;

public class ForgotPasswordPresenter extends BasePresenter {
    private MessageActionView view;
    public ForgotPasswordPresenter(Context context , MessageActionView view) {
        super(context);
        init(context,view);
        this.view=view;
    }

    /**
     * Asks the server to start a password reset and reports through MessageActionView.
     */
    public void requestPasswordReset(ForgotPasswordRequestModel requestModel)
    {
        Call<ForgotPasswordResponseModel> call=ApiService.forgotPassword(requestModel);
        AnalyticsHelper.trackApiCall(call.d().i());
        call.enqueue(new Callback<ForgotPasswordResponseModel>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponseModel> call, Response<ForgotPasswordResponseModel> response) {
                if(response.e())
                {
                    if(response.a().isStatus())
                    {
                        // On success the message area is cleared rather than filled, so an error
                        // left from an earlier attempt disappears.
                        view.clearMessage();
                    }
                    else
                    {
                        // The server rejected the request, so its own message is shown.
                        view.showMessage(response.a().getErrorMessageOrDefault());
                    }
                }
                else
                {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponseModel> call, Throwable t) {
                // Failures while offline leave the view untouched.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
