/*
 * Runs registration from the login screen's sign-up link through OTP verification. fill enters the
 * whole form for a UAE number, including the birth date picked in its dialog, and can be called
 * again on the same screen to overwrite it. The happy path starts OTPActivity from the request
 * sign-up made and reads the code the backend sent for the full international number. It tries a
 * wrong code first, then returns the result to sign-up and signs in with the new account. The
 * refusal test covers two client-side password checks that send nothing and one server-side
 * refusal of a taken address.
 */
package caltelin.qburst.com.caltelin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;
import caltelin.qburst.com.caltelin.activities.OTPActivity;
import caltelin.qburst.com.caltelin.activities.SignupActivity;

/** Register through the sign-up link, verified with the OTP the backend sent. */
public class RegisterTest extends AccountTestBase {

    private static SignupActivity openSignup() {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Login");
        LoginActivity login = startNext(LoginActivity.class);
        tapLink(login.findViewById(R.id.signup));
        return startNext(SignupActivity.class);
    }

    /** Fills the sign-up form for a UAE number as a user does, picking the birth date in its picker. */
    private static void fill(SignupActivity signup, String email, String mobile, String password, String confirm) {
        View root = signup.getWindow().getDecorView();
        type(root, R.id.title_list, "Ms");
        type(root, R.id.first_name, "Dina");
        type(root, R.id.last_name, "Khan");
        ((CountryCodePicker) signup.findViewById(R.id.country_code_picker)).setCountryForNameCode("AE");
        type(root, R.id.phone_number, mobile);
        type(root, R.id.email, email);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP touch on the birth-date field opens its date picker, which is then the
        // latest dialog.
        signup.findViewById(R.id.date_of_birth).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 4 is May and the field then reads 15/5/1990.
        picker.updateDate(1990, 4, 15);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        type(root, R.id.gender_list, "Female");
        type(root, R.id.status_list, "Married");
        type(root, R.id.password, password);
        type(root, R.id.confirm_password, confirm);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registersWithTheOtpSentAndSignsIn() {
        SignupActivity signup = openSignup();
        fill(signup, "dina@example.com", "501112233", "Pearl#77", "Pearl#77");
        assertEquals("15/5/1990", ((TextView) signup.findViewById(R.id.date_of_birth)).getText().toString());
        // Drain every queued start request, so the peek after Register sees only the OTP screen's
        // request.
        while (shadowOf(signup).getNextStartedActivityForResult() != null) {
            // the requests of the screens before (sign-in), answered already
        }
        click(signup.findViewById(R.id.register));
        waitFor(() -> shadowOf(signup).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(signup).peekNextStartedActivityForResult().intent;
        // The OTP screen is built from the intent sign-up asked to start, so it gets the same
        // extras.
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, request).setup().get();
        assertReadable(otp.findViewById(R.id.country), otp.findViewById(R.id.state), otp.findViewById(R.id.city));
        String sent = backend.lastOtp("+971501112233");
        assertNotNull(sent);

        // Pick a code that surely differs from the sent one: if the sent code is 000000, type
        // 111111, otherwise type 000000.
        type(otp.getWindow().getDecorView(), R.id.otp, sent.equals("000000") ? "111111" : "000000");
        click(otp.findViewById(R.id.submit));
        assertEquals("OTP Verification: The code you entered is incorrect or has expired", alertText());
        tapAlertOk();
        // A failed verification creates no user.
        assertNull(backend.user("dina@example.com"));

        type(otp.getWindow().getDecorView(), R.id.otp, sent);
        click(otp.findViewById(R.id.submit));
        waitFor(otp::isFinishing);
        // Returning the OTP result to sign-up completes the registration and shows its success
        // alert.
        shadowOf(signup).receiveResult(request, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertEquals(": Registered successfully.", alertText());
        assertEquals("+971", backend.user("dina@example.com").get("country_code").getAsString());
        tapAlertOk();

        // Dismissing the alert leads to the login screen, where the new credentials sign in.
        LoginActivity login = startNext(LoginActivity.class);
        type(login.getWindow().getDecorView(), R.id.user_name, "dina@example.com");
        type(login.getWindow().getDecorView(), R.id.password, "Pearl#77");
        click(login.findViewById(R.id.loginBtn));
        waitFor(login::isFinishing);
    }

    @Test
    public void refusesMismatchedOrShortPasswordsAndATakenEmail() {
        SignupActivity signup = openSignup();
        fill(signup, "dina@example.com", "501112233", "Pearl#77", "Pearl#78");
        int served = backend.requests().size();
        click(signup.findViewById(R.id.register));
        TextView password = signup.findViewById(R.id.password);
        // Different entries put the mismatch error on the password field.
        assertEquals("Password mismatch", password.getError().toString());

        fill(signup, "dina@example.com", "501112233", "Pe#1", "Pe#1");
        click(signup.findViewById(R.id.register));
        // A four-character password is too short, and neither refusal reaches the backend.
        assertEquals("Password too short.", password.getError().toString());
        assertEquals(served, backend.requests().size());

        fill(signup, "anna@example.com", "501112233", "Pearl#77", "Pearl#77");
        click(signup.findViewById(R.id.register));
        // A taken address passes the form checks but is refused by the backend, and the screen
        // stays open.
        assertEquals("SignUp Failed: An account with this e-mail address already exists", alertText());
        assertFalse(signup.isFinishing());
    }
}
