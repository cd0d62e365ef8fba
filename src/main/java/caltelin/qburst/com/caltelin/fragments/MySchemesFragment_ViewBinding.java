/*
 * Fills MySchemesFragment's new-scheme button from the inflated view, checking its ID and type,
 * and sets it back to null on unbind. A second unbind throws IllegalStateException because the
 * target is cleared on the first call.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class MySchemesFragment_ViewBinding implements Unbinder {
  private MySchemesFragment target;

  public MySchemesFragment_ViewBinding(MySchemesFragment target, View source) {
    this.target = target;

    target.btNewScheme = Utils.findRequiredViewAsType(source, R.id.bt_new_scheme, "field 'btNewScheme'", CustomButton.class);
  }

  @Override @CallSuper
  public void unbind() {
    MySchemesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNewScheme = null;
  }
}
