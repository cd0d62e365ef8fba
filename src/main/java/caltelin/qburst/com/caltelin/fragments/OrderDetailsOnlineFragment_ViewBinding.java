/*
 * Fills the annotated view fields of an OrderDetailsOnlineFragment from a layout root and clears
 * them again, following ButterKnife's Unbinder contract. The fragment's onCreateDialog reaches
 * this constructor through ButterKnife.bind, after which populateViews can rely on every field
 * being set. unbind reverses this once, and any further call throws.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class OrderDetailsOnlineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private OrderDetailsOnlineFragment target;

  public OrderDetailsOnlineFragment_ViewBinding(OrderDetailsOnlineFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class raises an exception naming
    // the field, so the layout and these fields must stay in step.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
    target.headingTV = Utils.findRequiredViewAsType(source, R.id.heading, "field 'headingTV'", FontTextView.class);
    // The id must match the layout resource exactly as it is spelled here.
    target.paymentModeTV = Utils.findRequiredViewAsType(source, R.id.payement_method, "field 'paymentModeTV'", FontTextView.class);
    target.customerNameTV = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameTV'", FontTextView.class);
    target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTV'", FontTextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTV'", FontTextView.class);
    target.shippingCustomerNameTV = Utils.findRequiredViewAsType(source, R.id.shiping_customer_name, "field 'shippingCustomerNameTV'", FontTextView.class);
    target.shippingMobileTV = Utils.findRequiredViewAsType(source, R.id.shipping_mobile_tv, "field 'shippingMobileTV'", FontTextView.class);
    target.shippingAddressTV = Utils.findRequiredViewAsType(source, R.id.shipping_address, "field 'shippingAddressTV'", FontTextView.class);
    target.subtotalIncTax = Utils.findRequiredViewAsType(source, R.id.subtotal_inc_tax, "field 'subtotalIncTax'", FontTextView.class);
    target.subtotalExcTax = Utils.findRequiredViewAsType(source, R.id.subtotal_exc_tax, "field 'subtotalExcTax'", FontTextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", FontTextView.class);
    target.shippingCharge = Utils.findRequiredViewAsType(source, R.id.shipping_charge, "field 'shippingCharge'", FontTextView.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", FontTextView.class);
    target.grandTotal = Utils.findRequiredViewAsType(source, R.id.grand_total, "field 'grandTotal'", FontTextView.class);
    target.orderItems = Utils.findRequiredViewAsType(source, R.id.order_items, "field 'orderItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsOnlineFragment target = this.target;
    // Guards against a repeated unbind, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views it no longer shows.
    target.closeBtn = null;
    target.headingTV = null;
    target.paymentModeTV = null;
    target.customerNameTV = null;
    target.mobileTV = null;
    target.addressTV = null;
    target.shippingCustomerNameTV = null;
    target.shippingMobileTV = null;
    target.shippingAddressTV = null;
    target.subtotalIncTax = null;
    target.subtotalExcTax = null;
    target.discount = null;
    target.shippingCharge = null;
    target.tax = null;
    target.grandTotal = null;
    target.orderItems = null;
  }
}
