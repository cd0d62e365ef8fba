/*
 * Binds the separator, zoomable image and enquiry button of an image catalogue row to the matching
 * fields of ProductCatalogueAdapter.ImageViewHolder, and later clears them. The constructor looks
 * up each view by id in the row view. Butter Knife's required lookups throw if a view is absent or
 * of the wrong type. unbind nulls the same three fields.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomZoomImageView;

public class ProductCatalogueAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ProductCatalogueAdapter.ImageViewHolder target;

  public ProductCatalogueAdapter$ImageViewHolder_ViewBinding(
      ProductCatalogueAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.catalogSeparator = Utils.findRequiredView(source, R.id.separator, "field 'catalogSeparator'");
    target.productCatalogueImage = Utils.findRequiredViewAsType(source, R.id.product_catalogue_image, "field 'productCatalogueImage'", CustomZoomImageView.class);
    target.enquiryButton = Utils.findRequiredViewAsType(source, R.id.enquiry_button, "field 'enquiryButton'", CustomButton.class);
  }

  @Override
  public void unbind() {
    ProductCatalogueAdapter.ImageViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind on the same binding finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalogSeparator = null;
    target.productCatalogueImage = null;
    target.enquiryButton = null;
  }
}
