/*
 * Sends a notification on/off change to the server and tells a DataLoadView whether it was
 * applied. changeNotification queues the request. A 2xx reply with status true calls onDataLoaded,
 * and every other outcome shows an error string. The constructor does not call BasePresenter.init,
 * so creating this presenter does not hide the view's loading indicator when offline.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.DataLoadView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.NotificationChangeModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationChangePresenter extends BasePresenter {

    private DataLoadView view;

    public NotificationChangePresenter(Context context, DataLoadView loadView) {
        super(context);
        this.view = loadView;
    }

    public void changeNotification(NotificationChangeModel model) {

        Call<BaseResponseModel> call = apiService.setNotificationToggle(model);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                if (MGDApplication.isOnline())
                    view.showDataLoadError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        view.onDataLoaded();
                    } else {
                        String message = response.body().getErrorMessage();
                        // A false status whose errorMessage is null falls back to the generic
                        // text, so null is never passed to the view.
                        view.showDataLoadError(message != null ? message : "Sorry, an unexpected error occurred. Please try again later");
                    }
                } else {
                    view.showDataLoadError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }
}
