/*
 * Robolectric tests of setting up gold-rate alerts from Settings. openAlerts signs a user in,
 * switches notifications on and waits for an empty form whose daily button stays disabled until
 * chooseCountry picks a country. Choosing daily, weekly or monthly opens a pop-up, found by popup,
 * whose own save must pass its checks before the screen offers Save. That Save sends the
 * configuration, which savedAlert finds among the backend's recorded metal_rate_configs by user
 * id. openAlertsAgain reopens the screen, where the saved alert is listed and can be edited or
 * deleted.
 */
package caltelin.qburst.com.caltelin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DialogFragment;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.GoldNotificationFragment;

/** Gold-rate alerts, daily, weekly or monthly. */
public class GoldRateAlertTest extends HomeTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDailyAlertIsAddedListedAndDeleted() {
        BaseActivity main = openAlerts("anna@example.com", "Secret#123");
        View screen = shown(main).getView();
        assertReadable(screen.findViewById(R.id.tvCountry));
        // Delete takes no width while no alert is saved.
        assertEquals(0, wordWidth(screen, R.id.btnClose, "Delete"));
        chooseCountry(screen, "United Arab Emirates");
        // Checked again once the field holds the chosen name.
        assertReadable(screen.findViewById(R.id.tvCountry));
        screen.findViewById(R.id.radioDaily).performClick();
        // The daily choice opens its own pop-up rather than a view on the screen.
        Dialog daily = popup(main);
        daily.findViewById(R.id.radioDailyEve).performClick();
        daily.findViewById(R.id.btn_save).performClick();
        screen.findViewById(R.id.btn_save).performClick();
        // The configuration reaches the backend after the tap returns, so the test waits for the
        // recorded entry.
        waitFor(() -> savedAlert("C1001") != null);
        JsonObject saved = savedAlert("C1001");
        assertEquals("Daily", saved.get("configuration_type").getAsString());
        assertEquals("Evening", saved.get("configuration_time").getAsString());
        // The country is sent as the code AE, not as the name picked in the field.
        assertEquals("AE", saved.get("country").getAsString());

        // Listed when the screen is opened again.
        main.onBackPressed();
        // Idling lets the back navigation finish before Settings is opened again.
        idle();
        BaseActivity again = openAlertsAgain(main);
        View listed = shown(again).getView();
        // The list is filled after the screen loads saved alerts, so the test waits for text.
        waitFor(() -> !text(listed, R.id.country_notification_text).isEmpty());
        assertEquals("For United Arab Emirates you will receive Gold Rate Notification", text(listed, R.id.country_notification_text));
        assertEquals("Daily, Evening", text(listed, R.id.notification_text));

