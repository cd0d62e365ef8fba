/*
 * Sends a logout request and reports the outcome to a LogoutAPIInterface. logout enqueues the
 * call, and the callback reduces the BaseResponseModel to a plain success or to a failure. A
 * failure carries the server's message when a 2xx reply has status false, and fixed generic text
 * for other HTTP codes and for transport errors seen while hasNetwork is true.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.LogoutAPIInterface;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.LogoutRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDLogoutRestClient extends MGDBaseRestClient {

    /**
     * Set in the constructor after getInstance runs; every callback of the enqueued call uses it.
     */
    private LogoutAPIInterface listener;

    public MGDLogoutRestClient(Context context, LogoutAPIInterface logoutAPIInterface) {
        super(context);
        getInstance(context, logoutAPIInterface);
        this.listener = logoutAPIInterface;
    }

    public void logout(LogoutRequestModel requestModel) {
        Call<BaseResponseModel> call = service.logout(requestModel);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                // Success passes no data, so the listener learns only that the server accepted the
                // request.
                if (response.isSuccessful()) {
                    if (response.body().isStatus())
                        listener.onLogoutSuccess();
                    else
                        listener.onLogoutFailure(response.body().getErrorMessage());
                } else {
                    listener.onLogoutFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                //Don't do anything if network is not there.
                if (MGDApplication.hasNetwork())
                    listener.onLogoutFailure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
