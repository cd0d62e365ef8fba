package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

import r0.c_2;

public class MGDDohaBankPaymentActivity_ViewBinding implements Unbinder {
  private MGDDohaBankPaymentActivity target;

  public MGDDohaBankPaymentActivity_ViewBinding(MGDDohaBankPaymentActivity target, View source) {
    this.target = target;

    target.paymentWebView = c_2.d(source, R.id.web_view, "field 'paymentWebView'", WebView.class);
    target.toolbar = c_2.d(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.hotKeyPanel = c_2.d(source, R.id.hot_keys, "field 'hotKeyPanel'", WebViewHotKeyPanel.class);
  }
}
