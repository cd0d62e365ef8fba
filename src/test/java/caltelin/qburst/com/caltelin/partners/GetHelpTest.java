/*
 * Tests the Get Help report form, reached from the My Account grid and from the drawer.
 * describeIssue picks the location, waits for the issue types that this choice fetches, then sets
 * the type and the description. attachScreenshot walks the permission, gallery and crop steps
 * through Robolectric's shadow activity, handing each result back by hand. Submitting shows a
 * confirmation pop-up that must be accepted before the test backend records the issue, whose JSON
 * fields are then checked.
 */
package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.TextView;

import com.canhub.cropper.CropImage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.GetHelpActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;

/** The host decodes the screenshot for its preview with its native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GetHelpTest extends PartnersTestBase {

    /**
     * From the My Account grid: after the storage permission is granted, a picture picked
     * in the gallery goes to the cropper, and the cropped screenshot is sent with the report.
     */
    @Test
    public void reportsAnIssueWithACroppedScreenshot() throws Exception {
        BaseActivity main = openAccountGrid();
        tapTile(main, "Get Help");
        // Waits until the app asks for the help screen, then starts it.
        GetHelpActivity help = started(GetHelpActivity.class);
        describeIssue(help);
        attachScreenshot(help);

        tap(help.findViewById(R.id.btn_submit));
        // Submit only opens a confirmation pop-up; its Next button sends the report.
        tap(dialogView(R.id.btn_next));
        waitFor(() -> backend.recorded("issues").size() == 1);
        JsonObject issue = backend.recorded("issues").get(0);
        assertEquals("Payment issue", issue.get("Type").getAsString());
        // The location is sent as the code "AE", although "United Arab Emirates" was chosen.
        assertEquals("AE", issue.get("Location").getAsString());
        // On this path the mobile carries its country code; the drawer test below expects it
        // without.
        assertEquals("+971501234567", issue.get("Mobile").getAsString());
        assertTrue(issue.has("attachment"));
        // The success pop-up replaces the confirmation.
        waitFor(() -> dialogTexts().equals(Collections.singletonList("Next")));
    }

    /** Taps the screenshot box, grants the storage permission, picks a picture in the gallery and crops it. */
    private static void attachScreenshot(GetHelpActivity help) throws Exception {
        // The screenshot box is looked up by its text and tapped, which asks for the storage
        // permission.
        tap(control(help, R.id.rl_govt_proof_wrapper, "Upload Screenshot (Optional)"));
        ShadowActivity screen = shadowOf(help);
        ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
        // The grant is recorded on the application, so permission checks the app makes afterwards
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Robolectric does not answer the request by itself, so the callback is called with the
        // request's own code; 0 is PackageManager.PERMISSION_GRANTED.
        help.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        // Once the permission is granted, the app is expected to open the gallery for a result.
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/42");
        // The gallery's answer carries the picked picture's URI as its data.
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked picture must then be sent to the cropper, started for a result.
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        // A four-byte temporary file serves as the crop's output file.
        File cropped = File.createTempFile("cropped", ".jpg");
        Files.write(cropped.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        CropImage.ActivityResult result = new CropImage.ActivityResult(picked, Uri.fromFile(cropped), null,
                new float[8], new Rect(0, 0, 4, 4), 0, new Rect(0, 0, 4, 4), 1);
        // The crop result goes back under the cropper's result extra, as the library's own
        // activity returns it.
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
        // With a picture attached, the upload box is hidden.
        assertFalse(help.findViewById(R.id.rl_govt_proof_wrapper).isShown());
    }

    /**
     * From the drawer: signed out it asks for the login first; signed in, an incomplete
     * form is refused, then a screenshot is attached and removed, and the report goes without it.
     */
    @Test
    public void reportsAnIssueFromTheDrawer() throws Exception {
        BaseActivity main = startAtHome();
        tapDrawerItem(main, "Get Help");
        // Signed out, the app opens the login for a result with request code 20 instead of the
        // help screen.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(20, login.requestCode);
        // The login start is also taken off the application's queue, so started() below waits for
        // the help screen and not this login.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        signIn(main, "anna@example.com", "Secret#123");
        tapDrawerItem(main, "Get Help");
        GetHelpActivity help = started(GetHelpActivity.class);
        // The country list must have arrived and no dialog may be showing before the empty form is
        // submitted.
        waitFor(() -> backend.requests().contains("GET user/getCountries") && settled());

        tap(help.findViewById(R.id.btn_submit));
        TextView location = help.findViewById(R.id.select_location);
        // The empty form is refused with the missing-location error on its field.
        assertEquals(help.getString(R.string.missing_location_error), location.getError().toString());
        // The count is taken here, so the report sent below is found at index before.
        int before = backend.recorded("issues").size();
        describeIssue(help);
        attachScreenshot(help);
        // Removing the attachment hides its preview and brings the upload box back, which the next
        // line looks up by its text.
        tap(control(help, R.id.ll_close, "Remove"));
        assertFalse(help.findViewById(R.id.rl_image_wrapper).isShown());
        control(help, R.id.rl_govt_proof_wrapper, "Upload Screenshot (Optional)");
        tap(help.findViewById(R.id.btn_submit));
        tap(dialogView(R.id.btn_next));
        waitFor(() -> backend.recorded("issues").size() == before + 1);
        JsonObject issue = backend.recorded("issues").get(before);
        assertEquals("501234567", issue.get("Mobile").getAsString());
        assertEquals("The receipt of my last payment is missing", issue.get("Description").getAsString());
        // The removed screenshot is not sent.
        assertFalse(issue.has("attachment"));
    }

    /**
     * Choosing the location fetches the issue types, so the type is chosen only after that request
     * has been served.
     */
    private static void describeIssue(GetHelpActivity help) {
        choose(help.findViewById(R.id.select_location), "United Arab Emirates");
        waitFor(() -> backend.requests().contains("GET user/getIssueList"));
        choose(help.findViewById(R.id.select_type), "Payment issue");
        ((TextView) help.findViewById(R.id.issue_description)).setText("The receipt of my last payment is missing");
    }
}
