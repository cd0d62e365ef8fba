/*
 * Wires the five views of an order-detail row into an OnlineOrderDetailAdapter.ViewHolder and
 * clears them again. The constructor looks each view up in the row by id and casts it to the
 * field's widget type. unbind nulls the same fields and drops the holder, so it can run only once
 * per binding.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class OnlineOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineOrderDetailAdapter.ViewHolder target;

  public OnlineOrderDetailAdapter$ViewHolder_ViewBinding(OnlineOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing from the row or the
    // view has another class, so a holder never starts with a null view.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", FontTextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", FontTextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", FontTextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", FontTextView.class);
    target.orderImage = Utils.findRequiredViewAsType(source, R.id.design_url, "field 'orderImage'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    OnlineOrderDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.orderName = null;
    target.quantity = null;
    target.amount = null;
    target.orderImage = null;
  }
}
