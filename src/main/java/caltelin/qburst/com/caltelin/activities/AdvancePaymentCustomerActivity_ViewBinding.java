/*
 * ButterKnife view binding for AdvancePaymentCustomerActivity. The constructor looks up each
 * listed view in source by id and stores it in the matching activity field, and unbind clears
 * those same fields. Every lookup is required, so construction fails if the layout lacks any of
 * these ids or holds a view of another class there. Fields are assigned directly, so they cannot
 * be private in the activity. The binder keeps the activity reference only until unbind, which may
 * be called once.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomAutoCompleteView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class AdvancePaymentCustomerActivity_ViewBinding implements Unbinder {
  private AdvancePaymentCustomerActivity target;

  @UiThread
  public AdvancePaymentCustomerActivity_ViewBinding(AdvancePaymentCustomerActivity target,
      View source) {
    // The description string given to each lookup names the field in the error raised when that
    // view is missing or has the wrong type.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.submitAdvanceCustomer = Utils.findRequiredViewAsType(source, R.id.submit_advance_customer, "field 'submitAdvanceCustomer'", CustomButton.class);
    // Ids and field names differ here (cancel_customer) and for lastNameET (second_name), so
    // renaming a layout id needs the matching change on these lines.
    target.cancelAdvanceCustomer = Utils.findRequiredViewAsType(source, R.id.cancel_customer, "field 'cancelAdvanceCustomer'", CustomButton.class);
    target.salutationAtv = Utils.findRequiredViewAsType(source, R.id.salutation, "field 'salutationAtv'", CustomACTextView.class);
    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameET'", CustomFontEditText.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'lastNameET'", CustomFontEditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailET'", CustomFontEditText.class);
    target.dobET = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dobET'", CustomFontEditText.class);
    target.relationshipAtv = Utils.findRequiredViewAsType(source, R.id.relation, "field 'relationshipAtv'", CustomACTextView.class);
    target.weddingAnniversaryET = Utils.findRequiredViewAsType(source, R.id.wedding_anniversary, "field 'weddingAnniversaryET'", CustomFontEditText.class);
    target.festivalET = Utils.findRequiredViewAsType(source, R.id.festival, "field 'festivalET'", CustomFontEditText.class);
    // Nationality state, origin country and origin state each get both a RelativeLayout wrapper
    // field and a CustomAutoCompleteView field, while atvNationality has no wrapper field.
    target.atvNationality = Utils.findRequiredViewAsType(source, R.id.atv_nationality, "field 'atvNationality'", CustomAutoCompleteView.class);
    target.nationalityStateWrapper = Utils.findRequiredViewAsType(source, R.id.nationality_state_wrapper, "field 'nationalityStateWrapper'", RelativeLayout.class);
    target.atvNationalityState = Utils.findRequiredViewAsType(source, R.id.atv_nationalityState, "field 'atvNationalityState'", CustomAutoCompleteView.class);
    target.originCountryWrapper = Utils.findRequiredViewAsType(source, R.id.origin_country_wrapper, "field 'originCountryWrapper'", RelativeLayout.class);
    target.atvOriginCountry = Utils.findRequiredViewAsType(source, R.id.atv_originCountry, "field 'atvOriginCountry'", CustomAutoCompleteView.class);
    target.originStateWrapper = Utils.findRequiredViewAsType(source, R.id.origin_state_wrapper, "field 'originStateWrapper'", RelativeLayout.class);
    target.atvOriginState = Utils.findRequiredViewAsType(source, R.id.atv_originState, "field 'atvOriginState'", CustomAutoCompleteView.class);
    // CustomACTextView and CustomAutoCompleteView are distinct classes, and each field's declared
    // type must match the class passed to its lookup.
    target.govtIdTypeAtv = Utils.findRequiredViewAsType(source, R.id.govt_id_type, "field 'govtIdTypeAtv'", CustomACTextView.class);
    target.govtIdNumberET = Utils.findRequiredViewAsType(source, R.id.govt_id_number, "field 'govtIdNumberET'", CustomFontEditText.class);
    target.pbAdvanceCustomer = Utils.findRequiredViewAsType(source, R.id.pb_advance_customer, "field 'pbAdvanceCustomer'", ProgressBar.class);
    // The three dropdown ImageViews pair with the three CustomACTextView fields: salutation,
    // relation and government id type.
    target.dropdownSalutation = Utils.findRequiredViewAsType(source, R.id.dropdown_salutation, "field 'dropdownSalutation'", ImageView.class);
    target.dropdownRelation = Utils.findRequiredViewAsType(source, R.id.dropdown_relation, "field 'dropdownRelation'", ImageView.class);
    target.dropdownGovIdType = Utils.findRequiredViewAsType(source, R.id.dropdown_govt_id_type, "field 'dropdownGovIdType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancePaymentCustomerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.submitAdvanceCustomer = null;
    target.cancelAdvanceCustomer = null;
    target.salutationAtv = null;
    target.firstNameET = null;
    target.lastNameET = null;
    target.emailET = null;
    target.dobET = null;
    target.relationshipAtv = null;
    target.weddingAnniversaryET = null;
    target.festivalET = null;
    target.atvNationality = null;
    target.nationalityStateWrapper = null;
    target.atvNationalityState = null;
    target.originCountryWrapper = null;
    target.atvOriginCountry = null;
    target.originStateWrapper = null;
    target.atvOriginState = null;
    target.govtIdTypeAtv = null;
    target.govtIdNumberET = null;
    target.pbAdvanceCustomer = null;
    target.dropdownSalutation = null;
    target.dropdownRelation = null;
    target.dropdownGovIdType = null;
  }
}
