/*
 * Connects an OrderDetailFragment to the views of its inflated layout and later disconnects it,
 * following ButterKnife's Unbinder contract. The constructor looks up each widget by resource id
 * under the given root view and stores it in the fragment's package-visible fields, so the
 * fragment can use those fields only after construction. unbind detaches the fragment again and
 * may be called only once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the bindings count as cleared.
   */
  private OrderDetailFragment target;

  public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
    target.headingTV = Utils.findRequiredViewAsType(source, R.id.heading, "field 'headingTV'", FontTextView.class);
    target.idTextTV = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'idTextTV'", FontTextView.class);
    target.idTV = Utils.findRequiredViewAsType(source, R.id.id, "field 'idTV'", FontTextView.class);
    target.customerNameTV = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameTV'", FontTextView.class);
    target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTV'", FontTextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTV'", FontTextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTV'", FontTextView.class);
    target.orderDateTV = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDateTV'", FontTextView.class);
    target.completionDateTV = Utils.findRequiredViewAsType(source, R.id.completion_date, "field 'completionDateTV'", FontTextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationTV'", FontTextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.current_status, "field 'statusTV'", FontTextView.class);
    target.listOfflineOrders = Utils.findRequiredViewAsType(source, R.id.list_offline_orders, "field 'listOfflineOrders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its views without keeping them reachable.
    target.closeBtn = null;
    target.headingTV = null;
    target.idTextTV = null;
    target.idTV = null;
    target.customerNameTV = null;
    target.mobileTV = null;
    target.addressTV = null;
    target.amountTV = null;
    target.orderDateTV = null;
    target.completionDateTV = null;
    target.locationTV = null;
    target.statusTV = null;
    target.listOfflineOrders = null;
  }
}
