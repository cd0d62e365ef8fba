/*
 * Fills the dialog's two view fields from a given root view and clears them on unbind; a second
 * unbind throws.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class CustomProgressDialog_ViewBinding implements Unbinder {
  private CustomProgressDialog target;

  public CustomProgressDialog_ViewBinding(CustomProgressDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the source, so the layout
    // must contain both views.
    target.progressBarOverlapArea = Utils.findRequiredView(source, R.id.progressBarOverlapArea, "field 'progressBarOverlapArea'");
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'loadingIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarOverlapArea = null;
    target.loadingIndicator = null;
  }
}
