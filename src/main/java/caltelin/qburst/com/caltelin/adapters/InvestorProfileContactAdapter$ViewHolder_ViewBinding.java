/*
 * Connects an InvestorProfileContactAdapter.ViewHolder to its label and value FontTextViews and
 * detaches them again. The constructor finds each view by id and throws if one is missing or of
 * the wrong type. unbind clears the target before the fields, so calling it a second time throws
 * IllegalStateException.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class InvestorProfileContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestorProfileContactAdapter.ViewHolder target;

  @UiThread
  public InvestorProfileContactAdapter$ViewHolder_ViewBinding(InvestorProfileContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_value_title, "field 'tvValueTitle'", FontTextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestorProfileContactAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind fail loudly instead of silently
    // doing nothing.
    this.target = null;

    target.tvValueTitle = null;
    target.tvValue = null;
  }
}
