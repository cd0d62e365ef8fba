/*
 * Binds and releases the four view fields of FeedBackCatagoryFragment. The constructor finds each
 * view by ID under the given root and assigns it to the target's package-private field. unbind
 * nulls those fields and the stored target.
 */
package caltelin.qburst.com.caltelin.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;

public class FeedBackCatagoryFragment_ViewBinding implements Unbinder {
  private FeedBackCatagoryFragment target;

  @UiThread
  public FeedBackCatagoryFragment_ViewBinding(FeedBackCatagoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type.
    target.feedbackCategory = Utils.findRequiredViewAsType(source, R.id.feedback_catogory, "field 'feedbackCategory'", CustomACTextView.class);
    target.storelocation = Utils.findRequiredViewAsType(source, R.id.store_location, "field 'storelocation'", CustomACTextView.class);
    target.storelocationWrapper = Utils.findRequiredViewAsType(source, R.id.store_location_wrapper, "field 'storelocationWrapper'", RelativeLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackCatagoryFragment target = this.target;
    // Because the target is cleared just below, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackCategory = null;
    target.storelocation = null;
    target.storelocationWrapper = null;
    target.closeBtn = null;
  }
}
