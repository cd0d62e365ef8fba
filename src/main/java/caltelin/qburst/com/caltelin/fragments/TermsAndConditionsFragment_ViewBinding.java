/*
 * Attaches the WebView, progress overlay and hot-key panel of TermsAndConditionsFragment to their
 * views by id within the inflated layout, and detaches them on unbind.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class TermsAndConditionsFragment_ViewBinding implements Unbinder {
  private TermsAndConditionsFragment target;

  public TermsAndConditionsFragment_ViewBinding(TermsAndConditionsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.progressDialogView = Utils.findRequiredViewAsType(source, R.id.progressDialog, "field 'progressDialogView'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_url, "field 'webView'", WebView.class);
    target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", HotKeyPanel.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionsFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressDialogView = null;
    target.webView = null;
    target.hotKeyPanel = null;
  }
}
