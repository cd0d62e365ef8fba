package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class NotificationChangeModel {
    @c_2("customer_id")
    private String customerID;

    @c_2("session_token")
    private String sessionToken;

    @c_2("notification")
    private boolean notificationEnabled;

    public NotificationChangeModel() {

    }

    /**
     * Argument order is enable, userId, token; the no-argument constructor leaves
     * notificationEnabled false.
     */
    public NotificationChangeModel(boolean enable, String userId, String token) {
        this.notificationEnabled = enable;
        this.customerID = userId;
        this.sessionToken = token;
    }
}
