/*
 * Binds nine views from an inflated layout to fields of EditResidentialAddressPopUp and clears
 * them again in unbind. The constructor resolves each id against the source view with a type
 * check. unbind releases the target and then nulls the same nine fields, and calling unbind twice
 * throws.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class EditResidentialAddressPopUp_ViewBinding implements Unbinder {
  private EditResidentialAddressPopUp target;

  public EditResidentialAddressPopUp_ViewBinding(EditResidentialAddressPopUp target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type, and
    // the error message names the field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", CustomButton.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", CustomACTextView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", CustomACTextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", CustomACTextView.class);
    target.etPoBox = Utils.findRequiredViewAsType(source, R.id.etPoBox, "field 'etPoBox'", CustomACTextView.class);
    target.stateWrapper = Utils.findRequiredViewAsType(source, R.id.StateFieldWrapper, "field 'stateWrapper'", LinearLayout.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", CustomACTextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.advance_progress_dialog, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditResidentialAddressPopUp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the guard above.
    this.target = null;

    target.btnBack = null;
    target.btnNext = null;
    target.etCountry = null;
    target.etCity = null;
    target.etAddress = null;
    target.etPoBox = null;
    target.stateWrapper = null;
    target.etState = null;
    target.loader = null;
  }
}
