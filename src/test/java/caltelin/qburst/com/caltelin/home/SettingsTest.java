/*
 * Exercises the settings list as a guest and as a signed-in user: which rows show, what each row
 * starts or opens, and how the notifications toggle is stored on the phone and in the backend.
 * Rows are found by their label through tapSettingsRow, while the toggle is the first row's
 * toggle_icon, touched because it acts on touch. The guest test compares backend requests before
 * and after the toggle and then repeats it offline.
 */
package caltelin.qburst.com.caltelin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.ChangePasswordActivity;
import caltelin.qburst.com.caltelin.activities.DeleteAccountActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;
import caltelin.qburst.com.caltelin.activities.UnlinkAccountsActivity;
import caltelin.qburst.com.caltelin.fragments.GoldNotificationFragment;
import caltelin.qburst.com.caltelin.widgets.LocationSelectionOptions;
import preferences.PreferenceStore;

/** The settings screen and its rows, and notifications on and off. */
public class SettingsTest extends HomeTestBase {

    @Test
    public void settingsListsItsRowsAndEachRowOpensItsJob() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Settings");
        RecyclerView rows = main.findViewById(R.id.settings_rv);
        waitFor(() -> rows.getChildCount() > 0);
        // A guest gets four rows; signed in, Change password and Delete Account are added, giving
        // six.
        assertEquals("[Notifications] [Change Location] [Setup Gold Rate Alert] [Unlink Accounts] ", rowTexts(rows));
        // A guest is asked to sign in first.
        tapSettingsRow(main, "Unlink Accounts");
        // As a guest, Unlink Accounts starts the login screen instead of the unlink screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signIn(main, "anna@example.com", "Secret#123");
        tapDrawerItem(main, "Settings");
        // The list is looked up again after signing in and reopening Settings.
        RecyclerView signedIn = main.findViewById(R.id.settings_rv);
        waitFor(() -> signedIn.getChildCount() > 0);
        assertEquals("[Notifications] [Change Location] [Setup Gold Rate Alert] [Change password] [Unlink Accounts] [Delete Account] ",
                rowTexts(signedIn));

        tapSettingsRow(main, "Change Location");
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LocationSelectionOptions));
        // The options dialog is closed so it does not stay open over the rows tapped next.
        locationOptions(main).findViewById(R.id.close).performClick();
        idle();

        tapSettingsRow(main, "Change password");
        // Change password is started for a result rather than with a plain start, so its request
        // code is checked.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChangePasswordActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(9005, forResult.requestCode);

        tapSettingsRow(main, "Unlink Accounts");
        assertEquals(UnlinkAccountsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tapSettingsRow(main, "Delete Account");
        // Delete Account is checked among the added fragments, not among the started activities.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DeleteAccountActivity));

        // Gold-rate alerts need notifications on: the app offers to turn them on, then opens the set-up.
        tapSettingsRow(main, "Setup Gold Rate Alert");
        assertTrue(latestDialogTexts().contains("Please enable notification to setup Gold Rate Alert"));
        tapAlertOk();
        waitFor(() -> shown(main) instanceof GoldNotificationFragment);
        // Confirming also switches the stored notification setting on.
        assertTrue(PreferenceStore.getInstance(main).getBoolean("Notification Setting"));
    }

    @Test
    public void notificationsAreTurnedOnAndAfterConfirmingOff() {
        BaseActivity main = startAtHome();
        signIn(main, "anna@example.com", "Secret#123");
        tapDrawerItem(main, "Settings");
        RecyclerView rows = main.findViewById(R.id.settings_rv);
        waitFor(() -> rows.getChildCount() > 0);

        touch(rows.getChildAt(0).findViewById(R.id.toggle_icon));
        // The first touch turns notifications on without asking, both for the user in the backend
        // and on the phone.
        waitFor(() -> backend.user("anna@example.com").get("notification").getAsBoolean());
        assertTrue(PreferenceStore.getInstance(main).getBoolean("Notification Setting"));

        touch(rows.getChildAt(0).findViewById(R.id.toggle_icon));
        // Turning them off asks first; only after OK do the backend and the stored setting change.
        assertTrue(latestDialogTexts().contains("Do you want to disable Notifications? You will not be receiving any notifications, including the Gold rate Alert."));
        tapAlertOk();
        waitFor(() -> !backend.user("anna@example.com").get("notification").getAsBoolean());
        assertFalse(PreferenceStore.getInstance(main).getBoolean("Notification Setting"));
    }

    @Test
    public void aGuestsChoiceStaysOnThePhoneAndOfflineItIsNotKept() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Settings");
        RecyclerView rows = main.findViewById(R.id.settings_rv);
        waitFor(() -> rows.getChildCount() > 0);
        // The requests served so far are counted; only the ones after this mark are checked for a
        // toggle call.
        int served = backend.requests().size();
        touch(rows.getChildAt(0).findViewById(R.id.toggle_icon));
        assertTrue(PreferenceStore.getInstance(main).getBoolean("Notification Setting"));
        assertFalse(backend.requests().subList(served, backend.requests().size()).contains("POST user/setNotificationToggle"));

        goOffline();
        touch(rows.getChildAt(0).findViewById(R.id.toggle_icon));
        // Offline, the touch does not change the stored choice, which stays on.
        assertTrue(PreferenceStore.getInstance(main).getBoolean("Notification Setting"));
    }
}
