package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import binding.ViewFinder;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    this.target = target;

    target.progressDialogView = ViewFinder.findRequiredViewAsType(source, R.id.progressDialog, "field 'progressDialogView'", RelativeLayout.class);
    target.webView = ViewFinder.findRequiredViewAsType(source, R.id.webView_url, "field 'webView'", WebView.class);
    target.hotKeyPanel = ViewFinder.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", HotKeyPanel.class);
  }
}
