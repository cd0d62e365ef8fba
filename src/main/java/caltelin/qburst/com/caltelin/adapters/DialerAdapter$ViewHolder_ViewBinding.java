/*
 * Fills the dial icon, phone number and store name fields of a DialerAdapter.ViewHolder from a
 * row's view tree, and clears them on unbind. All three lookups are optional, so a layout may lack
 * any of them and the field is then left null. This is why DialerAdapter checks each field before
 * use.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class DialerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialerAdapter.ViewHolder target;

  public DialerAdapter$ViewHolder_ViewBinding(DialerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dialIcon = Utils.findOptionalViewAsType(source, R.id.dial_icon, "field 'dialIcon'", ImageView.class);
    target.phoneNumber = Utils.findOptionalViewAsType(source, R.id.phone_number, "field 'phoneNumber'", FontTextView.class);
    target.storeName = Utils.findOptionalViewAsType(source, R.id.store_name, "field 'storeName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    DialerAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialIcon = null;
    target.phoneNumber = null;
    target.storeName = null;
  }
}
