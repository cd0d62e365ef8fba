/*
 * Wires a BrandsDetailScreenAdapter.ViewHolder to its card and image views and clears them again:
 * the constructor fills both fields from the item view, and unbind, allowed once, sets them back
 * to null.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

import butterknife.internal.Utils;

public class BrandsDetailScreenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandsDetailScreenAdapter.ViewHolder target;

  public BrandsDetailScreenAdapter$ViewHolder_ViewBinding(BrandsDetailScreenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.brandImage = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'brandImage'", CustomImageView.class);
    target.brandCard = Utils.findRequiredViewAsType(source, R.id.brand_card, "field 'brandCard'", CardView.class);
  }

  @Override
  public void unbind() {
    BrandsDetailScreenAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandImage = null;
    target.brandCard = null;
  }
}
