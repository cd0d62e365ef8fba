package caltelin.qburst.com.caltelin.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.razorpay.Checkout;
import com.razorpay.OpinionatedSoln;
import com.telr.mobile.sdk.activty.WebviewActivity;

import net.authorize.acceptsdk.AcceptSDKApiClient;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.AustraliaPaymentActivity;
import caltelin.qburst.com.caltelin.activities.AuthNetPaymentActivity;
import caltelin.qburst.com.caltelin.activities.OmanNetPaymentActivity;
import caltelin.qburst.com.caltelin.activities.RazorPayPaymentActivity;
import caltelin.qburst.com.caltelin.activities.telrGateway.TelrFailedActivity;
import caltelin.qburst.com.caltelin.activities.telrGateway.TelrSuccessActivity;
import preferences.PreferenceStore;

/**
 * The gateways paid in an SDK (Telr, Authorize.Net Accept, Razorpay Checkout) or through
 * PowerBoard's widget and REST API, PayU as far as its code goes, and the service-status check
 * that comes first.
 */
public class GatewaysTest extends PaymentTestBase {

    @After
    public void settleSdks() {
        WebviewActivity.setPaidForTests(false);
        AcceptSDKApiClient.setSucceedForTests(false);
    }

    @Test
    public void telrCancelDeclineAndPayment() {
        // The user leaves the Telr page before it answers: reported as cancelled.
        payScheme("SC-AE-5001");
        startedIntent(WebviewActivity.class);
        payment.pause().resume();
        waitFor(() -> countRecorded("payment_failures", "gateway_ref", "TELR", "status", "cancelled") == 1);
        closeFailure();

        // Declined: TelrFailed posts the outcome, the payment screen acts on it when it resumes.
        payScheme("SC-AE-5001");
        telrPage();
        waitFor(() -> countRecorded("payment_failures", "gateway_ref", "TELR", "status", "failure") == 1);
        closeFailure();

        WebviewActivity.setPaidForTests(true);
        backend.setPaid(true);
        payScheme("SC-AE-5001");
        telrPage();
        waitFor(() -> dialogTexts().contains("Transaction successful."));
        assertEquals(1, countRecorded("scheme_payments", "gateway", "TELR"));
    }

    /** The Telr SDK's page settles at once and starts the app's result screen. */
    private void telrPage() {
        Robolectric.buildActivity(WebviewActivity.class, startedIntent(WebviewActivity.class)).setup();
        Intent result = nextStarted();
        if (result.getComponent().getClassName().equals(TelrSuccessActivity.class.getName())) {
            Robolectric.buildActivity(TelrSuccessActivity.class, result).setup();
        } else {
            Robolectric.buildActivity(TelrFailedActivity.class, result).setup();
        }
        payment.pause().resume();
    }

    @Test
    public void authorizeDeclineAndPayment() {
        payScheme("SC-AE-5101");
        AuthNetPaymentActivity gateway = startGateway(AuthNetPaymentActivity.class);
        enterCard(gateway);
        returnFrom(gateway);
        waitFor(() -> countRecorded("payment_failures", "gateway_ref", "AUTHORIZE") == 1);
        assertTrue(dialogTexts().contains("Transaction failed."));
        closeFailure();

        AcceptSDKApiClient.setSucceedForTests(true);
        backend.setPaid(true);
        payScheme("SC-AE-5101");
        gateway = startGateway(AuthNetPaymentActivity.class);
        enterCard(gateway);
        returnFrom(gateway);
        waitFor(() -> dialogTexts().contains("Transaction successful."));
        assertEquals(1, countRecorded("scheme_payments", "scheme_id", "SC-AE-5101"));
    }

