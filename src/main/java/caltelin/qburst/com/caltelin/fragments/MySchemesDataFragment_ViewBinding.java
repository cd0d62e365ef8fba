/*
 * Fills MySchemesDataFragment's view fields from its inflated layout and clears them again. The
 * constructor looks up each ID in the source view, checks its type and assigns it straight to the
 * target's field, so those fields cannot be private. unbind sets the same fields back to null. A
 * second unbind call throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class MySchemesDataFragment_ViewBinding implements Unbinder {
  private MySchemesDataFragment target;

  /**
   * Each lookup is required, so a missing ID or a view of the wrong type fails here, while the
   * view is being bound, and not later when the field is used.
   */
  public MySchemesDataFragment_ViewBinding(MySchemesDataFragment target, View source) {
    this.target = target;

    target.holderNameLayout = Utils.findRequiredViewAsType(source, R.id.scheme_holder_wrapper, "field 'holderNameLayout'", RelativeLayout.class);
    target.holderNameTextTV = Utils.findRequiredViewAsType(source, R.id.scheme_holder_text, "field 'holderNameTextTV'", FontTextView.class);
    target.holderLocationTextTV = Utils.findRequiredViewAsType(source, R.id.scheme_holder_location, "field 'holderLocationTextTV'", FontTextView.class);
    target.popUpAnchor = Utils.findRequiredView(source, R.id.pop_up_list, "field 'popUpAnchor'");
    target.instoreTV = Utils.findRequiredViewAsType(source, R.id.instore_schemes, "field 'instoreTV'", FontTextView.class);
    target.onlineTV = Utils.findRequiredViewAsType(source, R.id.online_schemes, "field 'onlineTV'", FontTextView.class);
    target.rvSchemesList = Utils.findRequiredViewAsType(source, R.id.rv_schemes_list, "field 'rvSchemesList'", RecyclerView.class);
    target.tvNoSchemes = Utils.findRequiredViewAsType(source, R.id.tv_no_schemes, "field 'tvNoSchemes'", FontTextView.class);
    target.tvLinkAnAccount = Utils.findRequiredViewAsType(source, R.id.tv_link_an_account, "field 'tvLinkAnAccount'", FontTextView.class);
    target.llLinkAnAccountBlock = Utils.findRequiredViewAsType(source, R.id.ll_link_an_account_block, "field 'llLinkAnAccountBlock'", LinearLayoutCompat.class);

    target.tvNoDataAcknowledge = Utils.findRequiredViewAsType(source, R.id.tv_no_data_acknowledge, "field 'tvNoDataAcknowledge'", FontTextView.class);

    target.viewAllSchemes = Utils.findRequiredViewAsType(source, R.id.tv_view_all_schemes, "field 'viewAllSchemes'", FontTextView.class);

  }

  /**
   * The target is cleared before the fields are, so a repeat call fails fast at the null check.
   * Nulling the fields drops the fragment's references to the view hierarchy.
   */
  @Override @CallSuper
  public void unbind() {
    MySchemesDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderNameLayout = null;
    target.holderNameTextTV = null;
    target.holderLocationTextTV = null;
    target.popUpAnchor = null;
    target.instoreTV = null;
    target.onlineTV = null;
    target.rvSchemesList = null;
    target.tvNoSchemes = null;
    target.tvLinkAnAccount = null;
    target.llLinkAnAccountBlock = null;

    target.tvNoDataAcknowledge = null;
    target.viewAllSchemes = null;
  }
}
