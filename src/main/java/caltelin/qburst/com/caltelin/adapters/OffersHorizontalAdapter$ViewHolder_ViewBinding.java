/*
 * Binds the offers adapter's view holder to its row layout: the constructor finds the offer_image
 * view in the row and stores it in the holder's offerImage field, and unbind nulls that field and
 * drops the holder reference.
 */
package caltelin.qburst.com.caltelin.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class OffersHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffersHorizontalAdapter.ViewHolder target;

  @UiThread
  public OffersHorizontalAdapter$ViewHolder_ViewBinding(OffersHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no offer_image view or it is not a CustomImageView.
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offerImage'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersHorizontalAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerImage = null;
  }
}