    /** Types a card into the card form, picks its expiry in the date picker and taps Pay now. */
    private static void enterCard(AuthNetPaymentActivity gateway) {
        waitFor(() -> gateway.findViewById(R.id.edit_text_card_number) != null);
        ((TextView) gateway.findViewById(R.id.edit_text_card_number)).setText("4111111111111111");
        gateway.findViewById(R.id.edit_text_expiry_month).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 11, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12", ((TextView) gateway.findViewById(R.id.edit_text_expiry_month)).getText().toString());
        assertEquals("2030", ((TextView) gateway.findViewById(R.id.edit_text_expiry_year)).getText().toString());
        ((TextView) gateway.findViewById(R.id.edit_text_card_cvv)).setText("123");
        assertTrue(gateway.findViewById(R.id.button_pay_now).isEnabled());
        gateway.findViewById(R.id.button_pay_now).performClick();
    }

    @Test
    public void razorpayFailureAndPayment() {
        // The SDK's integration check (a spinning loader while it looks up its newest version on
        // mvnrepository.com) has run in this process: its loader would spin for ever here, where
        // frames come without the clock moving.
        OpinionatedSoln.INSTANCE.setAlertShownForStatus(true);
        payScheme("SC-AE-5102");
        RazorPayPaymentActivity gateway = startGateway(RazorPayPaymentActivity.class);
        checkoutAnswers(gateway, Checkout.PAYMENT_CANCELED,
                "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment cancelled by user\",\"metadata\":{}}}");
        returnFrom(gateway);
        waitFor(() -> countRecorded("payment_failures", "gateway_ref", "RAZORPAY") == 1);
        assertTrue(dialogTexts().contains("Transaction failed."));
        closeFailure();

        backend.setPaid(true);
        payScheme("SC-AE-5102");
        RazorPayPaymentActivity paid = startGateway(RazorPayPaymentActivity.class);
        checkoutAnswers(paid, 1, "{\"razorpay_payment_id\":\"pay_standin1\"}");
        returnFrom(paid);
        waitFor(() -> dialogTexts().contains("Transaction successful."));
        assertEquals(1, countRecorded("scheme_payments", "scheme_id", "SC-AE-5102"));
    }

    /**
     * Checkout.open starts Razorpay's checkout screen; its sheet can't be shown here, so the
     * screen's result is handed back as the SDK's screen returns it (result code, "RESULT" JSON).
     */
    private static void checkoutAnswers(RazorPayPaymentActivity gateway, int resultCode, String result) {
        ShadowActivity.IntentForResult[] checkout = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (checkout[0] = shadowOf(gateway).getNextStartedActivityForResult()) != null);
        assertEquals("com.razorpay.CheckoutActivity", checkout[0].intent.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("Error").isEmpty());
        shadowOf(gateway).receiveResult(checkout[0].intent, resultCode, new Intent().putExtra("RESULT", result));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void powerBoardDeclineAndPayment() throws Exception {
        payScheme("SC-AE-5110");
        AustraliaPaymentActivity gateway = startGateway(AustraliaPaymentActivity.class);
        powerBoardWidget(gateway);
        returnFrom(gateway);
        waitFor(() -> countRecorded("payment_failures", "gateway_ref", "POWERBOARD") == 1);
        assertTrue(dialogTexts().contains("Transaction failed."));
        closeFailure();

        backend.setPaid(true);
        payScheme("SC-AE-5110");
        gateway = startGateway(AustraliaPaymentActivity.class);
        powerBoardWidget(gateway);
        returnFrom(gateway);
        waitFor(() -> dialogTexts().contains("Transaction successful."));
        assertEquals(1, countRecorded("scheme_payments", "scheme_id", "SC-AE-5110"));
    }

