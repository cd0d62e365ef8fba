/*
 * Connects the six view fields of a MySchemesAdapter.ProcessingViewHolder to views inside its
 * inflated row, and later releases them. Unlike the after-process binding, it looks up a status
 * message and an application id, but no scheme name and no payment icons. unbind nulls the same
 * six fields and works only once per instance.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class MySchemesAdapter$ProcessingViewHolder_ViewBinding implements Unbinder {
  private MySchemesAdapter.ProcessingViewHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the field if the id is missing from source
   * or the view there has another type.
   */
  public MySchemesAdapter$ProcessingViewHolder_ViewBinding(
      MySchemesAdapter.ProcessingViewHolder target, View source) {
    this.target = target;

    target.schemeHolder = Utils.findRequiredViewAsType(source, R.id.name_id, "field 'schemeHolder'", FontTextView.class);
    target.schemeDate = Utils.findRequiredViewAsType(source, R.id.date_place, "field 'schemeDate'", FontTextView.class);
    target.schemeStatus = Utils.findRequiredViewAsType(source, R.id.scheme_status, "field 'schemeStatus'", FontTextView.class);
    target.schemeDetailSection = Utils.findRequiredViewAsType(source, R.id.scheme_detail_wrapper, "field 'schemeDetailSection'", LinearLayoutCompat.class);
    target.schemeStatusMessage = Utils.findRequiredViewAsType(source, R.id.scheme_status_message, "field 'schemeStatusMessage'", FontTextView.class);
    target.applicationId = Utils.findRequiredViewAsType(source, R.id.application_id, "field 'applicationId'", FontTextView.class);
  }

  @Override
  public void unbind() {
    MySchemesAdapter.ProcessingViewHolder target = this.target;
    // Because target is cleared before the fields, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schemeHolder = null;
    target.schemeDate = null;
    target.schemeStatus = null;
    target.schemeDetailSection = null;
    target.schemeStatusMessage = null;
    target.applicationId = null;
  }
}
