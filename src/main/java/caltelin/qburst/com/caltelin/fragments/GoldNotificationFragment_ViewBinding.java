/*
 * Ties the nineteen view fields of GoldNotificationFragment to views in its layout by ID and type,
 * and releases them in unbind. The fields cover the toolbar, the daily, weekly and monthly radio
 * buttons and their layouts, the country input and its wrapper, the metal list card, the
 * notification text views, and the edit, close, save and cancel controls. The constructor must
 * receive a root view that holds every one of these IDs, and unbind can run once.
 */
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

import butterknife.internal.Utils;

public class GoldNotificationFragment_ViewBinding implements Unbinder {

  private GoldNotificationFragment target;

  public GoldNotificationFragment_ViewBinding(
      GoldNotificationFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        MGDToolBarLayout.class);
    // The radio buttons are looked up by their full class name; each must be an
    // android.widget.RadioButton or the lookup throws.
    target.rdDaily =  Utils.findRequiredViewAsType(source, R.id.radioDaily, "field 'rdDaily'",
        android.widget.RadioButton.class);
    target.rdWeekly =  Utils.findRequiredViewAsType(source, R.id.radioWeekly, "field 'rdWeekly'",
        android.widget.RadioButton.class);
    target.rdMonthly =  Utils.findRequiredViewAsType(source, R.id.radioMonthly, "field 'rdMonthly'",
        android.widget.RadioButton.class);
    // tvCountry must be a CustomACTextView, while its wrapper countryLayout is bound as a
    // TextInputLayout at the end.
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'",
        CustomACTextView.class);
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_layout, "field 'saveLayout'",
        LinearLayoutCompat.class);

    target.metalListLayout=Utils.findRequiredViewAsType(source, R.id.metal_notification_list, "field 'metalListLayout'",
        CardView.class);
    target.selectionLayout=Utils.findRequiredViewAsType(source, R.id.selection_layout, "field 'selectionLayout'",
        ConstraintLayout.class);
    target.dailyLayout=Utils.findRequiredViewAsType(source, R.id.daily_layout, "field 'dailyLayout'",
        ConstraintLayout.class);
    target.monthlyLayout=Utils.findRequiredViewAsType(source, R.id.monthly_layout, "field 'monthlyLayout'",
        ConstraintLayout.class);
    target.weeklyLayout=Utils.findRequiredViewAsType(source, R.id.weekly_layout, "field 'weeklyLayout'",
        ConstraintLayout.class);
    // These three fields map to IDs whose names differ from the field names:
    // countryNotificationTime reads notification_date_time_text and countryNotificationTimeTemp
    // reads notification_text, so renaming either side needs care.
    target.countryNotificationText=Utils.findRequiredViewAsType(source, R.id.country_notification_text, "field 'countryNotificationText'",
        FontTextViewWrap.class);
    target.countryNotificationTime=Utils.findRequiredViewAsType(source, R.id.notification_date_time_text, "field 'countryNotificationTime'",
        FontTextViewWrap.class);
    target.countryNotificationTimeTemp=Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'countryNotificationTimeTemp'",
        FontTextViewWrap.class);
    // btnEdit and btnClose are plain ImageViews, while btnSave and btnCancel below are
    // CustomButton views.
    target.btnEdit=Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'",
        ImageView.class);
    target.btnClose=Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'",
        ImageView.class);
    target.btnSave=Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'",
        CustomButton.class);
    target.btnCancel=Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'",
        CustomButton.class);
    target.countryLayout=Utils.findRequiredViewAsType(source, R.id.countryLayout, "field 'countryLayout'",
        TextInputLayout.class);
  }

  @Override
  public void unbind() {
    GoldNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second call throws instead of nulling a
    // fragment that was already released.
    this.target = null;

    // Every field set in the constructor is nulled here, so each new binding added above needs a
    // matching line below.
    target.toolbar = null;
    target.rdDaily = null;
    target.rdWeekly = null;
    target.rdMonthly = null;
    target.tvCountry = null;
    target.saveLayout = null;
    target.metalListLayout = null;
    target.selectionLayout = null;
    target.dailyLayout = null;
    target.monthlyLayout = null;
    target.weeklyLayout = null;
    target.countryNotificationText = null;
    target.countryNotificationTime = null;
    target.countryNotificationTimeTemp = null;
    target.btnEdit = null;
    target.btnClose = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.countryLayout = null;
  }
}
