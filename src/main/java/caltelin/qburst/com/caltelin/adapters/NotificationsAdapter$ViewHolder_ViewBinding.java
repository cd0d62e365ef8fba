/*
 * Binds a notification row's CustomNotificationView into
 * NotificationsAdapter.ViewHolder.notificationView and clears it on unbind. A missing view fails
 * binding with an exception.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomNotificationView;

import butterknife.internal.Utils;

public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.ViewHolder target;

  public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.notificationView = Utils.findRequiredViewAsType(source, R.id.notification_view, "field 'notificationView'", CustomNotificationView.class);
  }

  @Override
  public void unbind() {
    NotificationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating.
    this.target = null;

    target.notificationView = null;
  }
}
