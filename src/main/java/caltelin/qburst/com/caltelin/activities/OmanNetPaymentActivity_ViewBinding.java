/*
 * Connects an OmanNetPaymentActivity to its layout by looking up the WebView, toolbar and hot key
 * panel by id and assigning them to the activity's fields.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

import butterknife.internal.Utils;

public class OmanNetPaymentActivity_ViewBinding implements Unbinder {
  private OmanNetPaymentActivity target;

  /**
   * Each lookup throws, naming the field, if the id is missing or has the wrong type. unbind only
   * clears the activity reference.
   */
  public OmanNetPaymentActivity_ViewBinding(OmanNetPaymentActivity target, View source) {
    this.target = target;

    target.paymentWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'paymentWebView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", WebViewHotKeyPanel.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
