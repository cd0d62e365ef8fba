/*
 * Covers three My Account tiles: gift vouchers, the estimates of an account that has them, and the
 * QR code shown to an account without estimates. Images are checked only through the GET requests
 * the backend records for them. Each list is awaited with shownList until its adapter has items.
 */
package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;

/** Gift vouchers; sales estimates, and the QR code when there are none. */
public class VouchersAndEstimatesTest extends OrdersTestBase {

    @Test
    public void showsGiftVouchers() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "Gift Vouchers");
        RecyclerView list = shownList(main, R.id.gifts_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
        // A null from find means no "No gifts" text exists anywhere under the root view.
        assertNull(find(list.getRootView(), "No gifts"));
        // Binding rows 0 and 1 starts their voucher images loading, which the wait below observes
        // by request.
        row(list, 0);
        row(list, 1);
        waitFor(() -> backend.requests().contains("GET media/voucher1.png") && backend.requests().contains("GET media/voucher2.png"));
    }

    @Test
    public void opensAnEstimate() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "My Estimates");
        RecyclerView list = shownList(main, R.id.estimate_list);
        assertFalse(main.findViewById(R.id.link_account_qr_code).isShown());
        // seedDate(2) is two days back and seedDate(-5) is five days ahead.
        assertEquals("[EST-44, Dubai Mall, Fatima, 3120.00 AED, " + seedDate(2) + ", " + seedDate(-5) + "]", rowTexts(list).toString());
        click(row(list, 0).findViewById(R.id.ll_rootView));
        WebViewActivity web = startNext(WebViewActivity.class);
        // settle runs the main looper for one second so that the page load is recorded.
        settle();
        assertEquals(backend.root() + "web/estimate/EST-44", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void showsTheQrCodeWithoutEstimates() {
        BaseActivity main = signedInAccount("ravi@example.com", "Gold#2024");
        tapTile(main, "My Estimates");
        waitFor(() -> backend.requests().contains("GET media/qr-G-IN-C2001.png"));
        assertTrue(main.findViewById(R.id.link_account_qr_code).isShown());
        // Both visibilities are checked, so the QR code must replace the list rather than appear
        // beside it.
        assertTrue(!main.findViewById(R.id.estimate_list).isShown());
    }

    /**
     * Waits until the list with this id exists and has at least one item, then looks it up again
     * to return it.
     */
    private static RecyclerView shownList(BaseActivity main, int id) {
        waitFor(() -> {
            RecyclerView list = main.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return main.findViewById(id);
    }
}
