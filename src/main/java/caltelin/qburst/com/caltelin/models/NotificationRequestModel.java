package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body shared by the device-token registration, the notification listing, the
 * per-category listing, the unread count and the gift voucher calls. Location topics are sent as
 * the "android_"-prefixed tags the callers build.
 */
public class NotificationRequestModel {

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("device_id")
    private String deviceId;

    /**
     * A token handed over as it is received from Firebase.
     */
    @SerializedName("token")
    private String token;

    /**
     * The token kept under the "Firebase Instance id" preference.
     */
    @SerializedName("firebase_instance_id")
    private String firebaseInstanceId;

    @SerializedName("city_topic")
    private String cityTopic;

    @SerializedName("state_topic")
    private String stateTopic;

    @SerializedName("country_topic")
    private String countryTopic;

    @SerializedName("category_id")
    private String categoryId;

    public NotificationRequestModel() {

    }

    public NotificationRequestModel(String customerId, String sessionToken, String deviceId,
                                    String cityTopic, String stateTopic, String countryTopic) {
        this.customerId = customerId;
        this.sessionToken = sessionToken;
        this.deviceId = deviceId;
        this.cityTopic = cityTopic;
        this.stateTopic = stateTopic;
        this.countryTopic = countryTopic;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.token = deviceToken;
    }

    public void setFirebaseInstanceId(String firebaseInstanceId) {
        this.firebaseInstanceId = firebaseInstanceId;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseInstanceId = firebaseToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The user id is the customer id; both setters fill "customer_id".
     */
    public void setUserId(String userId) {
        this.customerId = userId;
    }
}
