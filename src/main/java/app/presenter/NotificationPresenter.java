/*
 * Loads notifications for the request described by a NotificationRequestModel and passes them to a
 * NotificationView. The call is logged to analytics by URL and then enqueued. A 2xx reply with a
 * true status gives the whole response model to showNotifications. A false status, a non-2xx code
 * or an online failure all end in showMessage.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.NotificationView;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.models.NotificationResponseModel;

public class NotificationPresenter extends BasePresenter{
    private NotificationView view;
    public NotificationPresenter(Context context, NotificationView view) {
        super(context);
        init(context,view);
        // The view is stored after init, but both happen before fetchNotifications can be called,
        // so the callbacks see it set.
        this.view = view;
    }
    public void fetchNotifications(NotificationRequestModel notificationRequestModel){
        Call<NotificationResponseModel> call = apiService.getNotificationsByCategory(notificationRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<NotificationResponseModel>() {
            @Override
            public void onFailure(Call<NotificationResponseModel> call, Throwable t) {
                // Failures while offline show no message.
                if(MGDApplication.isOnline())
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<NotificationResponseModel> call, Response<NotificationResponseModel> response) {
                if(response.isSuccessful()){
                    NotificationResponseModel notificationResponseModel = response.body();
                    if(notificationResponseModel.isStatus()){
                        view.showNotifications(notificationResponseModel);
                    }else view.showMessage(notificationResponseModel.getErrorMessageOrDefault());
                }else{
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
