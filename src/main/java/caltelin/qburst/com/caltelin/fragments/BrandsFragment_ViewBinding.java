/*
 * Fills BrandsFragment's five view fields from the inflated layout and clears them again. The
 * constructor looks up each id under source and casts it to the field's type;
 * findRequiredViewAsType fails if a view is missing or has a different type. unbind nulls the same
 * fields and can run only once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

import butterknife.internal.Utils;

public class BrandsFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; once it is null, the binding counts as
   * released.
   */
  private BrandsFragment target;

  public BrandsFragment_ViewBinding(BrandsFragment target, View source) {
    this.target = target;

    target.brandImagesView = Utils.findRequiredViewAsType(source, R.id.assurance_horizontal_list, "field 'brandImagesView'", RecyclerView.class);
    target.brandBackground = Utils.findRequiredViewAsType(source, R.id.brands_background, "field 'brandBackground'", CustomImageView.class);
    target.tbNavigationIcon = Utils.findRequiredViewAsType(source, R.id.tb_navigation_icon, "field 'tbNavigationIcon'", AppCompatImageView.class);
    target.tbNotificationIcon = Utils.findRequiredViewAsType(source, R.id.tb_notification_icon, "field 'tbNotificationIcon'", AppCompatImageView.class);
    target.tbNotificationCount = Utils.findRequiredViewAsType(source, R.id.tb_notification_count, "field 'tbNotificationCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BrandsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandImagesView = null;
    target.brandBackground = null;
    target.tbNavigationIcon = null;
    target.tbNotificationIcon = null;
    target.tbNotificationCount = null;
  }
}
