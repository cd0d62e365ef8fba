/*
 * Fills CustomImageView's two bound fields with views found by id in a source view, and clears
 * them again on unbind. A lookup throws when the view is missing or of another type. unbind works
 * only once; a second call throws because the target was already dropped.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

import pl.droidsonroids.gif.GifImageView;

public class CustomImageView_ViewBinding implements Unbinder {
  private CustomImageView target;

  public CustomImageView_ViewBinding(CustomImageView target, View source) {
    this.target = target;

    target.contentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", GifImageView.class);
  }

  @Override
  public void unbind() {
    CustomImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentImage = null;
    target.loader = null;
  }
}
