/*
 * Covers instalment payments for one scheme reached from My Schemes. Its tests cover a paid run
 * through the Telr SDK screens, refusals of a bad amount and of payment during a service outage,
 * and collection requests with a chosen date, time and country. openPayment starts at home, taps
 * the scheme row's pay button and builds the payment screen from the started intent, since
 * Robolectric records started activities without launching them. Outcomes are read from the test
 * backend's recorded requests and from the latest dialog's texts.
 */
package caltelin.qburst.com.caltelin.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telr.mobile.sdk.activty.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.SchemePaymentActivity;
import caltelin.qburst.com.caltelin.activities.telrGateway.TelrSuccessActivity;

public class SchemePaymentTest extends SchemesTestBase {

    /** Signs in, taps the pay button of the scheme's row in My Schemes and starts the payment screen. */
    private static ActivityController<SchemePaymentActivity> openPayment(String schemeId) {
        // row is given the scheme id to find that scheme's row in the My Schemes list; its pay
        // button starts the payment screen.
        touch(row(openMySchemes(startAtHome()), schemeId).findViewById(R.id.pay_now));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SchemePaymentActivity.class, intent).setup();
    }

    /**
     * Returns all texts of the latest dialog, so a message can be checked with contains whatever
     * else the dialog shows.
     */
    private static List<String> lastDialog() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void paysAnInstalmentThroughTheSchemesGateway() {
        ActivityController<SchemePaymentActivity> payment = openPayment("SC-AE-5001");
        WebviewActivity.setPaidForTests(true);
        backend.setPaid(true);
        click(payment.get().findViewById(R.id.make_payment));
        // the scheme names TELR: its SDK screen answers through the success screen, then the app resumes
        waitFor(() -> shadowOf(payment.get()).peekNextStartedActivity() != null);
        Intent telr = shadowOf(payment.get()).getNextStartedActivity();
        // Pausing before the SDK screens and resuming after them lets the payment screen act on
        // the finished payment when it resumes.
        payment.pause();
        Robolectric.buildActivity(WebviewActivity.class, telr).setup();
        // The success screen is the one the SDK screen started, taken from the application's
        // queue.
        Robolectric.buildActivity(TelrSuccessActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        payment.resume();
        waitFor(() -> lastDialog().contains("Transaction successful."));
        JsonObject paid = null;
        for (JsonObject p : backend.recorded("scheme_payments")) {
            // Records without a gateway field compare as an empty string, so only TELR ones are
            // kept, and the last such record wins.
            if ("TELR".equals(p.has("gateway") ? p.get("gateway").getAsString() : "")) {
                paid = p;
            }
        }
        assertNotNull("no instalment recorded", paid);
        assertEquals("SC-AE-5001", paid.get("scheme_id").getAsString());
        assertEquals("500.00", paid.get("amount").getAsString());
    }

    @Test
    public void refusesAnAmountOutsideThePlanAndAPaymentWhileTheServiceIsDown() {
        ActivityController<SchemePaymentActivity> payment = openPayment("SC-AE-5001");
        TextView amount = payment.get().findViewById(R.id.amount);
        // An amount of 700 must be refused with an alert.
        amount.setText("700");
        click(payment.get().findViewById(R.id.make_payment));
        assertTrue(lastDialog().contains("Please enter a valid amount."));
        // An amount of 1000 passes the amount check, so the next tap reaches the service status
        // check.
        amount.setText("1000");
        // Request counts are taken before the tap, so the counts afterwards reflect only this tap.
        long checks = backend.requests().stream().filter("POST user/serviceStatus"::equals).count();
        long sessions = backend.requests().stream().filter("POST payment/keys"::equals).count();
        backend.setPaymentOutage("AE", true);
        try {
            click(payment.get().findViewById(R.id.make_payment));
            waitFor(() -> lastDialog().contains("The payment service is not available. Please try again later."));
        } finally {
            backend.setPaymentOutage("AE", false);
        }
        // Exactly one status check was made and no payment keys were requested: the outage stops
        // the flow before a session starts.
        assertEquals(checks + 1, backend.requests().stream().filter("POST user/serviceStatus"::equals).count());
        assertEquals(sessions, backend.requests().stream().filter("POST payment/keys"::equals).count());
    }

    @Test
    public void requestsACollectionOnAChosenDayAndTime() {
        ActivityController<SchemePaymentActivity> payment = openPayment("SC-AE-5001");
        click(payment.get().findViewById(R.id.request_collection));
        TextView date = payment.get().findViewById(R.id.date);
        // Submitting with no date sets an error on the date field.
        click(payment.get().findViewById(R.id.submit));
        assertNotNull("an empty date is refused", date.getError());

        // the picker starts at the country the geocoder names (none here); the user picks the UAE
        ((com.hbb20.CountryCodePicker) payment.get().findViewById(R.id.country_code_picker)).setCountryForNameCode("AE");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        touch(date);
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar and DatePicker both count months from zero, so the month is passed through
        // unchanged.
        day.getDatePicker().updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        touch(payment.get().findViewById(R.id.time));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 15:30 must come back as 03:30 PM in the recorded request.
        time.updateTime(15, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(payment.get().findViewById(R.id.submit));
        waitFor(() -> lastDialog().contains("Your collection request has been sent."));
        List<JsonObject> requests = backend.recorded("collection_requests");
        JsonObject request = requests.get(requests.size() - 1);
        // The recorded date is day/month/year without zero padding, with the month raised by one;
        // for example, month index 5 is written as 6.
        assertEquals(String.join(" ", "SC-AE-5001", tomorrow.get(Calendar.DAY_OF_MONTH) + "/" + (tomorrow.get(Calendar.MONTH) + 1)
                + "/" + tomorrow.get(Calendar.YEAR), "03:30 PM", "AE"), String.join(" ", request.get("scheme_id").getAsString(),
                request.get("date").getAsString(), request.get("time").getAsString(), request.get("country_name_code").getAsString()));
    }

    @Test
    public void anEarlierHourOnTodaysDateOfNextMonthIsNoPastTime() {
        ActivityController<SchemePaymentActivity> payment = openPayment("SC-AE-5001");
        click(payment.get().findViewById(R.id.request_collection));
        ((com.hbb20.CountryCodePicker) payment.get().findViewById(R.id.country_code_picker)).setCountryForNameCode("AE");
        // today's day of the month, a month on, at a time earlier in the day than now
        Calendar nextMonth = Calendar.getInstance();
        // Adding a month keeps the day of the month, or clamps it to the last day when the next
        // month is shorter.
        nextMonth.add(Calendar.MONTH, 1);
        Calendar anHourAgo = Calendar.getInstance();
        // Just after midnight this wraps to hour 23. Either way, the chosen date lies a month
        // ahead, so the picked time is still in the future.
        anHourAgo.add(Calendar.HOUR_OF_DAY, -1);
        touch(payment.get().findViewById(R.id.date));
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.getDatePicker().updateDate(nextMonth.get(Calendar.YEAR), nextMonth.get(Calendar.MONTH), nextMonth.get(Calendar.DAY_OF_MONTH));
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView at = payment.get().findViewById(R.id.time);
        touch(at);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(anHourAgo.get(Calendar.HOUR_OF_DAY), 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time field carries no error, because the picked date and time lie about a month
        // after now.
        assertNull(at.getError());
        click(payment.get().findViewById(R.id.submit));
        waitFor(() -> lastDialog().contains("Your collection request has been sent."));
    }
}
