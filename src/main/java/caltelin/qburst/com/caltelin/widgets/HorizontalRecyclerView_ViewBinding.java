/*
 * Assigns the carousel's pager field from a root view, throwing if the id is missing or not a
 * ViewPagerCustomDuration, and nulls it on unbind; a second unbind throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class HorizontalRecyclerView_ViewBinding implements Unbinder {
  private HorizontalRecyclerView target;

  public HorizontalRecyclerView_ViewBinding(HorizontalRecyclerView target, View source) {
    this.target = target;

    target.brandsHorizontalRV = Utils.findRequiredViewAsType(source, R.id.brands_horizontal_view, "field 'brandsHorizontalRV'", ViewPagerCustomDuration.class);
  }

  @Override
  public void unbind() {
    HorizontalRecyclerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandsHorizontalRV = null;
  }
}
