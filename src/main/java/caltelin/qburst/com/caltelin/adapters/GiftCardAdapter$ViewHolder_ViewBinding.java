/*
 * Assigns the row's gift voucher CustomImageView to a GiftCardAdapter.ViewHolder and clears it on
 * unbind. The lookup is required, so a row without that id, or with a view of another type there,
 * throws at binding. A second unbind throws because target is already null.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

import butterknife.internal.Utils;

public class GiftCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftCardAdapter.ViewHolder target;

  public GiftCardAdapter$ViewHolder_ViewBinding(GiftCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.giftVoucherImage = Utils.findRequiredViewAsType(source, R.id.gift_voucher_image, "field 'giftVoucherImage'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    GiftCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftVoucherImage = null;
  }
}
