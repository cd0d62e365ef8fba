/*
 * Drives the Advance Payments screen from home and checks that each status tab lists only its own
 * advance. The three tabs share one RecyclerView, whose rows are read through rows. The test then
 * opens the confirmed advance's details dialog and asks for its receipt, following the path taken
 * when no PDF viewer exists. In that path the app posts a receipt request to the test backend,
 * queues one download of the receipt PDF, and offers an online viewer whose intent carries the
 * receipt URL. Screen helpers such as startAtHome, openTile, click, texts and waitFor are
 * inherited from SchemesTestBase.
 */
package caltelin.qburst.com.caltelin.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class AdvancePaymentsTest extends SchemesTestBase {

    /** Name and id, amount and status of each shown advance. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> t = texts(list.getChildAt(i));
            out.add(t.get(0) + ", " + t.get(2) + ", " + t.get(3));
        }
        return out;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsAdvancesByStatusAndOpensAReceipt() {
        // as on a phone, the public Downloads folder lies under the external storage root
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        BaseActivity main = startAtHome();
        RecyclerView list = openTile(main, "Advance Payments", R.id.rv_advances_list);
        assertEquals(Arrays.asList("Anna Thomas - ADV-AE-3001, 500.00 AED, Status: CONFIRMED"), rows(list));
        // Each tab reloads the same list in place, so list stays valid and rows is simply read
        // again after every click.
        click(main.findViewById(R.id.redeemed_advances));
        assertEquals(Arrays.asList("Anna Thomas - ADV-AE-2999, 2000.00 AED, Status: REDEEMED"), rows(list));
        click(main.findViewById(R.id.processing_advances));
        assertEquals(Arrays.asList("Anna Thomas - ADV-AE-3002, 1000.00 AED, Status: PROCESSING"), rows(list));

        // Switching back to the open tab puts the confirmed advance at child 0 before its receipt
        // button is tapped.
        click(main.findViewById(R.id.open_advances));
        click(list.getChildAt(0).findViewById(R.id.show_receipt));
        Dialog details = ShadowDialog.getLatestDialog();
        worded(details.getWindow().getDecorView(), R.id.close, "Close");
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("ADV-AE-3001", "500.00 AED", "Dubai Mall")));
        click(details.findViewById(R.id.btn_view_receipt));
        // no PDF viewer is installed here: the receipt is downloaded and the online viewer offered
        DownloadManager downloads = main.getSystemService(DownloadManager.class);
        // the app asks for the receipt and downloads it when the answer arrives
        waitFor(() -> backend.requests().contains("POST user/getAdvanceReceipt") && shadowOf(downloads).getRequestCount() > 0);
        String receipt = backend.root() + "web/receipt/advances/ADV-AE-3001.pdf";
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The single queued download must target the receipt path under the backend's root, as
        // built just above.
        assertEquals(receipt, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to open the PDF online?", shadowOf(offer).getTitle().toString());
        click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // Uri.encode escapes the receipt URL's colons and slashes, so the viewer intent must end
        // with the whole URL as one encoded query value.
        assertTrue(viewer.getDataString().endsWith("?url=" + Uri.encode(receipt)));
    }
}
