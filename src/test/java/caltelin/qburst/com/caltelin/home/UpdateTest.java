/*
 * Checks the version check the app runs at start-up. Each test writes a versionName into the
 * Robolectric package manager's record for the app before the home screen starts. At version 0.9,
 * the update dialog appears, and its OK button starts a VIEW intent on the market link for the
 * app's package. At version 1.0, no dialog holding that OK button is showing.
 */
package caltelin.qburst.com.caltelin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

/** A mandatory update sends the user to the store. */
public class UpdateTest extends HomeTestBase {

    @Test
    public void anAppOlderThanTheMinimumAsksForTheUpdateAndOpensTheStore() {
        // Set before startAtHome so the launch already reads the older version.
        installedVersion("0.9");
        BaseActivity main = startAtHome();
        assertEquals("[Update info, A new version is available. Please update application, UPDATE]", latestDialogTexts().toString());
        tapAlertOk();
        // Takes the oldest started intent the test has not yet read from this activity's queue.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=caltelin.qburst.com.caltelin", store.getDataString());
    }

    @Test
    public void anAppAtTheMinimumIsNotStopped() {
        installedVersion("1.0");
        startAtHome();
        // Other dialogs may still be open, so only a showing dialog that holds the alert_ok button
        // counts as the update prompt.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.alert_ok) != null));
    }

    private static void installedVersion(String version) {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // getInternalMutablePackageInfo hands back the shadow's stored PackageInfo, so this
        // assignment changes what later package lookups report for the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionName = version;
    }
}
