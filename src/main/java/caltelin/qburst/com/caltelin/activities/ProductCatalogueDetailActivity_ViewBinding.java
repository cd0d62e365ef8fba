/*
 * Binds the catalogue detail screen's toolbar, product list, bottom bar and buy-now button to
 * ProductCatalogueDetailActivity fields, and clears them on unbind. Each lookup requires the id to
 * exist under source, and unbind throws if it is called a second time.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class ProductCatalogueDetailActivity_ViewBinding implements Unbinder {

  private ProductCatalogueDetailActivity target;

  public ProductCatalogueDetailActivity_ViewBinding(ProductCatalogueDetailActivity target,
    View source) {

    this.target = target;

    // Views are cast to the field types. A missing id makes ButterKnife throw with the quoted
    // field name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.rvProductCatalogue = Utils.findRequiredViewAsType(source, R.id.rv_product_catalogue, "field 'rvProductCatalogue'", RecyclerView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayoutCompat.class);
    target.btBuyNow = Utils.findRequiredViewAsType(source, R.id.bt_buy_now, "field 'btBuyNow'", CustomButton.class);
  }

  @Override
  public void unbind() {

    ProductCatalogueDetailActivity target = this.target;
    // A nulled target marks bindings that are already cleared, so a second unbind fails before it
    // touches the activity.
    if (target == null) {

      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.rvProductCatalogue = null;
    target.llBottomLayout = null;
    target.btBuyNow = null;
  }
}
