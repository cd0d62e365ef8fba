/*
 * Binds the enquiry form's views to fields of a ProductCatalogEnquiryActivity and later clears
 * them again. The constructor looks up each view by id under the given source view and stores it
 * on the target. unbind drops the target reference and nulls those same fields, and it can succeed
 * only once per binding.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomAutoCompleteView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class ProductCatalogEnquiryActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ProductCatalogEnquiryActivity target;

  public ProductCatalogEnquiryActivity_ViewBinding(ProductCatalogEnquiryActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // throws if the id is missing or the type is wrong, and the quoted field name goes into that
    // error message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'etFirstName'", CustomFontEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'etLastName'", CustomFontEditText.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.advance_country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.advance_mobile_no, "field 'etMobile'", CustomFontEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", CustomFontEditText.class);
    target.atvStore = Utils.findRequiredViewAsType(source, R.id.atv_store, "field 'atvStore'", CustomAutoCompleteView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", CustomFontEditText.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", CustomButton.class);
  }

  @Override
  public void unbind() {
    ProductCatalogEnquiryActivity target = this.target;
    // The reference is read and cleared before any field is nulled, so a repeated call fails here
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.countryCodePicker = null;
    target.etMobile = null;
    target.etEmail = null;
    target.atvStore = null;
    target.query = null;
    target.btnBack = null;
    target.btnNext = null;
  }
}
