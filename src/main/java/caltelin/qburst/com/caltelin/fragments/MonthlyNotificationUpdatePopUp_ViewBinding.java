/*
 * Binds the popup's view fields: the constructor looks up each view by id in the given layout and
 * assigns it to the matching package-private field, and unbind clears them all. ButterKnife's
 * findRequiredViewAsType throws, naming the field, when a view is missing or has another type, so
 * every id listed here must exist in the layout.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class MonthlyNotificationUpdatePopUp_ViewBinding implements Unbinder {
    private MonthlyNotificationUpdatePopUp target;

    /**
     * source must contain all eleven ids; the popup's onCreateDialog binds against the layout it
     * inflates for the dialog.
     */
    public MonthlyNotificationUpdatePopUp_ViewBinding(MonthlyNotificationUpdatePopUp target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", CustomButton.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'root'", RelativeLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomACTextView.class);
        target.btnMorning = Utils.findRequiredViewAsType(source, R.id.radioMonthlyMrg, "field 'btnMorning'", RadioButton.class);
        target.btnEvening = Utils.findRequiredViewAsType(source, R.id.radioMonthlyEve, "field 'btnEvening'", RadioButton.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.advance_progress_dialog, "field 'loader'", ProgressBar.class);
        target.dailyLayout = Utils.findRequiredViewAsType(source, R.id.daily_layout, "field 'dailyLayout'", ConstraintLayout.class);
        target.monthlyLayout = Utils.findRequiredViewAsType(source, R.id.monthly_layout, "field 'monthlyLayout'", ConstraintLayout.class);
        target.btnDailyMorning = Utils.findRequiredViewAsType(source, R.id.radioDailyMrg, "field 'btnDailyMorning'", RadioButton.class);
        target.btnDailyEvening = Utils.findRequiredViewAsType(source, R.id.radioDailyEve, "field 'btnDailyEvening'", RadioButton.class);
    }
    /**
     * target is cleared first, so a second unbind finds null and throws IllegalStateException.
     */
    public void unbind() {
        MonthlyNotificationUpdatePopUp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnSave = null;
        target.root = null;
        target.tvDate = null;
        target.btnMorning = null;
        target.btnEvening = null;
        target.loader = null;
        target.dailyLayout = null;
        target.monthlyLayout = null;
        target.btnDailyMorning = null;
        target.btnDailyEvening = null;
    }
}
