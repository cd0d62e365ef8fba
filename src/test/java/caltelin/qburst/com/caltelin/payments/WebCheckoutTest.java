package caltelin.qburst.com.caltelin.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import caltelin.qburst.com.caltelin.R;

/**
 * The web checkouts: for each gateway the payment screen opens the gateway's screen, whose
 * WebView gets the gateway page; the page's redirect goes to the screen's WebViewClient as the
 * page would send it. Unpaid (the stand-in's default) the failure path runs and is reported with
 * updateFailurePayment; paid, the payment is recorded by mySchemePayment.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class WebCheckoutTest extends PaymentTestBase {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> gateways() {
        // gateway as reported, scheme (seeded with the gateway), card type asked first, screen
        return Arrays.asList(new Object[][]{
                {"KNET", "SC-AE-5106", "", "kuwaitKNetPaymentActivity"},
                {"BENEFIT", "SC-AE-5105", "debit", "BenefitPaymentActivity"},
                {"MPGS", "SC-AE-5103", "credit", "QatarPaymentActivity"},
                {"QPAY", "SC-AE-5103", "debit", "QatarDebitCardPaymentActivity"},
                {"DOHA", "SC-AE-5104", "", "MGDDohaBankPaymentActivity"},
                {"SMARTPAY", "SC-AE-5107", "", "OmanSmartPayActivity"},
                {"BARCLAYCARD", "SC-AE-5108", "", "UkPaymentActivity"},
                {"MONERIS", "SC-AE-5109", "", "CanadaPaymentActivity"},
                {"S2BPAY", "SC-AE-5111", "", "SingaporePaymentActivity"},
        });
    }

    private final String gateway;
    private final String scheme;
    private final String card;
    private final String screen;

    public WebCheckoutTest(String gateway, String scheme, String card, String screen) {
        this.gateway = gateway;
        this.scheme = scheme;
        this.card = card;
        this.screen = "caltelin.qburst.com.caltelin.activities." + screen;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unpaidFailsThenPaidIsRecorded() throws Exception {
        Activity page = checkout();
        returnFrom(page);
        assertTrue(dialogTexts().contains("Transaction failed."));
        if (!gateway.equals("S2BPAY")) {
            // S2BPay's failed status comes back as a result, which the payment screen shows
            // without a report.
            waitFor(() -> countRecorded("payment_failures", "gateway_ref", gateway) == 1);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
        assertTrue(payment.get().isFinishing());

        backend.setPaid(true);
        page = checkout();
        returnFrom(page);
        waitFor(() -> dialogTexts().contains("Transaction successful."));
        assertEquals(1, countRecorded("scheme_payments", "scheme_id", scheme));
    }

    /** Opens the gateway's screen for the scheme and sends its page's redirect to its WebView. */
    private Activity checkout() throws Exception {
        payScheme(scheme);
        if (!card.isEmpty()) {
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.radio_card_type) != null);
            Dialog choice = ShadowDialog.getLatestDialog();
            worded(choice.getWindow().getDecorView(), R.id.close, "Close");
            choice.findViewById(card.equals("debit") ? R.id.debit_card : R.id.credit_card).performClick();
            choice.findViewById(R.id.advance_link_account_proceed).performClick();
        }
        @SuppressWarnings("unchecked")
        Activity page = startGateway((Class<Activity>) Class.forName(screen));
        WebView web = webView(page);
        ShadowWebView shadow = Shadow.extract(web);
        waitFor(() -> shadow.getLastLoadedUrl() != null || shadow.getLastLoadData() != null
                || shadow.getLastLoadDataWithBaseURL() != null || ((PostingWebView) shadow).postedUrl != null);
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, redirectOf(shadow));
        return page;
    }

    /** Plays the gateway page the screen loaded: where it sends the browser. */
    private static String redirectOf(ShadowWebView shadow) throws Exception {
        PostingWebView posting = (PostingWebView) shadow;
        if (posting.postedUrl != null) {
            return PaymentTestBase.redirectOf(posting.postedUrl, new String(posting.postedData, StandardCharsets.UTF_8));
        }
        if (shadow.getLastLoadedUrl() != null) {
            Uri url = Uri.parse(shadow.getLastLoadedUrl());
            if (url.getFragment() != null) {
                // The QPay landing page's script forwards to the gateway page of the transaction
                // named in its fragment.
                assertEquals(200, ((HttpURLConnection) new URL(url.toString()).openConnection()).getResponseCode());
                String id = Uri.parse(url.getFragment()).getQueryParameter("transaction_id");
                return PaymentTestBase.redirectOf(backend.root() + "gateway/qpay/" + id, null);
            }
            return PaymentTestBase.redirectOf(url.toString(), null);
        }
        String html = shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL().data
                : "base64".equals(shadow.getLastLoadData().encoding)
                ? new String(Base64.decode(shadow.getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8)
                : shadow.getLastLoadData().data;
        // The page is a form that submits itself. The ePDQ form names the acquirer's host; the
        // stand-in's Barclaycard page stands for it.
        String action = match(html, "action=\"([^\"]+)\"");
        if (action.contains("epdq")) {
            action = backend.root() + "gateway/barclaycard";
        }
        StringBuilder form = new StringBuilder();
        Matcher input = Pattern.compile("name=\"([A-Z]+)\" value=\"([^\"]*)\"").matcher(html);
        while (input.find()) {
            form.append(input.group(1)).append('=').append(Uri.encode(input.group(2))).append('&');
        }
        return PaymentTestBase.redirectOf(action, form.toString());
    }

}
