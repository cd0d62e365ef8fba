/*
 * Wires four views of a HomeScreenFragment to its fields and releases them again. The constructor
 * looks each view up by id in the given root view and casts it to the field's declared type.
 * unbind nulls the same fields so that the fragment stops holding the views, and it may succeed
 * only once per binding.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CurrentInfoPanel;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class HomeScreenFragment_ViewBinding implements Unbinder {
  private HomeScreenFragment target;

  /**
   * Each lookup is required, so a missing id or a view of another type fails here in the
   * constructor rather than leaving a null field behind.
   */
  public HomeScreenFragment_ViewBinding(HomeScreenFragment target, View source) {
    this.target = target;

    target.mContentSection = Utils.findRequiredViewAsType(source, R.id.home_screen_content_section, "field 'mContentSection'", RecyclerView.class);
    target.mInfoPanel = Utils.findRequiredViewAsType(source, R.id.current_info, "field 'mInfoPanel'", CurrentInfoPanel.class);
    target.mHotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'mHotKeyPanel'", HotKeyPanel.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeScreenFragment target = this.target;
    // Copying target to a local and then clearing this.target makes a second unbind throw instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentSection = null;
    target.mInfoPanel = null;
    target.mHotKeyPanel = null;
    target.refreshLayout = null;
  }
}
