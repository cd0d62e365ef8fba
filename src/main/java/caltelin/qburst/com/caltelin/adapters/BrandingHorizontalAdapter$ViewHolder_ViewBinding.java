/*
 * Fills a BrandingHorizontalAdapter.ViewHolder's brandImage from the item view and nulls it on
 * unbind; a second unbind throws because target is already null.
 */
package caltelin.qburst.com.caltelin.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class BrandingHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandingHorizontalAdapter.ViewHolder target;

  @UiThread
  public BrandingHorizontalAdapter$ViewHolder_ViewBinding(BrandingHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if brand_image is missing under source or is not a CustomImageView.
    target.brandImage = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'brandImage'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandingHorizontalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandImage = null;
  }
}
