/*
 * Covers ending a session: logging out from the drawer and deleting the account from settings.
 * Both must clear the session token in PreferenceStore and bring back the home screen with the
 * guest entry Login in the drawer. Deletion must also remove the user from the test backend, while
 * cancelling it changes nothing.
 */
package caltelin.qburst.com.caltelin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.DeleteAccountActivity;
import caltelin.qburst.com.caltelin.fragments.HomeScreenFragment;
import preferences.PreferenceStore;

/** Log out, delete the account. */
public class SessionTest extends AccountTestBase {

    @Test
    public void logsOutToTheGuestMenu() {
        BaseActivity main = signedIn("anna@example.com", "Secret#123");
        // Wait until the drawer lists Log out, so the tap can find the item.
        waitFor(() -> drawerEntries(main).contains("Log out"));
        tapDrawerItem(main, "Log out");
        waitFor(() -> PreferenceStore.getInstance(main).getString("Session Token").isEmpty());
        // The backend lists requests as method plus path, and the logout request must be among
        // them; the customer id is cleared too.
        assertTrue(backend.requests().contains("POST user/logout"));
        assertTrue(PreferenceStore.getInstance(main).getString("Customer ID").isEmpty());
        waitFor(() -> drawerEntries(main).contains("Login"));
        assertFalse(drawerEntries(main).contains("Log out"));
        assertTrue(shown(main) instanceof HomeScreenFragment);
    }

    /**
     * Opens the confirmation from settings and returns its dialog. The fragment is found by
     * scanning the support fragment manager for a DeleteAccountActivity instance, and the
     * assertion fails the test if none was added.
     */
    private static Dialog openDeleteAccount(BaseActivity main) {
        tapSettingsRow(main, "Delete Account");
        DialogFragment confirm = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeleteAccountActivity) {
                confirm = (DialogFragment) f;
            }
        }
        assertNotNull(confirm);
        return confirm.getDialog();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deletesTheAccountAndReturnsToGuest() {
        BaseActivity main = signedIn("ravi@example.com", "Gold#2024");
        Dialog confirm = openDeleteAccount(main);
        worded(confirm.getWindow().getDecorView(), R.id.close, "Close");
        // Cancel leaves both the backend user and the session in place.
        click(confirm.findViewById(R.id.alert_cancel));
        assertNotNull(backend.user("ravi@example.com"));
        assertFalse(PreferenceStore.getInstance(main).getString("Session Token").isEmpty());

        // Cancel closed the dialog, so it is opened again before confirming.
        click(openDeleteAccount(main).findViewById(R.id.alert_ok));
        waitFor(() -> backend.user("ravi@example.com") == null);
        waitFor(() -> PreferenceStore.getInstance(main).getString("Session Token").isEmpty());
        // The backend records the deleted customer's id.
        assertEquals("C2001", backend.recorded("deleted_accounts").get(0).get("customer_id").getAsString());
        waitFor(() -> shown(main) instanceof HomeScreenFragment);
        waitFor(() -> drawerEntries(main).contains("Login"));
    }
}
