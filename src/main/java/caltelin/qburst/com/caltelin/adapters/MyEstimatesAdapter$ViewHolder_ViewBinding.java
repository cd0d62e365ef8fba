/*
 * Looks up the eight views of one estimate row inside a given root view and stores them in the
 * fields of a MyEstimatesAdapter.ViewHolder. The constructor does every lookup at once, and unbind
 * later sets the same fields back to null. A holder is meant to be bound once and unbound once;
 * after unbind it keeps no references to those views.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class MyEstimatesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyEstimatesAdapter.ViewHolder target;

  /**
   * Each lookup passes the view id, a field description and the expected class to
   * Utils.findRequiredViewAsType. A missing id or a different widget type throws an exception that
   * names the field, so item_estimate must contain all eight ids with these widget types.
   */
  public MyEstimatesAdapter$ViewHolder_ViewBinding(MyEstimatesAdapter.ViewHolder target, View view) {
    this.target = target;

    target.llRootView = Utils.findRequiredViewAsType(view, R.id.ll_rootView, "field 'llRootView'", LinearLayoutCompat.class);
    target.rlEstimateView = Utils.findRequiredViewAsType(view, R.id.rl_estimateView, "field 'rlEstimateView'", RelativeLayout.class);
    target.estimateId = Utils.findRequiredViewAsType(view, R.id.estimate_id, "field 'estimateId'", FontTextView.class);
    target.estimateBranch = Utils.findRequiredViewAsType(view, R.id.estimate_branch, "field 'estimateBranch'", FontTextView.class);
    target.estimateSalesOfficer = Utils.findRequiredViewAsType(view, R.id.estimate_sales_officer, "field 'estimateSalesOfficer'", FontTextView.class);
    target.estimateTotal = Utils.findRequiredViewAsType(view, R.id.estimate_estimate_total, "field 'estimateTotal'", FontTextView.class);
    target.estimateIssuedDate = Utils.findRequiredViewAsType(view, R.id.estimate_issued_date, "field 'estimateIssuedDate'", FontTextView.class);
    target.estimateExpiryDate = Utils.findRequiredViewAsType(view, R.id.estimate_expiry_date, "field 'estimateExpiryDate'", FontTextView.class);
  }

  @Override
  public void unbind() {
    MyEstimatesAdapter.ViewHolder target = this.target;
    // Only the first unbind works: target is cleared before the fields are nulled, so a repeat
    // call finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootView = null;
    target.rlEstimateView = null;
    target.estimateId = null;
    target.estimateBranch = null;
    target.estimateSalesOfficer = null;
    target.estimateTotal = null;
    target.estimateIssuedDate = null;
    target.estimateExpiryDate = null;
  }
}
