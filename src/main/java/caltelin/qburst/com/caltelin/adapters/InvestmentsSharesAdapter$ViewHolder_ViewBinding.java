/*
 * Fills the root layout, title and value views of an InvestmentsSharesAdapter.ViewHolder from a
 * share row, and nulls them on unbind. Each lookup is required and typed, so a row missing an id,
 * or holding a different view class, throws during binding. unbind may run only once: a second
 * call finds target null and throws.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class InvestmentsSharesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestmentsSharesAdapter.ViewHolder target;

  public InvestmentsSharesAdapter$ViewHolder_ViewBinding(InvestmentsSharesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llRootShareView = Utils.findRequiredViewAsType(source, R.id.ll_rootShareView, "field 'llRootShareView'", LinearLayoutCompat.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", FontTextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", FontTextView.class);
  }

  @Override
  public void unbind() {
    InvestmentsSharesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootShareView = null;
    target.tvShareTitle = null;
    target.tvShare = null;
  }
}
