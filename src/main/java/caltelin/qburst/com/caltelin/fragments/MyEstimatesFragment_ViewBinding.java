/*
 * Fills the estimates fragment's list, empty-state scroll view and QR image fields from an
 * inflated layout, and nulls them on unbind. Each lookup throws if its id is absent or the view
 * has another type. Clearing target first makes any repeated unbind return early.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

import butterknife.internal.Utils;

public class MyEstimatesFragment_ViewBinding implements Unbinder {
  private MyEstimatesFragment target;

  public MyEstimatesFragment_ViewBinding(MyEstimatesFragment target, View source) {
    this.target = target;

    target.estimateList = Utils.findRequiredViewAsType(source, R.id.estimate_list, "field 'estimateList'", RecyclerView.class);
    target.noEstimateList = Utils.findRequiredViewAsType(source, R.id.no_estimate_list, "field 'noEstimateList'", ScrollView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.link_account_qr_code, "field 'ivQrCode'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    MyEstimatesFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.estimateList = null;
    target.noEstimateList = null;
    target.ivQrCode = null;
  }
}
