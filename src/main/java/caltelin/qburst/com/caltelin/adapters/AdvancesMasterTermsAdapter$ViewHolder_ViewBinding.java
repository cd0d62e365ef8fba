/*
 * Wires the single term text view into an AdvancesMasterTermsAdapter.ViewHolder and clears it on
 * unbind, which may be called only once.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AdvancesMasterTermsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvancesMasterTermsAdapter.ViewHolder target;

  public AdvancesMasterTermsAdapter$ViewHolder_ViewBinding(AdvancesMasterTermsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", FontTextView.class);
  }

  @Override
  public void unbind() {
    AdvancesMasterTermsAdapter.ViewHolder target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTerm = null;
  }
}
