/*
 * Connects an AdvancePaymentLinkAnAccountFragment to its layout. The constructor finds each
 * required view by id in source and stores it in the matching fragment field. unbind nulls those
 * fields and forgets the fragment. Call unbind at most once per instance, because a second call
 * throws.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomAutoCompleteView;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class AdvancePaymentLinkAnAccountFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private AdvancePaymentLinkAnAccountFragment target;

  /**
   * Each lookup throws if the id is absent or holds a view of another class, naming the field in
   * the message. countryCodePicker must be a CountryCodePicker from the hbb20 library at that id,
   * or binding fails.
   */
  public AdvancePaymentLinkAnAccountFragment_ViewBinding(AdvancePaymentLinkAnAccountFragment target, View source) {
    this.target = target;

    target.advanceMobileNo = Utils.findRequiredViewAsType(source, R.id.advance_mobile_no, "field 'advanceMobileNo'", CustomFontEditText.class);
    target.purchaseCountryET = Utils.findRequiredViewAsType(source, R.id.purchase_country, "field 'purchaseCountryET'", CustomACTextView.class);
    target.stateET = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateET'", CustomACTextView.class);
    target.stateLocationWrapper = Utils.findRequiredViewAsType(source, R.id.state_location_wrapper, "field 'stateLocationWrapper'", RelativeLayout.class);
    target.storeWrapper = Utils.findRequiredViewAsType(source, R.id.store_wrapper, "field 'storeWrapper'", RelativeLayout.class);
    target.atvStore = Utils.findRequiredViewAsType(source, R.id.atv_store, "field 'atvStore'", CustomAutoCompleteView.class);
    target.linkAccountBtnProceed = Utils.findRequiredViewAsType(source, R.id.advance_link_account_proceed, "field 'linkAccountBtnProceed'", Button.class);
    // otpProgressDialog is a RelativeLayout taken from the layout, not a dialog object.
    target.otpProgressDialog = Utils.findRequiredViewAsType(source, R.id.advance_progress_dialog, "field 'otpProgressDialog'", RelativeLayout.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.advance_country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.headingTV = Utils.findRequiredViewAsType(source, R.id.fragment_header, "field 'headingTV'", FontTextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", RelativeLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
    target.statusMessage = Utils.findRequiredViewAsType(source, R.id.status_message, "field 'statusMessage'", FontTextView.class);
  }

  @Override
  public void unbind() {
    AdvancePaymentLinkAnAccountFragment target = this.target;
    // A repeated call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference, so the view hierarchy can be collected while the fragment
    // stays alive.
    target.advanceMobileNo = null;
    target.purchaseCountryET = null;
    target.stateET = null;
    target.stateLocationWrapper = null;
    target.storeWrapper = null;
    target.atvStore = null;
    target.linkAccountBtnProceed = null;
    target.otpProgressDialog = null;
    target.countryCodePicker = null;
    target.headingTV = null;
    target.rootView = null;
    target.closeBtn = null;
    target.statusMessage = null;
  }
}
