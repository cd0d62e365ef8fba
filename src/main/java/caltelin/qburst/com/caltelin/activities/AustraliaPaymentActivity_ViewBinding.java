package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

import r0.c_2;

public class AustraliaPaymentActivity_ViewBinding implements Unbinder {
  private AustraliaPaymentActivity activity;

  public AustraliaPaymentActivity_ViewBinding( AustraliaPaymentActivity activity, View view) {
    this.activity = activity;
    activity.paymentWebView= c_2.d( view, R.id.web_view, "field 'paymentWebView'", WebView.class );
    activity.toolbar = c_2.d( view, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class );
    activity.hotKeyPanel = c_2.d( view, R.id.hot_keys, "field 'hotKeyPanel'", WebViewHotKeyPanel.class );
  }
}
