/*
 * Fills the eleven view fields of ProfileFragmentAdapter.ItemViewHolder from an account row and
 * clears them again. The constructor needs a view that holds every listed id. The unbind method
 * drops each reference and then the target, and it may run only once per binding.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

/**
 * View binding for {@link ProfileFragmentAdapter.ItemViewHolder}.
 */
public class ProfileFragmentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProfileFragmentAdapter.ItemViewHolder target;

  public ProfileFragmentAdapter$ItemViewHolder_ViewBinding(ProfileFragmentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing from source or its view is not of
    // the given class, and the quoted field name is what that failure reports.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", FontTextView.class);
    target.shortNameET = Utils.findRequiredViewAsType(source, R.id.short_name, "field 'shortNameET'", FontTextView.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneET'", FontTextView.class);
    target.customerID = Utils.findRequiredViewAsType(source, R.id.customerID, "field 'customerID'", FontTextView.class);
    target.relationshipET = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationshipET'", FontTextView.class);
    target.storeLocationET = Utils.findRequiredViewAsType(source, R.id.store_location, "field 'storeLocationET'", FontTextView.class);
    target.editLinkedAccountBtn = Utils.findRequiredViewAsType(source, R.id.edit_linked_account, "field 'editLinkedAccountBtn'", ImageButton.class);
    target.unlinkLinkedAccountBtn = Utils.findRequiredViewAsType(source, R.id.unlink_linked_account, "field 'unlinkLinkedAccountBtn'", ImageButton.class);
    target.ic_next = Utils.findRequiredViewAsType(source, R.id.ic_profile_next, "field 'ic_next'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CircularProgressBar.class);
    target.progressPercentage = Utils.findRequiredViewAsType(source, R.id.progress_percentage, "field 'progressPercentage'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ProfileFragmentAdapter.ItemViewHolder target = this.target;
    // Throws once the bindings are already cleared, so a second unbind is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameET = null;
    target.shortNameET = null;
    target.phoneET = null;
    target.customerID = null;
    target.relationshipET = null;
    target.storeLocationET = null;
    target.editLinkedAccountBtn = null;
    target.unlinkLinkedAccountBtn = null;
    target.ic_next = null;
    target.progressBar = null;
    target.progressPercentage = null;

    // Clearing target last lets the check above catch any later call, and this binding no longer
    // keeps the holder reachable.
    this.target = null;
  }
}
