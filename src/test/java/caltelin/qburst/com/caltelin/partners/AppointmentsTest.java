/*
 * Drives the Appointments screen of the India partner network end to end through the helpers of
 * PartnersTestBase. openAppointments opens the network and waits until the list request reaches
 * the test backend. book reopens the booking form and waits for a fresh meeting-types fetch.
 * chooseSlot fills a place, tomorrow's date and the first offered slot. Each test sets field texts
 * directly, taps Next or Submit, and checks the pop-ups, the errors set on fields, or the JSON
 * bodies recorded under "appointments". The three bookings of the first test share one activity
 * and one backend, so a later booking sees the slot an earlier one took.
 */
package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class AppointmentsTest extends PartnersTestBase {

    /**
     * A meeting, a weight collection and a product delivery with one transaction, booked
     * from the list; each shows its pop-up and is recorded with the chosen place and time slot.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void booksTheThreeKindsOfAppointment() {
        BaseActivity main = openAppointments();
        View list = main.findViewById(R.id.container);
        // openAppointments only waits for the list request to be sent, so the drawn rows are
        // awaited here by looking for the appointment numbered 5000.
        waitFor(() -> find(list, "5000") != null);

        // book counts the meeting-types fetches before its tap, so it also waits correctly for the
        // second and third bookings in the same activity.
        book(main);
        tap(main.findViewById(R.id.rbMeeting));
        chooseSlot(main, R.id.meeting_location, "Bengaluru Hub", R.id.meeting_date, R.id.meeting_time_slot);
        // The meeting type is chosen after the slot; the pop-up awaited below must show this
        // entry.
        choose(main.findViewById(R.id.meeting_type), "Business review");
        type(main, R.id.meeting_vehicle_no, "KL07AB1234");
        type(main, R.id.meeting_remark, "Quarterly review");
        tap(main.findViewById(R.id.btn_next));
        waitFor(() -> dialogTexts().contains("Business review"));
        // Closing the pop-up leaves no showing dialog with these texts, so the next booking's
        // checks only see its own dialogs.
        tap(worded(dialogView(R.id.close), R.id.close, "Close"));

        book(main);
        tap(main.findViewById(R.id.rbWeightCollection));
        chooseSlot(main, R.id.collection_point, "Kochi Corporate Office", R.id.weight_collection_date, R.id.weight_collection_time_slot);
        type(main, R.id.weight_collection_code, "WC-88");
        type(main, R.id.weight_collection_vehicle_no, "KL07CD5678");
        tap(main.findViewById(R.id.btn_next));
        // The weight collection pop-up is recognised by the code typed above.
        waitFor(() -> dialogTexts().contains("WC-88"));
        tap(worded(dialogView(R.id.close), R.id.close, "Close"));

        book(main);
        // No type button is tapped here: the form's selection is relied on to be Product Delivery,
        // which the recorded type at index 3 confirms.
        chooseSlot(main, R.id.tv_delivery_location, "Bengaluru Hub", R.id.product_delivery_date, R.id.product_delivery_time_slot);
        type(main, R.id.product_delivery_vehicle_no, "KA05EF9012");
        // Next leads to the transaction step, where the add button below lives.
        tap(main.findViewById(R.id.btn_next));
        tap(main.findViewById(R.id.btn_add_transcations));
        // The add-transaction fields belong to the pop-up's window, not the activity, so they are
        // looked up from the root view of its type field.
        View add = dialogView(R.id.et_transaction_type).getRootView();
        choose(add.findViewById(R.id.et_transaction_type), "Sale");
        choose(add.findViewById(R.id.et_product_category), "Gold ornaments");
        ((TextView) add.findViewById(R.id.et_invoice)).setText("INV-5501");
        ((TextView) add.findViewById(R.id.et_pcs)).setText("3");
        ((TextView) add.findViewById(R.id.et_weight)).setText("24.5");
        worded(add, R.id.close, "Close");
        tap(add.findViewById(R.id.btn_save));
        // The transaction row writes the unit as "Gms", while the list totals checked below write
        // "gms"; both must match exactly.
        need(list, "24.5 Gms");
        worded(list, R.id.btnEdit, "Edit");
        worded(list, R.id.btnRemove, "Remove");
        tap(main.findViewById(R.id.btn_submit));
        // The confirmation pop-up shows the new delivery's number, 5003.
        waitFor(() -> dialogTexts().contains("5003"));
        tap(worded(dialogView(R.id.close), R.id.close, "Close"));
        // the list shows the delivery's totals under their labels
        RecyclerView rows = main.findViewById(R.id.rv_appoinments_list);
        // The RecyclerView lays out only the rows in view, so each poll scrolls to position 3, the
        // fourth row, before searching for 5003.
        waitFor(() -> {
            rows.scrollToPosition(3);
            return find(rows, "5003") != null;
        });
        // The number's parent is taken as the row, and all its texts are compared, with the list
        // printed if the check fails.
        List<String> row = texts((View) need(rows, "5003").getParent());
        assertTrue(row.toString(), row.containsAll(Arrays.asList("Total Pcs:", "3", "Total Weight:", "24.5 gms")));

        // Four records after three bookings means one was already held, so the meeting, the weight
        // collection and the delivery sit at indexes 1, 2 and 3.
        List<JsonObject> booked = backend.recorded("appointments");
        assertEquals(4, booked.size());
        assertEquals("Meeting", booked.get(1).get("appointment_type").getAsString());
        assertEquals("Bengaluru Hub", booked.get(1).get("meeting_location").getAsString());
        // Tomorrow's first free slot at Bengaluru Hub starts at 10:00:00.
        assertEquals("10:00:00", booked.get(1).get("from_time").getAsString());
        assertEquals("Weight Collection", booked.get(2).get("appointment_type").getAsString());
        assertEquals("WC-88", booked.get(2).get("weight_collection_code").getAsString());
        assertEquals("Product Delivery", booked.get(3).get("appointment_type").getAsString());
        // The first slot at that place was taken by the meeting.
        assertEquals("11:00:00", booked.get(3).get("from_time").getAsString());
        // The transaction's invoice number is sent as reference_number of the first entry of the
        // delivery's items array.
        assertEquals("INV-5501", booked.get(3).getAsJsonArray("items").get(0).getAsJsonObject().get("reference_number").getAsString());
    }

    /** An appointment of the list opens its pop-up with the details and QR from the stand-in. */
    @Test
    public void showsAnAppointmentWithItsQr() {
        BaseActivity main = openAppointments();
        View list = main.findViewById(R.id.container);
        waitFor(() -> find(list, "5000") != null);
        // The receipt button is looked up in the row that holds the number 5000, the parent of
        // that text.
        tap(((View) need(list, "5000").getParent()).findViewById(R.id.show_receipt));
        waitFor(() -> dialogTexts().contains("New partner discussion"));
        List<String> shown = dialogTexts();
        // Both the vehicle number and the remark of the appointment must be among the pop-up's
        // texts.
        assertEquals(true, shown.contains("KA01MG2024") && shown.contains("Onboarding talk"));
        // The QR image arrives through its own GET request, which the test waits for after the
        // text is shown.
        waitFor(() -> backend.requests().contains("GET media/qr-appointment-5000.png"));
    }

    /** Incomplete bookings are refused on the screen and nothing is sent. */
    @Test
    public void refusesIncompleteAppointments() {
        BaseActivity main = openAppointments();
        // The count is taken before any booking, so any request sent by the refused attempts would
        // raise it.
        int before = backend.recorded("appointments").size();
        book(main);
        tap(main.findViewById(R.id.rbMeeting));
        // The slot field is pressed and released before a place or date is set, which must bring
        // up the alert checked below.
        touch(main.findViewById(R.id.meeting_time_slot));
        assertEquals(true, dialogTexts().contains("Please choose Meeting location and Date, to add time slot"));
        tap(main.findViewById(R.id.btn_next));
        // With the meeting form empty, Next puts the location error on its field instead of
        // sending anything.
        assertEquals("Please select Meeting Location", ((TextView) main.findViewById(R.id.meeting_location)).getError().toString());

        // The same open form is switched to a delivery, which passes its first step once the
        // vehicle number is typed.
        tap(main.findViewById(R.id.rbProductDelivery));
        chooseSlot(main, R.id.tv_delivery_location, "Kochi Corporate Office", R.id.product_delivery_date, R.id.product_delivery_time_slot);
        tap(main.findViewById(R.id.btn_next));
        assertEquals("Please enter Vehicle Number", ((TextView) main.findViewById(R.id.product_delivery_vehicle_no)).getError().toString());
        type(main, R.id.product_delivery_vehicle_no, "KA05EF9012");
        tap(main.findViewById(R.id.btn_next));
        tap(main.findViewById(R.id.btn_submit));
        // Submitting a delivery with no transaction is refused in a pop-up.
        assertEquals(true, dialogTexts().contains("Need at least one transaction to proceed"));
        assertEquals(before, backend.recorded("appointments").size());
    }

    /** The delivery's total weight is the sum of its transactions' weights. */
    @Test
    public void totalsTheWeightsOfADeliverysTransactions() {
        BaseActivity main = openAppointments();
        book(main);
        chooseSlot(main, R.id.tv_delivery_location, "Bengaluru Hub", R.id.product_delivery_date, R.id.product_delivery_time_slot);
        type(main, R.id.product_delivery_vehicle_no, "KA05EF9012");
        tap(main.findViewById(R.id.btn_next));
        // In binary floating point 0.1 + 0.2 is 0.30000000000000004, so the expected "0.3 Gms"
        // holds only if the screen rounds or sums the weights exactly.
        String[] weights = {"0.1", "0.2"};
        for (int i = 0; i < weights.length; i++) {
            tap(main.findViewById(R.id.btn_add_transcations));
            View add = dialogView(R.id.et_transaction_type).getRootView();
            choose(add.findViewById(R.id.et_transaction_type), "Sale");
            choose(add.findViewById(R.id.et_product_category), "Gold ornaments");
            ((TextView) add.findViewById(R.id.et_invoice)).setText("INV-550" + (i + 1));
            ((TextView) add.findViewById(R.id.et_pcs)).setText("1");
            ((TextView) add.findViewById(R.id.et_weight)).setText(weights[i]);
            tap(add.findViewById(R.id.btn_save));
        }
        need(main.findViewById(R.id.container), "0.3 Gms");
    }

    /**
     * Returns once the list request has reached the backend; its answer may still be on its way.
     */
    private static BaseActivity openAppointments() {
        BaseActivity main = openNetwork("India");
        tap(main.findViewById(R.id.tvAppointments));
        waitFor(() -> backend.requests().contains("POST user/getAppointmentList"));
        return main;
    }

    /** Opens the booking screen and waits for its lists. */
    private static void book(BaseActivity main) {
        // The form fetches the meeting types each time it opens, so a rise in that count marks
        // this opening.
        long before = served("GET user/getMeetingTypes");
        tap(main.findViewById(R.id.btn_book_an_appoinment));
        waitFor(() -> served("GET user/getMeetingTypes") > before);
    }

    /** Picks a place, tomorrow as the date and the first free time slot. */
    private static void chooseSlot(BaseActivity main, int place, String name, int date, int slot) {
        choose(main.findViewById(place), name);
        touch(main.findViewById(date));
        // Tomorrow is used, one day after today as the test runs.
        pickDate(1);
        AutoCompleteTextView slots = main.findViewById(slot);
        // The slots are filled only after place and date are set and their answer has come, so the
        // adapter is polled until it has entries.
        waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        // The first free slot is taken; after the meeting at Bengaluru Hub this is the 11:00:00
        // slot.
        choose(slots, slots.getAdapter().getItem(0).toString());
    }

    /**
     * Sets the text directly, without keyboard events.
     */
    private static void type(BaseActivity main, int field, String text) {
        ((TextView) main.findViewById(field)).setText(text);
    }
}
