/*
 * Fetches an unread notification count asynchronously and reports the result to the listener given
 * at construction. fetchUnreadCount builds a call from the inherited service and enqueues it. The
 * callback then picks one of three paths. An HTTP success with a true status delivers the count.
 * An HTTP success with a false status delivers the server's error message. Any other HTTP code
 * delivers a fixed generic message.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.UnreadCountListener;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.models.UnreadCountResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDNotificationUnreadCountRestClient extends MGDBaseRestClient {

    /**
     * Receives every reported outcome of fetchUnreadCount; assigned once in the constructor and
     * never changed.
     */
    private UnreadCountListener listener;

    public MGDNotificationUnreadCountRestClient(Context context, UnreadCountListener listener) {
        super(context);
        this.listener = listener;
    }

    public void fetchUnreadCount(NotificationRequestModel notificationRequestModel) {
        Call<UnreadCountResponseModel> call = service.getNotificationUnreadCount(notificationRequestModel);
        call.enqueue(new Callback<UnreadCountResponseModel>() {
            @Override
            public void onResponse(Call<UnreadCountResponseModel> call, Response<UnreadCountResponseModel> response) {
                // isSuccessful is true only for HTTP codes 200 to 299, so a 404 or 500 skips the
                // body and takes the generic message below.
                if (response.isSuccessful()) {
                    UnreadCountResponseModel unreadCountResponseModel = response.body();
                    if (unreadCountResponseModel.isStatus()) {
                        listener.onUnreadCountReceived(unreadCountResponseModel.getData().getUnreadCount());
                    } else {
                        listener.onUnreadCountFailure(unreadCountResponseModel.getErrorMessage());
                    }
                } else {
                    listener.onUnreadCountFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<UnreadCountResponseModel> call, Throwable t) {
                // A transport failure is reported only while the application says a network
                // exists; offline, neither listener method fires.
                if (MGDApplication.hasNetwork())
                    listener.onUnreadCountFailure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
