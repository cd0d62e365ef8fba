/*
 * Binds the zoomable image, the separator and the enquiry button of an image item holder in the
 * brand collection, and clears them on unbind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomZoomImageView;

import butterknife.internal.Utils;

public class BrandCollectionsAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private BrandCollectionsAdapter.ImageViewHolder target;

  public BrandCollectionsAdapter$ImageViewHolder_ViewBinding(
      BrandCollectionsAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.brandImage = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'brandImage'", CustomZoomImageView.class);
    // The separator is taken as a plain View, so any view type at that id is accepted; the other
    // two lookups also check the class and throw on a mismatch or a missing id.
    target.catalogSeparator = Utils.findRequiredView(source, R.id.separator, "field 'catalogSeparator'");
    target.enquiryButton = Utils.findRequiredViewAsType(source, R.id.enquiry_button, "field 'enquiryButton'", CustomButton.class);
  }

  @Override
  public void unbind() {
    BrandCollectionsAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandImage = null;
    target.catalogSeparator = null;
    target.enquiryButton = null;
  }
}
