/*
 * Binds the separator, image and play button of a video catalogue row to
 * ProductCatalogueAdapter.VideoViewHolder, and later clears them. The constructor does the
 * lookups, which throw when a view is missing or mistyped. unbind nulls the three fields.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class ProductCatalogueAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private ProductCatalogueAdapter.VideoViewHolder target;

  public ProductCatalogueAdapter$VideoViewHolder_ViewBinding(
      ProductCatalogueAdapter.VideoViewHolder target, View source) {
    this.target = target;

    target.catalogSeparator = Utils.findRequiredView(source, R.id.separator, "field 'catalogSeparator'");
    // The view behind product_catalogue_image must be a CustomImageView here, while the image row
    // binds the same id as CustomZoomImageView.
    target.productCatalogueImage = Utils.findRequiredViewAsType(source, R.id.product_catalogue_image, "field 'productCatalogueImage'", CustomImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.im_play, "field 'playButton'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ProductCatalogueAdapter.VideoViewHolder target = this.target;
    // Each binding can be released only once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalogSeparator = null;
    target.productCatalogueImage = null;
    target.playButton = null;
  }
}
