/*
 * Connects OrdersInvoiceFilterFragment's view fields to views under a given root by id, and later
 * clears them. The constructor looks up each of the eighteen ids with
 * Utils.findRequiredViewAsType, or findRequiredView for popUpAnchor. Either lookup throws when the
 * id is missing or the view has the wrong type, so the layout must contain them all. unbind sets
 * every field back to null and drops the target, and a second call throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class OrdersInvoiceFilterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private OrdersInvoiceFilterFragment target;

  public OrdersInvoiceFilterFragment_ViewBinding(OrdersInvoiceFilterFragment target, View source) {
    this.target = target;

    // The quoted field description is what the lookup puts in its error message when the view is
    // absent or mistyped.
    target.rlAccountHeader = Utils.findRequiredViewAsType(source, R.id.rl_account_header, "field 'rlAccountHeader'", RelativeLayout.class);
    target.holderNameLayout = Utils.findRequiredViewAsType(source, R.id.scheme_holder_wrapper, "field 'holderNameLayout'", RelativeLayout.class);
    target.holderNameTextTV = Utils.findRequiredViewAsType(source, R.id.scheme_holder_text, "field 'holderNameTextTV'", FontTextView.class);
    target.holderLocationTextTV = Utils.findRequiredViewAsType(source, R.id.scheme_holder_location, "field 'holderLocationTextTV'", FontTextView.class);
    // popUpAnchor is declared as a plain View, so no type check is needed for it.
    target.popUpAnchor = Utils.findRequiredView(source, R.id.pop_up_list, "field 'popUpAnchor'");
    target.rlvFilterOption = Utils.findRequiredViewAsType(source, R.id.rlv_filter_option, "field 'rlvFilterOption'", RelativeLayout.class);
    target.filterIV = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filterIV'", Button.class);
    target.imgClearFilter = Utils.findRequiredViewAsType(source, R.id.img_clear_filter, "field 'imgClearFilter'", LinearLayout.class);
    // A field missing from this list stays null, so a new @BindView field in the fragment needs a
    // matching line here and in unbind.
    target.labelShowingResults = Utils.findRequiredViewAsType(source, R.id.label_showing_results, "field 'labelShowingResults'", FontTextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tvToDate'", TextView.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tvFromDate'", TextView.class);
    target.tvNoInvoicesOrders = Utils.findRequiredViewAsType(source, R.id.tv_no_invoices_orders, "field 'tvNoInvoicesOrders'", FontTextView.class);
    target.rvInvoicesOrders = Utils.findRequiredViewAsType(source, R.id.rv_invoices_orders, "field 'rvInvoicesOrders'", RecyclerView.class);
    target.instoreTV = Utils.findRequiredViewAsType(source, R.id.instore, "field 'instoreTV'", FontTextView.class);
    target.onlineTV = Utils.findRequiredViewAsType(source, R.id.online, "field 'onlineTV'", FontTextView.class);
    target.llLinkAnAccountBlock = Utils.findRequiredViewAsType(source, R.id.ll_link_an_account_block, "field 'llLinkAnAccountBlock'", LinearLayoutCompat.class);
    target.tvNoDataAcknowledge = Utils.findRequiredViewAsType(source, R.id.tv_no_data_acknowledge, "field 'tvNoDataAcknowledge'", FontTextView.class);
    target.tvLinkAnAccount = Utils.findRequiredViewAsType(source, R.id.tv_link_an_account, "field 'tvLinkAnAccount'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersInvoiceFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the guard above rather
    // than nulling again.
    this.target = null;

    // Nulling each field lets the fragment stop referencing the old view tree.
    target.rlAccountHeader = null;
    target.holderNameLayout = null;
    target.holderNameTextTV = null;
    target.holderLocationTextTV = null;
    target.popUpAnchor = null;
    target.rlvFilterOption = null;
    target.filterIV = null;
    target.imgClearFilter = null;
    target.labelShowingResults = null;
    target.tvToDate = null;
    target.tvFromDate = null;
    target.tvNoInvoicesOrders = null;
    target.rvInvoicesOrders = null;
    target.instoreTV = null;
    target.onlineTV = null;
    target.llLinkAnAccountBlock = null;
    target.tvNoDataAcknowledge = null;
    target.tvLinkAnAccount = null;
  }
}
