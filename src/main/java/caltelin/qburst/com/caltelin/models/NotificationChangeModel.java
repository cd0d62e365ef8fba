/*
 * Request body that turns notifications on or off for one customer, sent with customer_id,
 * session_token and a notification boolean.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class NotificationChangeModel {
    @SerializedName("customer_id")
    private String customerID;

    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("notification")
    private boolean notificationEnabled;

    /**
     * The no-arg constructor leaves the boolean false and both strings null.
     */
    public NotificationChangeModel() {

    }

    public NotificationChangeModel(boolean enable, String userId, String token) {
        this.notificationEnabled = enable;
        this.customerID = userId;
        this.sessionToken = token;
    }
}
