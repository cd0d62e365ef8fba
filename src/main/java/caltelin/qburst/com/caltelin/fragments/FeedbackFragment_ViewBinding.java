/*
 * Binds FeedbackFragment's progress layout, WebView and hot key panel by id, and unbind sets all
 * three fields back to null.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the field name if the id is missing or has the wrong view
    // class.
    target.progressDialogView = Utils.findRequiredViewAsType(source, R.id.progressDialog, "field 'progressDialogView'", RelativeLayout.class);
    target.wbFeedback = Utils.findRequiredViewAsType(source, R.id.wb_feedback, "field 'wbFeedback'", WebView.class);
    target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", HotKeyPanel.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressDialogView = null;
    target.wbFeedback = null;
    target.hotKeyPanel = null;
  }
}
