/*
 * Submits a password change request and reports whether the server accepted it. The request model
 * goes to the inherited service unchanged. A 2xx reply with a true status triggers
 * onChangePasswordSuccess with no data, and a false status forwards the body's error message. An
 * HTTP error, or a transport failure while online, yields the fixed message.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.ChangePasswordAPIInterface;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.ChangePasswordRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDChangePasswordRestClient extends MGDBaseRestClient {
    /**
     * Receives the single outcome of each changePassword call.
     */
    private ChangePasswordAPIInterface listener;

    public MGDChangePasswordRestClient(Context context, ChangePasswordAPIInterface listener) {
        super(context);
        this.listener = listener;
        getInstance(context, listener);
    }

    /**
     * Returns immediately; the model object is sent as given and is not checked here.
     */
    public void changePassword(ChangePasswordRequestModel changePasswordRequestModel) {
        Call<BaseResponseModel> call = service.changePassword(changePasswordRequestModel);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    BaseResponseModel responseModel = response.body();
                    if (responseModel.isStatus()) {
                        listener.onChangePasswordSuccess();
                    } else {
                        // response.body() returns the same object held in responseModel, so this
                        // reads the server's error text from it.
                        listener.onChangePasswordFailure(response.body().getErrorMessage());
                    }
                } else {
                    listener.onChangePasswordFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // While offline, a transport failure gets no callback at all.
                if (MGDApplication.hasNetwork()){
                    listener.onChangePasswordFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