    /**
     * Plays the widget script the screen's page loads: the card form asks the gateway for a
     * one-time token and the page reports it; then the 3-D Secure canvas asks for the
     * authentication result and the page reports that.
     */
    private static void powerBoardWidget(AustraliaPaymentActivity gateway) throws Exception {
        WebView web = webView(gateway);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        String script = match(page, "src='([^']+)'");
        JsonObject token = call(script.replace("widget.js", "token"),
                "{\"ref\":\"" + match(page, "setRefId\\('([^']+)'\\)") + "\",\"card\":\"4111111111111111\"}");
        String browser = "{\"browserName\":\"Mozilla\",\"javaEnabled\":\"false\",\"language\":\"en-US\",\"screenWidth\":\"360\","
                + "\"screenHeight\":\"640\",\"colorDepth\":\"24\",\"timeZone\":\"-240\"}";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "gatewaysdk://powerboard?status=completed&data="
                + Uri.encode(token.toString()) + "&browserDetails=" + Uri.encode(browser));
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Canvas3ds"));
        String canvas = match(shadowOf(web).getLastLoadDataWithBaseURL().data, "Canvas3ds\\('[^']+', '([^']+)'\\)");
        JsonObject auth = call(script.replace("widget.js", "3ds/" + canvas), null);
        String event = auth.get("status").getAsString().equals("authenticated") ? "authenticated" : "rejected";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "gatewaysdk://powerboard?3dsAuthentication=" + event + "&data=" + Uri.encode(auth.toString()));
    }

    @Test
    public void payuFetchesATransactionIdChecksTheServiceThenAsksForTheHash() {
        openSchemes();
        int from = backend.requests().size();
        payScheme("SC-AE-5112");
        waitFor(() -> paymentCalls(from).size() >= 3);
        long later = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > later);
        // Each step once, and no more: the first commit launches no PayU checkout after the hash.
        assertEquals(Arrays.asList("GET payment/generateTxnId", "POST user/serviceStatus", "POST payment/generateHash"),
                paymentCalls(from));
        assertFalse(PreferenceStore.getInstance(main).getString("payment transaction id").isEmpty());
    }

    @Test
    public void refusedServiceStatusOpensNoGateway() {
        openSchemes();
        int from = backend.requests().size();
        // The session has expired on the server by the time the user pays.
        PreferenceStore.getInstance(main).putString("Session Token", "expired-session");
        payScheme("SC-AE-5106");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && dialogTexts().contains("The payment service is not available. Please try again later."));
        assertEquals(Arrays.asList("POST user/serviceStatus"), paymentCalls(from));
    }

    @Test
    public void theOmanDebitCardIsPaidThroughOmanNet() {
        backend.setPaid(true);
        OmanNetPaymentActivity page = Robolectric.buildActivity(OmanNetPaymentActivity.class,
                new Intent().putExtra("amount", "25.000")).setup().get();
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals("Oman Debit Card", ((TextView) options.findViewById(R.id.item_first)).getText().toString());
        options.findViewById(R.id.item_first).performClick();
        options.findViewById(R.id.proceed_btn).performClick();
        WebView web = webView(page);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirectOf(shadowOf(web).getLastLoadedUrl(), null));
        assertTrue(page.isFinishing());
        assertEquals(2266, shadowOf(page).getResultIntent().getIntExtra("OMAN_REQUEST_CODE", 0));
    }

    /** The service-status and payment calls the app has made since the mark. */
    private static List<String> paymentCalls(int from) {
        List<String> calls = new ArrayList<>();
        for (String call : backend.requests().subList(from, backend.requests().size())) {
            if (call.contains("payment/") || call.contains("serviceStatus")) {
                calls.add(call);
            }
        }
        return calls;
    }

    /** Taps OK on the failure alert, which closes the payment screen. */
    private void closeFailure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
        assertTrue(payment.get().isFinishing());
    }

    /** The intent of the next activity of this type the app asked the system to start without a result. */
    private static Intent startedIntent(Class<? extends Activity> type) {
        Intent intent;
        do {
            intent = nextStarted();
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static JsonObject call(String url, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (json != null) {
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            // as the widget's XMLHttpRequest sends a string
            http.setRequestProperty("Content-Type", "text/plain;charset=UTF-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            return JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}
