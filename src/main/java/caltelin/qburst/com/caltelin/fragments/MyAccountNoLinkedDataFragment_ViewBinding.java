/*
 * Fills the fragment's four view fields from an inflated layout and clears them again on unbind,
 * so the fragment holds no views after its layout is gone. The constructor does every lookup at
 * once, and each lookup throws an exception naming the field if the id is missing or the view has
 * another type.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class MyAccountNoLinkedDataFragment_ViewBinding implements Unbinder {
  private MyAccountNoLinkedDataFragment target;

  public MyAccountNoLinkedDataFragment_ViewBinding(MyAccountNoLinkedDataFragment target,
      View source) {
    this.target = target;

    target.tvLinkAnAccount = Utils.findRequiredViewAsType(source, R.id.tv_link_an_account, "field 'tvLinkAnAccount'", FontTextView.class);
    target.tvNoLinkMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_link_msg, "field 'tvNoLinkMsg'", FontTextView.class);
    target.tvNoDataAcknowledge = Utils.findRequiredViewAsType(source, R.id.tv_no_data_acknowledge, "field 'tvNoDataAcknowledge'", FontTextView.class);
    target.llLinkAnAccountBlock = Utils.findRequiredViewAsType(source, R.id.ll_link_an_account_block, "field 'llLinkAnAccountBlock'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    MyAccountNoLinkedDataFragment target = this.target;
    // Clearing target before the fields makes a second unbind call return here without touching
    // the fragment again.
    if (target == null) return;
    this.target = null;

    target.tvLinkAnAccount = null;
    target.tvNoLinkMsg = null;
    target.tvNoDataAcknowledge = null;
    target.llLinkAnAccountBlock = null;
  }
}
