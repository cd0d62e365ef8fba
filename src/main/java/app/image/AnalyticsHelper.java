/*
 * Static helpers that report events and user identity to Firebase Analytics and manage Firebase
 * Messaging topic subscriptions. Every method that logs or sets user data does nothing unless
 * CommonActivity.isAppUpdateEnabled() is true. Every event carries a user_role parameter from
 * getUserRole, which reads the stored session token. Methods that take no Context go through
 * MGDApplication.getInstance() and skip when it is null. trackFirstInstall and setAnalyticsUser
 * also write to PreferenceStore, so their effects persist between launches.
 */
package app.image;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Random;

import preferences.PreferenceStore;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import okhttp3.HttpUrl;

public class AnalyticsHelper {

    /**
     * Fetches the instance on each call rather than keeping it in a field.
     */
    public static FirebaseAnalytics getAnalytics(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        return mFirebaseAnalytics;
    }

    /**
     * The role is "guest" when the stored "Session Token" string is empty, otherwise
     * "registered_user".
     */
    public static String getUserRole(Context context) {
        String userRole = "registered_user";
        if (PreferenceStore.getInstance(context).getString("Session Token").isEmpty()) {
            userRole = "guest";
        }
        return userRole;
    }

    /**
     * Logs app_first_install at most once, because the marker is stored before logging and later
     * calls then see a non-empty value and skip. Nothing is stored while updates are disabled, so
     * the event can still fire later once they are enabled.
     */
    public static void trackFirstInstall(Context context) {
        if (CommonActivity.isAppUpdateEnabled() && PreferenceStore.getInstance(context).getString("app_first_install").isEmpty()) {
            PreferenceStore.getInstance(context).putString("app_first_install", "app_first_install");
            logEvent(context, "app_first_install");
        }
    }

    public static void trackApiCall(HttpUrl apiRequest) {
        if (CommonActivity.isAppUpdateEnabled() && MGDApplication.getInstance() != null) {
            String apiTag = "";
            // The event name comes from the last path segment, so .../api/v1/orders/list logs
            // "Api_list". OkHttp reports a trailing slash as an empty final segment, so such URLs
            // log no event.
            if (!apiRequest.pathSegments().isEmpty()) {
                apiTag = apiRequest.pathSegments().get(apiRequest.pathSegments().size() - 1);
            }
            if (!apiTag.isEmpty()) {
                Bundle params = new Bundle();
                params.putString("user_role", getUserRole(MGDApplication.getInstance()));
                getAnalytics(MGDApplication.getInstance()).logEvent("Api_" + apiTag, params);
            }
        }
    }

    public static void logEvent(Context context, String eventName) {
        if (CommonActivity.isAppUpdateEnabled()) {
            Bundle params = new Bundle();
            params.putString("user_role", getUserRole(context));
            getAnalytics(context).logEvent(eventName, params);
        }
    }

    /**
     * Sets the user id and a "registered" user property. Without a stored Customer ID, the user
     * gets a guest id with a random 0–999 suffix, generated once and saved under "analytics ID" so
     * later calls reuse it. With a Customer ID, the id is that value prefixed by MGD_USER_.
     */
    public static void setAnalyticsUser(Context context) {
        if (CommonActivity.isAppUpdateEnabled()) {
            String userId = "";
            String registered = "";
            if (PreferenceStore.getInstance(context).getString("Customer ID").isEmpty()) {
                userId = PreferenceStore.getInstance(context).getString("analytics ID");
                if (userId.isEmpty()) {
                    Random ran = new Random();
                    userId = "MGD_GUEST_" + ran.nextInt(1000);
                    PreferenceStore.getInstance(context).putString("analytics ID", userId);
                }
                registered = "false";
            } else {
                userId = "MGD_USER_" + PreferenceStore.getInstance(context).getString("Customer ID");
                registered = "true";
            }
            getAnalytics(context).setUserProperty("registered", registered);
            getAnalytics(context).setUserId(userId);
        }
    }

    public static void logPayment(Context context, String eventName, String payment_mode, String payment_gateway_type) {
        if (CommonActivity.isAppUpdateEnabled()) {
            Bundle params = new Bundle();
            params.putString("payment_mode", payment_mode);
            params.putString("payment_gateway_type", payment_gateway_type);
            params.putString("user_role", getUserRole(context));
            getAnalytics(context).logEvent(eventName, params);
        }
    }

    public static void logNotificationView(String notification_category) {
        if (CommonActivity.isAppUpdateEnabled() && MGDApplication.getInstance() != null) {
            Bundle params = new Bundle();
            params.putString("notification_category", notification_category);
            params.putString("user_role", getUserRole(MGDApplication.getInstance()));
            getAnalytics(MGDApplication.getInstance()).logEvent("View_Push_Notification", params);
        }
    }

    /**
     * ItemName is used as the bundle key and ItemCategory as its value, next to the item id under
     * "view_item".
     */
    public static void logViewItem(Context context, String eventName, String ItemID, String ItemName, String ItemCategory) {
        if (CommonActivity.isAppUpdateEnabled()) {
            Bundle params = new Bundle();
            params.putString("view_item", ItemID);
            params.putString(ItemName, ItemCategory);
            params.putString("user_role", getUserRole(context));
            getAnalytics(context).logEvent(eventName, params);
        }
    }

    /**
     * Exceptions thrown while getting the instance or starting the request are logged and
     * swallowed; the returned asynchronous result of the subscription is not observed.
     */
    public static void subscribeTopic(String gid_site) {
        try {
            FirebaseMessaging.getInstance()
                    .subscribeToTopic(gid_site);
        } catch (Exception e) {
            Log.e("subscribeTopicToFB", "" + e.toString());
        }
    }

    /**
     * Handles failures the same way as subscribeTopic.
     */
    public static void unsubscribeTopic(String gid_site) {
        try {
            FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic(gid_site);
        } catch (Exception e) {
            Log.e("unSubscribeTopicToFB", "" + e.toString());

        }
    }
}
