/*
 * Fetches the details of a notification and passes them to a NotificationDetailAPIListener.
 * getNotificationDetails enqueues the call with a NotificationRequestModel. A 2xx reply with
 * status true sends the whole NotificationResponseModel to the success callback, a false status
 * sends its error message, and any other HTTP code sends fixed generic text.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.NotificationDetailAPIListener;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.models.NotificationResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDNotificationDetailRestClient extends MGDBaseRestClient {

    /**
     * Stored after getInstance runs; all outcomes of the enqueued call go through it.
     */
    private NotificationDetailAPIListener mListener;

    public MGDNotificationDetailRestClient(Context context, NotificationDetailAPIListener listener) {
        super(context);
        getInstance(context, listener);
        this.mListener = listener;
    }

    public void getNotificationDetails(NotificationRequestModel requestModel) {
        Call<NotificationResponseModel> call = service.getNotificationDetails(requestModel);
        call.enqueue(new Callback<NotificationResponseModel>() {
            @Override
            public void onResponse(Call<NotificationResponseModel> call, Response<NotificationResponseModel> response) {
                if (response.isSuccessful()) {
                    // The parsed body is kept in a local so the status check and either callback
                    // read the same object.
                    NotificationResponseModel responseModel = response.body();
                    if (responseModel.isStatus())
                        mListener.onNotificationDetailFetchSuccess(responseModel);
                    else
                        mListener.onNotificationDetailFetchFailure(responseModel.getErrorMessage());
                } else {
                    mListener.onNotificationDetailFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            // When hasNetwork returns false, the failure is dropped and no callback is made.
            @Override
            public void onFailure(Call<NotificationResponseModel> call, Throwable t) {
                //Don't do anything if network is not there.
                if (MGDApplication.hasNetwork())
                    mListener.onNotificationDetailFetchFailure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
