/*
 * Finds the name text view and the root layout of one investment-details row inside a view,
 * assigns them to an InvestmentDetailsViewHolder, and nulls both fields on unbind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class MyInvestmentsAdapter$InvestmentDetailsViewHolder_ViewBinding implements Unbinder {
  private MyInvestmentsAdapter.InvestmentDetailsViewHolder target;

  public MyInvestmentsAdapter$InvestmentDetailsViewHolder_ViewBinding(
      MyInvestmentsAdapter.InvestmentDetailsViewHolder target, View view) {
    this.target = target;

    // Both lookups are required: the row layout must contain tv_name and ll_rootView with these
    // widget types, or the constructor throws.
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.llRootView = Utils.findRequiredViewAsType(view, R.id.ll_rootView, "field 'llRootView'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    MyInvestmentsAdapter.InvestmentDetailsViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llRootView = null;
  }
}
