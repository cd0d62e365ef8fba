/*
 * Connects the fragment's annotated fields to views in the inflated layout, casting each one to
 * its widget type. heading is looked up as optional and may stay null; the other four are required
 * lookups. unbind sets every field back to null and refuses a second call, because target is
 * cleared the first time.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class LocationSelectorFragment_ViewBinding implements Unbinder {
  private LocationSelectorFragment target;

  public LocationSelectorFragment_ViewBinding(LocationSelectorFragment target, View source) {
    this.target = target;

    target.heading = Utils.findOptionalViewAsType(source, R.id.heading, "field 'heading'", FontTextView.class);
    target.actCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'actCountry'", CustomACTextView.class);
    target.actState = Utils.findRequiredViewAsType(source, R.id.state, "field 'actState'", CustomACTextView.class);
    target.actCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'actCity'", CustomACTextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", CustomButton.class);
  }

  @Override
  public void unbind() {
    LocationSelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.actCountry = null;
    target.actState = null;
    target.actCity = null;
    target.btnSubmit = null;
  }
}
