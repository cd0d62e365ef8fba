/*
 * Callbacks for the notifications fetch: success receives the notification categories model,
 * failure an error string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.NotificationCategoriesModel;

public interface NotificationsAPIListener extends BaseAPIInterface
{
    void onNotificationsFetchSuccess(NotificationCategoriesModel notificationsResponse);

    void onNotificationsFetchFailure(String error);
}
