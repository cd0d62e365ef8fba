/*
 * Binds the activity's three layout views to its fields by id and clears them on unbind.
 * findRequiredViewAsType throws when a view is missing or has another type. unbind works once; a
 * second call finds the activity reference cleared and throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

import butterknife.internal.Utils;

public class AustraliaPaymentActivity_ViewBinding implements Unbinder {
  private AustraliaPaymentActivity activity;

  public AustraliaPaymentActivity_ViewBinding( AustraliaPaymentActivity activity, View view) {
    this.activity = activity;
    activity.paymentWebView= Utils.findRequiredViewAsType( view, R.id.web_view, "field 'paymentWebView'", WebView.class );
    activity.toolbar = Utils.findRequiredViewAsType( view, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class );
    activity.hotKeyPanel = Utils.findRequiredViewAsType( view, R.id.hot_keys, "field 'hotKeyPanel'", WebViewHotKeyPanel.class );
  }

    @Override
    public void unbind() {
        AustraliaPaymentActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes a repeated unbind fail.
        this.activity = null;

        activity.paymentWebView = null;
        activity.toolbar = null;
        activity.hotKeyPanel = null;
    }
}
