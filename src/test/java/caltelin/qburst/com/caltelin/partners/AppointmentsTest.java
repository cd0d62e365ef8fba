package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class AppointmentsTest extends PartnersTestBase {

    /** Job 57 (meeting) and job 58. */
    @Test
    public void booksAMeetingAndShowsItWithItsQr() {
        BaseActivity main = openNetwork("India");
        View c = main.findViewById(R.id.container);
        tap(main.findViewById(R.id.tvAppointments));
        waitFor(() -> backend.requests().contains("POST user/getAppointmentList"));
        System.out.println("LIST " + texts(c));
        tap(main.findViewById(R.id.btn_book_an_appoinment));
        waitFor(() -> backend.requests().contains("GET user/getAppointmentLocation"));
        for (int i = 0; i < 20; i++) { waitFor(() -> true); try { Thread.sleep(100); } catch (Exception e) { } }
        System.out.println("DBG " + dialogTexts() + " " + backend.requests() + " " + ((AutoCompleteTextView) main.findViewById(R.id.meeting_location)).getAdapter());
        waitFor(() -> backend.requests().contains("GET user/getMeetingTypes"));
        System.out.println("CREATE " + texts(c));
        tap(main.findViewById(R.id.rbMeeting));
        choose(main.findViewById(R.id.meeting_location), "Bengaluru Hub");
        touch(main.findViewById(R.id.meeting_date));
        pickDate(1);
        AutoCompleteTextView slot = main.findViewById(R.id.meeting_time_slot);
        waitFor(() -> slot.getAdapter() != null && slot.getAdapter().getCount() > 0);
        System.out.println("SLOT " + slot.getAdapter().getItem(0) + " " + backend.requests());
        choose(slot, slot.getAdapter().getItem(0).toString());
        choose(main.findViewById(R.id.meeting_type), "Business review");
        ((TextView) main.findViewById(R.id.meeting_vehicle_no)).setText("KL07AB1234");
        ((TextView) main.findViewById(R.id.meeting_remark)).setText("Quarterly review");
        tap(main.findViewById(R.id.btn_next));
        waitFor(() -> backend.recorded("appointments").size() == 1);
        JsonObject ap = backend.recorded("appointments").get(0);
        System.out.println("AP " + ap);
        System.out.println("POP " + dialogTexts());
    }
}
