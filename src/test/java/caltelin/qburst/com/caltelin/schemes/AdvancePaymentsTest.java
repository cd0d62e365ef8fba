package caltelin.qburst.com.caltelin.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class AdvancePaymentsTest extends SchemesTestBase {

    @Test
    public void listsAdvancesByStatusAndOpensAReceipt() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        BaseActivity main = startAtHome();
        RecyclerView list = openTile(main, "Advance Payments", R.id.rv_advances_list);
        System.out.println("OPEN " + texts(main.findViewById(R.id.container)));
        click(main.findViewById(R.id.redeemed_advances));
        System.out.println("ADJ " + texts(main.findViewById(R.id.container)));
        click(main.findViewById(R.id.processing_advances));
        System.out.println("PROC " + texts(main.findViewById(R.id.container)));
        click(main.findViewById(R.id.open_advances));
        click(list.getChildAt(0).findViewById(R.id.show_receipt));
        Dialog details = ShadowDialog.getLatestDialog();
        System.out.println("DETAIL " + texts(details.getWindow().getDecorView()));
        click(details.findViewById(R.id.btn_view_receipt));
        waitFor(() -> backend.requests().contains("POST user/getAdvanceReceipt"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.yield();
        waitFor(() -> ShadowDialog.getLatestDialog() != details);
        System.out.println("AFTER " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        System.out.println("REQ " + backend.requests());
        System.out.println("ALERT " + texts(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()));
        System.out.println("DL " + shadowOf((android.app.DownloadManager) main.getSystemService(android.content.Context.DOWNLOAD_SERVICE)).getRequestCount());
    }
}
