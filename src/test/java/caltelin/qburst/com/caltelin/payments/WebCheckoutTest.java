package caltelin.qburst.com.caltelin.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

import caltelin.qburst.com.caltelin.activities.kuwaitKNetPaymentActivity;

public class WebCheckoutTest extends PaymentTestBase {

    @Test
    public void knetFailure() {
        payScheme("SC-AE-5106");
        kuwaitKNetPaymentActivity gateway = startGateway(kuwaitKNetPaymentActivity.class);
        WebView web = webView(gateway);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String to = redirectOf(shadowOf(web).getLastLoadedUrl(), null);
        System.out.println("REDIRECT " + to);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, to);
        returnFrom(gateway);
        System.out.println("DIALOG " + dialogTexts());
        System.out.println("FAILURES " + backend.recorded("payment_failures"));
        System.out.println("REQ " + backend.requests());
        assertTrue(dialogTexts().contains("Transaction failed."));
    }
}
