/*
 * Fills SingaporePaymentActivity's WebView and toolbar fields from the inflated layout and nulls
 * them on unbind. Both views are required, and a missing id or a view of the wrong type stops
 * binding with an exception.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class SingaporePaymentActivity_ViewBinding implements Unbinder {
  private SingaporePaymentActivity target;

  @UiThread
  public SingaporePaymentActivity_ViewBinding(SingaporePaymentActivity target, View source) {
    this.target = target;

    target.paymentWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'paymentWebView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingaporePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated unbind fail with the "already
    // cleared" error.
    this.target = null;

    target.paymentWebView = null;
    target.toolbar = null;
  }
}
