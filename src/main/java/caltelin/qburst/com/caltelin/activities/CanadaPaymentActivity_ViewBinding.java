/*
 * Connects CanadaPaymentActivity's WebView, toolbar, hot key panel and progress layout fields to
 * an inflated layout, and clears them again on unbind.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

import butterknife.internal.Utils;

public class CanadaPaymentActivity_ViewBinding implements Unbinder {
    private CanadaPaymentActivity target;

    public CanadaPaymentActivity_ViewBinding(CanadaPaymentActivity target, View source) {
        this.target = target;

        target.paymentWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'paymentWebView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", WebViewHotKeyPanel.class);
        // progressbar_webview is the inline RelativeLayout with id progressDialog, not the
        // activity's CustomProgressDialog field.
        target.progressbar_webview = Utils.findRequiredViewAsType(source, R.id.progressDialog, "field 'progressbar_webview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CanadaPaymentActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paymentWebView = null;
        target.toolbar = null;
        target.hotKeyPanel = null;
        target.progressbar_webview = null;
    }
}
