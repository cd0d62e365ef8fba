package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class InvoicesTest extends OrdersTestBase {

    @Test
    public void showsInvoicesAndDownloadsAReceipt() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        installPdfViewer();
        tapTile(main, "Invoices");
        RecyclerView list = listShown(main);
        System.out.println("DBG rows=" + rowTexts(list));
        click(find(row(list, 1), "Show receipt"));
        waitFor(() -> backend.requests().contains("POST user/getInvoiceReceipt"));
        settle();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        System.out.println("DBG requests=" + shadow.getRequestCount() + " dialog=" + ShadowAlertDialog.getLatestAlertDialog());
        DownloadManager.Request request = shadow.getRequest(0);
        System.out.println("DBG uri=" + shadowOf(request).getUri() + " dest=" + shadowOf(request).getDestination());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        downloadCompleted(main, 0);
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        System.out.println("DBG next=" + next);
    }

    /**
     * The system tells the receivers that wait for downloads that one ended; on a phone a receiver
     * registered through an activity gets that activity as its context.
     */
    private static void downloadCompleted(BaseActivity main, long id) {
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                wrapper.broadcastReceiver.onReceive(main, done);
            }
        }
    }

    /** A phone keeps its public folders on its external storage, which its PDF viewer can read. */
    private static void installPdfViewer() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(
                RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "test.pdf")), "application/pdf");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "pdf.viewer";
        viewer.activityInfo.name = "pdf.viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, viewer);
    }
}
