/*
 * Binds and releases the four views of one LinkedAccountsAdapter row for ButterKnife: the
 * constructor looks up each id in the row view and stores it, already typed, in the holder's
 * field, and unbind sets those fields back to null.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class LinkedAccountsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinkedAccountsAdapter.ViewHolder target;

  public LinkedAccountsAdapter$ViewHolder_ViewBinding(LinkedAccountsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field, such as 'nameTV', if the id is
    // missing from the row or the view has another type.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTV'", FontTextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneTV'", FontTextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationTV'", FontTextView.class);
    target.unlinkIV = Utils.findRequiredViewAsType(source, R.id.unlink_account, "field 'unlinkIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    LinkedAccountsAdapter.ViewHolder target = this.target;
    // unbind may run only once, because target is cleared first and a second call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.phoneTV = null;
    target.locationTV = null;
    target.unlinkIV = null;
  }
}
