/*
 * Stores the scheme row's image view, looked up by its id, in
 * SchemesAdapter.ViewHolder.schemeImage and clears it on unbind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

import butterknife.internal.Utils;

/**
 * View binding for {@link SchemesAdapter.ViewHolder}.
 */
public class SchemesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchemesAdapter.ViewHolder target;

  public SchemesAdapter$ViewHolder_ViewBinding(SchemesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.schemeImage = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'schemeImage'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    SchemesAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schemeImage = null;

    this.target = null;
  }
}
