/*
 * Fills an AssuranceGridViewAdapter.ViewHolder's image and text fields from views found under the
 * inflated grid item, and nulls both on unbind. Each lookup fails if its id is absent or the view
 * has the wrong type.
 */
package caltelin.qburst.com.caltelin.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class AssuranceGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssuranceGridViewAdapter.ViewHolder target;

  @UiThread
  public AssuranceGridViewAdapter$ViewHolder_ViewBinding(AssuranceGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.assuranceItemImage = Utils.findRequiredViewAsType(source, R.id.assurance_item_image, "field 'assuranceItemImage'", CustomImageView.class);
    target.assuranceItemText = Utils.findRequiredViewAsType(source, R.id.assurance_item_text, "field 'assuranceItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssuranceGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above and throw, rather than clear
    // the fields twice.
    this.target = null;

    target.assuranceItemImage = null;
    target.assuranceItemText = null;
  }
}
