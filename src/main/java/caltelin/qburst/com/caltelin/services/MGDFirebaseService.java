/*
 * Receives push messages from Firebase Cloud Messaging and turns each one into a system
 * notification. It also forwards refreshed registration tokens to the backend. onMessageReceived
 * reads the message's data map, stores a preference flag, broadcasts the target id inside the app
 * (except for gift vouchers), logs an analytics view and then calls showNotification.
 * showNotification fills a custom RemoteViews layout, may download an image into it, and posts it
 * with a tap intent from createPendingIntent. onNewToken stores the token and passes it to
 * sendTokenToServer.
 */
package caltelin.qburst.com.caltelin.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.image.AnalyticsHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Map;
import java.util.Random;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LocationSelectionActivity;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

import preferences.PreferenceStore;

import app.presenter.NotificationPresenter2;

public class MGDFirebaseService extends FirebaseMessagingService {
    private RemoteViews notificationViews;
    private String token = "";

    /**
     * Picks the tap target: BaseActivity when a location or city is already stored,
     * LocationSelectionActivity otherwise. The message's target_id goes along as an extra and is
     * null if the key is absent.
     */
    private PendingIntent createPendingIntent(Map<String, String> map) {
        Intent intent;
        if (MGDUtils.hasLocationOrCity(this)) {
            intent = new Intent(this, BaseActivity.class);
        } else {
            intent = new Intent(this, LocationSelectionActivity.class);
        }
        intent.putExtra("Has notification", true);
        intent.putExtra("Target ID", map.get("target_id"));
        // An existing instance of the target activity is reused and the activities above it are
        // closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The millisecond clock, truncated to int, is the request code, so each notification gets
        // its own PendingIntent instead of sharing the extras of an earlier one. ONE_SHOT lets it
        // fire once, and IMMUTABLE is required on recent Android releases.
        return PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void sendTokenToServer(String token) {
        NotificationRequestModel notificationRequestModel = new NotificationRequestModel();
        // The user id is sent as an empty string; only the device id and the token identify the
        // registration.
        notificationRequestModel.setUserId("");
        notificationRequestModel.setDeviceId(MGDUtils.getAndroidSecureId(getApplicationContext()));
        notificationRequestModel.setToken(token);
        new NotificationPresenter2(getApplicationContext()).sendNotification(notificationRequestModel);
    }

    /**
     * The only checked IOException comes from the blocking image download below, and the caller
     * catches it.
     */
    private void showNotification(Map<String, String> map, String title, String body) throws IOException {
        PendingIntent pendingIntent = createPendingIntent(map);
        String channelId = getResources().getString(R.string.fcm_default_channel);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);

        notificationViews = new RemoteViews(getPackageName(), R.layout.custom_notification);
        notificationViews.setTextViewText(R.id.title, title);
        notificationViews.setTextViewText(R.id.body,body);
        notificationViews.setImageViewResource(R.id.notification_image,R.drawable.default_notification_image);

        builder.setSmallIcon(R.drawable.ic_stat_ic_notification).setLargeIcon(largeIcon).setContentTitle(title).setContentText(body).setAutoCancel(true).setSound(defaultUri).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A random id shows each message as a separate notification instead of replacing the
        // previous one.
        int notificationId = new Random().nextInt();
        // When image_url is present, the downloaded bitmap replaces the default image. For target
        // NC008 with no image_url the image view is hidden. Any other message keeps the default
        // drawable set above.
        if (map.get("image_url") != null && !map.get("image_url").isEmpty()) {
            notificationViews.setImageViewBitmap(R.id.notification_image, Picasso.get().load(map.get("image_url")).placeholder(R.drawable.default_notification_image).get());
        } else if ("NC008".equals(map.get("target_id"))) {
            notificationViews.setViewVisibility(R.id.notification_image,View.GONE);
        }

        builder.setContent(notificationViews);
        //adding custom layout to notification builder
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "mgd_fcm_channel_name", NotificationManager.IMPORTANCE_HIGH);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // The target id travels on this broadcast as the Category id extra.
        Intent intent = new Intent("New Notification received");

        PreferenceStore.getInstance(this).saveString("notification_number", "notification received");
        String title = "";
        String body = "";
        // A missing title or body key yields null, which is passed on to the notification views.
        if (remoteMessage.getData() != null) {
            title = remoteMessage.getData().get("title");
            body = remoteMessage.getData().get("body");
            intent.putExtra("Category id", remoteMessage.getData().get("target_id"));
            // Messages aimed at gift_vouchers skip the in-app broadcast but are still logged and
            // shown.
            if (!"gift_vouchers".equals(remoteMessage.getData().get("target_id"))) {
                sendBroadcast(intent);
            }
            AnalyticsHelper.logNotificationView(remoteMessage.getData().get("target_id"));
        }

        // Failures while building or posting the notification, including the image download, are
        // logged instead of crashing the service.
        try {
            this.showNotification(data, title, body);
        } catch (RuntimeException runtimeException) {
            Log.e("MyFirebaseMsgService", runtimeException.toString());
        } catch (IOException ioException) {
            Log.e("MyFirebaseMsgService", ioException.toString());
        }

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is saved before the server call, so it is kept locally whatever that call
        // does.
        PreferenceStore.getInstance(getApplicationContext()).saveString("Firebase Instance id", token);
        sendTokenToServer(token);
        Log.d("MyFirebaseMsgService", "Refreshed token");
    }


}
