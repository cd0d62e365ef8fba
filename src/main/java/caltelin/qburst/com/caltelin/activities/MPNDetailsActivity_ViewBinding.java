/*
 * Connects an MPNDetailsActivity to its layout. The constructor looks up each required view in the
 * given root by id and stores it in the matching activity field. unbind only drops this object's
 * reference to the activity.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class MPNDetailsActivity_ViewBinding implements Unbinder {
  private MPNDetailsActivity target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is missing or
   * the view has a different type. The error names the field, so a layout without one of these ids
   * fails here rather than later on a null field.
   */
  public MPNDetailsActivity_ViewBinding(MPNDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.tvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.tv_invoice_date, "field 'tvInvoiceDate'", CustomACTextView.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoice_number, "field 'tvInvoiceNumber'", CustomACTextView.class);
    target.tvPurity = Utils.findRequiredViewAsType(source, R.id.tv_purity, "field 'tvPurity'", CustomACTextView.class);
    target.tvNoOfPackets = Utils.findRequiredViewAsType(source, R.id.no_of_packet, "field 'tvNoOfPackets'", CustomACTextView.class);
    target.tvTotalPieces = Utils.findRequiredViewAsType(source, R.id.total_pieces, "field 'tvTotalPieces'", CustomACTextView.class);
    target.tvGrossWeight = Utils.findRequiredViewAsType(source, R.id.gross_weight, "field 'tvGrossWeight'", CustomACTextView.class);
    target.tvWeightUnit = Utils.findRequiredViewAsType(source, R.id.weight_unit, "field 'tvWeightUnit'", CustomACTextView.class);
    target.tvCustomFileNumber = Utils.findRequiredViewAsType(source, R.id.tv_custom_file_number, "field 'tvCustomFileNumber'", CustomACTextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'tvTotalValue'", CustomACTextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'tvCurrency'", CustomACTextView.class);
    // The cancel button field is filled from the view with id btn_back, not an id named after
    // cancel, so a layout change to that id affects btnCancel.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnCancel'", CustomButton.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CustomButton.class);
  }

  @Override
  public void unbind() {
    // Only the reference to the activity is cleared; the view fields already written into the
    // activity keep their values.
    target = null;
  }
}
