/*
 * Feeds a push message to the messaging service as FCM would and follows the notification it
 * posts. receive builds the message, runs the service on its own thread and picks out the one new
 * notification; tap starts the main screen from that notification's saved intent and returns the
 * fragment shown. The tests cover the title and text, the unread count, which screen each target
 * opens, the guest and voucher cases, the detour through location selection, and registering a new
 * token with the backend.
 */
package caltelin.qburst.com.caltelin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LocationSelectionActivity;
import caltelin.qburst.com.caltelin.fragments.BrandsFragment;
import caltelin.qburst.com.caltelin.fragments.GiftVoucherFragment;
import caltelin.qburst.com.caltelin.fragments.NotificationCategoryFragment;
import caltelin.qburst.com.caltelin.fragments.OffersFragment;
import caltelin.qburst.com.caltelin.fragments.SchemesFragment;
import caltelin.qburst.com.caltelin.services.MGDFirebaseService;
import preferences.PreferenceStore;

/** Receive a push and open it, and register the device for push. */
public class PushTest extends HomeTestBase {

    @Test
    public void aPushIsShownCountedAndItsTapOpensItsScreen() throws Exception {
        BaseActivity main = startAtHome();
        // The count before the push is read here, so the check holds whatever total the home
        // screen left.
        int unread = Integer.parseInt(PreferenceStore.getInstance(main).getString("Notification count"));

        // The picture URL points at the backend's root.
        Notification shown = receive("NC002", backend.root() + "media/n1.png");
        assertEquals("New offers", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Zero making charges on coins", shown.extras.getString(Notification.EXTRA_TEXT));
        String bumped = String.valueOf(unread + 1);
        assertEquals(bumped, PreferenceStore.getInstance(main).getString("Notification count"));
        // The toolbar badge must match the raised stored count.
        assertEquals(bumped, text(main.findViewById(R.id.toolbar), R.id.notification_count));

        assertTrue(tap(shown) instanceof OffersFragment);
    }

    @Test
    public void eachTargetOpensItsScreen() throws Exception {
        BaseActivity main = startAtHome();
        assertTrue(tap(receive("NC001", "")) instanceof SchemesFragment);
        assertTrue(tap(receive("NC003", "")) instanceof BrandsFragment);
        // NC008 must land on the category list; on failure the message prints the fragment that
        // was found instead.
        Fragment other = tap(receive("NC008", ""));
        assertTrue(String.valueOf(other), other instanceof NotificationCategoryFragment);

        // A gift-voucher push is not counted, and opens the vouchers for a signed-in user only.
        String count = PreferenceStore.getInstance(main).getString("Notification count");
        Notification voucher = receive("gift_vouchers", "");
        assertEquals(count, PreferenceStore.getInstance(main).getString("Notification count"));
        // For a guest, the tap leaves no fragment in the container.
        assertNull(tap(voucher));
        signIn(main, "anna@example.com", "Secret#123");
        assertTrue(tap(receive("gift_vouchers", "")) instanceof GiftVoucherFragment);
    }

    @Test
    public void beforeALocationIsChosenTheTapAsksForOneFirst() throws Exception {
        // startAtHome is not called in this test, and the tap's intent names location selection,
        // not the main screen.
        Intent open = shadowOf(receive("NC003", "").contentIntent).getSavedIntent();
        assertEquals(LocationSelectionActivity.class.getName(), open.getComponent().getClassName());
        LocationSelectionActivity first = Robolectric.buildActivity(LocationSelectionActivity.class, open).setup().get();
        searchLocation(locationOptions(first), "Dubai");
        // Once the place is saved, the next started screen is the main one, and it still opens the
        // Brands screen that NC003 named.
        BaseActivity main = startNext(BaseActivity.class);
        waitFor(() -> shown(main) instanceof BrandsFragment);
    }

    @Test
    public void aNewTokenRegistersTheDevice() {
        startAtHome();
        MGDFirebaseService service = Robolectric.setupService(MGDFirebaseService.class);
        service.onNewToken("fcm-token-7");
        waitFor(() -> backend.recorded("device_tokens").stream().anyMatch(t -> "fcm-token-7".equals(t.get("fcm_token").getAsString())));
        JsonObject device = backend.recorded("device_tokens").stream().filter(t -> "fcm-token-7".equals(t.get("fcm_token").getAsString())).findFirst().get();
        // The device id is the Android id that setUpPhone wrote.
        assertEquals("a1b2c3d4e5f60718", device.get("device_id").getAsString());
        assertEquals("fcm-token-7", PreferenceStore.getInstance(service).getString("Firebase Instance id"));
    }

    @Test
    public void aPushThatNamesNoScreenIsShownToo() throws Exception {
        startAtHome();
        // A null target goes into the data map as null.
        Notification shown = receive(null, "");
        assertEquals("New offers", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Zero making charges on coins", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * FCM hands a message to the service on a worker thread, a while after the last one; returns
     * the notification it posted.
     */
    private static Notification receive(String target, String image) throws Exception {
        // Each message comes 30 seconds of clock time after the last.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        Map<String, String> data = new HashMap<>();
        data.put("title", "New offers");
        data.put("body", "Zero making charges on coins");
        data.put("target_id", target);
        data.put("image_url", image);
        RemoteMessage message = new RemoteMessage.Builder("1234@fcm.googleapis.com").setData(data).build();
        MGDFirebaseService service = Robolectric.setupService(MGDFirebaseService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = shadowOf(manager).getAllNotifications();
        // The service is called off the main thread and joined, then the main looper is run so any
        // work it posted there is done before the notifications are read.
        Thread fcm = new Thread(() -> service.onMessageReceived(message));
        fcm.start();
        fcm.join();
        idle();
        // Posted under random ids, the notifications are listed in no set order.
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // The notifications already posted are removed, so exactly one must remain, whatever order
        // they are listed in.
        all.removeAll(before);
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Taps a notification: the main screen it names starts anew; returns the screen it shows. */
    private static Fragment tap(Notification notification) {
        // The saved intent is copied into a new Intent, and the activity is built from the copy.
        Intent open = new Intent(shadowOf(notification.contentIntent).getSavedIntent());
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, open).setup().get();
        idle();
        return shown(main);
    }
}
