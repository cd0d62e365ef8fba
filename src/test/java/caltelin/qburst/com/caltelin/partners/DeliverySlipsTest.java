package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class DeliverySlipsTest extends PartnersTestBase {

    /** Job 59: an international partner creates a delivery slip, then views it from the list. */
    @Test
    public void createsAndViewsADeliverySlip() {
        BaseActivity main = openNetwork("International");
        View screen = main.findViewById(R.id.container);
        tap(main.findViewById(R.id.tvAppointments));
        waitFor(() -> backend.requests().contains("POST user/getDeliverySlipList"));
        System.out.println("LIST " + texts(screen));
        tap(main.findViewById(R.id.btn_create_new));
        waitFor(() -> backend.requests().contains("GET user/getDeliverySlipDropDownList"));
        touch(main.findViewById(R.id.tv_invoice_date));
        pickDate(0);
        type(main, R.id.invoice_number, "EX-2201");
        choose(main.findViewById(R.id.tv_purity), "22K");
        type(main, R.id.no_of_packet, "2");
        type(main, R.id.total_pieces, "10");
        type(main, R.id.gross_weight, "120.5");
        choose(main.findViewById(R.id.weight_unit), "g");
        type(main, R.id.total_value, "45000");
        choose(main.findViewById(R.id.currency), "AED");
        tap(main.findViewById(R.id.btn_submit));
        waitFor(() -> backend.recorded("delivery_slips").size() == 1);
        JsonObject slip = backend.recorded("delivery_slips").get(0);
        System.out.println("SLIP " + slip);
        waitFor(() -> dialogTexts().contains("EX-2201"));
        System.out.println("POP " + dialogTexts());
        tap(dialogView(R.id.close));
        waitFor(() -> find(screen, "EX-2201") != null);
        System.out.println("LIST2 " + texts(screen));
        tap(((View) need(screen, "EX-2201").getParent()).findViewById(R.id.show_receipt));
        waitFor(() -> backend.requests().contains("POST user/getDeliverySlipDetails"));
        waitFor(() -> dialogTexts().contains("PX-7001"));
        System.out.println("POP2 " + dialogTexts());
    }

    private static void type(BaseActivity main, int field, String text) {
        ((TextView) main.findViewById(field)).setText(text);
    }
}
