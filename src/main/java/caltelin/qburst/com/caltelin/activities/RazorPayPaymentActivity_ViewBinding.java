/*
 * Assigns RazorPayPaymentActivity's web view, toolbar and hot key panel from views found by id
 * under the source view, and clears them again on unbind.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

import butterknife.internal.Utils;

public class RazorPayPaymentActivity_ViewBinding implements Unbinder {
    private RazorPayPaymentActivity target;

    public RazorPayPaymentActivity_ViewBinding(RazorPayPaymentActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain all three.
        target.paymentWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'paymentWebView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", WebViewHotKeyPanel.class);
    }

    public void unbind() {
        RazorPayPaymentActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.paymentWebView = null;
        target.toolbar = null;
        target.hotKeyPanel = null;
    }
}
