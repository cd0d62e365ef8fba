/*
 * Exercises the delivery slips of the International partner network. openSlipForm opens the
 * network, waits for the slip list, then opens the create form and waits for its drop-down data.
 * fillSlip fills every field with a gross weight the test chooses. The tests submit and check the
 * confirmation pop-up, the slip the test backend recorded, the field errors and the count of
 * create requests, or leave the form with Back. Each wait also needs settled(), so no dialog from
 * the loading is still showing when the next step or check runs.
 */
package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.DeliverySlipFragment;

public class DeliverySlipsTest extends PartnersTestBase {

    /** An international partner creates a delivery slip, then opens it from the list. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createsAndViewsADeliverySlip() {
        BaseActivity main = openSlipForm();
        fillSlip(main, "120.5");
        tap(main.findViewById(R.id.btn_submit));
        waitFor(() -> dialogTexts().contains("EX-2201"));
        // The partner code is not typed on the form; it comes from the partner network that was
        // opened.
        JsonObject slip = backend.recorded("delivery_slips").get(0);
        assertEquals("PX-7001", slip.get("partner_code").getAsString());
        assertEquals("22K", slip.get("purity").getAsString());
        assertEquals("AED", slip.get("currency").getAsString());
        // The pop-up joins the gross weight and the chosen unit "g".
        assertTrue(dialogTexts().contains("120.5 g"));

        tap(worded(dialogView(R.id.close), R.id.close, "Close"));
        View list = main.findViewById(R.id.container);
        waitFor(() -> find(list, "EX-2201") != null);
        // The slip is opened from its row, the parent of the invoice number's text.
        tap(((View) need(list, "EX-2201").getParent()).findViewById(R.id.show_receipt));
        waitFor(() -> dialogTexts().contains("45000 AED"));
        // The transaction number is assigned by the backend, and the same number names the QR
        // image requested below.
        assertTrue(dialogTexts().contains(slip.get("transaction_number").getAsString()));
        waitFor(() -> backend.requests().contains("GET media/qr-slip-" + slip.get("transaction_number").getAsString() + ".png"));
    }

    /** The form names the first missing or out-of-range field and sends nothing. */
    @Test
    public void refusesAnIncompleteOrOversizedSlip() {
        BaseActivity main = openSlipForm();
        // Counting the create requests before submitting lets the end of the test show that none
        // was sent.
        long before = served("POST user/createDeliverySlip");
        tap(main.findViewById(R.id.btn_submit));
        // On the empty form the invoice date is the field that gets the error.
        assertEquals("Please enter Invoice Date", ((TextView) main.findViewById(R.id.tv_invoice_date)).getError().toString());
        // 100000.5 is just over the limit, which the message writes in Indian grouping: 1,00,000
        // is 100000.
        fillSlip(main, "100000.5");
        tap(main.findViewById(R.id.btn_submit));
        assertEquals("Gross Weight should be below 1,00,000", ((TextView) main.findViewById(R.id.gross_weight)).getError().toString());
        assertEquals(before, served("POST user/createDeliverySlip"));
    }

    /** The system Back key leaves the form for the list of slips. */
    @Test
    public void backLeavesTheFormForTheList() {
        BaseActivity main = openSlipForm();
        // The activity's Back handling is called directly instead of sending a key event.
        main.onBackPressed();
        // The form is replaced by the list fragment in the same container.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeliverySlipFragment);
        assertTrue(main.findViewById(R.id.btn_create_new).isShown());
    }

    private static BaseActivity openSlipForm() {
        BaseActivity main = openNetwork("International");
        long before = served("POST user/getDeliverySlipList");
        tap(main.findViewById(R.id.tvAppointments));
        // Both the new list request and the absence of any showing dialog are needed before the
        // create button is tapped.
        waitFor(() -> served("POST user/getDeliverySlipList") > before && settled());
        tap(main.findViewById(R.id.btn_create_new));
        // The form's drop-downs are filled from this request, so choose in fillSlip would find no
        // entries before it is served.
        waitFor(() -> backend.requests().contains("GET user/getDeliverySlipDropDownList") && settled());
        return main;
    }

    private static void fillSlip(BaseActivity main, String grossWeight) {
        touch(main.findViewById(R.id.tv_invoice_date));
        // The invoice date is today, zero days ahead.
        pickDate(0);
        type(main, R.id.invoice_number, "EX-2201");
        choose(main.findViewById(R.id.tv_purity), "22K");
        type(main, R.id.no_of_packet, "2");
        type(main, R.id.total_pieces, "10");
        type(main, R.id.gross_weight, grossWeight);
        choose(main.findViewById(R.id.weight_unit), "g");
        type(main, R.id.total_value, "45000");
        choose(main.findViewById(R.id.currency), "AED");
    }

    private static void type(BaseActivity main, int field, String text) {
        ((TextView) main.findViewById(field)).setText(text);
    }
}
