/*
 * Connects PartnerNetworkDetailFragment's eleven view fields to views under a given root by id,
 * throwing when an id is missing or mistyped. unbind nulls them all, and a second call throws
 * IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class PartnerNetworkDetailFragment_ViewBinding implements Unbinder {
  private PartnerNetworkDetailFragment target;

  public PartnerNetworkDetailFragment_ViewBinding(PartnerNetworkDetailFragment target,
      View source) {
    this.target = target;

    // toolbar must be an MGDToolBarLayout in the layout, since setupToolbar installs it as the
    // action bar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.tvAgentProfile = Utils.findRequiredViewAsType(source, R.id.tvAgentprofile, "field 'tvAgentProfile'", FontTextView.class);
    target.tvAppoinments = Utils.findRequiredViewAsType(source, R.id.tvAppointments, "field 'tvAppoinments'", FontTextView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name_value, "field 'tvPartnerName'", FontTextView.class);
    target.tvPartnerCode = Utils.findRequiredViewAsType(source, R.id.tv_partner_code_value, "field 'tvPartnerCode'", FontTextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency_value, "field 'tvCurrency'", FontTextView.class);
    // The country titles bind to tv_country_global and tv_country, while the values bind to
    // tv_global_country_value and tv_country_value.
    target.tvGlobalCountryTitle = Utils.findRequiredViewAsType(source, R.id.tv_country_global, "field 'tvGlobalCountryTitle'", FontTextView.class);
    target.tvGlobalCountry = Utils.findRequiredViewAsType(source, R.id.tv_global_country_value, "field 'tvGlobalCountry'", FontTextView.class);
    target.tvCountryTitle = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountryTitle'", FontTextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country_value, "field 'tvCountry'", FontTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tvAddress'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerNetworkDetailFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvAgentProfile = null;
    target.tvAppoinments = null;
    target.tvPartnerName = null;
    target.tvPartnerCode = null;
    target.tvCurrency = null;
    target.tvGlobalCountryTitle = null;
    target.tvGlobalCountry = null;
    target.tvCountryTitle = null;
    target.tvCountry = null;
    target.tvAddress = null;
  }
}
