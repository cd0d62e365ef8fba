/*
 * Connects the four view fields of a NotificationCategoryAdapter.ViewHolder to the category icon,
 * name, unread count and count container inside its row. unbind later sets them back to null.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class NotificationCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationCategoryAdapter.ViewHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the field when the row lacks the id or
   * holds a different view type there.
   */
  public NotificationCategoryAdapter$ViewHolder_ViewBinding(
      NotificationCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.notificationCategoryIcon = Utils.findRequiredViewAsType(source, R.id.notification_category_icon, "field 'notificationCategoryIcon'", ImageView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category, "field 'categoryName'", FontTextView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", FontTextView.class);
    target.countContainer = Utils.findRequiredViewAsType(source, R.id.count_container, "field 'countContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotificationCategoryAdapter.ViewHolder target = this.target;
    // unbind works only once. target is cleared before the fields, so a repeated call throws
    // instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationCategoryIcon = null;
    target.categoryName = null;
    target.unreadCount = null;
    target.countContainer = null;
  }
}
