/*
 * Binds the single RecyclerView field of InvestmentDetailFragment and clears it on unbind. The
 * lookup fails if investment_list is missing or is not a RecyclerView.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

import butterknife.internal.Utils;

public class InvestmentDetailFragment_ViewBinding implements Unbinder {
  private InvestmentDetailFragment target;

  public InvestmentDetailFragment_ViewBinding(InvestmentDetailFragment target, View source) {
    this.target = target;

    target.investmentList = Utils.findRequiredViewAsType(source, R.id.investment_list, "field 'investmentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvestmentDetailFragment target = this.target;
    // Clearing the stored target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investmentList = null;
  }
}
