/*
 * Robolectric tests of the price-check screen, driven as a user would: a SKU typed and submitted,
 * or a barcode decode handed straight to the scanner's callback by scan. Each lookup ends in one
 * of two states that the helpers wait on. Either the price summary becomes visible, or an alert
 * appears whose message dismissAlert reads and whose OK button reopens the scanner. Request counts
 * from served and the entries the backend records show how many lookups reached it and for which
 * customer.
 */
package caltelin.qburst.com.caltelin.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.BrandDetailsActivity;
import caltelin.qburst.com.caltelin.activities.PriceSummaryActivity;

public class PriceCheckTest extends CatalogueTestBase {

    /**
     * The user has allowed the camera. The host's geocoder names no country for the stored
     * location, so the app sends its default country, India, with the code: Indian products are
     * checked here.
     */
    @Before
    public void cameraAllowed() {
        // From here on, Robolectric's shadow application reports CAMERA as granted, so any
        // permission check the screen makes passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    static void waitForSummary(PriceSummaryActivity check) {
        // The summary panel turning visible is the sign these tests take that a lookup succeeded;
        // a refused code is read through dismissAlert instead.
        waitFor(() -> check.findViewById(R.id.priceSummary).getVisibility() == View.VISIBLE);
    }

    /** The alert the screen shows: its message, after which it is dismissed. */
    static String dismissAlert() {
        // The latest dialog must be showing and must contain alert_text, so any other dialog shown
        // in between does not end the wait early.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.alert_text) != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        String message = ((TextView) alert.findViewById(R.id.alert_text)).getText().toString();
        // Pressing OK, rather than cancelling, is what the scan test relies on to bring the
        // scanner back.
        alert.findViewById(R.id.alert_ok).performClick();
        return message;
    }

    @Test
    public void aGuestLogsInAndChecksThePriceOfATypedSku() {
        BaseActivity main = startAtHome();
        tap(main.findViewById(R.id.price_check_layout));
        // A guest who taps price check is sent to log in first, and the price screen is started
        // only after that.
        logInWhenAsked(main, "anna@example.com", "Secret#123");
        PriceSummaryActivity check = startNext(PriceSummaryActivity.class);
        TextView sku = check.findViewById(R.id.et_sku);

        check.findViewById(R.id.btn_submit).performClick();
        // An empty SKU is refused by an error set on the field itself.
        assertEquals(check.getString(R.string.please_enter_sku_field), sku.getError().toString());

        sku.setText("RG-22-007");
        check.findViewById(R.id.btn_submit).performClick();
        waitForSummary(check);
        // 4.1 g at 6690 + 2400 making, plus 3 % tax.
        assertEquals("INR 30723.87", texts(check.findViewById(R.id.summary_price)).get(0));
        assertEquals("22K Gold Ring", texts(check.findViewById(R.id.summary_title)).get(0));
        List<String> rows = texts(check.findViewById(R.id.price_summary_container));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("RG-22-007", "HUID-IN-007", "INR 6690.00",
                "Gross weight", "4.100 g", "Tax", "894.87")));
        assertEquals(View.GONE, check.findViewById(R.id.barcode_scan_container).getVisibility());
        List<JsonObject> checks = backend.recorded("price_checks");
        // Only the newest price_checks entry is checked, so entries left by earlier lookups do not
        // matter; it carries the signed-in account's customer id.
        assertEquals("C1001", checks.get(checks.size() - 1).get("customer_id").getAsString());
    }

    @Test
    public void aScannedCodeShowsItsPriceAndAnUnknownCodeIsRefused() throws Exception {
        BaseActivity main = startAtHome();
        signIn(main, "anna@example.com", "Secret#123");
        tap(main.findViewById(R.id.price_check_layout));
        PriceSummaryActivity check = startNext(PriceSummaryActivity.class);

        // The backend does not know this first code, so the screen refuses it with the
        // scanned-barcode message.
        scan(check, "4006381333931");
        assertEquals(check.getString(R.string.could_not_locate_scanned_barcode), dismissAlert());
        // Dismissing the alert opens the scanner again.
        assertEquals(View.VISIBLE, check.findViewById(R.id.barcode_scan_container).getVisibility());

        scan(check, "8901234567891");
        waitForSummary(check);
        assertEquals("22K Gold Ring", texts(check.findViewById(R.id.summary_title)).get(0));
        // Further decodes of the running scanner are ignored while the summary shows.
        scan(check, "4006381333931");
        assertEquals(View.VISIBLE, check.findViewById(R.id.priceSummary).getVisibility());
        // Two lookups reached the backend, the unknown code and the known one; the third decode
        // made none.
        assertEquals(2, served("user/barCodeDetails"));

        // The brand logo opens the page of the item's brand.
        waitFor(() -> served("cms/getBrandIcons") > 0);
        // The brand logo is tapped only after the brand icons request has been served at least
        // once.
        tap(check.findViewById(R.id.brand_image_layout));
        Intent brand = shadowOf(check).getNextStartedActivity();
        assertEquals(BrandDetailsActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals(3, brand.getIntExtra("Brand_ID", -1));

        // "Scan again" brings the scanner back, and the next code is looked up.
        tap(control(check, R.id.scanBarcode, "Scan again"));
        // isShown also requires every ancestor to be visible, so this proves the scan container is
        // visible again too.
        assertTrue(check.findViewById(R.id.barcodeView).isShown());
        assertEquals(View.GONE, check.findViewById(R.id.priceSummary).getVisibility());
        scan(check, "8901234567891");
        waitForSummary(check);
        // A third served lookup shows that after "Scan again" a decode is looked up, not ignored
        // as it is while the summary shows.
        assertEquals(3, served("user/barCodeDetails"));
    }

    @Test
    public void anUnknownCodeScannedAfterATypedSkuIsRefusedAsScanned() throws Exception {
        BaseActivity main = startAtHome();
        signIn(main, "anna@example.com", "Secret#123");
        tap(main.findViewById(R.id.price_check_layout));
        PriceSummaryActivity check = startNext(PriceSummaryActivity.class);
        ((TextView) check.findViewById(R.id.et_sku)).setText("RG-22-007");
        check.findViewById(R.id.btn_submit).performClick();
        waitForSummary(check);

        tap(control(check, R.id.scanBarcode, "Scan again"));
        scan(check, "4006381333931");
        // The refusal uses the scanned-barcode wording even though the previous lookup was typed,
        // so the wording follows how the current code arrived.
        assertEquals(check.getString(R.string.could_not_locate_scanned_barcode), dismissAlert());
    }

    /** Hands a decoded code to the screen's BarcodeCallback, as the scanner does. */
    static void scan(PriceSummaryActivity check, String code) throws Exception {
        // Reads the private callback field BarcodeView keeps and calls barcodeResult on it
        // directly, so no camera frame is decoded. The Result has no raw bytes or result points
        // and claims EAN_13 whatever the digits. If the view holds no callback at that moment,
        // field.get yields null and the call throws NullPointerException. Idling the main looper
        // afterwards runs whatever the callback posted, so the caller sees its effects.
        BarcodeView scanner = ((DecoratedBarcodeView) check.findViewById(R.id.barcodeView)).getBarcodeView();
        Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        ((BarcodeCallback) field.get(scanner)).barcodeResult(
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
