/*
 * Binds the single Next button of ProductEnquiryConfirmationPopUp from the dialog's view and nulls
 * it in unbind. unbind may run once; a second call throws.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class ProductEnquiryConfirmationPopUp_ViewBinding implements Unbinder {
  private ProductEnquiryConfirmationPopUp target;

  public ProductEnquiryConfirmationPopUp_ViewBinding(ProductEnquiryConfirmationPopUp target,
      View source) {
    this.target = target;

    // Throws if R.id.btn_next is missing or is not a CustomButton.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", CustomButton.class);
  }

  @Override
  public void unbind() {
    ProductEnquiryConfirmationPopUp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
  }
}
