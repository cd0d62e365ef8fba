/*
 * Wires AboutUsFragment's views. ButterKnife.bind in onCreateView reaches this class by name, and
 * the constructor finds the progress layout, WebView and hot key panel by id and stores them.
 * unbind, called from onDestroyView, clears them.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class AboutUsFragment_ViewBinding implements Unbinder {
    private AboutUsFragment target;

    /**
     * A missing id or a view of another type in fragment_webview makes the matching lookup fail
     * with an error naming the field.
     */
    public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
        this.target = target;

        target.progressDialogView = Utils.findRequiredViewAsType(source, R.id.progressDialog, "field 'progressDialogView'", RelativeLayout.class);

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView_url, "field 'webView'", WebView.class);

        target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", HotKeyPanel.class);
    }

    @Override
    public void unbind() {
        AboutUsFragment target = this.target;
        this.target = null;
        if (target == null) {
            return;
        }
        target.progressDialogView = null;
        target.webView = null;
        target.hotKeyPanel = null;
    }
}
