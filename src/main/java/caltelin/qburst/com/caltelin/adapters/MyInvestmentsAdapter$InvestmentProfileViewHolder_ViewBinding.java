/*
 * Binds the root layout and the title and value text views of one investment-profile row to an
 * InvestmentProfileViewHolder, and releases them on unbind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class MyInvestmentsAdapter$InvestmentProfileViewHolder_ViewBinding implements Unbinder {
  private MyInvestmentsAdapter.InvestmentProfileViewHolder target;

  public MyInvestmentsAdapter$InvestmentProfileViewHolder_ViewBinding(
      MyInvestmentsAdapter.InvestmentProfileViewHolder target, View view) {
    this.target = target;

    // All three lookups require the id to be present and of the stated type. A missing or
    // mismatched view throws from the constructor, and the fields after it are left unset.
    target.llRootView = Utils.findRequiredViewAsType(view, R.id.ll_rootView, "field 'llRootView'", LinearLayoutCompat.class);
    target.tvDisplayTitle = Utils.findRequiredViewAsType(view, R.id.tv_display_title, "field 'tvDisplayTitle'", FontTextView.class);
    target.tvDisplay = Utils.findRequiredViewAsType(view, R.id.tv_display, "field 'tvDisplay'", FontTextView.class);
  }

  @Override
  public void unbind() {
    MyInvestmentsAdapter.InvestmentProfileViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootView = null;
    target.tvDisplayTitle = null;
    target.tvDisplay = null;
  }
}
