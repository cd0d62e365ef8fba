/*
 * Connects InvestmentsMasterActivity's toolbar and its investor name and country text views to the
 * views in its layout, and later clears them. The constructor looks up each view by id in source
 * and stores it in the matching activity field. unbind releases those fields, and it can succeed
 * once per binding.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class InvestmentsMasterActivity_ViewBinding implements Unbinder {
  private InvestmentsMasterActivity target;

  @UiThread
  public InvestmentsMasterActivity_ViewBinding(InvestmentsMasterActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view there has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.tvInvestorName = Utils.findRequiredViewAsType(source, R.id.tv_investor_name, "field 'tvInvestorName'", FontTextView.class);
    target.tvInvestorCountry = Utils.findRequiredViewAsType(source, R.id.tv_investor_country, "field 'tvInvestorCountry'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentsMasterActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvInvestorName = null;
    target.tvInvestorCountry = null;
  }
}
