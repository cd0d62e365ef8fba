/*
 * Sets the offerImage field of an OffersViewHolder to the CustomImageView under offer_image, and
 * clears it in unbind(), which throws if the binding was already released.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

import butterknife.internal.Utils;

public class HomeScreenAdapter$OffersViewHolder_ViewBinding implements Unbinder {
  private HomeScreenAdapter.OffersViewHolder target;

  public HomeScreenAdapter$OffersViewHolder_ViewBinding(HomeScreenAdapter.OffersViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks offer_image or if that view is not a CustomImageView.
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offerImage'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenAdapter.OffersViewHolder target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.offerImage = null;
  }
}
