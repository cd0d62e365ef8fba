/*
 * Callbacks that receive a NotificationResponseModel or a string message, plus hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.NotificationResponseModel;

public interface NotificationView extends BaseView {

    void showNotifications(NotificationResponseModel notificationsList);

    void showMessage(String message);

}
