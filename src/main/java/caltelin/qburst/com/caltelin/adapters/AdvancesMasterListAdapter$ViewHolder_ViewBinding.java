/*
 * Wires the plan row's four views into an AdvancesMasterListAdapter.ViewHolder and clears them
 * again. Each lookup casts the view found by id to its declared type and throws if it is missing
 * or mismatched. unbind can run only once, since target is nulled before the fields.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AdvancesMasterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvancesMasterListAdapter.ViewHolder target;

  public AdvancesMasterListAdapter$ViewHolder_ViewBinding(AdvancesMasterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field name given in the string appears in the exception if this id is not in the row
    // layout.
    target.planLl = Utils.findRequiredViewAsType(source, R.id.plan_ll, "field 'planLl'", RelativeLayout.class);
    target.percentageTv = Utils.findRequiredViewAsType(source, R.id.percentage_tv, "field 'percentageTv'", FontTextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", FontTextView.class);
    target.arrowIm = Utils.findRequiredViewAsType(source, R.id.arrow_im, "field 'arrowIm'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AdvancesMasterListAdapter.ViewHolder target = this.target;
    // A repeat call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planLl = null;
    target.percentageTv = null;
    target.descriptionTv = null;
    target.arrowIm = null;
  }
}
