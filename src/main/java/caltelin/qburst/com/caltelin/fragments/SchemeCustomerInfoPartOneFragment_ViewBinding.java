/*
 * Connects SchemeCustomerInfoPartOneFragment's ten annotated view fields to views in its inflated
 * layout and later clears them. The constructor looks each one up by id in the source view and
 * assigns it straight into the fragment's field; unbind nulls the same fields and can run only
 * once per binding.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;

import butterknife.internal.Utils;

public class SchemeCustomerInfoPartOneFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private SchemeCustomerInfoPartOneFragment target;

  public SchemeCustomerInfoPartOneFragment_ViewBinding(SchemeCustomerInfoPartOneFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so a layout lacking any of these views fails at bind time rather than on
    // first use.
    target.salutationAtv = Utils.findRequiredViewAsType(source, R.id.salutation, "field 'salutationAtv'", CustomACTextView.class);
    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameET'", CustomFontEditText.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'lastNameET'", CustomFontEditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailET'", CustomFontEditText.class);
    target.dobET = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dobET'", CustomFontEditText.class);
    target.relationshipAtv = Utils.findRequiredViewAsType(source, R.id.relation, "field 'relationshipAtv'", CustomACTextView.class);
    target.weddingAnniversaryET = Utils.findRequiredViewAsType(source, R.id.wedding_anniversary, "field 'weddingAnniversaryET'", CustomFontEditText.class);
    target.festivalET = Utils.findRequiredViewAsType(source, R.id.festival, "field 'festivalET'", CustomFontEditText.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", CustomButton.class);
  }

  @Override
  public void unbind() {
    SchemeCustomerInfoPartOneFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salutationAtv = null;
    target.firstNameET = null;
    target.lastNameET = null;
    target.emailET = null;
    target.dobET = null;
    target.relationshipAtv = null;
    target.weddingAnniversaryET = null;
    target.festivalET = null;
    target.btnBack = null;
    target.btnNext = null;
  }
}
