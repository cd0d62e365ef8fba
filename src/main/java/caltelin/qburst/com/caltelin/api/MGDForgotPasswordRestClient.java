/*
 * Sends a forgot-password request through the shared service and reports the outcome to a
 * ForgotPasswordAPIInterface. The constructor runs the base setup and getInstance before it stores
 * the listener. forgotPassword then enqueues an asynchronous call whose callback makes one success
 * or failure callback, or none when the transport fails while hasNetwork is false.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.ForgotPasswordAPIInterface;
import caltelin.qburst.com.caltelin.models.ForgotPasswordRequestModel;
import caltelin.qburst.com.caltelin.models.ForgotPasswordResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDForgotPasswordRestClient extends MGDBaseRestClient {

    /**
     * Receives every outcome of forgotPassword; it is set once in the constructor.
     */
    private ForgotPasswordAPIInterface listener;

    public MGDForgotPasswordRestClient(Context context, ForgotPasswordAPIInterface forgotPasswordAPIInterface) {
        super(context);
        getInstance(context, forgotPasswordAPIInterface);
        this.listener = forgotPasswordAPIInterface;
    }

    public void forgotPassword(ForgotPasswordRequestModel requestModel) {
        Call<ForgotPasswordResponseModel> call = service.forgotPassword(requestModel);
        call.enqueue(new Callback<ForgotPasswordResponseModel>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponseModel> call, Response<ForgotPasswordResponseModel> response) {
                // isSuccessful is true only for HTTP 2xx. A 2xx reply can still carry status
                // false, which is reported with the server's own error message, while any other
                // code gets the fixed generic text.
                if (response.isSuccessful()) {
                    if (response.body().isStatus())
                        listener.onForgotPasswordCallSuccess();
                    else
                        listener.onForgotPasswordCallFailure(response.body().getErrorMessage());
                } else {
                    listener.onForgotPasswordCallFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponseModel> call, Throwable t) {
                //Don't do anything if network is not there.
                if (MGDApplication.hasNetwork())
                    listener.onForgotPasswordCallFailure("Something went wrong.\nPlease try again.");
            }
        });
    }

}
