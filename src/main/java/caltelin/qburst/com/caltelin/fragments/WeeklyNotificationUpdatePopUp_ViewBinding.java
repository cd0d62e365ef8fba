/*
 * Connects WeeklyNotificationUpdatePopUp's fields to views inside a given layout: a back and a
 * save button, a ProgressBar, and for each weekday a day radio button plus its Mrg and Eve
 * buttons. The constructor looks each one up by resource ID with findRequiredViewAsType, which
 * throws if a view is missing or of another type. unbind later nulls every field and drops the
 * target, so the popup holds no views after that and a second unbind throws.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class WeeklyNotificationUpdatePopUp_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private WeeklyNotificationUpdatePopUp target;

    /**
     * All 24 lookups run at once here, so a missing or mistyped ID fails on binding rather than on
     * first use.
     */
    public WeeklyNotificationUpdatePopUp_ViewBinding(WeeklyNotificationUpdatePopUp target, View source) {
        this.target = target;

        // The third argument is the field description that appears in the lookup's error message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", CustomButton.class);
        target.rbSunday = Utils.findRequiredViewAsType(source, R.id.radioSunday, "field 'rbSunday'", RadioButton.class);
        target.rbSundayMrg = Utils.findRequiredViewAsType(source, R.id.radioSundayMrg, "field 'rbSundayMrg'", RadioButton.class);
        target.rbSundayEve = Utils.findRequiredViewAsType(source, R.id.radioSundayEve, "field 'rbSundayEve'", RadioButton.class);
        target.rbMonday = Utils.findRequiredViewAsType(source, R.id.radioMonday, "field 'rbMonday'", RadioButton.class);
        target.rbMondayMrg = Utils.findRequiredViewAsType(source, R.id.radioMondayMrg, "field 'rbMondayMrg'", RadioButton.class);
        target.rbMondayEve = Utils.findRequiredViewAsType(source, R.id.radioMondayEve, "field 'rbMondayEve'", RadioButton.class);
        target.rbTuesday = Utils.findRequiredViewAsType(source, R.id.radioTuesday, "field 'rbTuesday'", RadioButton.class);
        target.rbTuesdayMrg = Utils.findRequiredViewAsType(source, R.id.radioTuesdayMrg, "field 'rbTuesdayMrg'", RadioButton.class);
        target.rbTuesdayEve = Utils.findRequiredViewAsType(source, R.id.radioTuesdayEve, "field 'rbTuesdayEve'", RadioButton.class);
        target.rbWednesday = Utils.findRequiredViewAsType(source, R.id.radioWednesday, "field 'rbWednesday'", RadioButton.class);
        target.rbWednesdayMrg = Utils.findRequiredViewAsType(source, R.id.radioWednesdayMrg, "field 'rbWednesdayMrg'", RadioButton.class);
        target.rbWednesdayEve = Utils.findRequiredViewAsType(source, R.id.radioWednesdayEve, "field 'rbWednesdayEve'", RadioButton.class);
        target.rbThursday = Utils.findRequiredViewAsType(source, R.id.radioThursday, "field 'rbThursday'", RadioButton.class);
        target.rbThursdayMrg = Utils.findRequiredViewAsType(source, R.id.radioThursdayMrg, "field 'rbThursdayMrg'", RadioButton.class);
        target.rbThursdayEve = Utils.findRequiredViewAsType(source, R.id.radioThursdayEve, "field 'rbThursdayEve'", RadioButton.class);
        target.rbFriday = Utils.findRequiredViewAsType(source, R.id.radioFriday, "field 'rbFriday'", RadioButton.class);
        target.rbFridayMrg = Utils.findRequiredViewAsType(source, R.id.radioFridayMrg, "field 'rbFridayMrg'", RadioButton.class);
        target.rbFridayEve = Utils.findRequiredViewAsType(source, R.id.radioFridayEve, "field 'rbFridayEve'", RadioButton.class);
        target.rbSaturday = Utils.findRequiredViewAsType(source, R.id.radioSaturday, "field 'rbSaturday'", RadioButton.class);
        target.rbSaturdayMrg = Utils.findRequiredViewAsType(source, R.id.radioSaturdayMrg, "field 'rbSaturdayMrg'", RadioButton.class);
        target.rbSaturdayEve = Utils.findRequiredViewAsType(source, R.id.radioSaturdayEve, "field 'rbSaturdayEve'", RadioButton.class);
        // The loader ProgressBar is bound to the ID advance_progress_dialog.
        target.loader = Utils.findRequiredViewAsType(source, R.id.advance_progress_dialog, "field 'loader'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WeeklyNotificationUpdatePopUp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is nulled, so the popup no longer references views
        // from this layout.
        target.btnBack = null;
        target.btnSave = null;
        target.rbSunday = null;
        target.rbSundayMrg = null;
        target.rbSundayEve = null;
        target.rbMonday = null;
        target.rbMondayMrg = null;
        target.rbMondayEve = null;
        target.rbTuesday = null;
        target.rbTuesdayMrg = null;
        target.rbTuesdayEve = null;
        target.rbWednesday = null;
        target.rbWednesdayMrg = null;
        target.rbWednesdayEve = null;
        target.rbThursday = null;
        target.rbThursdayMrg = null;
        target.rbThursdayEve = null;
        target.rbFriday = null;
        target.rbFridayMrg = null;
        target.rbFridayEve = null;
        target.rbSaturday = null;
        target.rbSaturdayMrg = null;
        target.rbSaturdayEve = null;
        target.loader = null;
    }
}
