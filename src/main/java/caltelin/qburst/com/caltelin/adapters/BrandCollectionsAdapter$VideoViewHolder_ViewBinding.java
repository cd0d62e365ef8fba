/*
 * Binds the preview image, the separator and the play button of a video item holder in the brand
 * collection, and clears them on unbind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

import butterknife.internal.Utils;

public class BrandCollectionsAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private BrandCollectionsAdapter.VideoViewHolder target;

  public BrandCollectionsAdapter$VideoViewHolder_ViewBinding(
      BrandCollectionsAdapter.VideoViewHolder target, View source) {
    this.target = target;

    // The image here must be a CustomImageView, unlike in the image item, because the adapter
    // drives video previews through its load-status listener; a missing id or another view type
    // throws.
    target.brandImage = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'brandImage'", CustomImageView.class);
    target.catalogSeparator = Utils.findRequiredView(source, R.id.separator, "field 'catalogSeparator'");
    target.playButton = Utils.findRequiredViewAsType(source, R.id.im_play, "field 'playButton'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BrandCollectionsAdapter.VideoViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandImage = null;
    target.catalogSeparator = null;
    target.playButton = null;
  }
}
