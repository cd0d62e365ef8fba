/*
 * Connects a heading row's view to ProfileFragmentAdapter.HeadingViewHolder: the constructor looks
 * up its one text view by id and stores it in the holder, and unbind clears that field again.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

/**
 * View binding for {@link ProfileFragmentAdapter.HeadingViewHolder}.
 */
public class ProfileFragmentAdapter$HeadingViewHolder_ViewBinding implements Unbinder {
  private ProfileFragmentAdapter.HeadingViewHolder target;

  public ProfileFragmentAdapter$HeadingViewHolder_ViewBinding(ProfileFragmentAdapter.HeadingViewHolder target, View source) {
    this.target = target;

    // Fails with an exception if source has no view with this id or it is not a FontTextView.
    target.accountsTV = Utils.findRequiredViewAsType(source, R.id.accounts_text, "field 'accountsTV'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ProfileFragmentAdapter.HeadingViewHolder target = this.target;
    // A second unbind, after target was cleared, throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountsTV = null;

    this.target = null;
  }
}
