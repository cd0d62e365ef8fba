/*
 * Sends a reset-password request body to the backend and tells the listener whether it worked.
 * Success carries no payload. Failures carry either the server's message or a generic one. The
 * call is enqueued, so results arrive asynchronously through the anonymous callback.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.ResetPasswordAPIInterface;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.ResetPasswordRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDResetPasswordRestClient extends MGDBaseRestClient {
    private ResetPasswordAPIInterface listener;

    public MGDResetPasswordRestClient(Context context, ResetPasswordAPIInterface listener) {
        super(context);
        // The listener is stored before getInstance runs, unlike the sibling clients; both values
        // come straight from the constructor arguments.
        this.listener = listener;
        getInstance(context,listener);
    }

    public void resetPassword(ResetPasswordRequestModel resetPasswordRequestModel) {
        Call<BaseResponseModel> resetPasswordCall = service.resetPassword(resetPasswordRequestModel);
        resetPasswordCall.enqueue(new Callback<BaseResponseModel>() {

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                // Only a 2xx reply whose body has status true counts as success. A body with
                // status false passes its error message through unchanged.
                if (response.isSuccessful()) {
                    if(response.body().isStatus()) {
                        listener.onResetPasswordSuccess();
                    } else {
                        listener.onResetPasswordFailure(response.body().getErrorMessage());
                    }
                } else {

                    // HTTP error codes skip the body and use the fixed message.
                    listener.onResetPasswordFailure("Something went wrong.\nPlease try again.");

                }

            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // When hasNetwork() is false, a failed call ends without any listener callback.
                if (MGDApplication.hasNetwork()) {
                    listener.onResetPasswordFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
