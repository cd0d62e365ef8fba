/*
 * Binder that assigns CustomAlert's title, text and OK button fields from its inflated layout, and
 * clears them on unbind.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class CustomAlert_ViewBinding implements Unbinder {
  private CustomAlert target;

  public CustomAlert_ViewBinding(CustomAlert target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view is of
    // another type.
    target.alertTitleTV = Utils.findRequiredViewAsType(source, R.id.alert_title, "field 'alertTitleTV'", TextView.class);
    target.alertTextTV = Utils.findRequiredViewAsType(source, R.id.alert_text, "field 'alertTextTV'", TextView.class);
    target.alertOkBtn = Utils.findRequiredViewAsType(source, R.id.alert_ok, "field 'alertOkBtn'", Button.class);
  }

  @Override
  public void unbind() {
    CustomAlert target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertTitleTV = null;
    target.alertTextTV = null;
    target.alertOkBtn = null;
  }
}
