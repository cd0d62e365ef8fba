/*
 * Binds the view fields of ViewAccountGenderUpdatePopUp by id within its layout and clears them in
 * unbind. It covers the back and save buttons, six input fields and a loading overlay.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class ViewAccountGenderUpdatePopUp_ViewBinding implements Unbinder {
  private ViewAccountGenderUpdatePopUp target;

  public ViewAccountGenderUpdatePopUp_ViewBinding(ViewAccountGenderUpdatePopUp target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", CustomButton.class);
    // The six inputs, gender through age, are all bound as CustomACTextView.
    target.etGender = Utils.findRequiredViewAsType(source, R.id.etGender, "field 'etGender'", CustomACTextView.class);
    target.etDateOfBirth = Utils.findRequiredViewAsType(source, R.id.etDateOfBirth, "field 'etDateOfBirth'", CustomACTextView.class);
    target.etMaritalStatus = Utils.findRequiredViewAsType(source, R.id.etMaritalStatus, "field 'etMaritalStatus'", CustomACTextView.class);
    // etWedding binds to etWeddingAnniversary; the field name is shorter than the id.
    target.etWedding = Utils.findRequiredViewAsType(source, R.id.etWeddingAnniversary, "field 'etWedding'", CustomACTextView.class);
    target.etFestival = Utils.findRequiredViewAsType(source, R.id.etFestival, "field 'etFestival'", CustomACTextView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", CustomACTextView.class);
    // Here loader is a RelativeLayout under the same advance_progress_dialog id that the email
    // pop-up binds as a ProgressBar, so each layout defines its own view type for that id.
    target.loader = Utils.findRequiredViewAsType(source, R.id.advance_progress_dialog, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewAccountGenderUpdatePopUp target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnSave = null;
    target.etGender = null;
    target.etDateOfBirth = null;
    target.etMaritalStatus = null;
    target.etWedding = null;
    target.etFestival = null;
    target.etAge = null;
    target.loader = null;
  }
}
