/*
 * Binds the notification-category screen's list, empty-state text and hot-key panel onto a
 * NotificationCategoryFragment, and clears them again. The constructor looks up each view by id in
 * the given source view and stores it in the fragment's field. unbind nulls those fields and may
 * run only once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class NotificationCategoryFragment_ViewBinding implements Unbinder {
  private NotificationCategoryFragment target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or has another view type,
   * so the layout must hold all three views.
   */
  public NotificationCategoryFragment_ViewBinding(NotificationCategoryFragment target, View source) {
    this.target = target;

    target.notificationsContainer = Utils.findRequiredViewAsType(source, R.id.notifications_category_container, "field 'notificationsContainer'", RecyclerView.class);
    target.noNotifications = Utils.findRequiredViewAsType(source, R.id.no_notifications, "field 'noNotifications'", FontTextView.class);
    target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", HotKeyPanel.class);
  }

  @Override
  public void unbind() {
    NotificationCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsContainer = null;
    target.noNotifications = null;
    target.hotKeyPanel = null;
  }
}
