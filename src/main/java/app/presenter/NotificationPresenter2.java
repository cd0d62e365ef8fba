/*
 * Sends a NotificationRequestModel to apiService.registerDeviceToken and ignores the outcome. Both
 * callbacks are empty, so success, server rejection and network failure all look the same, and no
 * view is involved.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationPresenter2 extends BasePresenter {
    public NotificationPresenter2(Context context) {
        super(context);
    }
    public void sendNotification(NotificationRequestModel requestModel)
    {
        // The URL is still logged, so analytics counts each registration attempt even though its
        // result is discarded.
        Call<BaseResponseModel> call=apiService.registerDeviceToken(requestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        // Nothing reports back, so the caller cannot tell whether the token was accepted.
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {

            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

            }
        });
    }
}
