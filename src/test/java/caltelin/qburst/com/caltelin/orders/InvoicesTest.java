/*
 * Exercises the invoice screen of My Account against the test backend: the list, receipt download
 * and opening, the online fallback, the date filter, per-account tabs and the no-link message.
 * Receipts go through the shadow DownloadManager. The test marks the request successful, delivers
 * ACTION_DOWNLOAD_COMPLETE to the registered receivers itself, and reads the newest started
 * intent. served(INVOICES) counts backend calls, which shows that a refused filter or a missing
 * link sends no request. Seed dates are relative to today, so expected texts are built with
 * seedDate and shownDate.
 */
package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.LinkAnAccountFragment;

public class InvoicesTest extends OrdersTestBase {

    /**
     * The request as the backend records it; served counts exact matches of this string.
     */
    private static final String INVOICES = "POST user/getInvoices";

    @Test
    public void showsTheInvoicesAndOpensADownloadedReceipt() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        installPdfViewer();
        tapTile(main, "Invoices");
        RecyclerView list = listShown(main);
        // rowTexts binds every row itself, so rows off screen are covered too; the two invoices
        // sit 60 and 8 days back.
        assertEquals("[Anna Thomas - INV-AE-0001, " + seedDate(60) + " - Dubai Mall, 5230.00 AED, Pay now, Show receipt, "
                + "Anna Thomas - INV-AE-0002, " + seedDate(8) + " - Dubai Gold Souk, 1290.50 AED, Pay now, Show receipt]",
                rowTexts(list).toString());

        // Row 1 is INV-AE-0002, so the receipt URL and the saved name must carry that number.
        click(find(row(list, 1), "Show receipt"));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        waitFor(() -> downloads.getRequestCount() > 0);
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(backend.root() + "web/receipt/invoices/INV-AE-0002.pdf", shadowOf(request).getUri().toString());
        String saved = shadowOf(request).getDestination().getLastPathSegment();
        // Only the shape is pinned: the invoice number, eight digits, six digits, then .pdf.
        assertTrue(saved, saved.matches("INV-AE-0002_\\d{8}_\\d{6}\\.pdf"));

        // The shadow never finishes a download by itself; the status is set before the broadcast
        // so the receiver handles a successful one.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        downloadCompleted(main, 0);
        // lastStarted drains the queue, so earlier started intents do not hide the viewer intent.
        Intent viewer = lastStarted();
        assertEquals("application/pdf", viewer.getType());
        // The file reaches the viewer through a content URI of the app's provider, not a file
        // path.
        assertEquals("content://caltelin.qburst.com.caltelin.provider/external_files/Download/" + saved, viewer.getData().toString());
    }

    @Test
    public void withoutAPdfViewerTheReceiptIsOfferedOnline() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        // Storage is set up but no PDF handler is registered, which leads to the online offer.
        phoneStorage();
        tapTile(main, "Invoices");
        click(find(row(listShown(main), 0), "Show receipt"));
        // Waits past any ProgressDialog so that the latest alert is the offer itself.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.do_want_open_pdf_online), shadowOf(offer).getTitle().toString());
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent page = lastStarted();
        // The whole receipt URL, encoded with Uri.encode, becomes the url parameter of the online
        // viewer.
        assertEquals("https://drive.google.com/viewer?url=" + Uri.encode(backend.root() + "web/receipt/invoices/INV-AE-0001.pdf"),
                page.getData().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filtersTheInvoicesByDateRange() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "Invoices");
        RecyclerView list = listShown(main);
        assertEquals(2, list.getAdapter().getItemCount());

        // A range that ends before it starts is refused in the dialog.
        long before = served(INVOICES);
        // The filter control reacts to touches, so touch is used instead of click.
        touch(main.findViewById(R.id.filter));
        worded(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.close, "Close");
        // From 5 days back to 10 days back ends before it starts; the error lands on the to-date
        // field.
        Dialog dialog = filter(daysAgo(5), daysAgo(10));
        TextView to = dialog.findViewById(R.id.to_date);
        assertEquals("Invalid date range", to.getError().toString());
        // An unchanged count shows that the refused range sent no request.
        assertEquals(before, served(INVOICES));

        // The dialog is closed by hand before the filter is opened again.
        dialog.dismiss();
        touch(main.findViewById(R.id.filter));
        // A 30-day window up to today keeps INV-AE-0002 (8 days back) and drops INV-AE-0001 (60
        // days back), leaving one row.
        filter(daysAgo(30), daysAgo(0));
        waitFor(() -> shownCount(main) == 1);
        list = main.findViewById(R.id.rv_invoices_orders);
        assertTrue(texts(row(list, 0)).contains("Anna Thomas - INV-AE-0002"));
        // The label uses the dd-MM-yyyy form from shownDate, not the seed's yyyy-MM-dd form.
        assertEquals(shownDate(30), ((TextView) main.findViewById(R.id.tv_from_date)).getText().toString());

        // Clearing the filter brings back every invoice.
        touch(main.findViewById(R.id.img_clear_filter));
        waitFor(() -> shownCount(main) == 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsEachTabOfEachLinkedAccount() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "Invoices");
        listShown(main);
        // Switches the first linked account to its online tab.
        click(main.findViewById(R.id.online));
        assertEquals("Anna Thomas - INV-AE-0005", texts(row(listShown(main), 0)).get(0));
        assertReadable(main.findViewById(R.id.instore), main.findViewById(R.id.online));

        // The spouse has no purchases: the tab says so.
        pickAccount(main, 1);
        // This account has no online purchases, so the wait is on the empty-state text rather than
        // on a list.
        waitFor(() -> main.findViewById(R.id.tv_no_invoices_orders).isShown());
        assertFalse(main.findViewById(R.id.rv_invoices_orders).isShown());
        assertEquals(main.getString(R.string.no_online_purchases_available_for_this_user),
                ((TextView) main.findViewById(R.id.tv_no_invoices_orders)).getText().toString());

        // The second account opens on its empty online tab as well, and the in-store tab then
        // shows its invoice.
        pickAccount(main, 2);
        waitFor(() -> main.findViewById(R.id.tv_no_invoices_orders).isShown());
        click(main.findViewById(R.id.instore));
        assertEquals("Mary Thomas - INV-IN-0003", texts(row(listShown(main), 0)).get(0));
    }

    @Test
    public void withoutALinkedAccountOffersToLinkOne() {
        BaseActivity main = signedInAccount("noor@example.com", "Noor#2025");
        // Counted before the tile is tapped, to prove that no invoice request is made without a
        // linked account.
        long before = served(INVOICES);
        tapTile(main, "Invoices");
        waitFor(() -> main.findViewById(R.id.tv_no_link_msg) != null);
        assertEquals(main.getString(R.string.no_linked_purchases),
                ((TextView) main.findViewById(R.id.tv_no_link_msg)).getText().toString());
        assertEquals(before, served(INVOICES));
        click(main.findViewById(R.id.tv_link_an_account));
        // The link screen is looked up under an empty tag in the activity's fragment manager.
        assertTrue(main.getFragmentManager().findFragmentByTag("") instanceof LinkAnAccountFragment);
    }

    /**
     * Looks the list up again on each call, so waitFor polls the list the screen holds at that
     * moment.
     */
    private static int shownCount(BaseActivity main) {
        return ((RecyclerView) main.findViewById(R.id.rv_invoices_orders)).getAdapter().getItemCount();
    }

    /**
     * Drains the application's started-activity queue and returns the newest intent, or null if
     * none was started; the queue is empty afterwards.
     */
    private static Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }
}
