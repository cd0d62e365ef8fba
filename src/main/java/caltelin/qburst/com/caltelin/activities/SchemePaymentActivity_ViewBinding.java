/*
 * Binds SchemePaymentActivity's one toolbar field from the given root view and clears it on
 * unbind. Calling unbind after the binding is already cleared throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class SchemePaymentActivity_ViewBinding implements Unbinder {
  private SchemePaymentActivity target;

  public SchemePaymentActivity_ViewBinding(SchemePaymentActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field when the layout has no matching toolbar view of that
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
  }

  @Override
  public void unbind() {
    SchemePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
