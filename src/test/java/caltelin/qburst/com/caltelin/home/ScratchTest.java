package caltelin.qburst.com.caltelin.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import preferences.PreferenceStore;

public class ScratchTest extends HomeTestBase {

    @Test
    public void gps() throws Exception {
        BaseActivity main = startAtHome();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tapDrawerItem(main, "Settings");
        RecyclerView rows = main.findViewById(R.id.settings_rv);
        waitFor(() -> rows.getChildCount() > 0);
        System.out.println("SCRATCH rows " + rowTexts(rows));
        rows.getChildAt(1).findViewById(R.id.settings_item_wrapper).performClick();
        idle();
        Dialog options = locationOptions(main);
        options.findViewById(R.id.auto_detect_option).performClick();
        for (int i = 0; i < 100; i++) { idle(); Thread.sleep(50); }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("SCRATCH dialog " + latestDialogTexts());
        System.out.println("SCRATCH requests " + backend.requests());
    }

    @Test
    public void settingsRows() throws Exception {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Settings");
        RecyclerView rows = main.findViewById(R.id.settings_rv);
        waitFor(() -> rows.getChildCount() > 0);
        System.out.println("SCRATCH guest rows " + rowTexts(rows));
        signIn(main, "anna@example.com", "Secret#123");
        System.out.println("SCRATCH frag " + main.getSupportFragmentManager().findFragmentById(R.id.container));
        tapDrawerItem(main, "Settings");
        RecyclerView rows2 = main.findViewById(R.id.settings_rv);
        waitFor(() -> rows2.getChildCount() > 0);
        System.out.println("SCRATCH user rows " + rowTexts(rows2));
        rows2.getChildAt(0).findViewById(R.id.toggleButton).performClick();
        waitFor(() -> backend.requests().contains("POST user/setNotificationToggle"));
        System.out.println("SCRATCH toggle " + backend.user("anna@example.com").get("notification") + " " + PreferenceStore.getInstance(main).getBoolean("Notification Setting"));
        for (int i = 2; i < rows2.getChildCount(); i++) {
            rows2.getChildAt(i).findViewById(R.id.settings_item_wrapper).performClick();
            idle();
            System.out.println("SCRATCH row " + i + " started " + shadowOf(main).getNextStartedActivity() + " frag " + main.getSupportFragmentManager().findFragmentById(R.id.container) + " dialogs " + main.getSupportFragmentManager().getFragments());
        }
    }
}
