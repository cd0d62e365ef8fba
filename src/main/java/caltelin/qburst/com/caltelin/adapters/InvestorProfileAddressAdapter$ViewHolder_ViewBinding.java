/*
 * Binds the title and value text views of an InvestorProfileAddressAdapter.ViewHolder from a row
 * by id. Both lookups are required and typed as FontTextView, so a row lacking either one fails
 * during binding. unbind clears the fields and the target, and a repeat call throws because target
 * is already null.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class InvestorProfileAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestorProfileAddressAdapter.ViewHolder target;

  public InvestorProfileAddressAdapter$ViewHolder_ViewBinding(
      InvestorProfileAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_value_title, "field 'tvValueTitle'", FontTextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", FontTextView.class);
  }

  @Override
  public void unbind() {
    InvestorProfileAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValueTitle = null;
    target.tvValue = null;
  }
}
