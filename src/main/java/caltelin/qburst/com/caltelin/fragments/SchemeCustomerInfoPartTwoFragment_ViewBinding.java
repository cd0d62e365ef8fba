/*
 * Connects SchemeCustomerInfoPartTwoFragment's sixteen view fields to views in its inflated
 * layout: the nationality and origin pickers with their wrappers, the government id type and
 * number, the proof image views, and the navigation buttons and bar. The constructor assigns each
 * found view straight into the fragment's field, and unbind nulls them all and works only once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomAutoCompleteView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;

import butterknife.internal.Utils;

public class SchemeCustomerInfoPartTwoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is what makes a repeat unbind throw.
   */
  private SchemeCustomerInfoPartTwoFragment target;

  public SchemeCustomerInfoPartTwoFragment_ViewBinding(SchemeCustomerInfoPartTwoFragment target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws
    // IllegalStateException whose message names the field, so the layout must contain all sixteen
    // views.
    target.atvNationality = Utils.findRequiredViewAsType(source, R.id.atv_nationality, "field 'atvNationality'", CustomAutoCompleteView.class);
    target.nationalityStateWrapper = Utils.findRequiredViewAsType(source, R.id.nationality_state_wrapper, "field 'nationalityStateWrapper'", RelativeLayout.class);
    target.atvNationalityState = Utils.findRequiredViewAsType(source, R.id.atv_nationalityState, "field 'atvNationalityState'", CustomAutoCompleteView.class);
    target.originCountryWrapper = Utils.findRequiredViewAsType(source, R.id.origin_country_wrapper, "field 'originCountryWrapper'", RelativeLayout.class);
    target.atvOriginCountry = Utils.findRequiredViewAsType(source, R.id.atv_originCountry, "field 'atvOriginCountry'", CustomAutoCompleteView.class);
    target.originStateWrapper = Utils.findRequiredViewAsType(source, R.id.origin_state_wrapper, "field 'originStateWrapper'", RelativeLayout.class);
    target.atvOriginState = Utils.findRequiredViewAsType(source, R.id.atv_originState, "field 'atvOriginState'", CustomAutoCompleteView.class);
    target.govtIdTypeAtv = Utils.findRequiredViewAsType(source, R.id.govt_id_type, "field 'govtIdTypeAtv'", CustomACTextView.class);
    target.govtIdNumberET = Utils.findRequiredViewAsType(source, R.id.govt_id_number, "field 'govtIdNumberET'", CustomFontEditText.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CustomButton.class);
    target.rlGovtProofWrapper = Utils.findRequiredViewAsType(source, R.id.rl_govt_proof_wrapper, "field 'rlGovtProofWrapper'", RelativeLayout.class);
    target.rlImageWrapper = Utils.findRequiredViewAsType(source, R.id.rl_image_wrapper, "field 'rlImageWrapper'", RelativeLayout.class);
    // llImageClose and bottomBar are typed as LinearLayoutCompat and imProof as
    // AppCompatImageView, so these ids must point at those AndroidX classes or their subclasses.
    target.llImageClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llImageClose'", LinearLayoutCompat.class);
    target.imProof = Utils.findRequiredViewAsType(source, R.id.im_proof, "field 'imProof'", AppCompatImageView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomBar'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    SchemeCustomerInfoPartTwoFragment target = this.target;
    // A second call throws IllegalStateException rather than nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atvNationality = null;
    target.nationalityStateWrapper = null;
    target.atvNationalityState = null;
    target.originCountryWrapper = null;
    target.atvOriginCountry = null;
    target.originStateWrapper = null;
    target.atvOriginState = null;
    target.govtIdTypeAtv = null;
    target.govtIdNumberET = null;
    target.btnBack = null;
    target.btnSubmit = null;
    target.rlGovtProofWrapper = null;
    target.rlImageWrapper = null;
    target.llImageClose = null;
    target.imProof = null;
    target.bottomBar = null;
  }
}
