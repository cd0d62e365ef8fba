/*
 * Binds LocationSelectionActivity's select-location button from the activity's layout and clears
 * it on unbind. The activity binds only after setContentView, so the id can be found.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class LocationSelectionActivity_ViewBinding implements Unbinder {
  private LocationSelectionActivity target;

  @UiThread
  public LocationSelectionActivity_ViewBinding(LocationSelectionActivity target, View source) {
    this.target = target;

    target.selectLocationBtn = Utils.findRequiredViewAsType(source, R.id.select_location, "field 'selectLocationBtn'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first makes any later unbind throw "Bindings already cleared."
    this.target = null;

    target.selectLocationBtn = null;
  }
}
