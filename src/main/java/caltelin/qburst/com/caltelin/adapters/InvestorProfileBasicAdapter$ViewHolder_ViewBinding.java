/*
 * Connects an InvestorProfileBasicAdapter.ViewHolder to the two text views in its row and detaches
 * them later. The constructor finds each view by id, casts it to FontTextView and throws if it is
 * missing. unbind can run only once per binding: it clears the target first, so a second call
 * finds it null and throws.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class InvestorProfileBasicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestorProfileBasicAdapter.ViewHolder target;

  @UiThread
  public InvestorProfileBasicAdapter$ViewHolder_ViewBinding(InvestorProfileBasicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_value_title, "field 'tvValueTitle'", FontTextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestorProfileBasicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind reach the exception
    // above.
    this.target = null;

    target.tvValueTitle = null;
    target.tvValue = null;
  }
}
