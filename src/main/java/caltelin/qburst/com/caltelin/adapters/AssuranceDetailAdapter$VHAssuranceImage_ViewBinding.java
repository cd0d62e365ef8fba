/*
 * Binds the image, title and bold-title views of the assurance header holder and releases them on
 * unbind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextViewWrap;

import butterknife.internal.Utils;

public class AssuranceDetailAdapter$VHAssuranceImage_ViewBinding implements Unbinder {
  private AssuranceDetailAdapter.VHAssuranceImage target;

  public AssuranceDetailAdapter$VHAssuranceImage_ViewBinding(
      AssuranceDetailAdapter.VHAssuranceImage target, View source) {
    this.target = target;

    target.assuranceImageIV = Utils.findRequiredViewAsType(source, R.id.assurance_image, "field 'assuranceImageIV'", ImageView.class);
    // Both title views must be FontTextViewWrap in the layout; a missing id or a different view
    // type makes the lookup throw when the holder is built.
    target.title = Utils.findRequiredViewAsType(source, R.id.assurance_title, "field 'title'", FontTextViewWrap.class);
    target.titleBold = Utils.findRequiredViewAsType(source, R.id.tv_promise_description_bold, "field 'titleBold'", FontTextViewWrap.class);
  }

  @Override
  public void unbind() {
    AssuranceDetailAdapter.VHAssuranceImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call throw.
    this.target = null;

    target.assuranceImageIV = null;
    target.title = null;
    target.titleBold = null;
  }
}
