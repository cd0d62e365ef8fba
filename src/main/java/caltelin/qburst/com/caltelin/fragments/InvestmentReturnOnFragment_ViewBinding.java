package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import r0.c_2;

/**
 * Binds the list, title bar, year selector, subtitle row, no-data text and popup anchor of the
 * return screen onto the fragment's fields.
 */
public class InvestmentReturnOnFragment_ViewBinding implements Unbinder {
  private InvestmentReturnOnFragment target;

  public InvestmentReturnOnFragment_ViewBinding(InvestmentReturnOnFragment target, View source) {
    this.target = target;

    target.investmentList = c_2.d(source, R.id.investment_list, "field 'investmentList'", RecyclerView.class);
    target.rlTitle = c_2.d(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = c_2.d(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.llYearSelect = c_2.d(source, R.id.ll_year_select, "field 'llYearSelect'", LinearLayoutCompat.class);
    target.tvYear = c_2.d(source, R.id.tv_year, "field 'tvYear'", FontTextView.class);
    target.llSub = c_2.d(source, R.id.ll_sub, "field 'llSub'", LinearLayoutCompat.class);
    target.tvSubTitle = c_2.d(source, R.id.tv_sub_title, "field 'tvSubTitle'", FontTextView.class);
    target.tvSub = c_2.d(source, R.id.tv_sub, "field 'tvSub'", FontTextView.class);
    target.noDataView = c_2.d(source, R.id.no_investment_list, "field 'noDataView'", FontTextView.class);
    // popUpAnchor is fetched without a target type because the field is declared as a plain View.
    target.popUpAnchor = c_2.c(source, R.id.pop_up_list, "field 'popUpAnchor'");
  }
}
