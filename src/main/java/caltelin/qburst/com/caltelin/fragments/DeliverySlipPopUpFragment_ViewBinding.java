/*
 * Connects DeliverySlipPopUpFragment's annotated fields to views in its inflated layout and clears
 * them again later. The constructor looks up each view by id in the source view, checks its type
 * and stores it in the matching field. unbind releases the target and sets every one of those
 * fields back to null. One instance serves one bind and then one unbind, and a second unbind
 * throws.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class DeliverySlipPopUpFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which also records that unbinding has already
   * happened.
   */
  private DeliverySlipPopUpFragment target;

  public DeliverySlipPopUpFragment_ViewBinding(DeliverySlipPopUpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, and the quoted field name appears in that error message. Each field is independent, so
    // the lookup order does not matter.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_Transaction_date_value, "field 'tvTransactionDate'", FontTextView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tv_transaction_number_value, "field 'tvTransactionNumber'", FontTextView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name_value, "field 'tvPartnerName'", FontTextView.class);
    target.tvPartnerCode = Utils.findRequiredViewAsType(source, R.id.tv_partner_code_value, "field 'tvPartnerCode'", FontTextView.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number_value, "field 'tvInvoiceNumber'", FontTextView.class);
    target.tvInvoiceData = Utils.findRequiredViewAsType(source, R.id.tv_invoice_data_value, "field 'tvInvoiceData'", FontTextView.class);
    target.tvCustomFileNumber = Utils.findRequiredViewAsType(source, R.id.tv_custom_file_number_value, "field 'tvCustomFileNumber'", FontTextView.class);
    target.tvNoOfPackets = Utils.findRequiredViewAsType(source, R.id.tv_no_of_packets_value, "field 'tvNoOfPackets'", FontTextView.class);
    target.tvTotalPcs = Utils.findRequiredViewAsType(source, R.id.tv_total_pcs_value, "field 'tvTotalPcs'", FontTextView.class);
    target.tvGrossWeight = Utils.findRequiredViewAsType(source, R.id.tv_gross_weight_value, "field 'tvGrossWeight'", FontTextView.class);
    target.tvPurity = Utils.findRequiredViewAsType(source, R.id.tv_purity_value, "field 'tvPurity'", FontTextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value_value, "field 'tvTotalValue'", FontTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", CustomImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.advance_progress_dialog, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeliverySlipPopUpFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so it no longer holds
    // that view hierarchy.
    target.closeBtn = null;
    target.tvTransactionDate = null;
    target.tvTransactionNumber = null;
    target.tvPartnerName = null;
    target.tvPartnerCode = null;
    target.tvInvoiceNumber = null;
    target.tvInvoiceData = null;
    target.tvCustomFileNumber = null;
    target.tvNoOfPackets = null;
    target.tvTotalPcs = null;
    target.tvGrossWeight = null;
    target.tvPurity = null;
    target.tvTotalValue = null;
    target.ivQrCode = null;
    target.loader = null;
  }
}
