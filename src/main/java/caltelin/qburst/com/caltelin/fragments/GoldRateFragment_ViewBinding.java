/*
 * Binds the views of a gold rate layout to fields of a GoldRateFragment and later clears them. The
 * constructor looks up each view in the given root by resource id and casts it to the field's
 * type, so the layout must already be inflated when it runs. The unbind method nulls every field
 * the constructor set, then drops the fragment reference, so each binding can be cleared once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

public class GoldRateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a cleared
   * binding is recognised.
   */
  private GoldRateFragment target;

  public GoldRateFragment_ViewBinding(GoldRateFragment target, View source) {
    this.target = target;

    // Each lookup is required: if source holds no view with the id, or the view is not of the
    // given class, the library throws, and the quoted field description names the culprit in the
    // message.
    target.mHotKeys = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'mHotKeys'", HotKeyPanel.class);
    target.goldRateScreen = Utils.findRequiredViewAsType(source, R.id.gold_rate_viewgroup, "field 'goldRateScreen'", FrameLayout.class);
    target.goldRateScrollView = Utils.findRequiredViewAsType(source, R.id.gold_rate_scrollview, "field 'goldRateScrollView'", ScrollView.class);
    target.mLocationSelector = Utils.findRequiredViewAsType(source, R.id.location_selector_container, "field 'mLocationSelector'", RelativeLayout.class);
    target.mCurrentLocationLabel = Utils.findRequiredViewAsType(source, R.id.selected_location, "field 'mCurrentLocationLabel'", TextView.class);
    target.goldRateTwentyTwoKaratHolder = Utils.findRequiredViewAsType(source, R.id.gold_rate_amount_holder, "field 'goldRateTwentyTwoKaratHolder'", FontTextView.class);
    target.lastUpdatedDate = Utils.findRequiredViewAsType(source, R.id.last_updated_label, "field 'lastUpdatedDate'", FontTextView.class);
    target.ttktLabel = Utils.findRequiredViewAsType(source, R.id.ttkt_label, "field 'ttktLabel'", FontTextView.class);
    // The field tfktLabel is filled from the id t4kt_label, so a layout or field rename must keep
    // the two in step.
    target.tfktLabel = Utils.findRequiredViewAsType(source, R.id.t4kt_label, "field 'tfktLabel'", FontTextView.class);
    target.goldRateTwentyFourKaratHolder = Utils.findRequiredViewAsType(source, R.id.gold_rate_amount_holder2, "field 'goldRateTwentyFourKaratHolder'", FontTextView.class);
    target.rateCodeTwentyTwoCarat = Utils.findRequiredViewAsType(source, R.id.rate_code, "field 'rateCodeTwentyTwoCarat'", FontTextView.class);
    target.rateCodeTwentyFourCarat = Utils.findRequiredViewAsType(source, R.id.rate_code2, "field 'rateCodeTwentyFourCarat'", FontTextView.class);
    target.btnNewAdvance = Utils.findRequiredViewAsType(source, R.id.btn_new_advance, "field 'btnNewAdvance'", CustomButton.class);
    target.btnSetAlert = Utils.findRequiredViewAsType(source, R.id.btn_set_alert, "field 'btnSetAlert'", CustomButton.class);
  }

  @Override
  public void unbind() {
    GoldRateFragment target = this.target;
    // A second call fails loudly here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its views without keeping the old view
    // hierarchy reachable through them.
    target.mHotKeys = null;
    target.goldRateScreen = null;
    target.goldRateScrollView = null;
    target.mLocationSelector = null;
    target.mCurrentLocationLabel = null;
    target.goldRateTwentyTwoKaratHolder = null;
    target.lastUpdatedDate = null;
    target.ttktLabel = null;
    target.tfktLabel = null;
    target.goldRateTwentyFourKaratHolder = null;
    target.rateCodeTwentyTwoCarat = null;
    target.rateCodeTwentyFourCarat = null;
    target.btnNewAdvance = null;
    target.btnSetAlert = null;

    // Cleared last so that any further unbind call hits the check above.
    this.target = null;
  }
}
