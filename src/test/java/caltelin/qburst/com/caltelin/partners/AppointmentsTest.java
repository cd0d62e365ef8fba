package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class AppointmentsTest extends PartnersTestBase {

    /** Job 57: a meeting, a weight collection and a product delivery booked from the list. */
    @Test
    public void booksTheThreeKindsOfAppointment() {
        BaseActivity main = openAppointments();
        View list = main.findViewById(R.id.container);
        waitFor(() -> find(list, "5000") != null);

        tap(main.findViewById(R.id.btn_book_an_appoinment));
        waitFor(() -> backend.requests().contains("GET user/getMeetingTypes"));
        tap(main.findViewById(R.id.rbMeeting));
        chooseSlot(main, R.id.meeting_location, "Bengaluru Hub", R.id.meeting_date, R.id.meeting_time_slot);
        choose(main.findViewById(R.id.meeting_type), "Business review");
        type(main, R.id.meeting_vehicle_no, "KL07AB1234");
        type(main, R.id.meeting_remark, "Quarterly review");
        tap(main.findViewById(R.id.btn_next));
        waitFor(() -> dialogTexts().contains("Business review"));
        System.out.println("POP1 " + dialogTexts());

        closeDialog();

        tap(main.findViewById(R.id.btn_book_an_appoinment));
        waitFor(() -> backend.requests().stream().filter("GET user/getMeetingTypes"::equals).count() == 2);
        tap(main.findViewById(R.id.rbWeightCollection));
        chooseSlot(main, R.id.collection_point, "Kochi Corporate Office", R.id.weight_collection_date, R.id.weight_collection_time_slot);
        type(main, R.id.weight_collection_code, "WC-88");
        type(main, R.id.weight_collection_vehicle_no, "KL07CD5678");
        tap(main.findViewById(R.id.btn_next));
        waitFor(() -> dialogTexts().contains("WC-88"));
        System.out.println("POP2 " + dialogTexts());
        closeDialog();

        tap(main.findViewById(R.id.btn_book_an_appoinment));
        waitFor(() -> backend.requests().stream().filter("GET user/getMeetingTypes"::equals).count() == 3);
        chooseSlot(main, R.id.tv_delivery_location, "Bengaluru Hub", R.id.product_delivery_date, R.id.product_delivery_time_slot);
        type(main, R.id.product_delivery_vehicle_no, "KA05EF9012");
        tap(main.findViewById(R.id.btn_next));
        System.out.println("ONE " + texts(list));
        tap(main.findViewById(R.id.btn_add_transcations));
        View add = dialogView(R.id.et_transaction_type).getRootView();
        choose(add.findViewById(R.id.et_transaction_type), "Sale");
        choose(add.findViewById(R.id.et_product_category), "Gold ornaments");
        ((TextView) add.findViewById(R.id.et_invoice)).setText("INV-5501");
        ((TextView) add.findViewById(R.id.et_pcs)).setText("3");
        ((TextView) add.findViewById(R.id.et_weight)).setText("24.5");
        tap(add.findViewById(R.id.btn_save));
        System.out.println("ONE2 " + texts(list));
        tap(main.findViewById(R.id.btn_submit));
        waitFor(() -> dialogTexts().contains("5003"));
        System.out.println("POP3 " + dialogTexts());
        closeDialog();
        System.out.println("LIST " + texts(list));
        System.out.println("ALL " + backend.recorded("appointments"));
    }

    private static void closeDialog() {
        tap(dialogView(R.id.close));
    }

    private static BaseActivity openAppointments() {
        BaseActivity main = openNetwork("India");
        tap(main.findViewById(R.id.tvAppointments));
        waitFor(() -> backend.requests().contains("POST user/getAppointmentList"));
        return main;
    }

    /** Picks a location, tomorrow as the date and the first free time slot. */
    private static void chooseSlot(BaseActivity main, int location, String place, int date, int slot) {
        choose(main.findViewById(location), place);
        touch(main.findViewById(date));
        pickDate(1);
        AutoCompleteTextView slots = main.findViewById(slot);
        waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        choose(slots, slots.getAdapter().getItem(0).toString());
    }

    private static void type(BaseActivity main, int field, String text) {
        ((TextView) main.findViewById(field)).setText(text);
    }
}
