package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class InvoicesTest extends OrdersTestBase {

    @Test
    public void showsInvoicesAndDownloadsAReceipt() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "Invoices");
        RecyclerView list = listShown(main);
        System.out.println("DBG rows=" + rowTexts(list));
        click(find(row(list, 1), "Show receipt"));
        waitFor(() -> backend.requests().contains("POST user/getInvoiceReceipt"));
        settle();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        System.out.println("DBG requests=" + shadow.getRequestCount() + " dialog=" + ShadowAlertDialog.getLatestAlertDialog());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        System.out.println("DBG next=" + next);
        try { System.out.println("DBG uri=" + androidx.core.content.FileProvider.getUriForFile(main, "caltelin.qburst.com.caltelin.provider", new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + "/x.pdf"))); } catch (Exception e) { e.printStackTrace(System.out); }
    }
}
