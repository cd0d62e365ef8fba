/*
 * Fills an InvestorPortfolioViewHolder with the views of one portfolio row: the name, id, country
 * and total-investment text views, the im_next image and the root layout. It nulls all six on
 * unbind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class MyInvestmentsAdapter$InvestorPortfolioViewHolder_ViewBinding implements Unbinder {
  private MyInvestmentsAdapter.InvestorPortfolioViewHolder target;

  public MyInvestmentsAdapter$InvestorPortfolioViewHolder_ViewBinding(
      MyInvestmentsAdapter.InvestorPortfolioViewHolder target, View view) {
    this.target = target;

    // Every lookup is required. The portfolio row layout must hold all six ids with these widget
    // types, or the constructor throws before the holder is usable.
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvId = Utils.findRequiredViewAsType(view, R.id.tv_id, "field 'tvId'", FontTextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(view, R.id.tv_country, "field 'tvCountry'", FontTextView.class);
    target.tvTotalInvestment = Utils.findRequiredViewAsType(view, R.id.tv_total_investment, "field 'tvTotalInvestment'", FontTextView.class);
    target.imNext = Utils.findRequiredViewAsType(view, R.id.im_next, "field 'imNext'", AppCompatImageView.class);
    target.llRootView = Utils.findRequiredViewAsType(view, R.id.ll_rootView, "field 'llRootView'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    MyInvestmentsAdapter.InvestorPortfolioViewHolder target = this.target;
    // unbind is one-shot: target is cleared before the fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvId = null;
    target.tvCountry = null;
    target.tvTotalInvestment = null;
    target.imNext = null;
    target.llRootView = null;
  }
}
