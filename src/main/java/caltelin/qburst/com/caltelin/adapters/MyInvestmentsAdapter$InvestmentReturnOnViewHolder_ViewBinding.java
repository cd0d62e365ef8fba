/*
 * Connects the six views of one return row to an InvestmentReturnOnViewHolder: the root layout
 * plus the amount, currency, period, date and account text views. It disconnects them again on
 * unbind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class MyInvestmentsAdapter$InvestmentReturnOnViewHolder_ViewBinding implements Unbinder {
  private MyInvestmentsAdapter.InvestmentReturnOnViewHolder target;

  public MyInvestmentsAdapter$InvestmentReturnOnViewHolder_ViewBinding(
      MyInvestmentsAdapter.InvestmentReturnOnViewHolder target, View view) {
    this.target = target;

    // Lookups run in this order. The first missing id or wrong widget type stops the constructor
    // with an exception that names the field, so the fields after it stay unset.
    target.llRootView = Utils.findRequiredViewAsType(view, R.id.ll_rootView, "field 'llRootView'", LinearLayoutCompat.class);
    target.tvAmount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tvAmount'", FontTextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(view, R.id.tv_currency, "field 'tvCurrency'", FontTextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(view, R.id.tv_period, "field 'tvPeriod'", FontTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", FontTextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(view, R.id.tv_account, "field 'tvAccount'", FontTextView.class);
  }

  @Override
  public void unbind() {
    MyInvestmentsAdapter.InvestmentReturnOnViewHolder target = this.target;
    // The guard makes unbind single-use: target is cleared before the fields are nulled, so a
    // repeat call throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootView = null;
    target.tvAmount = null;
    target.tvCurrency = null;
    target.tvPeriod = null;
    target.tvDate = null;
    target.tvAccount = null;
  }
}
