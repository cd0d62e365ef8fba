/*
 * Binds the ten view fields of InvestmentReturnOnFragment from the inflated root view and clears
 * them on unbind. Every lookup is required, so a missing id or a view of the wrong type fails in
 * the constructor, with the field name in the message. unbind clears the stored target before
 * nulling the fields, so a second call throws and the fragment no longer references the released
 * views.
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

public class InvestmentReturnOnFragment_ViewBinding implements Unbinder {
  private InvestmentReturnOnFragment target;

  public InvestmentReturnOnFragment_ViewBinding(InvestmentReturnOnFragment target, View source) {
    this.target = target;

    // Each typed lookup casts the found view to the class of the field it fills; for example,
    // tv_year must be a FontTextView.
    target.investmentList = Utils.findRequiredViewAsType(source, R.id.investment_list, "field 'investmentList'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.llYearSelect = Utils.findRequiredViewAsType(source, R.id.ll_year_select, "field 'llYearSelect'", LinearLayoutCompat.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", FontTextView.class);
    target.llSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'llSub'", LinearLayoutCompat.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", FontTextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", FontTextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_investment_list, "field 'noDataView'", FontTextView.class);
    // This is the only lookup without a type argument, because popUpAnchor is declared as a plain
    // View and any view with this id is accepted.
    target.popUpAnchor = Utils.findRequiredView(source, R.id.pop_up_list, "field 'popUpAnchor'");
  }

  @Override
  public void unbind() {
    InvestmentReturnOnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what makes a repeated unbind throw.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list needs adding to
    // the other.
    target.investmentList = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.llYearSelect = null;
    target.tvYear = null;
    target.llSub = null;
    target.tvSubTitle = null;
    target.tvSub = null;
    target.noDataView = null;
    target.popUpAnchor = null;
  }
}
