/*
 * Assigns the five bound views of GiftVoucherDetailActivity from a view tree and sets them back to
 * null on unbind.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class GiftVoucherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private GiftVoucherDetailActivity target;

  @UiThread
  public GiftVoucherDetailActivity_ViewBinding(GiftVoucherDetailActivity target, View source) {
    this.target = target;

    // A view that is missing from the tree, or is of another class, fails here with the quoted
    // field name in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.giftVoucherImage = Utils.findRequiredViewAsType(source, R.id.gift_voucher_image, "field 'giftVoucherImage'", CustomImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", FontTextView.class);
    target.tvExpiry = Utils.findRequiredViewAsType(source, R.id.tv_expiry, "field 'tvExpiry'", FontTextView.class);
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftVoucherDetailActivity target = this.target;
    // Unbinding twice throws, since target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its views.
    target.toolbar = null;
    target.giftVoucherImage = null;
    target.tvAmount = null;
    target.tvExpiry = null;
    target.tvBarcode = null;
  }
}
