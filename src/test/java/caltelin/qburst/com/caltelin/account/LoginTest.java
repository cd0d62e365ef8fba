/*
 * Drives sign-in end to end against the test backend, starting at the home screen and reaching the
 * login screen from the drawer or from a login-gated tile. A successful sign-in leaves a session
 * token, the customer id and the linked accounts in PreferenceStore and switches the drawer to the
 * user menu. A refused sign-in leaves the token empty and the login screen open.
 */
package caltelin.qburst.com.caltelin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;
import caltelin.qburst.com.caltelin.fragments.MyAccountsGridFragment;
import preferences.PreferenceStore;

/** Sign in with e-mail and password. */
public class LoginTest extends AccountTestBase {

    @Test
    public void signsInASeededUser() {
        BaseActivity main = startAtHome();
        signIn(main, "anna@example.com", "Secret#123");
        PreferenceStore store = PreferenceStore.getInstance(main);
        assertFalse(store.getString("Session Token").isEmpty());
        assertEquals("C1001", store.getString("Customer ID"));
        String linked = store.getString("linked_accounts");
        // The stored linked-accounts value is checked as a string holding the other two seeded
        // ids. It is also the failure message, so a miss prints what was stored.
        assertTrue(linked, linked.contains("C1002") && linked.contains("C1003"));
        // the drawer now offers the user menu
        waitFor(() -> drawerEntries(main).contains("Log out"));
        assertFalse(drawerEntries(main).contains("Login"));
    }

    @Test
    public void loginGatedActionOpensItsScreenAfterSignIn() {
        BaseActivity main = startAtHome();
        click(main.findViewById(R.id.my_account_layout));
        // Keep the pending request so the login screen's result can be handed back to the home
        // screen with receiveResult, as the framework would on finish.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        LoginActivity login = startNext(LoginActivity.class);
        type(login.getWindow().getDecorView(), R.id.user_name, "ravi@example.com");
        type(login.getWindow().getDecorView(), R.id.password, "Gold#2024");
        click(login.findViewById(R.id.loginBtn));
        waitFor(login::isFinishing);
        shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // Idling the main looper lets the home screen run its result handling, which opens the
        // gated accounts grid.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("C2001", PreferenceStore.getInstance(main).getString("Customer ID"));
        assertTrue(shown(main) instanceof MyAccountsGridFragment);
    }

    @Test
    public void refusesEmptyMalformedAndWrongCredentials() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Login");
        LoginActivity login = startNext(LoginActivity.class);
        TextView email = login.findViewById(R.id.user_name);
        // Count of backend requests before submitting; the two client-side refusals below must not
        // add any.
        int served = backend.requests().size();
        click(login.findViewById(R.id.loginBtn));
        assertNotNull(email.getError());
        // An address with no dot after the at sign fails the e-mail check even with a password
        // filled in.
        type(login.getWindow().getDecorView(), R.id.user_name, "anna@example");
        type(login.getWindow().getDecorView(), R.id.password, "Secret#123");
        click(login.findViewById(R.id.loginBtn));
        assertEquals("Enter valid email", email.getError().toString());
        assertEquals(served, backend.requests().size());

        type(login.getWindow().getDecorView(), R.id.user_name, "anna@example.com");
        type(login.getWindow().getDecorView(), R.id.password, "wrong-one");
        click(login.findViewById(R.id.loginBtn));
        assertEquals("Login Failed: Invalid Email or Password", alertText());
        // A wrong password is refused by the backend: the alert shows its message, and the screen
        // stays open with no token saved.
        assertFalse(login.isFinishing());
        assertTrue(PreferenceStore.getInstance(main).getString("Session Token").isEmpty());
    }
}
