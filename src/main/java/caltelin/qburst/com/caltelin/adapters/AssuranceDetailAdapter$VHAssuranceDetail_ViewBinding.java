/*
 * Binds the heading text, the detail text and the HTML web view of an assurance detail row holder,
 * and releases them on unbind.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class AssuranceDetailAdapter$VHAssuranceDetail_ViewBinding implements Unbinder {
  private AssuranceDetailAdapter.VHAssuranceDetail target;

  public AssuranceDetailAdapter$VHAssuranceDetail_ViewBinding(
      AssuranceDetailAdapter.VHAssuranceDetail target, View source) {
    this.target = target;

    target.assuranceHeadingTV = Utils.findRequiredViewAsType(source, R.id.assurance_heading, "field 'assuranceHeadingTV'", FontTextView.class);
    target.assuranceDetailTV = Utils.findRequiredViewAsType(source, R.id.assurance_detail, "field 'assuranceDetailTV'", FontTextView.class);
    // The web view is bound alongside the text views so the adapter can switch between them per
    // row; the lookup throws if the id is missing or the view there is of another type.
    target.htmlWebView = Utils.findRequiredViewAsType(source, R.id.assurance_html_WebView, "field 'htmlWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    AssuranceDetailAdapter.VHAssuranceDetail target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assuranceHeadingTV = null;
    target.assuranceDetailTV = null;
    target.htmlWebView = null;
  }
}
