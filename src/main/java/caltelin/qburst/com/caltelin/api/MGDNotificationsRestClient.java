/*
 * Loads the user's notifications, grouped into categories, through an asynchronous call. Success
 * and failure are both sent to the listener given at construction. The constructor also passes
 * that same context and listener to the inherited getInstance before storing the listener.
 * getUserNotifications enqueues the call, and its callback splits the outcome by HTTP success and
 * then by the body's status flag.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.NotificationsAPIListener;
import caltelin.qburst.com.caltelin.models.NotificationCategoriesModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDNotificationsRestClient extends MGDBaseRestClient {

    /**
     * Holds the callback target for getUserNotifications.
     */
    private NotificationsAPIListener mListener;

    public MGDNotificationsRestClient(Context mContext, NotificationsAPIListener mListener) {
        super(mContext);
        // This call receives the constructor's context and listener and runs before mListener is
        // assigned on the next line.
        getInstance(mContext, mListener);
        this.mListener = mListener;

    }

    public void getUserNotifications(NotificationRequestModel notificationRequestModel) {
        Call<NotificationCategoriesModel> userNotificationsCall = service.getNotifications(notificationRequestModel);
        userNotificationsCall.enqueue(new Callback<NotificationCategoriesModel>() {
            @Override
            public void onResponse(Call<NotificationCategoriesModel> call, Response<NotificationCategoriesModel> response) {
                if (response.isSuccessful()) {
                    NotificationCategoriesModel notificationCategoriesModel = response.body();

                    // Unlike a plain data hand-off, the success path passes the whole response
                    // model, status and error fields included, to the listener.
                    if (notificationCategoriesModel.isStatus()) {
                        mListener.onNotificationsFetchSuccess(notificationCategoriesModel);

                    } else {
                        mListener.onNotificationsFetchFailure(notificationCategoriesModel.getErrorMessage());
                    }

                } else {
                    mListener.onNotificationsFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<NotificationCategoriesModel> call, Throwable t) {
                // Failures are reported only while a network is present; otherwise the request
                // ends silently.
                if (MGDApplication.hasNetwork())
                    mListener.onNotificationsFetchFailure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
