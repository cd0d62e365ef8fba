/*
 * Binds the activity's toolbar field to the view with id toolbar in source, failing if it is
 * missing or not a MGDToolBarLayout. unbind clears the field again. unbind may run only once,
 * because it nulls target and a second call throws.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class AdvanceMasterActivity_ViewBinding implements Unbinder {
  private AdvanceMasterActivity target;

  @UiThread
  public AdvanceMasterActivity_ViewBinding(AdvanceMasterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceMasterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
