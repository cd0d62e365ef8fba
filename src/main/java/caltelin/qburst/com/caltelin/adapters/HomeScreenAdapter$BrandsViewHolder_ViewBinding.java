/*
 * Fills a BrandsViewHolder's brandsRV field from the item view with id brands_recycle_view, and
 * clears it again in unbind(). The lookup throws if that id is missing from the layout or names a
 * view that is not a HorizontalRecyclerView, so the layout must keep both.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.HorizontalRecyclerView;

import butterknife.internal.Utils;

public class HomeScreenAdapter$BrandsViewHolder_ViewBinding implements Unbinder {
  private HomeScreenAdapter.BrandsViewHolder target;

  public HomeScreenAdapter$BrandsViewHolder_ViewBinding(HomeScreenAdapter.BrandsViewHolder target,
      View source) {
    this.target = target;

    target.brandsRV = Utils.findRequiredViewAsType(source, R.id.brands_recycle_view, "field 'brandsRV'", HorizontalRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenAdapter.BrandsViewHolder target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.brandsRV = null;
  }
}
