package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.GetHelpActivity;

public class GetHelpTest extends PartnersTestBase {

    /** Job 60: an issue reported with a screenshot picked from the gallery and cropped. */
    @Test
    public void reportsAnIssueWithACroppedScreenshot() throws Exception {
        BaseActivity main = openAccountGrid();
        tapTile(main, "Get Help");
        GetHelpActivity help = startNext(GetHelpActivity.class);
        waitFor(() -> backend.requests().contains("GET user/getCountries"));
        System.out.println("HELP " + texts(help.getWindow().getDecorView()));
        choose(help.findViewById(R.id.select_location), "United Arab Emirates");
        waitFor(() -> backend.requests().contains("GET user/getIssueList"));
        choose(help.findViewById(R.id.select_type), "Payment issue");
        ((TextView) help.findViewById(R.id.issue_description)).setText("The receipt of my last payment is missing");

        tap(help.findViewById(R.id.rl_govt_proof_wrapper));
        ShadowActivity shadow = shadowOf(help);
        System.out.println("PERM " + shadow.getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        help.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode,
                shadow.getLastRequestedPermission().requestedPermissions, new int[]{0});
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        System.out.println("PICK " + pick.intent);
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        System.out.println("CROP " + crop.intent);
        File cropped = File.createTempFile("cropped", ".jpg");
        Files.write(cropped.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        CropImage.ActivityResult result = new CropImage.ActivityResult(picked, Uri.fromFile(cropped), null, new float[8], new Rect(0, 0, 4, 4), 0, new Rect(0, 0, 4, 4), 1);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
        System.out.println("IMG " + help.findViewById(R.id.rl_image_wrapper).getVisibility());

        tap(help.findViewById(R.id.btn_submit));
        tap(dialogView(R.id.btn_next));
        waitFor(() -> backend.recorded("issues").size() == 1);
        JsonObject issue = backend.recorded("issues").get(0);
        System.out.println("ISSUE " + issue);
        waitFor(() -> !dialogTexts().isEmpty());
        System.out.println("DONE " + dialogTexts());
    }
}
