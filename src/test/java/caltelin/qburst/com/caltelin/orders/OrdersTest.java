package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class OrdersTest extends OrdersTestBase {

    @Test
    public void showsOfflineAndOnlineOrdersWithTheirDetails() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "Orders");
        RecyclerView list = listShown(main);
        System.out.println("DBG offline=" + rowTexts(list));
        click(row(list, 0).findViewById(R.id.rootView));
        waitFor(() -> backend.requests().contains("POST user/getOfflineOrderDetails"));
        settle();
        Dialog detail = ShadowDialog.getLatestDialog();
        System.out.println("DBG detail=" + texts(detail.getWindow().getDecorView()));
        System.out.println("DBG items=" + rowTexts(detail.findViewById(R.id.list_offline_orders)));
        detail.findViewById(R.id.close).performClick();
        settle();
        click(main.findViewById(R.id.online));
        waitFor(() -> backend.requests().contains("POST user/getOnlineOrders"));
        list = listShown(main);
        System.out.println("DBG online=" + rowTexts(list));
        click(row(list, 0).findViewById(R.id.rootView));
        waitFor(() -> backend.requests().contains("POST user/getOnlineOrderDetails"));
        settle();
        detail = ShadowDialog.getLatestDialog();
        System.out.println("DBG online detail=" + texts(detail.getWindow().getDecorView()));
    }
}
