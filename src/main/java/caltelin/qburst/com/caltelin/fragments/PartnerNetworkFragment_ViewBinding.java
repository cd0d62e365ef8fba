/*
 * Looks up the two FontTextView fields of PartnerNetworkFragment in the source view when
 * constructed, and sets them back to null in unbind. The target reference is cleared on the first
 * unbind, so a second call throws instead of repeating the work.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class PartnerNetworkFragment_ViewBinding implements Unbinder {
  private PartnerNetworkFragment target;

  public PartnerNetworkFragment_ViewBinding(PartnerNetworkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if it is not a FontTextView; the
    // quoted field name goes into that error message.
    target.tvIndia = Utils.findRequiredViewAsType(source, R.id.tvIndia, "field 'tvIndia'", FontTextView.class);
    target.tvInternational = Utils.findRequiredViewAsType(source, R.id.tvInternational, "field 'tvInternational'", FontTextView.class);
  }

  @Override
  public void unbind() {
    PartnerNetworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndia = null;
    target.tvInternational = null;
  }
}
