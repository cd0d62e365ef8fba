/*
 * Connects a CustomOrderAdapter.ViewHolder to the six text views and the clickable wrapper of one
 * order row in its constructor, and nulls all seven again in unbind. The wrapper is found under
 * the id rootView but stored in holderWrapper, the view the adapter tags with the order and makes
 * clickable.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class CustomOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomOrderAdapter.ViewHolder target;

  public CustomOrderAdapter$ViewHolder_ViewBinding(CustomOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups are required, so a layout lacking any of these ids fails here rather than later at
    // bind time.
    target.orderIDTV = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderIDTV'", FontTextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTV'", FontTextView.class);
    target.shipToTV = Utils.findRequiredViewAsType(source, R.id.ship_to, "field 'shipToTV'", FontTextView.class);
    target.orderTypeTV = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderTypeTV'", FontTextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.order_amnt, "field 'amountTV'", FontTextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTV'", FontTextView.class);
    target.holderWrapper = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'holderWrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomOrderAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind throws instead of running again over
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIDTV = null;
    target.dateTV = null;
    target.shipToTV = null;
    target.orderTypeTV = null;
    target.amountTV = null;
    target.statusTV = null;
    target.holderWrapper = null;
  }
}
