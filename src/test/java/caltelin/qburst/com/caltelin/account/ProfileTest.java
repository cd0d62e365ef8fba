/*
 * Exercises the signed-in profile of the first seeded user. It covers the header, the
 * linked-accounts list with relation labels and completion percentages, and editing the profile.
 * It also covers the customer QR code screen, unlinking, and editing a self account through its
 * dialog. Each test signs in, opens the profile and reads list rows by customer id or header text
 * through row, find and texts. Changes are checked on screen, in the test backend's records and,
 * for the profile edit, in PreferenceStore. Native graphics mode lets views and bitmaps actually
 * draw.
 */
package caltelin.qburst.com.caltelin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.QRCodeActivity;
import caltelin.qburst.com.caltelin.fragments.EditSelfAccountFragment;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import preferences.PreferenceStore;

/** My profile and its linked accounts. */
public class ProfileTest extends AccountTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsAndEditsMyProfileWithLinkedAccounts() {
        BaseActivity main = signedIn("anna@example.com", "Secret#123");
        RecyclerView accounts = openProfile(main);
        View profile = shown(main).getView();
        assertEquals("Anna Thomas", ((TextView) profile.findViewById(R.id.name_text)).getText().toString());
        assertEquals("anna@example.com", ((TextView) profile.findViewById(R.id.email_text)).getText().toString());
        // The list mixes section headers with account rows, and the self section header must be
        // present.
        assertTrue(texts(accounts).contains("SELF ACCOUNT(S)"));
        assertNotNull(find(row(accounts, "C1001"), "Self"));
        assertNotNull(find(row(accounts, "C1002"), "Spouse"));
        assertNotNull(find(row(accounts, "C1003"), "Mother"));
        assertNotNull(row(accounts, "OTHER ACCOUNT(S)"));
        // the completion of each account is shown
        waitFor(() -> !"0".equals(((TextView) row(accounts, "C1002").findViewById(R.id.progress_percentage)).getText().toString()));
        // 13 of 18 fields: the state of his Indian nationality is still empty
        assertEquals("72", ((TextView) row(accounts, "C1002").findViewById(R.id.progress_percentage)).getText().toString());

