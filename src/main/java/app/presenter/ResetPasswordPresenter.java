/*
 * Sends a password reset request and reports the result to a RefreshActionView. The constructor
 * stores the view and then calls BasePresenter.init. When the HTTP status succeeds and the body's
 * status flag is true, refreshContent is called with no data. All error paths use showMessage: a
 * false flag passes the server's message or its default. An HTTP error code, or a transport
 * failure while MGDApplication reports online, passes a fixed text.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.RefreshActionView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.ResetPasswordRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reset Password Presenter
 */
public class ResetPasswordPresenter extends BasePresenter {
    private RefreshActionView view;

    public ResetPasswordPresenter(Context context, RefreshActionView view) {
        super(context);
        this.view = view;
        init(context,view);
    }


    public void resetPassword(ResetPasswordRequestModel request) {
        // The response is the generic BaseResponseModel; only its status and message are used.
        Call<BaseResponseModel> call = apiService.resetPassword(request);

        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<BaseResponseModel>() {

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    BaseResponseModel baseResponse = response.body();
                    if (baseResponse.isStatus()) {
                        // Success is signalled only by asking the view to refresh; no data from
                        // the body is passed on.
                        view.refreshContent();
                    } else {
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // Failures while offline are ignored.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }


        });
    }

}
