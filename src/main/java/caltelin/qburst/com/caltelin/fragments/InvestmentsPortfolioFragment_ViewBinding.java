/*
 * Fills the portfolio fragment's two @BindView fields from its inflated layout when
 * ButterKnife.bind runs, and clears them in unbind so the fragment stops holding those views.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class InvestmentsPortfolioFragment_ViewBinding implements Unbinder {
  private InvestmentsPortfolioFragment target;

  public InvestmentsPortfolioFragment_ViewBinding(InvestmentsPortfolioFragment target,
      View source) {
    this.target = target;

    target.rvRelationsInfo = Utils.findRequiredViewAsType(source, R.id.rv_relations_info, "field 'rvRelationsInfo'", RecyclerView.class);
    target.tvNoInvestments = Utils.findRequiredViewAsType(source, R.id.tv_no_investments, "field 'tvNoInvestments'", FontTextView.class);
  }

  @Override
  public void unbind() {
    InvestmentsPortfolioFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRelationsInfo = null;
    target.tvNoInvestments = null;
  }
}
