/*
 * Requests notification categories and delivers them to a NotificationView2.
 * loadNotificationCategories sends the request model, logs the URL and queues the call. On a 2xx
 * reply with a true status, the whole NotificationCategoriesModel goes to
 * onNotificationCategoriesLoaded. Every other result that reaches the view, a false flag, an HTTP
 * error code or a transport failure while online, goes to showNotificationError.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.NotificationView2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.NotificationCategoriesModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;

public class NotificationCategoryPresenter extends BasePresenter {

    private NotificationView2 view;

    public NotificationCategoryPresenter(Context context, NotificationView2 view1) {
        super(context);

        BasePresenter.init(context, view1);

        this.view = view1;
    }

    /**
     * Load Notification Categories
     */
    public void loadNotificationCategories(NotificationRequestModel model) {

        // Categories are fetched through getNotificationListing, using the caller's request model
        // as is.
        Call<NotificationCategoriesModel> call = apiService.getNotificationListing(model);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<NotificationCategoriesModel>() {
            @Override
            public void onResponse(Call<NotificationCategoriesModel> call, Response<NotificationCategoriesModel> response) {

                if (response.isSuccessful()) {

                    // The full model, not a data part, is passed on, so the view reads the
                    // categories from it itself.
                    final NotificationCategoriesModel notificationCategoriesModel = response.body();

                    if (notificationCategoriesModel.isStatus()) {
                        view.onNotificationCategoriesLoaded(notificationCategoriesModel);
                    } else {
                        view.showNotificationError(notificationCategoriesModel.getErrorMessageOrDefault());
                    }
                } else {
                    // A non-2xx code shows fixed text without reading the body.
                    view.showNotificationError("Sorry, an unexpected error occurred. Please try again later");
                }

            }

            @Override
            public void onFailure(Call<NotificationCategoriesModel> call, Throwable t) {
                // No message is shown when the failure happens while offline.
                if (MGDApplication.isOnline())
                    view.showNotificationError("Sorry, an unexpected error occurred. Please try again later");
            }
        });

    }

}
