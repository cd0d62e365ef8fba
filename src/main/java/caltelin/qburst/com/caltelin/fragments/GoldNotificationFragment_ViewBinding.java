package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextViewWrap;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import binding.ViewFinder;

public class GoldNotificationFragment_ViewBinding implements Unbinder {

  private GoldNotificationFragment target;

  public GoldNotificationFragment_ViewBinding(
      GoldNotificationFragment target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'",
        MGDToolBarLayout.class);
    // The three frequency radio buttons are bound one by one. No group view is bound here, so any
    // exclusivity between them depends on the layout or the fragment.
    target.rdDaily =  ViewFinder.findViewAsType(source, R.id.radioDaily, "field 'rdDaily'",
        android.widget.RadioButton.class);
    target.rdWeekly =  ViewFinder.findViewAsType(source, R.id.radioWeekly, "field 'rdWeekly'",
        android.widget.RadioButton.class);
    target.rdMonthly =  ViewFinder.findViewAsType(source, R.id.radioMonthly, "field 'rdMonthly'",
        android.widget.RadioButton.class);
    target.tvCountry = ViewFinder.findViewAsType(source, R.id.tvCountry, "field 'tvCountry'",
        CustomACTextView.class);
    target.saveLayout = ViewFinder.findViewAsType(source, R.id.ll_save_layout, "field 'saveLayout'",
        LinearLayoutCompat.class);

    target.metalListLayout=ViewFinder.findViewAsType(source, R.id.metal_notification_list, "field 'metalListLayout'",
        CardView.class);
    target.selectionLayout=ViewFinder.findViewAsType(source, R.id.selection_layout, "field 'selectionLayout'",
        ConstraintLayout.class);
    target.dailyLayout=ViewFinder.findViewAsType(source, R.id.daily_layout, "field 'dailyLayout'",
        ConstraintLayout.class);
    target.monthlyLayout=ViewFinder.findViewAsType(source, R.id.monthly_layout, "field 'monthlyLayout'",
        ConstraintLayout.class);
    target.weeklyLayout=ViewFinder.findViewAsType(source, R.id.weekly_layout, "field 'weeklyLayout'",
        ConstraintLayout.class);
    target.countryNotificationText=ViewFinder.findViewAsType(source, R.id.country_notification_text, "field 'countryNotificationText'",
        FontTextViewWrap.class);
    // countryNotificationTime reads notification_date_time_text, while countryNotificationTimeTemp
    // reads notification_text. Keep this pairing if either id is renamed.
    target.countryNotificationTime=ViewFinder.findViewAsType(source, R.id.notification_date_time_text, "field 'countryNotificationTime'",
        FontTextViewWrap.class);
    target.countryNotificationTimeTemp=ViewFinder.findViewAsType(source, R.id.notification_text, "field 'countryNotificationTimeTemp'",
        FontTextViewWrap.class);
    // Edit and close are plain ImageViews, but save and cancel below are CustomButtons. Changing a
    // view's type in the layout means changing the class here too.
    target.btnEdit=ViewFinder.findViewAsType(source, R.id.btnEdit, "field 'btnEdit'",
        ImageView.class);
    target.btnClose=ViewFinder.findViewAsType(source, R.id.btnClose, "field 'btnClose'",
        ImageView.class);
    target.btnSave=ViewFinder.findViewAsType(source, R.id.btn_save, "field 'btnSave'",
        CustomButton.class);
    target.btnCancel=ViewFinder.findViewAsType(source, R.id.btn_cancel, "field 'btnCancel'",
        CustomButton.class);
    target.countryLayout=ViewFinder.findViewAsType(source, R.id.countryLayout, "field 'countryLayout'",
        TextInputLayout.class);
  }
}
