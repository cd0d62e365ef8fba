/*
 * Wires a ProductCatalogueViewHolder to its item layout by finding the heading row, the catalogue
 * image and the two title text views, and writing them into the holder's package-private fields.
 * The constructor runs from ButterKnife.bind in the holder. unbind() nulls each field after
 * dropping the holder reference, so it works once and throws on a second call.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class HomeScreenAdapter$ProductCatalogueViewHolder_ViewBinding implements Unbinder {
  private HomeScreenAdapter.ProductCatalogueViewHolder target;

  public HomeScreenAdapter$ProductCatalogueViewHolder_ViewBinding(HomeScreenAdapter.ProductCatalogueViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent or the
    // view is of another class.
    target.llHeading = Utils.findRequiredViewAsType(source, R.id.ll_heading, "field 'llHeading'", LinearLayout.class);
    target.productCatalogueImage = Utils.findRequiredViewAsType(source, R.id.product_catalogue_image, "field 'productCatalogueImage'", CustomImageView.class);
    target.productCatalogueTitleFirst = Utils.findRequiredViewAsType(source, R.id.product_catalogue_title1, "field 'productCatalogueTitleFirst'", FontTextView.class);
    target.productCatalogueTitleSecond = Utils.findRequiredViewAsType(source, R.id.product_catalogue_title2, "field 'productCatalogueTitleSecond'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenAdapter.ProductCatalogueViewHolder target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.llHeading = null;
    target.productCatalogueImage = null;
    target.productCatalogueTitleFirst = null;
    target.productCatalogueTitleSecond = null;
  }
}
