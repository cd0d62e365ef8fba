/*
 * Asks the server how many notifications are unread and shows that number, or a message on
 * failure, through an IndexedMessageView. loadUnreadCount sends the request model. On a 2xx reply
 * with status true, it reads the count from the body's data and passes it to showIndex. The
 * constructor does not call BasePresenter.init, so the view's loading state is not touched here
 * when offline.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.IndexedMessageView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.models.UnreadCountResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnreadCountPresenter extends BasePresenter {
    private IndexedMessageView view;

    public UnreadCountPresenter(Context context, IndexedMessageView messageView) {
        super(context);
        this.view = messageView;
    }

    public void loadUnreadCount(NotificationRequestModel model) {
        Call<UnreadCountResponseModel> call = apiService.getUnreadNotificationCount(model);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<UnreadCountResponseModel>() {
            @Override
            public void onFailure(Call<UnreadCountResponseModel> call, Throwable t) {
                // While offline, a network failure is silent; online, it shows the generic text.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<UnreadCountResponseModel> call, Response<UnreadCountResponseModel> response) {
                if (response.isSuccessful()) {
                    UnreadCountResponseModel responseModel = response.body();
                    if (responseModel.isStatus()) {
                        // The count sits two levels down: body data, then getUnreadCount. A false
                        // status instead shows the server's error message through the same
                        // showMessage used for failures.
                        view.showIndex(responseModel.getData().getUnreadCount());
                    } else {
                        view.showMessage(responseModel.getErrorMessage());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
