/*
 * Finds the progress overlay, WebView and hot-key panel by id in the inflated layout and assigns
 * them to ContactUsFragment's package-visible fields. unbind sets all three fields back to null.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.progressDialogView = Utils.findRequiredViewAsType(source, R.id.progressDialog, "field 'progressDialogView'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_url, "field 'webView'", WebView.class);
    target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", HotKeyPanel.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressDialogView = null;
    target.webView = null;
    target.hotKeyPanel = null;
  }
}
