package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

import binding.ViewFinder;

public class OmanSmartPayActivity_ViewBinding implements Unbinder {

    private OmanSmartPayActivity activity;

    public OmanSmartPayActivity_ViewBinding(OmanSmartPayActivity activity, View source) {

        this.activity = activity;
        activity.paymentWebView = ViewFinder.findRequiredViewAsType(source, R.id.web_view, "field 'paymentWebView'", WebView.class);
        activity.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        activity.hotKeyPanel = ViewFinder.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", WebViewHotKeyPanel.class);
    }
}
