/*
 * Connects an InvestorProfileNomineeAdapter.ViewHolder to its two FontTextViews and its divider
 * view, and detaches them again. The text views are looked up and cast by id. The divider is
 * fetched as a plain View. Any missing view makes the constructor throw. unbind clears the target
 * first, so it works once and throws on a second call.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class InvestorProfileNomineeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestorProfileNomineeAdapter.ViewHolder target;

  @UiThread
  public InvestorProfileNomineeAdapter$ViewHolder_ViewBinding(InvestorProfileNomineeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_value_title, "field 'tvValueTitle'", FontTextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", FontTextView.class);
    // Only a plain View is needed here because the adapter changes nothing but the divider's
    // visibility.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestorProfileNomineeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValueTitle = null;
    target.tvValue = null;
    target.viewLine = null;
  }
}
