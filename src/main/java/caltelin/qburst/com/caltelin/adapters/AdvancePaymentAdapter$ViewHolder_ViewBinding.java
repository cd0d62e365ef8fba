/*
 * Wires the advance payment row's seven views into an AdvancePaymentAdapter.ViewHolder and later
 * clears them. The constructor looks up each id in the row view and casts it to the declared type,
 * throwing if one is absent or of another type. unbind nulls every field and can run only once,
 * because the target reference is cleared first.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AdvancePaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvancePaymentAdapter.ViewHolder target;

  public AdvancePaymentAdapter$ViewHolder_ViewBinding(AdvancePaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup pairs a layout id with the field named in the error message, which makes a
    // missing view easy to trace.
    target.nameAndIDTV = Utils.findRequiredViewAsType(source, R.id.name_id, "field 'nameAndIDTV'", FontTextView.class);
    target.datePlaceStatusTV = Utils.findRequiredViewAsType(source, R.id.date_place, "field 'datePlaceStatusTV'", FontTextView.class);
    // amountTV takes the view with id scheme_name, so the amount text set by the adapter appears
    // there.
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.scheme_name, "field 'amountTV'", FontTextView.class);
    target.advanceStatus = Utils.findRequiredViewAsType(source, R.id.advance_status, "field 'advanceStatus'", FontTextView.class);
    target.advanceTime = Utils.findRequiredViewAsType(source, R.id.advance_time, "field 'advanceTime'", FontTextView.class);
    target.holderWrapper = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'holderWrapper'", LinearLayoutCompat.class);
    target.showReceipt = Utils.findRequiredViewAsType(source, R.id.show_receipt, "field 'showReceipt'", FontTextView.class);
  }

  @Override
  public void unbind() {
    AdvancePaymentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameAndIDTV = null;
    target.datePlaceStatusTV = null;
    target.amountTV = null;
    target.advanceStatus = null;
    target.advanceTime = null;
    target.holderWrapper = null;
    target.showReceipt = null;
  }
}
