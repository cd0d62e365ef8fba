/*
 * Wires the six text views of a delivery slip row into a DeliverySlipAdapter.ViewHolder, and later
 * clears them. The constructor looks each view up by id in the row's view tree and assigns it to
 * the matching holder field. unbind nulls those fields and drops the holder reference, so it can
 * run only once per binding.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class DeliverySlipAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null once unbind has run, which is the state the repeat-call
   * check tests.
   */
  private DeliverySlipAdapter.ViewHolder target;

  public DeliverySlipAdapter$ViewHolder_ViewBinding(DeliverySlipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are required, typed lookups. A missing id, or a view that is not a FontTextView, makes
    // Butter Knife throw, and the quoted field name appears in the message.
    target.showReceipt = Utils.findRequiredViewAsType(source, R.id.show_receipt, "field 'showReceipt'", FontTextView.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionDate'", FontTextView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tv_transaction_number, "field 'tvTransactionNumber'", FontTextView.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'", FontTextView.class);
    target.tvGrossWeight = Utils.findRequiredViewAsType(source, R.id.tv_gross_weight, "field 'tvGrossWeight'", FontTextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'tvTotalValue'", FontTextView.class);
  }

  @Override
  public void unbind() {
    DeliverySlipAdapter.ViewHolder target = this.target;
    // The reference is read into a local and then cleared, so a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showReceipt = null;
    target.tvTransactionDate = null;
    target.tvTransactionNumber = null;
    target.tvInvoiceNumber = null;
    target.tvGrossWeight = null;
    target.tvTotalValue = null;
  }
}
