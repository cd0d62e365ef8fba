/*
 * Looks up the five views WebViewActivity marks with BindView and stores them in its fields; it
 * fails if any id is missing or has another type. unbind nulls those fields and drops the target,
 * so a second call throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Runs from ButterKnife.bind in onCreate; the fields are usable only after this constructor
   * returns.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", WebViewHotKeyPanel.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source,R.id.searchView,"field 'searchView'",SearchView.class);
    target.progressDialogView = Utils.findRequiredViewAsType(source,R.id.progressDialog,"field 'progressDialogView'",RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.hotKeyPanel = null;
    target.toolbar = null;
    target.searchView = null;
    target.progressDialogView = null;
  }
}
