/*
 * Fills the view fields of ViewAccountEmailUpdatePopUp from the given root by id and clears them
 * in unbind. It covers the back and save buttons, four text inputs, a wrapper layout and a
 * progress bar.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class ViewAccountEmailUpdatePopUp_ViewBinding implements Unbinder {
  private ViewAccountEmailUpdatePopUp target;

  public ViewAccountEmailUpdatePopUp_ViewBinding(ViewAccountEmailUpdatePopUp target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type stops binding with an
    // exception naming the field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", CustomButton.class);
    // All four inputs are bound as CustomACTextView, so the layout must declare these ids with
    // that widget type.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmailAddress, "field 'etEmail'", CustomACTextView.class);
    target.etOccupation = Utils.findRequiredViewAsType(source, R.id.etOccupation, "field 'etOccupation'", CustomACTextView.class);
    target.etNationality = Utils.findRequiredViewAsType(source, R.id.etNationality, "field 'etNationality'", CustomACTextView.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", CustomACTextView.class);
    target.stateWrapper = Utils.findRequiredViewAsType(source, R.id.stateWrapper, "field 'stateWrapper'", LinearLayout.class);
    // The field loader is bound to the view with id advance_progress_dialog, which must be a
    // ProgressBar in this layout.
    target.loader = Utils.findRequiredViewAsType(source, R.id.advance_progress_dialog, "field 'loader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewAccountEmailUpdatePopUp target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field leaves the pop-up holding no views after unbinding.
    target.btnBack = null;
    target.btnSave = null;
    target.etEmail = null;
    target.etOccupation = null;
    target.etNationality = null;
    target.etState = null;
    target.stateWrapper = null;
    target.loader = null;
  }
}
