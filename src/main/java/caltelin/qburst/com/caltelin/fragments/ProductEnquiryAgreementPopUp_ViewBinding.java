/*
 * Binds the Back and Next buttons of ProductEnquiryAgreementPopUp from the dialog's view and nulls
 * them in unbind. A second unbind throws because the target is cleared on the first call.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class ProductEnquiryAgreementPopUp_ViewBinding implements Unbinder {
  private ProductEnquiryAgreementPopUp target;

  public ProductEnquiryAgreementPopUp_ViewBinding(ProductEnquiryAgreementPopUp target,
      View source) {
    this.target = target;

    // Throws if either id is missing or not a CustomButton.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", CustomButton.class);
  }

  @Override
  public void unbind() {
    ProductEnquiryAgreementPopUp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnNext = null;
  }
}
