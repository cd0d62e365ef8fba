/*
 * Connects each annotated view field of StoreLocatorPopUpFragment to the view with the matching id
 * under the given root, and later clears those fields. The constructor does all lookups in one
 * pass, and unbind may run only once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class StoreLocatorPopUpFragment_ViewBinding implements Unbinder {
  private StoreLocatorPopUpFragment target;

  public StoreLocatorPopUpFragment_ViewBinding(StoreLocatorPopUpFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view is not of the requested type, so a layout change surfaces here.
    target.actCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'actCountry'", CustomACTextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", CustomButton.class);
    target.searchResultRV = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResultRV'", RecyclerView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    StoreLocatorPopUpFragment target = this.target;
    // target is nulled before the fields are cleared, so a second call finds null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actCountry = null;
    target.btnSubmit = null;
    target.searchResultRV = null;
    target.closeBtn = null;
    target.rootView = null;
  }
}
