/*
 * Connects the single offer_item image field of an OfferCollectionsAdapter.ViewHolder to its row,
 * and clears it on unbind, which throws if called a second time.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class OfferCollectionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfferCollectionsAdapter.ViewHolder target;

  public OfferCollectionsAdapter$ViewHolder_ViewBinding(OfferCollectionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the row has no offer_item
    // CustomImageView.
    target.collectionItem = Utils.findRequiredViewAsType(source, R.id.offer_item, "field 'collectionItem'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    OfferCollectionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionItem = null;
  }
}
