/*
 * Assigns the profile fragment's list, title bar and title text from its layout when
 * ButterKnife.bind runs, and nulls them in unbind. Every lookup is required, so a layout lacking
 * one of these IDs, or holding a different view type there, fails at bind time.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class InvestmentsProfileFragment_ViewBinding implements Unbinder {
  private InvestmentsProfileFragment target;

  public InvestmentsProfileFragment_ViewBinding(InvestmentsProfileFragment target, View source) {
    this.target = target;

    target.investmentList = Utils.findRequiredViewAsType(source, R.id.investment_list, "field 'investmentList'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
  }

  @Override
  public void unbind() {
    InvestmentsProfileFragment target = this.target;
    // Unbinding twice throws IllegalStateException, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investmentList = null;
    target.rlTitle = null;
    target.tvTitle = null;
  }
}