        worded(listed, R.id.btnEdit, "Edit");
        worded(listed, R.id.btnClose, "Delete").performClick();
        // Delete asks first; nothing is removed until OK.
        assertTrue(latestDialogTexts().contains("The Gold Rate notification configuration will be deleted, please confirm to proceed"));
        tapAlertOk();
        // The list hides once its only alert is gone, and the backend then holds none for this
        // customer.
        waitFor(() -> listed.findViewById(R.id.metal_notification_list).getVisibility() == View.GONE);
        assertNull(savedAlert("C1001"));
        // The deleted alert's summary is no longer on screen.
        assertNull(find(listed, "For United Arab Emirates you will receive Gold Rate Notification"));
        assertNull(find(listed, "Daily, Evening"));
    }

    @Test
    public void weeklyAndMonthlyAlertsNeedTheirDayAndTime() {
        // A second account, C2001 in the saved entry, keeps this alert apart from the daily one.
        BaseActivity main = openAlerts("ravi@example.com", "Gold#2024");
        View screen = shown(main).getView();
        // The empty form offers no Save, which would have nothing to save.
        assertFalse(screen.findViewById(R.id.btn_save).isShown());
        chooseCountry(screen, "India");

        screen.findViewById(R.id.radioMonthly).performClick();
        Dialog monthly = popup(main);
        monthly.findViewById(R.id.btn_save).performClick();
        // A monthly pop-up saved without a date is refused with an alert and stays open, so
        // btn_back closes it.
        assertTrue(latestDialogTexts().contains("Date is required!"));
        tapAlertOk();
        monthly.findViewById(R.id.btn_back).performClick();
        idle();

        screen.findViewById(R.id.radioWeekly).performClick();
        Dialog weekly = popup(main);
        weekly.findViewById(R.id.radioMonday).performClick();
        weekly.findViewById(R.id.btn_save).performClick();
        // Weekly with a day but no time is refused the same way.
        assertTrue(latestDialogTexts().contains("Time is required!"));
        tapAlertOk();
        weekly.findViewById(R.id.radioMondayMrg).performClick();
        // A second tap on the same button within a second is dropped, and a user is slower.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        weekly.findViewById(R.id.btn_save).performClick();
        idle();
        // Once the weekly pop-up is saved, the screen offers its own Save.
        assertTrue(screen.findViewById(R.id.btn_save).isShown());
        screen.findViewById(R.id.btn_save).performClick();
        // ll_save_layout hides once the configuration is saved, and the summary texts are read
        // after that.
        waitFor(() -> screen.findViewById(R.id.ll_save_layout).getVisibility() == View.GONE);
        assertEquals("For India you will receive weekly Gold Rate Notification on", text(screen, R.id.country_notification_text));
        assertEquals("Monday of every week, Morning", text(screen, R.id.notification_text));
        JsonObject saved = savedAlert("C2001");
        assertEquals("Weekly", saved.get("configuration_type").getAsString());
        assertEquals("Monday", saved.get("configuration_day").getAsString());
    }

    /** Signs in, turns notifications on and opens the alert set-up, empty until a country is chosen. */
    private static BaseActivity openAlerts(String email, String password) {
        BaseActivity main = startAtHome();
        signIn(main, email, password);
        tapDrawerItem(main, "Settings");
        RecyclerView rows = main.findViewById(R.id.settings_rv);
        waitFor(() -> rows.getChildCount() > 0);
        touch(rows.getChildAt(0).findViewById(R.id.toggle_icon));
        tapSettingsRow(main, "Setup Gold Rate Alert");
        // Waits for both the alert fragment and its disabled daily button, so the form is bound
        // and still empty when the test starts.
        waitFor(() -> shown(main) instanceof GoldNotificationFragment
                && !shown(main).getView().findViewById(R.id.radioDaily).isEnabled());
        return main;
    }

    /** The alert the stand-in keeps for this customer, or null. */
    private static JsonObject savedAlert(String customerId) {
        // Returns the first recorded configuration whose user_id equals the given id, or null when
        // none does; the delete test relies on that null.
        return backend.recorded("metal_rate_configs").stream()
                .filter(c -> customerId.equals(c.get("user_id").getAsString())).findFirst().orElse(null);
    }

    /**
     * Reopens the set-up in the same session: the user is still signed in and notifications are
     * already on. The form may list a saved alert, so only the fragment type is waited for.
     */
    private static BaseActivity openAlertsAgain(BaseActivity main) {
        tapDrawerItem(main, "Settings");
        tapSettingsRow(main, "Setup Gold Rate Alert");
        waitFor(() -> shown(main) instanceof GoldNotificationFragment);
        return main;
    }

    private static void chooseCountry(View screen, String country) {
        AutoCompleteTextView field = screen.findViewById(R.id.tvCountry);
        field.setText(country);
        // Calls the field's item-click listener directly at position 0, as if the first suggestion
        // for the typed name had been picked, without a drop-down being shown.
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
        // Idles so the form's response to the choice is done before the caller reads it.
        idle();
    }

    /** The daily, weekly or monthly pop-up that opened last. */
    private static Dialog popup(BaseActivity main) {
        idle();
        DialogFragment open = null;
        // Walks the framework fragments and keeps the last DialogFragment, in the manager's order,
        // whose dialog is showing.
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                open = (DialogFragment) f;
            }
        }
        // With no pop-up showing, open stays null and this line throws NullPointerException.
        return open.getDialog();
    }
}
