/*
 * Stores the OfferSlidingView found under sliding_recycle_view into a LayoutSlidingViewHolder and
 * removes it on unbind(). The holder's constructor triggers this through ButterKnife.bind, so the
 * view is set before any bind step or attach handler reads offersSliding.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.OfferSlidingView;

import butterknife.internal.Utils;

public class HomeScreenAdapter$LayoutSlidingViewHolder_ViewBinding implements Unbinder {
  private HomeScreenAdapter.LayoutSlidingViewHolder target;

  public HomeScreenAdapter$LayoutSlidingViewHolder_ViewBinding(HomeScreenAdapter.LayoutSlidingViewHolder target,
      View source) {
    this.target = target;

    target.offersSliding = Utils.findRequiredViewAsType(source, R.id.sliding_recycle_view, "field 'offersSliding'", OfferSlidingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenAdapter.LayoutSlidingViewHolder target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.offersSliding = null;
  }
}
