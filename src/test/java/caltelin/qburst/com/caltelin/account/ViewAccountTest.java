/*
 * These tests cover a linked account's detail screen, opened from the profile list of a signed-in
 * user. Each test waits for the account row's completion figure, opens the row, edits fields
 * through pop-ups that popUp opens and waits on, and confirms each save in an alert. It then
 * checks both the screen and what the test backend stored or recorded. The first test goes through
 * the info, email, personal and address pop-ups in that order and then reopens the profile to
 * compare completion figures. The second cancels the birth-date picker and checks the birth date
 * that is sent.
 */
package caltelin.qburst.com.caltelin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.ViewAccountFragment;

/** Complete a linked account's profile through the pop-ups of its account screen. */
public class ViewAccountTest extends AccountTestBase {

    /**
     * Reads the text of a TextView by id; a missing id fails with a NullPointerException, and a
     * view that is not a TextView fails the cast.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Parses the row's progress label as an int, so it works only while that label holds bare
     * digits; a label such as "40%" would throw NumberFormatException.
     */
    private static int percentage(RecyclerView accounts, String customerId) {
        return Integer.parseInt(text(row(accounts, customerId), R.id.progress_percentage));
    }

    /** Opens the pop-up the button shows and returns its content, once it has loaded. */
    private static View popUp(BaseActivity main, View button) {
        click(button);
        // The pop-up is looked up by the empty tag on the platform fragment manager, not on the
        // support manager the other screens use.
        DialogFragment popUp = (DialogFragment) main.getFragmentManager().findFragmentByTag("");
        View content = popUp.getDialog().getWindow().getDecorView();
        // The content may have no loader view at all, so the wait below accepts null as well as a
        // loader that has stopped showing.
        View loader = content.findViewById(R.id.advance_progress_dialog);
        waitFor(() -> loader == null || loader.getVisibility() != View.VISIBLE);
        return content;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void completesALinkedAccountsProfile() {
        BaseActivity main = signedIn("anna@example.com", "Secret#123");
        RecyclerView accounts = openProfile(main);
        // The first figure is taken only once it is above zero, so the growth checked at the end
        // is measured from a loaded value.
        waitFor(() -> percentage(accounts, "C1003") > 0);
        int before = percentage(accounts, "C1003");
        click(row(accounts, "C1003"));
        assertTrue(shown(main) instanceof ViewAccountFragment);
        View page = shown(main).getView();
        waitFor(() -> "Mary".equals(text(page, R.id.tvFirstNameText)));
        // Trimming lets a blank or whitespace-only email count as empty.
        assertEquals("", text(page, R.id.tvEmailIdText).trim());
        assertEquals("20-Jan", text(page, R.id.tvDateOfBirthText));
        assertEquals("+91 9876543210", text(page, R.id.tvMobileNumberText));

        View info = popUp(main, worded(page, R.id.info_button, "Info"));
        click(info.findViewById(R.id.btn_next));

        View email = popUp(main, worded(page, R.id.btnEditEmail, "Edit"));
        // Saving with no email must not reach the backend; the error is set on the email field
        // itself, and the pop-up stays open for the next input.
        click(email.findViewById(R.id.btn_save));
        assertEquals("Email ID required!", ((TextView) email.findViewById(R.id.etEmailAddress)).getError().toString());
        type(email, R.id.etEmailAddress, "mary@example.com");
        choose(email, R.id.etOccupation, "Homemaker");
        click(email.findViewById(R.id.btn_save));
        // Every successful save ends in this alert, and it must be dismissed before the next
        // pop-up can be opened.
        assertEquals("Profile: Profile Data Updated Successfully", alertText());
        tapAlertOk();
        waitFor(() -> "Homemaker".equals(text(page, R.id.tvOccupationText)));

        View gender = popUp(main, worded(page, R.id.btnEditGender, "Edit"));
        choose(gender, R.id.etFestival, "Onam");
        choose(gender, R.id.etAge, "60+");
        click(gender.findViewById(R.id.btn_save));
        assertEquals("Profile: Profile Data Updated Successfully", alertText());
        tapAlertOk();
        waitFor(() -> "Onam".equals(text(page, R.id.tvFestivalCelebratedText)));

        View address = popUp(main, worded(page, R.id.btnEditResidentialAddress, "Edit"));
        type(address, R.id.etAddress, "Panampilly Nagar, Kochi");
        type(address, R.id.etPoBox, "682037");
        click(address.findViewById(R.id.btn_next));
        assertEquals("Profile: Profile Data Updated Successfully", alertText());
        tapAlertOk();
        waitFor(() -> "682037".equals(text(page, R.id.tvPoBoxText)));

        // Email and ZipCode are stored as plain strings, while Occupation and Festival are objects
        // whose text is under "value".
        JsonObject mary = customer("C1003");
        assertEquals("mary@example.com", mary.get("Email").getAsString());
        assertEquals("Homemaker", mary.getAsJsonObject("Occupation").get("value").getAsString());
        assertEquals("Onam", mary.getAsJsonObject("Festival").get("value").getAsString());
        assertEquals("682037", mary.get("ZipCode").getAsString());
        // The edits send the birth date and the phone number back unchanged.
        assertEquals("2001", mary.get("BirthDate").getAsString());
        // The phone number is still shown in its original form after all three saves.
        assertEquals("+91 9876543210", text(page, R.id.tvMobileNumberText));

        // back on the profile, the account's completion has grown
        click(page.findViewById(R.id.btn_cancel));
        // Reopening the profile builds a new list, so the growth check reads that list and not the
        // earlier accounts view.
        RecyclerView again = openProfile(main);
        waitFor(() -> percentage(again, "C1003") > before);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCancelledDatePickerKeepsTheBirthDate() {
        BaseActivity main = signedIn("anna@example.com", "Secret#123");
        RecyclerView accounts = openProfile(main);
        waitFor(() -> percentage(accounts, "C1003") > 0);
        click(row(accounts, "C1003"));
        View page = shown(main).getView();
        waitFor(() -> "20-Jan".equals(text(page, R.id.tvDateOfBirthText)));

        // The personal pop-up holds the birth date, festival and age fields.
        View gender = popUp(main, worded(page, R.id.btnEditGender, "Edit"));
        // the user opens the birth date's picker, then cancels it
        long now = SystemClock.uptimeMillis();
        // The birth-date field is driven with raw touch events, a down and then an up 50 ms later,
        // and the picker is then taken as the latest dialog shown.
        gender.findViewById(R.id.etDateOfBirth).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        gender.findViewById(R.id.etDateOfBirth).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        click(picker.getButton(DialogInterface.BUTTON_NEGATIVE));
        choose(gender, R.id.etFestival, "Onam");
        click(gender.findViewById(R.id.btn_save));
        assertEquals("Profile: Profile Data Updated Successfully", alertText());
        // the birth date is sent back unchanged
        List<JsonObject> updates = backend.recorded("profile_updates");
        // Only the last recorded profile update is checked, and its request must still carry the
        // stored birth date.
        assertEquals("2001", updates.get(updates.size() - 1).getAsJsonObject("request").get("BirthDate").getAsString());
    }
}
