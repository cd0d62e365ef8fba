/*
 * Drives account linking end to end. A signed-in user opens the profile's link dialog and fills
 * it, the app starts an OTP screen, and that screen's result is handed back to the main screen as
 * the system would. The helpers build on each other: fillLinkForm opens and fills the form,
 * requestLink sends it and waits for the OTP screen's intent, and link verifies with the code the
 * backend recorded. The tests cover a wrong code followed by the right one, a number refused
 * without any request, and a second user unlinking the first user's link through Settings.
 */
package caltelin.qburst.com.caltelin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.OTPActivity;
import caltelin.qburst.com.caltelin.activities.UnlinkAccountsActivity;
import caltelin.qburst.com.caltelin.fragments.LinkAnAccountFragment;

/** Link an existing account with phone and OTP; unlink my account from other users. */
public class LinkTest extends AccountTestBase {

    /** Opens the link dialog of the profile screen and fills it; returns the form. */
    private static View fillLinkForm(BaseActivity main, String country, String mobile) {
        openProfile(main);
        click(shown(main).getView().findViewById(R.id.link_an_account));
        // The dialog sits in the framework fragment manager under the empty tag; click has already
        // idled the looper, so it is attached by now.
        LinkAnAccountFragment dialog = (LinkAnAccountFragment) main.getFragmentManager().findFragmentByTag("");
        View form = dialog.getDialog().findViewById(R.id.rootview);
        type(form, R.id.short_name, "Cousin");
        choose(form, R.id.relationship, "Brother");
        // choose waits until each drop-down's list has entries and fails if the wanted entry is
        // absent.
        choose(form, R.id.store_location, "India");
        ((CountryCodePicker) form.findViewById(R.id.country_code_picker)).setCountryForNameCode(country);
        type(form, R.id.mobile_no, mobile);
        return form;
    }

    /** Fills and sends the link dialog; returns the request for the OTP screen. */
    private static Intent requestLink(BaseActivity main, String country, String mobile) {
        click(fillLinkForm(main, country, mobile).findViewById(R.id.link_account));
        // peekNextStartedActivity leaves the intent queued, so startNext can still take it; the
        // returned intent is also the request that receiveResult answers.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && OTPActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        return shadowOf(main).peekNextStartedActivity();
    }

    private static void verify(OTPActivity otp, String code) {
        type(otp.getWindow().getDecorView(), R.id.otp, code);
        click(otp.findViewById(R.id.verify));
    }

    /** Links the account of the number as the signed-in user, with the OTP the backend sent. */
    private static void link(BaseActivity main, String country, String mobile, String fullNumber) {
        Intent request = requestLink(main, country, mobile);
        // startNext pops started intents until it reaches one for OTPActivity.
        OTPActivity otp = startNext(OTPActivity.class);
        verify(otp, backend.lastOtp(fullNumber));
        waitFor(otp::isFinishing);
        // The OTP screen's result goes to main by hand; without it the main screen never learns
        // the link succeeded.
        shadowOf(main).receiveResult(request, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linksAnExistingAccountWithPhoneAndOtp() {
        BaseActivity main = signedIn("anna@example.com", "Secret#123");
        Intent request = requestLink(main, "IN", "9812345678");
        OTPActivity otp = startNext(OTPActivity.class);
        String sent = backend.lastOtp("+919812345678");
        // Picks a code sure to differ from the one sent: if 000000 was sent, 111111 is typed,
        // otherwise 000000.
        verify(otp, sent.equals("000000") ? "111111" : "000000");
        assertEquals("OTP Verification: The code you entered is incorrect or has expired", alertText());
        tapAlertOk();
        // A wrong code keeps the OTP screen open, so the same screen can then be verified with the
        // right code.
        assertFalse(otp.isFinishing());
        verify(otp, sent);
        waitFor(otp::isFinishing);
        shadowOf(main).receiveResult(request, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertEquals("Link an Account: The account has been linked.", alertText());
        assertTrue(linked("anna@example.com", "C2001"));
        tapAlertOk();
        RecyclerView accounts = shown(main).getView().findViewById(R.id.linked_account_list);
        waitFor(() -> row(accounts, "C2001") != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refusesAnInvalidNumber() {
        BaseActivity main = signedIn("anna@example.com", "Secret#123");
        View form = fillLinkForm(main, "AE", "12");
        // worded checks that "Close" shows whole on one line over its control, which needs the
        // NATIVE graphics mode.
        worded(form.getRootView(), R.id.close, "Close");
        // Equal request counts before and after the tap show the two-digit number was refused
        // locally.
        int served = backend.requests().size();
        click(form.findViewById(R.id.link_account));
        assertEquals("Enter valid mobile number", ((TextView) form.findViewById(R.id.mobile_no)).getError().toString());
        assertEquals(served, backend.requests().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unlinksMyAccountFromAnotherUser() {
        BaseActivity main = signedIn("anna@example.com", "Secret#123");
        link(main, "IN", "9812345678", "+919812345678");
        tapAlertOk();
        assertTrue(linked("anna@example.com", "C2001"));
        tapDrawerItem(main, "Log out");
        // Waiting for the "Login" entry makes sure the logout has finished before the second user
        // signs in.
        waitFor(() -> drawerEntries(main).contains("Login"));
        signIn(main, "ravi@example.com", "Gold#2024");

        tapSettingsRow(main, "Unlink Accounts");
        UnlinkAccountsActivity unlink = startNext(UnlinkAccountsActivity.class);
        RecyclerView users = unlink.findViewById(R.id.linked_account_list);
        waitFor(() -> users.getChildCount() > 0);
        // The row names the user who linked this account in the first step.
        assertEquals("Anna Thomas", ((TextView) users.getChildAt(0).findViewById(R.id.name)).getText().toString());
        click(worded(users.getChildAt(0), R.id.unlink_account, "Unlink"));
        // The first OK answers the confirmation; the alert after it reports the result.
        tapAlertOk(); // "Are you sure you want to unlink account?"
        assertEquals("Unlink Accounts: Account unlinked successfully", alertText());
        assertFalse(linked("anna@example.com", "C2001"));
        // With its only link removed, the screen shows its empty-list view.
        assertTrue(unlink.findViewById(R.id.no_accounts).getVisibility() == View.VISIBLE);
    }
}
