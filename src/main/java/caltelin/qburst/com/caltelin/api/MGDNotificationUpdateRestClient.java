/*
 * Sends a changed notification setting to the server and reports success or failure to the
 * listener passed at construction. updateNotificationSetting enqueues the call asynchronously. The
 * callback maps the answer to settingUpdateSuccess or settingsUpdateFailure.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.NotificationUpdateAPIListener;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.NotificationChangeModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDNotificationUpdateRestClient extends MGDBaseRestClient {

    private NotificationUpdateAPIListener listener;

    public MGDNotificationUpdateRestClient(Context context, NotificationUpdateAPIListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Returns at once after enqueueing; the outcome arrives later through the listener, and
     * nothing is returned to the caller.
     */
    public void updateNotificationSetting(NotificationChangeModel model) {
        Call<BaseResponseModel> call = service.updateNotificationSetting(model);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    // The HTTP request can succeed while the server still rejects the change, so
                    // the status flag decides between success and the server's error message.
                    if (response.body().isStatus()) {
                        listener.settingUpdateSuccess();
                    } else {
                        listener.settingsUpdateFailure(response.body().getErrorMessage());
                    }
                } else {
                    listener.settingsUpdateFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // With no network, the failure is swallowed and the listener hears nothing.
                if (MGDApplication.hasNetwork())
                    listener.settingsUpdateFailure("Something went wrong.\nPlease try again.");
            }
        });

    }
}
