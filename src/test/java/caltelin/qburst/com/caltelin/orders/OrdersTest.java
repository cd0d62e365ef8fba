/*
 * Checks the Orders screen of My Account. It covers the in-store and online tabs, their rows, the
 * detail dialog each row opens, and that no dialog stays shown after the activity is recreated.
 * Rows are bound through row(), and detail dialogs are awaited by the order number they contain.
 * The account-switch test counts backend requests to show that switching on the online tab fetches
 * only online orders.
 */
package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

/** Custom orders made in a store and online, and their details. */
public class OrdersTest extends OrdersTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsOfflineAndOnlineOrdersWithTheirDetails() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "Orders");
        RecyclerView list = listShown(main);
        assertReadable(main.findViewById(R.id.instore), main.findViewById(R.id.online));
        assertEquals("[Order ID - OF-7001, " + seedDate(70) + " - Dubai Gold Souk, Ship to - Anna Thomas, Product Type -Bangle, "
                + "Advance ID - ADV-AE-2990, Status - Ready for pickup]", rowTexts(list).toString());
        // The tap goes to rootView inside the bound row, not to the row view itself.
        click(row(list, 0).findViewById(R.id.rootView));
        Dialog detail = detailShowing("OF-7001");
        // containsAll leaves order and extra texts free; seedDate(-10) is ten days ahead, because
        // daysAgo adds the negated offset.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(
                "ADV-AE-2990", "8400.00", seedDate(70), seedDate(-10), "Ready for pickup")));
        // Each entry is label and value joined with no space, for example Weight24.500 g, so the
        // texts must match exactly.
        assertEquals("[ItemCustom bangle (pair), Weight24.500 g, Stone weight0 g, Rate287.00 AED, Quantity2]",
                rowTexts(detail.findViewById(R.id.list_offline_orders)).toString());
        // The offline detail is closed before the tab switch, so the online detail becomes the
        // latest dialog.
        worded(detail.getWindow().getDecorView(), R.id.close, "Close").performClick();

        click(main.findViewById(R.id.online));
        // firstRow gives an empty list while the list is hidden or empty, so this waits until the
        // online order is bound.
        waitFor(() -> firstRow(main).contains("Order ID - ON-9001"));
        assertReadable(main.findViewById(R.id.instore), main.findViewById(R.id.online));
        assertEquals("[Order ID - ON-9001, " + seedDate(45) + " - Online, Ship to - Anna Thomas, Order Type -online, "
                + "Order Amt - 2150.00 AED, Status - Delivered]", firstRow(main).toString());
        click(row(listShown(main), 0).findViewById(R.id.rootView));
        View online = detailShowing("ON-9001").getWindow().getDecorView();
        // 2047.62 AED plus 102.38 AED gives the 2150.00 AED total that is also shown.
        assertTrue(texts(online).containsAll(Arrays.asList("Card", "Villa 12, Al Barsha, Dubai", "2047.62 AED", "102.38 AED", "2150.00 AED")));
        // The online detail is left open for recreateClosesTheDetail to close.
        worded(online, R.id.close, "Close");
        recreateClosesTheDetail(main);
    }

    @Test
    public void anInStoreOrdersDetailClosesWhenTheScreenIsRecreated() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "Orders");
        click(row(listShown(main), 0).findViewById(R.id.rootView));
        detailShowing("OF-7001");
        recreateClosesTheDetail(main);
    }

    /** Recreates the screen as a rotation does: the detail shown lost its order, and closes. */
    private static void recreateClosesTheDetail(BaseActivity main) {
        // Idling the main looper after recreate lets the rebuild finish before the dialogs are
        // checked.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Passes only if no dialog shown so far is still showing, which covers the detail and any
        // other dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void anotherAccountOnTheOnlineTabShowsItsOnlineOrders() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "Orders");
        listShown(main);
        click(main.findViewById(R.id.online));
        waitFor(() -> firstRow(main).contains("Order ID - ON-9001"));
        // Both counts are taken after the online list has loaded, so only calls caused by the
        // account switch are measured.
        long online = served("POST user/getOnlineOrders"), offline = served("POST user/getOfflineOrders");
        pickAccount(main, 1);
        waitFor(() -> main.findViewById(R.id.tv_no_invoices_orders).isShown());
        // Exactly one more online fetch and no offline fetch follow the switch.
        assertEquals(online + 1, served("POST user/getOnlineOrders"));
        assertEquals(offline, served("POST user/getOfflineOrders"));
        assertEquals(main.getString(R.string.no_online_orders_available_for_this_user),
                ((TextView) main.findViewById(R.id.tv_no_invoices_orders)).getText().toString());
    }

    private static List<String> firstRow(BaseActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_invoices_orders);
        // Returns an empty list instead of throwing when the list is hidden, has no adapter or has
        // no items, so it can be polled inside waitFor.
        return list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                ? texts(row(list, 0)) : Arrays.asList();
    }

    /** Waits for the detail dialog of the order. */
    private static Dialog detailShowing(String order) {
        // The latest dialog must be showing and contain the order number, so an older dialog for
        // another order does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(order));
        return ShadowDialog.getLatestDialog();
    }
}
