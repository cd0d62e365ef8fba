package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;

public class VouchersAndEstimatesTest extends OrdersTestBase {

    @Test
    public void showsGiftVouchers() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "Gift Vouchers");
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.gifts_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        settle();
        RecyclerView list = main.findViewById(R.id.gifts_list);
        row(list, 1);
        settle();
        System.out.println("DBG vouchers=" + list.getAdapter().getItemCount() + " " + backend.requests());
    }

    @Test
    public void opensAnEstimate() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "My Estimates");
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.estimate_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        settle();
        RecyclerView list = main.findViewById(R.id.estimate_list);
        System.out.println("DBG estimates=" + rowTexts(list));
        click(row(list, 0).findViewById(R.id.ll_rootView));
        WebViewActivity web = startNext(WebViewActivity.class);
        settle();
        System.out.println("DBG url=" + shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void showsTheQrCodeWithoutEstimates() {
        BaseActivity main = signedInAccount("ravi@example.com", "Gold#2024");
        tapTile(main, "My Estimates");
        waitFor(() -> backend.requests().contains("POST user/createQrCode"));
        settle();
        System.out.println("DBG qr=" + texts(main.findViewById(R.id.container)) + " " + backend.requests());
    }
}
