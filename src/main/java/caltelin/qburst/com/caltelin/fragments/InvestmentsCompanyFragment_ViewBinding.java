package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

import r0.c_2;

/**
 * Binds the single investment list of the company screen from the given source view.
 */
public class InvestmentsCompanyFragment_ViewBinding implements Unbinder {
  private InvestmentsCompanyFragment target;

  public InvestmentsCompanyFragment_ViewBinding(InvestmentsCompanyFragment target, View source) {
    this.target = target;

    target.investmentList = c_2.d(source, R.id.investment_list, "field 'investmentList'", RecyclerView.class);
  }
}
