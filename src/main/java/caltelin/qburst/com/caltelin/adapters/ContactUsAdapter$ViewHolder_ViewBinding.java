/*
 * Connects a ContactUsAdapter.ViewHolder to the eight views of one contact section, looking each
 * up by id in the constructor, and releases them in unbind. The holder's fields are usable only
 * between these two calls; afterwards every field is null.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class ContactUsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactUsAdapter.ViewHolder target;

  public ContactUsAdapter$ViewHolder_ViewBinding(ContactUsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws during construction,
    // so a holder never ends up with only some of its views.
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTV'", FontTextView.class);
    target.tollFreeTV = Utils.findRequiredViewAsType(source, R.id.tollfree, "field 'tollFreeTV'", FontTextView.class);
    target.phoneNumberTV = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberTV'", FontTextView.class);
    target.faxTV = Utils.findRequiredViewAsType(source, R.id.fax, "field 'faxTV'", FontTextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTV'", FontTextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailTV'", FontTextView.class);
    target.angleIV = Utils.findRequiredViewAsType(source, R.id.angle_icon, "field 'angleIV'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactUsAdapter.ViewHolder target = this.target;
    // Reading and clearing target before touching any field makes a repeated unbind fail at once
    // instead of nulling an already empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTV = null;
    target.tollFreeTV = null;
    target.phoneNumberTV = null;
    target.faxTV = null;
    target.nameTV = null;
    target.emailTV = null;
    target.angleIV = null;
    target.rootView = null;
  }
}
