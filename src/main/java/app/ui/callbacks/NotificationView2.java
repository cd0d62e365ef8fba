/*
 * Callback contract for a view that receives the notification categories model, or an error
 * message when loading fails.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.NotificationCategoriesModel;

public interface NotificationView2 extends BaseView {
    void onNotificationCategoriesLoaded(NotificationCategoriesModel response);
    void showNotificationError(String message);
}
