/*
 * Binder that fills the eleven view fields of CustomAlertKNETPayment from its inflated layout and
 * clears them again. The constructor looks up each field by id in the source view.
 * ButterKnife.bind(this, contentView) in the dialog's init pairs the dialog with this class by
 * name. unbind nulls the target reference and every field, and can succeed only once per binding.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class CustomAlertKNETPayment_ViewBinding implements Unbinder {
  private CustomAlertKNETPayment target;

  public CustomAlertKNETPayment_ViewBinding(CustomAlertKNETPayment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view is
    // not of the given class, so the layout must contain all eleven ids.
    target.alertTitleTV = Utils.findRequiredViewAsType(source, R.id.alert_title, "field 'alertTitleTV'", TextView.class);
    target.alertTextTV = Utils.findRequiredViewAsType(source, R.id.alert_text, "field 'alertTextTV'", TextView.class);
    target.alertOkBtn = Utils.findRequiredViewAsType(source, R.id.alert_ok, "field 'alertOkBtn'", Button.class);
    target.paymentTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_payment_title, "field 'paymentTitleTV'", TextView.class);
    target.paymentDataTV = Utils.findRequiredViewAsType(source, R.id.tv_payment_data, "field 'paymentDataTV'", TextView.class);
    target.transactionTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_transaction_title, "field 'transactionTitleTV'", TextView.class);
    target.transactionDataTV = Utils.findRequiredViewAsType(source, R.id.tv_transaction_data, "field 'transactionDataTV'", TextView.class);
    target.dateTimeTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'dateTimeTitleTV'", TextView.class);
    target.dateTimeDataTV = Utils.findRequiredViewAsType(source, R.id.tv_date_data, "field 'dateTimeDataTV'", TextView.class);
    target.amountTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'amountTitleTV'", TextView.class);
    target.amountDataTV = Utils.findRequiredViewAsType(source, R.id.tv_amount_data, "field 'amountDataTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it first makes a second unbind throw instead of silently
    // repeating.
    CustomAlertKNETPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, a later populate on the dialog would dereference null fields.
    target.alertTitleTV = null;
    target.alertTextTV = null;
    target.alertOkBtn = null;
    target.paymentTitleTV = null;
    target.paymentDataTV = null;
    target.transactionTitleTV = null;
    target.transactionDataTV = null;
    target.dateTimeTitleTV = null;
    target.dateTimeDataTV = null;
    target.amountTitleTV = null;
    target.amountDataTV = null;
  }
}
