/*
 * Fills the offersRV field of a LayoutColumnViewHolder with the OffersRecyclerView found under
 * layout_recycle_view in the inflated item, then empties it on unbind().
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.OffersRecyclerView;

import butterknife.internal.Utils;

public class HomeScreenAdapter$LayoutColumnViewHolder_ViewBinding implements Unbinder {
  private HomeScreenAdapter.LayoutColumnViewHolder target;

  public HomeScreenAdapter$LayoutColumnViewHolder_ViewBinding(HomeScreenAdapter.LayoutColumnViewHolder target,
      View source) {
    this.target = target;

    target.offersRV = Utils.findRequiredViewAsType(source, R.id.layout_recycle_view, "field 'offersRV'", OffersRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenAdapter.LayoutColumnViewHolder target = this.target;
    // Dropping target before nulling the field makes any later unbind() throw instead of repeating
    // the work.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.offersRV = null;
  }
}
