package caltelin.qburst.com.caltelin.payments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

import caltelin.qburst.com.caltelin.AppTestBase;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.SchemePaymentActivity;

/**
 * Reaches the payment screen as a user does (sign in, My Account › Plans, a scheme's pay button,
 * "Make payment"), plays the gateway's part (pages, SDK answers) and hands the gateway screen's
 * result back to the payment screen as the system would.
 */
public abstract class PaymentTestBase extends AppTestBase {

    protected BaseActivity main;
    protected ActivityController<SchemePaymentActivity> payment;
    private Intent gatewayRequest;

    @After
    public void settleStandIns() {
        backend.setPaid(false);
    }

    /** Once per test: signs in as anna and opens her schemes (My Account › My Schemes). */
    protected void openSchemes() {
        if (main != null) {
            return;
        }
        main = startAtHome();
        signIn(main, "anna@example.com", "Secret#123");
        tapDrawerItem(main, "My Account");
        RecyclerView grid = main.findViewById(R.id.rv_my_account);
        waitFor(() -> grid.getChildCount() > 0);
        // The tiles drop taps that come within a second of the device's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapText(grid, "My Schemes");
    }

    /** Taps "Make payment" on the payment screen of one of anna's schemes. */
    protected SchemePaymentActivity payScheme(String schemeId) {
        openSchemes();
        RecyclerView list = main.findViewById(R.id.rv_schemes_list);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        tapPayNow(list, schemeId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no payment screen started for " + schemeId, intent);
        payment = Robolectric.buildActivity(SchemePaymentActivity.class, intent).setup();
        SchemePaymentActivity screen = payment.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The button drops taps that come within a second of the device's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.make_payment).performClick();
        return screen;
    }

    private static void tapPayNow(RecyclerView list, String schemeId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && String.join(" ", texts(row.itemView)).contains(schemeId)) {
                View pay = row.itemView.findViewById(R.id.pay_now);
                pay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                pay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                return;
            }
        }
        fail("no scheme row " + schemeId);
    }

    /** Clicks the shown text view with this text. */
    protected static void tapText(View root, String text) {
        TextView view = find(root, text);
        assertNotNull("no text " + text + " in " + texts(root), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the gateway screen the payment screen asked for (for a result), as the system would. */
    protected <T extends Activity> T startGateway(Class<T> type) {
        // The system's list of started screens also holds those started without a result.
        waitFor(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(payment.get()).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) {
                    gatewayRequest = next.intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, gatewayRequest).setup().get();
    }

    /** Once the gateway screen has finished, hands its result back to the payment screen. */
    protected void returnFrom(Activity gateway) {
        waitFor(gateway::isFinishing);
        shadowOf(payment.get()).receiveResult(gatewayRequest, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The payment screen's WebView client, once the screen has loaded something into it. */
    protected static WebView webView(Activity gateway) {
        return gateway.findViewById(R.id.web_view);
    }

    /**
     * Requests a gateway page of the stand-in as the web view would, without following
     * redirects, and returns where the page sends the browser (its Location header).
     */
    protected static String redirectOf(String url, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setInstanceFollowRedirects(false);
            if (form != null) {
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            String location = http.getHeaderField("Location");
            http.disconnect();
            assertNotNull("no redirect from " + url, location);
            return location;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the dialog shown last. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return texts(dialog.getWindow().getDecorView());
    }

    /** The stand-in's records of one kind that hold all the given field values (field, value, ...). */
    protected static long countRecorded(String kind, String... fieldValues) {
        int n = 0;
        for (JsonObject o : backend.recorded(kind)) {
            boolean all = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                all &= o.has(fieldValues[i]) && fieldValues[i + 1].equals(o.get(fieldValues[i]).getAsString());
            }
            n += all ? 1 : 0;
        }
        return n;
    }

    /** The first group of the pattern's first match in the text. */
    protected static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue("no " + regex + " in " + text, m.find());
        return m.group(1);
    }
}
