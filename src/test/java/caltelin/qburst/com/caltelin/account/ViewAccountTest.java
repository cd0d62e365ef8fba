package caltelin.qburst.com.caltelin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.ViewAccountFragment;

/** Job 9: complete a linked account's profile through the pop-ups of its account screen. */
public class ViewAccountTest extends AccountTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int percentage(RecyclerView accounts, String customerId) {
        return Integer.parseInt(text(ProfileTest.row(accounts, customerId), R.id.progress_percentage));
    }

    /** Opens the pop-up the button shows and returns its content, once it has loaded. */
    private static View popUp(BaseActivity main, View button) {
        click(button);
        DialogFragment popUp = (DialogFragment) main.getFragmentManager().findFragmentByTag("");
        View content = popUp.getDialog().getWindow().getDecorView();
        View loader = content.findViewById(R.id.advance_progress_dialog);
        waitFor(() -> loader == null || loader.getVisibility() != View.VISIBLE);
        return content;
    }

    @Test
    public void completesALinkedAccountsProfile() {
        BaseActivity main = signedIn("anna@example.com", "Secret#123");
        RecyclerView accounts = openProfile(main);
        waitFor(() -> percentage(accounts, "C1002") > 0);
        int before = percentage(accounts, "C1002");
        click(ProfileTest.row(accounts, "C1002"));
        assertTrue(shown(main) instanceof ViewAccountFragment);
        View page = shown(main).getView();
        waitFor(() -> "Omar".equals(text(page, R.id.tvFirstNameText)));
        assertEquals("omar@example.com", text(page, R.id.tvEmailIdText).trim());

        View info = popUp(main, page.findViewById(R.id.info_button));
        click(info.findViewById(R.id.btn_ok));

        View email = popUp(main, page.findViewById(R.id.btnEditEmail));
        type(email, R.id.etEmailAddress, "");
        click(email.findViewById(R.id.btn_save));
        assertEquals("Email ID required!", ((TextView) email.findViewById(R.id.etEmailAddress)).getError().toString());
        type(email, R.id.etEmailAddress, "omar.thomas@example.com");
        choose(email, R.id.etOccupation, "Business");
        click(email.findViewById(R.id.btn_save));
        assertEquals("Profile: Profile Data Updated Successfully", alertText());
        tapAlertOk();
        waitFor(() -> "Business".equals(text(page, R.id.tvOccupationText)));

        View gender = popUp(main, page.findViewById(R.id.btnEditGender));
        choose(gender, R.id.etFestival, "Eid");
        choose(gender, R.id.etAge, "36-45");
        click(gender.findViewById(R.id.btn_save));
        assertEquals("Profile: Profile Data Updated Successfully", alertText());
        tapAlertOk();
        waitFor(() -> "Eid".equals(text(page, R.id.tvFestivalCelebratedText)));

        View address = popUp(main, page.findViewById(R.id.btnEditResidentialAddress));
        type(address, R.id.etAddress, "Villa 7, Jumeirah");
        type(address, R.id.etPoBox, "12345");
        click(address.findViewById(R.id.btn_next));
        assertEquals("Profile: Profile Data Updated Successfully", alertText());
        tapAlertOk();
        waitFor(() -> "Villa 7, Jumeirah".equals(text(page, R.id.tvAddresstext)));

        JsonObject omar = ProfileTest.customer("C1002");
        assertEquals("omar.thomas@example.com", omar.get("Email").getAsString());
        assertEquals("Business", omar.getAsJsonObject("Occupation").get("value").getAsString());
        assertEquals("Eid", omar.getAsJsonObject("Festival").get("value").getAsString());
        assertEquals("12345", omar.get("ZipCode").getAsString());

        // back on the profile, the account's completion has grown
        click(page.findViewById(R.id.btn_cancel));
        RecyclerView again = openProfile(main);
        waitFor(() -> percentage(again, "C1002") > before);
    }
}
