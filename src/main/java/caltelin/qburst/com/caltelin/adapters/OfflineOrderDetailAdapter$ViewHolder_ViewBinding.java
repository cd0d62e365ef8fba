/*
 * Connects the six view fields of an OfflineOrderDetailAdapter.ViewHolder to views inside its row:
 * five text views and the design image. unbind sets the same fields back to null.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class OfflineOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfflineOrderDetailAdapter.ViewHolder target;

  /**
   * Ids differ from field names here, for example design_url fills orderImage and rate fills
   * approxRate. Each lookup throws an IllegalStateException naming the field when the id is
   * missing or the view has another type.
   */
  public OfflineOrderDetailAdapter$ViewHolder_ViewBinding(OfflineOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item, "field 'itemName'", FontTextView.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'itemWeight'", FontTextView.class);
    target.stoneWeight = Utils.findRequiredViewAsType(source, R.id.stone_weight, "field 'stoneWeight'", FontTextView.class);
    target.approxRate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'approxRate'", FontTextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", FontTextView.class);
    target.orderImage = Utils.findRequiredViewAsType(source, R.id.design_url, "field 'orderImage'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    OfflineOrderDetailAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per instance; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemWeight = null;
    target.stoneWeight = null;
    target.approxRate = null;
    target.quantity = null;
    target.orderImage = null;
  }
}
