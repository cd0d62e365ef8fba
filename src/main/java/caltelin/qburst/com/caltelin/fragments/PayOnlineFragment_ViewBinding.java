/*
 * Binds the nine view fields of PayOnlineFragment (its form layout, six text labels, the amount
 * input and the pay button) from a source view, and clears them all in unbind. The fragment's
 * onCreateView and its helpers read these fields, so they are valid only between construction and
 * unbind.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class PayOnlineFragment_ViewBinding implements Unbinder {
  private PayOnlineFragment target;

  /**
   * Each lookup throws if the id is missing from the inflated layout or the view has a different
   * type; the quoted name identifies the field in that error.
   */
  public PayOnlineFragment_ViewBinding(PayOnlineFragment target, View source) {
    this.target = target;

    target.payOnlineFrom = Utils.findRequiredViewAsType(source, R.id.pay_online_form, "field 'payOnlineFrom'", RelativeLayout.class);
    target.schemeID = Utils.findRequiredViewAsType(source, R.id.scheme_id, "field 'schemeID'", FontTextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", FontTextView.class);
    target.storeLocation = Utils.findRequiredViewAsType(source, R.id.store_location, "field 'storeLocation'", FontTextView.class);
    target.schemeName = Utils.findRequiredViewAsType(source, R.id.scheme_name, "field 'schemeName'", FontTextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", FontTextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AutoCompleteTextView.class);
    target.amountCurrency = Utils.findRequiredViewAsType(source, R.id.amountCurrency, "field 'amountCurrency'", FontTextView.class);
    target.btnMakePayment = Utils.findRequiredViewAsType(source, R.id.make_payment, "field 'btnMakePayment'", CustomButton.class);
  }

  /**
   * Nulls every bound field. Clearing target first makes a second call throw rather than run
   * silently.
   */
  @Override
  public void unbind() {
    PayOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payOnlineFrom = null;
    target.schemeID = null;
    target.customerName = null;
    target.storeLocation = null;
    target.schemeName = null;
    target.startDate = null;
    target.amount = null;
    target.amountCurrency = null;
    target.btnMakePayment = null;
  }
}
