package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;

import r0.c_2;

public class SchemeCustomerInfoPartOneFragment_ViewBinding implements Unbinder {
  private SchemeCustomerInfoPartOneFragment target;

  public SchemeCustomerInfoPartOneFragment_ViewBinding(SchemeCustomerInfoPartOneFragment target,
      View source) {
    this.target = target;

    // Each target field must have a type assignable from the class given in its call.
    target.salutationAtv = c_2.d(source, R.id.salutation, "field 'salutationAtv'", CustomACTextView.class);
    target.firstNameET = c_2.d(source, R.id.first_name, "field 'firstNameET'", CustomFontEditText.class);
    target.lastNameET = c_2.d(source, R.id.second_name, "field 'lastNameET'", CustomFontEditText.class);
    target.emailET = c_2.d(source, R.id.email, "field 'emailET'", CustomFontEditText.class);
    target.dobET = c_2.d(source, R.id.dob, "field 'dobET'", CustomFontEditText.class);
    target.relationshipAtv = c_2.d(source, R.id.relation, "field 'relationshipAtv'", CustomACTextView.class);
    target.weddingAnniversaryET = c_2.d(source, R.id.wedding_anniversary, "field 'weddingAnniversaryET'", CustomFontEditText.class);
    target.festivalET = c_2.d(source, R.id.festival, "field 'festivalET'", CustomFontEditText.class);
    target.btnBack = c_2.d(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
    target.btnNext = c_2.d(source, R.id.btn_next, "field 'btnNext'", CustomButton.class);
  }

  @Override
  public void unbind() {
    SchemeCustomerInfoPartOneFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment drops its view references so it does not keep the destroyed views alive.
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
