/*
 * Binds a brand row's logo view into BrandsAdapter.ViewHolder.brandImage from the row view and
 * clears it on unbind; each instance serves one holder.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

import butterknife.internal.Utils;

public class BrandsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandsAdapter.ViewHolder target;

  public BrandsAdapter$ViewHolder_ViewBinding(BrandsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.brandImage = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'brandImage'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    BrandsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the binding cannot be unbound again without an exception.
    this.target = null;

    target.brandImage = null;
  }
}