        // worded checks that the button carries the given word and returns it, so it can be
        // clicked.
        click(worded(profile, R.id.edit_profile, "Edit"));
        // the list rows reuse these ids; the profile's fields are the editable ones
        TextView name = editable(profile, R.id.name);
        TextView email = editable(profile, R.id.email);
        name.setText("Anna");
        // Only the Cancel label is checked here; the edit is not cancelled.
        worded(profile, R.id.cancel_edit_profile, "Cancel");
        click(worded(profile, R.id.update_profile, "Save"));
        // A one-word name has no last name and is refused before anything is sent.
        assertEquals("Last name required", name.getError().toString());
        name.setText("Anna Maria Thomas");
        email.setText("anna@example");
        click(profile.findViewById(R.id.update_profile));
        assertEquals("Enter valid email", email.getError().toString());
        email.setText("anna.thomas@example.com");
        click(profile.findViewById(R.id.update_profile));
        tapAlertOk(); // "Do you want to save the changes?"
        assertEquals("Edit Profile: Updated profile successfully", alertText());
        // The user is now found under the new address. A three-word name keeps its first word as
        // the first name and the other two as the last name.
        JsonObject anna = backend.user("anna.thomas@example.com");
        assertNotNull(anna);
        assertEquals("Maria Thomas", anna.get("last_name").getAsString());
        // The stored user name becomes the full edited name.
        assertEquals("Anna Maria Thomas", PreferenceStore.getInstance(main).getString("User name"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsMyCustomerQrCode() throws Exception {
        BaseActivity main = signedIn("anna@example.com", "Secret#123");
        openProfile(main);
        click(shown(main).getView().findViewById(R.id.qr_code));
        QRCodeActivity qr = startNext(QRCodeActivity.class);
        TextView code = qr.findViewById(R.id.customer_id);
        // The code label is filled in asynchronously, so wait for it first.
        waitFor(() -> code.getText().length() > 0);
        assertEquals("G-AE-C1001( AE )", code.getText().toString());
        assertEquals("Anna Thomas", ((TextView) qr.findViewById(R.id.name)).getText().toString());
        // the picture is the QR code of the customer's global id
        ImageView picture = qr.findViewById(R.id.imageView).findViewById(R.id.content_image);
        // Polls until the image view holds a bitmap drawable, and each poll moves the clock
        // forward so the delayed delivery can happen.
        waitFor(() -> {
            // Picasso hands its results over in batches, after a short delay
            ShadowSystemClock.advanceBy(Duration.ofMillis(250));
            return picture.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // HybridBinarizer turns the luminance into black and white. The decoded content is the id
        // without the label's bracketed suffix, and decode throws if it finds no code, hence the
        // method's throws clause.
        assertEquals("G-AE-C1001", new QRCodeReader().decode(image).getText());

        // the toolbar's title stands on a bar that sets it off from the cream page
        assertReadable(qr.findViewById(R.id.title));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unlinksALinkedAccountButNotMyOwn() {
        BaseActivity main = signedIn("anna@example.com", "Secret#123");
        RecyclerView accounts = openProfile(main);
        // The own row still offers Open, and tapping its Unlink asks for confirmation first.
        worded(row(accounts, "C1001"), R.id.ic_profile_next, "Open");
        click(worded(row(accounts, "C1001"), R.id.unlink_linked_account, "Unlink"));
        // In the own row the Edit word takes no width.
        assertEquals(0, wordWidth(row(accounts, "C1001"), R.id.edit_linked_account, "Edit"));
        tapAlertOk(); // "Are you sure you want to unlink account?"
        assertEquals("Unlink Account: Your own account cannot be unlinked", alertText());
        tapAlertOk();
        // linked queries the backend: the self link survives the refusal.
        assertTrue(linked("anna@example.com", "C1001"));

        click(row(accounts, "C1003").findViewById(R.id.unlink_linked_account));
        tapAlertOk();
        assertEquals("Unlink Account: The account has been unlinked.", alertText());
        assertFalse(linked("anna@example.com", "C1003"));
        tapAlertOk();
        // Waits until the unlinked row is gone while the other linked row stays.
        waitFor(() -> row(accounts, "C1003") == null && row(accounts, "C1002") != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editsASelfAccountsNameAndPhone() {
        BaseActivity main = signedIn("anna@example.com", "Secret#123");
        RecyclerView accounts = openProfile(main);
        // The list keeps the rows' edit button hidden (ProfileFragmentAdapter.updateButtonVisibility);
        // the dialog is reached through it all the same.
        click(row(accounts, "C1001").findViewById(R.id.edit_linked_account));
        // The dialog is looked up through the platform fragment manager, not the support one.
        EditSelfAccountFragment edit = (EditSelfAccountFragment) main.getFragmentManager().findFragmentByTag("");
        View form = edit.getDialog().findViewById(R.id.rootview);
        // The Close button sits on the dialog window's root view, outside the form.
        worded(form.getRootView(), R.id.close, "Close");
        assertEquals("Anna Thomas", ((TextView) form.findViewById(R.id.name)).getText().toString());
        type(form, R.id.phone_number, "50-123");
        click(form.findViewById(R.id.update));
        // A short, dashed number is refused on the form itself.
        assertEquals("Enter valid mobile number", ((TextView) form.findViewById(R.id.phone_number)).getError().toString());
        type(form, R.id.name, "Anna Grace Thomas");
        type(form, R.id.phone_number, "+971501234000");
        click(form.findViewById(R.id.update));
        assertEquals("Edit Linked Account: Updated linked account successfully", alertText());
        // the accounts the app keeps for its other screens are still all three
        List<String> stored = new ArrayList<>();
        for (LinkedAccountsModel account : PreferenceStore.getInstance(main).getLinkedAccounts("linked_accounts")) {
            stored.add(account.getCustomerId());
        }
        // The stored list still holds all three ids, in their order, after the edit.
        assertEquals(Arrays.asList("C1001", "C1002", "C1003"), stored);
        JsonObject self = customer("C1001");
        assertEquals("Grace Thomas", self.get("LastName").getAsString());
        // The stored mobile drops the typed +971 prefix, and the last name is the full name minus
        // its first word.
        assertEquals("501234000", self.get("mobile").getAsString());
        waitFor(() -> find(row(accounts, "C1001"), "Anna Grace Thomas") != null);
    }
}
