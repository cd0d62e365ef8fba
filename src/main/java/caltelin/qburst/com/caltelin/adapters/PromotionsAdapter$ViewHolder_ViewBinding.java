/*
 * Links the promotion row's image view to PromotionsAdapter.ViewHolder: the constructor looks it
 * up by id and stores it, and unbind clears it once.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

import butterknife.internal.Utils;

/**
 * View binding for {@link PromotionsAdapter.ViewHolder}.
 */
public class PromotionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromotionsAdapter.ViewHolder target;

  public PromotionsAdapter$ViewHolder_ViewBinding(PromotionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception if source has no such view or it is not a CustomImageView.
    target.promotionImage = Utils.findRequiredViewAsType(source, R.id.promotion_image, "field 'promotionImage'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    PromotionsAdapter.ViewHolder target = this.target;
    // A second unbind after target was cleared throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.promotionImage = null;

    this.target = null;
  }
}
