package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.network.ApiService;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import w9.Call;
import w9.Callback;
import w9.Response;

/**
 * Sends a notification request without a view, so nothing is ever reported back.
 */
public class NotificationPresenter2 extends BasePresenter {
    public NotificationPresenter2(Context context) {
        super(context);
    }
    public void sendNotification(NotificationRequestModel requestModel)
    {
        Call<BaseResponseModel> call=ApiService.sendNotification(requestModel);
        AnalyticsHelper.trackApiCall(call.d().i());
        // Both callbacks are empty. Success, server errors and network failures have no effect
        // beyond the analytics record above.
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
