/*
 * Finds the eighteen views of one assurance grid row in a source view and stores them in the
 * fields of an AssuranceRecyclerViewAdapter.ViewHolder: three per slot (a ConstraintLayout
 * container, a CustomImageView and an AppCompatEditText) across six slots. The constructor does
 * every lookup at once, so the holder is fully populated before the adapter uses it. unbind later
 * nulls the same eighteen fields and drops the holder reference, after which this object cannot be
 * used again.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class AssuranceRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private AssuranceRecyclerViewAdapter.ViewHolder target;

  /**
   * Takes the holder and its item view; the field names in the quoted strings match the ViewHolder
   * fields they fill.
   */
  public AssuranceRecyclerViewAdapter$ViewHolder_ViewBinding(
      AssuranceRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the layout lacks the id or
    // the view has another type, so every id used here must exist in the inflated row layout.
    target.clRootViewFirst = Utils.findRequiredViewAsType(source, R.id.cl_first, "field 'clRootViewFirst'", ConstraintLayout.class);
    target.assuranceItemImageFirst = Utils.findRequiredViewAsType(source, R.id.civ_first, "field 'assuranceItemImageFirst'", CustomImageView.class);
    target.assuranceItemTextFirst = Utils.findRequiredViewAsType(source, R.id.ftv_first, "field 'assuranceItemTextFirst'", AppCompatEditText.class);
    target.clRootViewSecond = Utils.findRequiredViewAsType(source, R.id.cl_second, "field 'clRootViewSecond'", ConstraintLayout.class);
    target.assuranceItemImageSecond = Utils.findRequiredViewAsType(source, R.id.civ_second, "field 'assuranceItemImageSecond'", CustomImageView.class);
    target.assuranceItemTextSecond = Utils.findRequiredViewAsType(source, R.id.ftv_second, "field 'assuranceItemTextSecond'", AppCompatEditText.class);
    target.clRootViewThird = Utils.findRequiredViewAsType(source, R.id.cl_third, "field 'clRootViewThird'", ConstraintLayout.class);
    target.assuranceItemImageThird = Utils.findRequiredViewAsType(source, R.id.civ_third, "field 'assuranceItemImageThird'", CustomImageView.class);
    target.assuranceItemTextThird = Utils.findRequiredViewAsType(source, R.id.ftv_third, "field 'assuranceItemTextThird'", AppCompatEditText.class);
    target.clRootViewFourth = Utils.findRequiredViewAsType(source, R.id.cl_fourth, "field 'clRootViewFourth'", ConstraintLayout.class);
    target.assuranceItemImageFourth = Utils.findRequiredViewAsType(source, R.id.civ_fourth, "field 'assuranceItemImageFourth'", CustomImageView.class);
    target.assuranceItemTextFourth = Utils.findRequiredViewAsType(source, R.id.ftv_fourth, "field 'assuranceItemTextFourth'", AppCompatEditText.class);
    target.clRootViewFifth = Utils.findRequiredViewAsType(source, R.id.cl_fifth, "field 'clRootViewFifth'", ConstraintLayout.class);
    target.assuranceItemImageFifth = Utils.findRequiredViewAsType(source, R.id.civ_fifth, "field 'assuranceItemImageFifth'", CustomImageView.class);
    target.assuranceItemTextFifth = Utils.findRequiredViewAsType(source, R.id.ftv_fifth, "field 'assuranceItemTextFifth'", AppCompatEditText.class);
    target.clRootViewSixth = Utils.findRequiredViewAsType(source, R.id.cl_sixth, "field 'clRootViewSixth'", ConstraintLayout.class);
    target.assuranceItemImageSixth = Utils.findRequiredViewAsType(source, R.id.civ_sixth, "field 'assuranceItemImageSixth'", CustomImageView.class);
    target.assuranceItemTextSixth = Utils.findRequiredViewAsType(source, R.id.ftv_sixth, "field 'assuranceItemTextSixth'", AppCompatEditText.class);
  }

  public void unbind() {
    AssuranceRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind twice is treated as an error and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as finished; the local copy is then used to
    // null each view field so the holder no longer keeps the views.
    this.target = null;

    target.clRootViewFirst = null;
    target.assuranceItemImageFirst = null;
    target.assuranceItemTextFirst = null;
    target.clRootViewSecond = null;
    target.assuranceItemImageSecond = null;
    target.assuranceItemTextSecond = null;
    target.clRootViewThird = null;
    target.assuranceItemImageThird = null;
    target.assuranceItemTextThird = null;
    target.clRootViewFourth = null;
    target.assuranceItemImageFourth = null;
    target.assuranceItemTextFourth = null;
    target.clRootViewFifth = null;
    target.assuranceItemImageFifth = null;
    target.assuranceItemTextFifth = null;
    target.clRootViewSixth = null;
    target.assuranceItemImageSixth = null;
    target.assuranceItemTextSixth = null;
  }
}
