/*
 * Binds the two text views of a payment-detail row holder by their resource ids and clears them
 * again on unbind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class AdvancesPaymentDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvancesPaymentDetailsAdapter.ViewHolder target;

  public AdvancesPaymentDetailsAdapter$ViewHolder_ViewBinding(
      AdvancesPaymentDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is not a FontTextView,
    // so the layout and the holder fields must stay in step.
    target.tvPaymentDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail_title, "field 'tvPaymentDetailTitle'", FontTextView.class);
    target.tvPaymentDetail = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail, "field 'tvPaymentDetail'", FontTextView.class);
  }

  @Override
  public void unbind() {
    AdvancesPaymentDetailsAdapter.ViewHolder target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentDetailTitle = null;
    target.tvPaymentDetail = null;
  }
}
