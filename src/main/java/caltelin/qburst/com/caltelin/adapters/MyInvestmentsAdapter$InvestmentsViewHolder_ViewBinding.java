/*
 * Attaches the name text, the im_next image, the root layout and the nested shares RecyclerView of
 * one company row to an InvestmentsViewHolder, and clears them on unbind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class MyInvestmentsAdapter$InvestmentsViewHolder_ViewBinding implements Unbinder {
  private MyInvestmentsAdapter.InvestmentsViewHolder target;

  public MyInvestmentsAdapter$InvestmentsViewHolder_ViewBinding(
      MyInvestmentsAdapter.InvestmentsViewHolder target, View view) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.imNext = Utils.findRequiredViewAsType(view, R.id.im_next, "field 'imNext'", AppCompatImageView.class);
    target.llRootView = Utils.findRequiredViewAsType(view, R.id.ll_rootView, "field 'llRootView'", LinearLayoutCompat.class);
    // This nested RecyclerView is the one MyInvestmentsAdapter gives a new layout manager and a
    // new shares adapter on every bind, so the company layout must contain it.
    target.rvInvestmentShares = Utils.findRequiredViewAsType(view, R.id.rv_investment_shares, "field 'rvInvestmentShares'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyInvestmentsAdapter.InvestmentsViewHolder target = this.target;
    // Calling unbind again after a successful call throws, since target is set to null first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imNext = null;
    target.llRootView = null;
    target.rvInvestmentShares = null;
  }
}
