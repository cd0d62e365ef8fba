/*
 * Fills CustomNotificationView's eight bound fields with views found by id in a source view, and
 * clears them on unbind. Each typed lookup throws when the view is missing or of another class, so
 * the layout must use FontTextView for the four text fields and CustomImageView for the image. The
 * divider is fetched as a plain View, so any view with that id satisfies it. unbind drops the
 * target before clearing the fields, so a second call hits the exception.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class CustomNotificationView_ViewBinding implements Unbinder {
  private CustomNotificationView target;

  public CustomNotificationView_ViewBinding(CustomNotificationView target, View source) {
    this.target = target;

    target.notificationWrapper = Utils.findRequiredViewAsType(source, R.id.notification_wrapper, "field 'notificationWrapper'", RelativeLayout.class);
    target.notificationLogo = Utils.findRequiredViewAsType(source, R.id.notification_logo, "field 'notificationLogo'", ImageView.class);
    target.notificationImage = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'notificationImage'", CustomImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", FontTextView.class);
    target.notificationBody = Utils.findRequiredViewAsType(source, R.id.notification_body, "field 'notificationBody'", FontTextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'timeLabel'", FontTextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'dateLabel'", FontTextView.class);
    target.notificationDivider = Utils.findRequiredView(source, R.id.notification_divider, "field 'notificationDivider'");
  }

  @Override
  public void unbind() {
    CustomNotificationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields the constructor filled.
    target.notificationWrapper = null;
    target.notificationLogo = null;
    target.notificationImage = null;
    target.notificationTitle = null;
    target.notificationBody = null;
    target.timeLabel = null;
    target.dateLabel = null;
    target.notificationDivider = null;
  }
}
