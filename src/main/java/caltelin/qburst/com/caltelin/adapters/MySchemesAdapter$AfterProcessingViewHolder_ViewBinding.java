/*
 * Connects the seven view fields of a MySchemesAdapter.AfterProcessingViewHolder to views inside
 * its inflated row, and later releases them. The constructor looks up each id under the source
 * view and assigns the result to the holder. unbind sets the same seven fields back to null, and
 * each instance can be unbound only once.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class MySchemesAdapter$AfterProcessingViewHolder_ViewBinding implements Unbinder {
  private MySchemesAdapter.AfterProcessingViewHolder target;

  /**
   * Every id must exist under source with the stated type. Otherwise Utils.findRequiredViewAsType
   * throws an IllegalStateException naming the field, so the after-process row layout needs all
   * seven ids.
   */
  public MySchemesAdapter$AfterProcessingViewHolder_ViewBinding(
      MySchemesAdapter.AfterProcessingViewHolder target, View source) {
    this.target = target;

    target.schemeHolder = Utils.findRequiredViewAsType(source, R.id.name_id, "field 'schemeHolder'", FontTextView.class);
    target.schemeDate = Utils.findRequiredViewAsType(source, R.id.date_place, "field 'schemeDate'", FontTextView.class);
    target.schemeName = Utils.findRequiredViewAsType(source, R.id.scheme_name, "field 'schemeName'", FontTextView.class);
    target.schemeStatus = Utils.findRequiredViewAsType(source, R.id.scheme_status, "field 'schemeStatus'", FontTextView.class);
    target.schemeDetailSection = Utils.findRequiredViewAsType(source, R.id.scheme_detail_wrapper, "field 'schemeDetailSection'", LinearLayoutCompat.class);
    target.payNow = Utils.findRequiredViewAsType(source, R.id.pay_now, "field 'payNow'", ImageView.class);
    target.paymentHistory = Utils.findRequiredViewAsType(source, R.id.payment_history, "field 'paymentHistory'", ImageView.class);
  }

  @Override
  public void unbind() {
    MySchemesAdapter.AfterProcessingViewHolder target = this.target;
    // The first call clears target on the next line, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schemeHolder = null;
    target.schemeDate = null;
    target.schemeName = null;
    target.schemeStatus = null;
    target.schemeDetailSection = null;
    target.payNow = null;
    target.paymentHistory = null;
  }
}
