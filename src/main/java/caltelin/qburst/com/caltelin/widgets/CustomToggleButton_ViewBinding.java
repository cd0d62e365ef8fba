/*
 * Sets the toggle's icon field from a root view, throwing if the id is missing or not an
 * ImageView, and nulls it on unbind, which may run only once.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class CustomToggleButton_ViewBinding implements Unbinder {
  private CustomToggleButton target;

  public CustomToggleButton_ViewBinding(CustomToggleButton target, View source) {
    this.target = target;

    target.mToggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_icon, "field 'mToggleButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomToggleButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToggleButton = null;
  }
}
