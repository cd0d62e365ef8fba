/*
 * Covers the three password paths through the test backend. The forgot-password screen is reached
 * from the login screen's link, and the backend records each reset request with its address and
 * the link it would mail. mailedLink turns that record into a browsable VIEW intent, from which
 * the reset tests open ResetPasswordActivity directly. A fresh sign-in then confirms that only the
 * new password works. The change test runs from settings while signed in and feeds the activity
 * results back to the home screen, which must ask for a new sign-in and then show the profile.
 */
package caltelin.qburst.com.caltelin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import com.google.gson.JsonObject;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.ChangePasswordActivity;
import caltelin.qburst.com.caltelin.activities.FindAccountActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;
import caltelin.qburst.com.caltelin.activities.ResetPasswordActivity;
import caltelin.qburst.com.caltelin.fragments.ProfileFragment;
import preferences.PreferenceStore;

/** Forgot password, reset it from the mailed link, change it. */
public class PasswordTest extends AccountTestBase {

    /**
     * Reaches the find-account screen the way a guest does: drawer Login, then the login screen's
     * forgot-password link.
     */
    private static FindAccountActivity openFindAccount() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Login");
        LoginActivity login = startNext(LoginActivity.class);
        tapLink(login.findViewById(R.id.forgot_password));
        return startNext(FindAccountActivity.class);
    }

    /**
     * Types both fields on the given login screen and taps the button, without waiting for the
     * outcome.
     */
    private static void signInOn(LoginActivity login, String email, String password) {
        type(login.getWindow().getDecorView(), R.id.user_name, email);
        type(login.getWindow().getDecorView(), R.id.password, password);
        click(login.findViewById(R.id.loginBtn));
    }

    @Test
    public void forgotPasswordRecordsTheResetRequest() {
        FindAccountActivity find = openFindAccount();
        type(find.getWindow().getDecorView(), R.id.email_ID, "nobody@example.com");
        click(find.findViewById(R.id.submit));
        assertEquals("Find your account: We could not find an account with this e-mail address", alertText());
        tapAlertOk();
        // An unknown address only shows the alert and records nothing, so the record read next
        // belongs to the second submission.
        assertTrue(backend.recorded("password_resets").isEmpty());

        type(find.getWindow().getDecorView(), R.id.email_ID, "ravi@example.com");
        click(find.findViewById(R.id.submit));
        assertEquals("Find your account: A link to reset your password has been sent to your email.", alertText());
        // Index 0 is the second submission's record, because the unknown address added none.
        assertEquals("ravi@example.com", backend.recorded("password_resets").get(0).get("email").getAsString());
        tapAlertOk();
        // Dismissing the success alert closes the find-account screen.
        assertTrue(find.isFinishing());
    }

    /** Asks for a reset link for the e-mail address and returns the link the mail holds. */
    private static Intent mailedLink(String email) {
        FindAccountActivity find = openFindAccount();
        type(find.getWindow().getDecorView(), R.id.email_ID, email);
        click(find.findViewById(R.id.submit));
        // Wait until the backend has recorded the request, since the link is read from that
        // record.
        waitFor(() -> !backend.recorded("password_resets").isEmpty());
        tapAlertOk();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(backend.recorded("password_resets").get(0).get("link").getAsString()));
        // The BROWSABLE category makes the intent resolve like a link tapped in a browser or mail
        // app.
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        return link;
    }

    @Test
    public void resetsThePasswordFromTheMailedLink() {
        Intent link = mailedLink("anna@example.com");
        // the link opens the reset screen, as the manifest declares
        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
        // The first handler resolved from the manifest must be the reset screen.
        assertEquals(ResetPasswordActivity.class.getName(), handlers.get(0).activityInfo.name);

        // setup() takes the activity through create, start and resume with the link as its intent,
        // as if the system had opened it.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, link).setup().get();
        View root = reset.getWindow().getDecorView();
        type(root, R.id.new_password, "Silver#99");
        type(root, R.id.confirm_password, "Silver#98");
        click(reset.findViewById(R.id.submit));
        // Different entries put the mismatch error on the new-password field and leave the screen
        // open for a retry.
        assertEquals("Password mismatch", ((TextView) reset.findViewById(R.id.new_password)).getError().toString());
        type(root, R.id.new_password, "Silver#99");
        type(root, R.id.confirm_password, "Silver#99");
        click(reset.findViewById(R.id.submit));
        waitFor(reset::isFinishing);

        // After a successful reset the app moves to the login screen, where the old password must
        // fail and the new one succeed.
        LoginActivity login = startNext(LoginActivity.class);
        signInOn(login, "anna@example.com", "Secret#123");
        assertEquals("Login Failed: Invalid Email or Password", alertText());
        tapAlertOk();
        signInOn(login, "anna@example.com", "Silver#99");
        waitFor(login::isFinishing);
        assertEquals("C1001", PreferenceStore.getInstance(login).getString("Customer ID"));

        // the link works once
        ResetPasswordActivity again = Robolectric.buildActivity(ResetPasswordActivity.class, link).setup().get();
        // A second screen built from the same link gets matching entries, yet the backend still
        // refuses them and the refusal shows as an alert.
        type(again.getWindow().getDecorView(), R.id.new_password, "Copper#11");
        type(again.getWindow().getDecorView(), R.id.confirm_password, "Copper#11");
        click(again.findViewById(R.id.submit));
        assertEquals("Reset Password: This reset link is invalid or has expired", alertText());
    }

    /** The app logged no exception since the given number of log lines. */
    private static void assertNoExceptionLoggedSince(int lines) {
        // Only entries added after the mark are checked; each failing entry reports its tag and
        // message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(lines, ShadowLog.getLogs().size())) {
            assertNull(item.tag + ": " + item.msg, item.throwable);
        }
    }

    @Test
    public void anEmptyResetShowsTheFieldErrors() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, mailedLink("ravi@example.com")).setup().get();
        // Mark the log after the screen is set up, so only the empty submissions below are checked
        // for exceptions.
        int logged = ShadowLog.getLogs().size();
        click(reset.findViewById(R.id.submit));
        assertEquals("New password required!", ((TextView) reset.findViewById(R.id.new_password)).getError().toString());
        type(reset.getWindow().getDecorView(), R.id.new_password, "Silver#99");
        click(reset.findViewById(R.id.submit));
        // With the new password filled in, the check moves on to the confirmation field.
        assertEquals("Confirm password required!", ((TextView) reset.findViewById(R.id.confirm_password)).getError().toString());
        assertFalse(reset.isFinishing());
        assertNoExceptionLoggedSince(logged);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changesThePasswordFromSettingsAfterCheckingTheOldOne() {
        BaseActivity main = signedIn("ravi@example.com", "Gold#2024");
        tapSettingsRow(main, "Change password");
        // Capture the request first, so the change screen's result can be fed back to the home
        // screen later.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ChangePasswordActivity change = startNext(ChangePasswordActivity.class);
        View root = change.getWindow().getDecorView();
        type(root, R.id.old_password, "Gold#2025");
        type(root, R.id.new_password, "Platinum#1");
        type(root, R.id.confirm_password, "Platinum#1");
        // With text typed in, all three fields must pass assertReadable; native graphics mode
        // makes the views actually draw.
        assertReadable(change.findViewById(R.id.old_password), change.findViewById(R.id.new_password), change.findViewById(R.id.confirm_password));
        click(change.findViewById(R.id.submit));
        assertEquals("Change Password: The current password is incorrect", alertText());
        tapAlertOk();
        // A wrong current password keeps the screen open for another try.
        assertFalse(change.isFinishing());

        type(root, R.id.old_password, "Gold#2024");
        type(root, R.id.new_password, "Platinum#1");
        type(root, R.id.confirm_password, "Platinum#1");
        click(change.findViewById(R.id.submit));
        assertEquals("Change Password: Your password has been changed. Please log in again with the new password.", alertText());
        // The session is cleared as soon as the change succeeds, before the alert is dismissed.
        assertTrue(PreferenceStore.getInstance(main).getString("Session Token").isEmpty());
        tapAlertOk();
        assertTrue(change.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        // Idling the main looper lets the home screen handle the result; it then starts a new
        // login request, which is peeked next.
        shadowOf(Looper.getMainLooper()).idle();

        // the app asks to log in again, with the new password, and then shows the profile
        Intent again = shadowOf(main).peekNextStartedActivityForResult().intent;
        LoginActivity login = startNext(LoginActivity.class);
        signInOn(login, "ravi@example.com", "Platinum#1");
        waitFor(login::isFinishing);
        shadowOf(main).receiveResult(again, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // After the second result the home screen shows the profile, and the backend record holds
        // the new password.
        assertTrue(shown(main) instanceof ProfileFragment);
        JsonObject ravi = backend.user("ravi@example.com");
        assertNotNull(ravi);
        assertEquals("Platinum#1", ravi.get("password").getAsString());
    }
}
