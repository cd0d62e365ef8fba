/*
 * Assigns the bound view fields of an OrderFilterFragment from its inflated layout and clears them
 * again in unbind, following ButterKnife's Unbinder contract. The fragment's onCreateDialog binds
 * before any setup step that touches these fields.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class OrderFilterFragment_ViewBinding implements Unbinder {
  private OrderFilterFragment target;

  public OrderFilterFragment_ViewBinding(OrderFilterFragment target, View source) {
    this.target = target;

    // Each view must exist with the stated class, or the lookup throws with the quoted field name
    // in its message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", RelativeLayout.class);
    target.headingTV = Utils.findRequiredViewAsType(source, R.id.fragment_header, "field 'headingTV'", FontTextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelButton'", CustomButton.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filterBtn'", Button.class);
    target.toDateET = Utils.findRequiredViewAsType(source, R.id.to_date, "field 'toDateET'", CustomFontEditText.class);
    target.fromDateET = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'fromDateET'", CustomFontEditText.class);
  }

  @Override
  public void unbind() {
    OrderFilterFragment target = this.target;
    // unbind works only once, because the target set to null here makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets them be collected while the fragment lives on.
    target.rootView = null;
    target.headingTV = null;
    target.closeBtn = null;
    target.cancelButton = null;
    target.filterBtn = null;
    target.toDateET = null;
    target.fromDateET = null;
  }
}
