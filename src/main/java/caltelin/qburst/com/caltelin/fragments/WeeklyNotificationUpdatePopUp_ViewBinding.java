package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import r0.c_2;

/**
 * Binds the weekly notification popup's controls from its source view: back and save buttons, a
 * loader, and three radio buttons for each weekday.
 */
public class WeeklyNotificationUpdatePopUp_ViewBinding implements Unbinder {
    private WeeklyNotificationUpdatePopUp target;

    public WeeklyNotificationUpdatePopUp_ViewBinding(WeeklyNotificationUpdatePopUp target, View source) {
        this.target = target;

        // Each call passes the view id, a description naming the target field, and the expected
        // widget class. The target's fields must keep these names and types.
        target.btnBack = c_2.d(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
        target.btnSave = c_2.d(source, R.id.btn_save, "field 'btnSave'", CustomButton.class);
        // Each day binds its plain button first, then its Mrg and Eve variants. The ids follow the
        // radio<Day>, radio<Day>Mrg, radio<Day>Eve pattern for all seven days.
        target.rbSunday = c_2.d(source, R.id.radioSunday, "field 'rbSunday'", RadioButton.class);
        target.rbSundayMrg = c_2.d(source, R.id.radioSundayMrg, "field 'rbSundayMrg'", RadioButton.class);
        target.rbSundayEve = c_2.d(source, R.id.radioSundayEve, "field 'rbSundayEve'", RadioButton.class);
        target.rbMonday = c_2.d(source, R.id.radioMonday, "field 'rbMonday'", RadioButton.class);
        target.rbMondayMrg = c_2.d(source, R.id.radioMondayMrg, "field 'rbMondayMrg'", RadioButton.class);
        target.rbMondayEve = c_2.d(source, R.id.radioMondayEve, "field 'rbMondayEve'", RadioButton.class);
        target.rbTuesday = c_2.d(source, R.id.radioTuesday, "field 'rbTuesday'", RadioButton.class);
        target.rbTuesdayMrg = c_2.d(source, R.id.radioTuesdayMrg, "field 'rbTuesdayMrg'", RadioButton.class);
        target.rbTuesdayEve = c_2.d(source, R.id.radioTuesdayEve, "field 'rbTuesdayEve'", RadioButton.class);
        target.rbWednesday = c_2.d(source, R.id.radioWednesday, "field 'rbWednesday'", RadioButton.class);
        target.rbWednesdayMrg = c_2.d(source, R.id.radioWednesdayMrg, "field 'rbWednesdayMrg'", RadioButton.class);
        target.rbWednesdayEve = c_2.d(source, R.id.radioWednesdayEve, "field 'rbWednesdayEve'", RadioButton.class);
        target.rbThursday = c_2.d(source, R.id.radioThursday, "field 'rbThursday'", RadioButton.class);
        target.rbThursdayMrg = c_2.d(source, R.id.radioThursdayMrg, "field 'rbThursdayMrg'", RadioButton.class);
        target.rbThursdayEve = c_2.d(source, R.id.radioThursdayEve, "field 'rbThursdayEve'", RadioButton.class);
        target.rbFriday = c_2.d(source, R.id.radioFriday, "field 'rbFriday'", RadioButton.class);
        target.rbFridayMrg = c_2.d(source, R.id.radioFridayMrg, "field 'rbFridayMrg'", RadioButton.class);
        target.rbFridayEve = c_2.d(source, R.id.radioFridayEve, "field 'rbFridayEve'", RadioButton.class);
        target.rbSaturday = c_2.d(source, R.id.radioSaturday, "field 'rbSaturday'", RadioButton.class);
        target.rbSaturdayMrg = c_2.d(source, R.id.radioSaturdayMrg, "field 'rbSaturdayMrg'", RadioButton.class);
        target.rbSaturdayEve = c_2.d(source, R.id.radioSaturdayEve, "field 'rbSaturdayEve'", RadioButton.class);
        // The loader is bound to the advance_progress_dialog id, not to an id named after the
        // field.
        target.loader = c_2.d(source, R.id.advance_progress_dialog, "field 'loader'", ProgressBar.class);
    }
}
