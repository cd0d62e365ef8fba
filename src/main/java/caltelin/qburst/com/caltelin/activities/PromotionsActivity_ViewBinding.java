/*
 * Binds PromotionsActivity's toolbar field to the required toolbar view and throws if that view is
 * missing. unbind clears the field once and fails on a second call.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class PromotionsActivity_ViewBinding implements Unbinder {

  private PromotionsActivity target;

  public PromotionsActivity_ViewBinding(PromotionsActivity target, View source) {

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
  }

  @Override
  public void unbind() {

    PromotionsActivity target = this.target;
    if (target == null) {

      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.toolbar = null;
  }
}
