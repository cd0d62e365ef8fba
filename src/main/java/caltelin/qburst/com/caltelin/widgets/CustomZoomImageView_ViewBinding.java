/*
 * Wires the image and loader fields from a root view, each lookup throwing if its id is missing or
 * of the wrong type, and clears both on unbind; calling unbind twice throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

import pl.droidsonroids.gif.GifImageView;

public class CustomZoomImageView_ViewBinding implements Unbinder {
  private CustomZoomImageView target;

  public CustomZoomImageView_ViewBinding(CustomZoomImageView target, View source) {
    this.target = target;

    target.contentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", GifImageView.class);
  }

  @Override
  public void unbind() {
    CustomZoomImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so a repeated call fails the check above.
    this.target = null;

    target.contentImage = null;
    target.loader = null;
  }
}
