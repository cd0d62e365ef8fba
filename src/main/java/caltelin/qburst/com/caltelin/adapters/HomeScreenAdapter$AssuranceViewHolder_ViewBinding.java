/*
 * Looks up the grid view for an AssuranceViewHolder and releases it later. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's class name plus _ViewBinding and runs the
 * constructor, which fills assuranceGridView from the item view; unbind() clears it.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.AssuranceGridView;

import butterknife.internal.Utils;

public class HomeScreenAdapter$AssuranceViewHolder_ViewBinding implements Unbinder {
  private HomeScreenAdapter.AssuranceViewHolder target;

  public HomeScreenAdapter$AssuranceViewHolder_ViewBinding(HomeScreenAdapter.AssuranceViewHolder target,
      View source) {
    this.target = target;

    target.assuranceGridView = Utils.findRequiredViewAsType(source, R.id.assurance_home_view, "field 'assuranceGridView'", AssuranceGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenAdapter.AssuranceViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.assuranceGridView = null;
  }
}
