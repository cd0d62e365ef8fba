package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.NotificationResponseModel;

/**
 * Listener interface for handling notification detail API's response
 */

public interface NotificationDetailAPIListener extends BaseAPIInterface
{
    /**
     * Success passes the full notification response model rather than a nested item.
     */
    void onNotificationDetailFetchSuccess(NotificationResponseModel response);

    void onNotificationDetailFetchFailure(String error);
}
