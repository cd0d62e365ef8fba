/*
 * Connects the fourteen views of a payment history row to the fields of
 * PaymentHistoryAdapter.ViewHolder and later releases them. The constructor resolves each view
 * from the row by id, checks its class and stores it on the holder. unbind sets the same fields to
 * null and forgets the holder. The ids used here have to stay in step with the holder's @BindView
 * annotations and with the row layout.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class PaymentHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentHistoryAdapter.ViewHolder target;

  public PaymentHistoryAdapter$ViewHolder_ViewBinding(PaymentHistoryAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can reach it, and until unbind runs this object keeps the
    // holder and its views reachable.
    this.target = target;

    // A missing id or a view of another class throws at once with the quoted field name in the
    // message.
    target.rootViewWrapper = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootViewWrapper'", LinearLayout.class);
    target.transactionAmtTV = Utils.findRequiredViewAsType(source, R.id.transaction_amt, "field 'transactionAmtTV'", FontTextView.class);
    target.transactionDateTV = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDateTV'", FontTextView.class);
    target.paymentModeTV = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'paymentModeTV'", FontTextView.class);
    target.postedWeightTV = Utils.findRequiredViewAsType(source, R.id.posted_weight, "field 'postedWeightTV'", FontTextView.class);
    target.totalAmtTV = Utils.findRequiredViewAsType(source, R.id.total_amt, "field 'totalAmtTV'", FontTextView.class);
    target.totalWeightTV = Utils.findRequiredViewAsType(source, R.id.total_weight, "field 'totalWeightTV'", FontTextView.class);
    target.llPaymentStatus = Utils.findRequiredViewAsType(source, R.id.ll_payment_status, "field 'llPaymentStatus'", LinearLayout.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.payment_status, "field 'paymentStatus'", FontTextView.class);
    target.paymentTime = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'paymentTime'", FontTextView.class);
    target.llPaymentTime = Utils.findRequiredViewAsType(source, R.id.ll_payment_time, "field 'llPaymentTime'", LinearLayout.class);
    target.weightLayout = Utils.findRequiredViewAsType(source, R.id.weight_layout, "field 'weightLayout'", LinearLayout.class);
    target.totalWeightLayout = Utils.findRequiredViewAsType(source, R.id.total_weight_layout, "field 'totalWeightLayout'", LinearLayout.class);
    target.showReceipt = Utils.findRequiredViewAsType(source, R.id.show_receipt, "field 'showReceipt'", FontTextView.class);
  }

  @Override
  public void unbind() {
    PaymentHistoryAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: the first call clears target, and the second finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released even while the holder itself is still
    // referenced.
    target.rootViewWrapper = null;
    target.transactionAmtTV = null;
    target.transactionDateTV = null;
    target.paymentModeTV = null;
    target.postedWeightTV = null;
    target.totalAmtTV = null;
    target.totalWeightTV = null;
    target.llPaymentStatus = null;
    target.paymentStatus = null;
    target.paymentTime = null;
    target.llPaymentTime = null;
    target.weightLayout = null;
    target.totalWeightLayout = null;
    target.showReceipt = null;
  }
}
