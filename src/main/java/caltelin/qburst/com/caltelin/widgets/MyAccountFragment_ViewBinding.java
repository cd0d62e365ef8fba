/*
 * Connects MyAccountFragment's annotated fields to views in an inflated layout, and
 * ButterKnife.bind creates it. The constructor looks up each id in source and casts the view to
 * the field's type; unbind later clears those references.
 */
package caltelin.qburst.com.caltelin.widgets;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  @UiThread
  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view has the wrong type, and
    // the quoted field name goes into that error message.
    target.holderNameLayout = Utils.findRequiredViewAsType(source, R.id.scheme_holder_wrapper, "field 'holderNameLayout'", RelativeLayout.class);
    target.holderNameTextTV = Utils.findRequiredViewAsType(source, R.id.scheme_holder_text, "field 'holderNameTextTV'", FontTextView.class);
    target.instoreTV = Utils.findRequiredViewAsType(source, R.id.instore, "field 'instoreTV'", FontTextView.class);
    target.onlineTV = Utils.findRequiredViewAsType(source, R.id.online, "field 'onlineTV'", FontTextView.class);
    target.onlineInstoreWrapper = Utils.findRequiredViewAsType(source, R.id.classification_wrapper, "field 'onlineInstoreWrapper'", LinearLayout.class);
    // popUpAnchor is a plain View, so no cast is needed.
    target.popUpAnchor = Utils.findRequiredView(source, R.id.pop_up_list, "field 'popUpAnchor'");
    target.rlvFilterOption = Utils.findRequiredViewAsType(source, R.id.rlv_filter_option, "field 'rlvFilterOption'", RelativeLayout.class);
    target.imgClearFilter = Utils.findRequiredViewAsType(source, R.id.img_clear_filter, "field 'imgClearFilter'", ImageView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tvToDate'", TextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tvFromDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy it was bound to.
    target.holderNameLayout = null;
    target.holderNameTextTV = null;
    target.instoreTV = null;
    target.onlineTV = null;
    target.onlineInstoreWrapper = null;
    target.popUpAnchor = null;
    target.rlvFilterOption = null;
    target.imgClearFilter = null;
    target.tvToDate = null;
    target.tvFromDate = null;
  }
}
