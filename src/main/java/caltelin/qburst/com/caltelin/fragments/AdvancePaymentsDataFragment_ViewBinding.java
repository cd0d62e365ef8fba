/*
 * Fills the view fields of AdvancePaymentsDataFragment from its inflated view. The constructor
 * finds each required view by id and assigns it, and unbind nulls all of them and drops the
 * fragment. The fragment's setupViews and initScreen use these fields without null checks, so
 * every lookup here must succeed before they run.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class AdvancePaymentsDataFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private AdvancePaymentsDataFragment target;

  /**
   * Each lookup throws if its id is missing or holds a view of another class, and the field name
   * appears in the message.
   */
  public AdvancePaymentsDataFragment_ViewBinding(AdvancePaymentsDataFragment target, View source) {
    this.target = target;

    target.holderNameLayout = Utils.findRequiredViewAsType(source, R.id.scheme_holder_wrapper, "field 'holderNameLayout'", RelativeLayout.class);
    target.holderNameTextTV = Utils.findRequiredViewAsType(source, R.id.scheme_holder_text, "field 'holderNameTextTV'", FontTextView.class);
    target.holderLocationTextTV = Utils.findRequiredViewAsType(source, R.id.scheme_holder_location, "field 'holderLocationTextTV'", FontTextView.class);
    // popUpAnchor uses findRequiredView with no type, so any View class at pop_up_list is
    // accepted.
    target.popUpAnchor = Utils.findRequiredView(source, R.id.pop_up_list, "field 'popUpAnchor'");
    target.tvNoAdvances = Utils.findRequiredViewAsType(source, R.id.tv_no_advances, "field 'tvNoAdvances'", FontTextView.class);
    target.rvAdvancesList = Utils.findRequiredViewAsType(source, R.id.rv_advances_list, "field 'rvAdvancesList'", RecyclerView.class);
    target.processingAdvances = Utils.findRequiredViewAsType(source, R.id.processing_advances, "field 'processingAdvances'", FontTextView.class);
    target.redeemedAdvances = Utils.findRequiredViewAsType(source, R.id.redeemed_advances, "field 'redeemedAdvances'", FontTextView.class);
    target.openAdvances = Utils.findRequiredViewAsType(source, R.id.open_advances, "field 'openAdvances'", FontTextView.class);
    target.tvLinkAnAccount = Utils.findRequiredViewAsType(source, R.id.tv_link_an_account, "field 'tvLinkAnAccount'", FontTextView.class);
    target.llLinkAnAccountBlock = Utils.findRequiredViewAsType(source, R.id.ll_link_an_account_block, "field 'llLinkAnAccountBlock'", LinearLayoutCompat.class);
    target.classificationWrapper = Utils.findRequiredViewAsType(source, R.id.classification_wrapper, "field 'classificationWrapper'", LinearLayoutCompat.class);
    target.tvNoDataAcknowledge = Utils.findRequiredViewAsType(source, R.id.tv_no_data_acknowledge, "field 'tvNoDataAcknowledge'", FontTextView.class);
  }

  @Override
  public void unbind() {
    AdvancePaymentsDataFragment target = this.target;
    // A repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the fragment no longer holds the detached view tree; any fragment
    // method that touches these views afterwards would see null.
    target.holderNameLayout = null;
    target.holderNameTextTV = null;
    target.holderLocationTextTV = null;
    target.popUpAnchor = null;
    target.tvNoAdvances = null;
    target.rvAdvancesList = null;
    target.processingAdvances = null;
    target.redeemedAdvances = null;
    target.openAdvances = null;
    target.tvLinkAnAccount = null;
    target.llLinkAnAccountBlock = null;
    target.classificationWrapper = null;
    target.tvNoDataAcknowledge = null;
  }
}
