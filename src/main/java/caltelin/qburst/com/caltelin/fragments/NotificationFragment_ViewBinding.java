/*
 * Attaches the notification list and hot-key panel to a NotificationFragment's fields by id, and
 * clears them on unbind. Both views must be present in source with the expected types. unbind
 * throws if it is called a second time.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.notificationsContainer = Utils.findRequiredViewAsType(source, R.id.notifications_container, "field 'notificationsContainer'", RecyclerView.class);
    target.hotKey = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKey'", HotKeyPanel.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the IllegalStateException above.
    this.target = null;

    target.notificationsContainer = null;
    target.hotKey = null;
  }
}
