/*
 * Sends a device registration token to the server with no way to report back. The constructor
 * takes no listener and does not call getInstance.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDRegTokenRestClient extends MGDBaseRestClient {

    public MGDRegTokenRestClient(Context mContext) {
        super(mContext);
    }

    /**
     * The outcome cannot be observed. A server rejection, an HTTP error and a transport failure
     * all go unnoticed by the caller.
     */
    public void sendRegistrationToken(NotificationRequestModel notificationRequestModel) {
        Call<BaseResponseModel> tokenCall = service.registerDeviceToken(notificationRequestModel);
        tokenCall.enqueue(new Callback<BaseResponseModel>() {
            // Both callback bodies are empty, so the response is ignored.
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

            }
        });

    }
}
