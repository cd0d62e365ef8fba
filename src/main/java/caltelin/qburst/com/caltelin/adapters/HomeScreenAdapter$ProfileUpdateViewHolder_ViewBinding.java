/*
 * Attaches a ProfileUpdateViewHolder to the views of its profile row: the circular progress bar,
 * the percentage and name text views, and the arrow button. The holder's constructor calls
 * ButterKnife.bind before adding click listeners, so imageButton is already set when its listener
 * is attached.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class HomeScreenAdapter$ProfileUpdateViewHolder_ViewBinding implements Unbinder {
  private HomeScreenAdapter.ProfileUpdateViewHolder target;

  public HomeScreenAdapter$ProfileUpdateViewHolder_ViewBinding(HomeScreenAdapter.ProfileUpdateViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CircularProgressBar.class);
    target.progressPercentage = Utils.findRequiredViewAsType(source, R.id.progress_percentage, "field 'progressPercentage'", FontTextView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.tvProfileName, "field 'profileName'", FontTextView.class);
    // Construction fails if ic_profile_next is missing or is not an ImageButton, and that failure
    // also stops the holder's click setup.
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.ic_profile_next, "field 'imageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenAdapter.ProfileUpdateViewHolder target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.progressBar = null;
    target.progressPercentage = null;
    target.profileName = null;
    target.imageButton = null;
  }
}
