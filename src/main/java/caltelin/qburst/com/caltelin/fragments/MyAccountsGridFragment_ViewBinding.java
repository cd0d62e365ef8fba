/*
 * Fills the fragment's hot key panel and account list fields from an inflated layout and nulls
 * them on unbind. Each lookup throws if its id is absent or the view has another type, and a
 * repeated unbind returns early because target is cleared first.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class MyAccountsGridFragment_ViewBinding implements Unbinder {
  private MyAccountsGridFragment target;

  public MyAccountsGridFragment_ViewBinding(MyAccountsGridFragment target, View source) {
    this.target = target;

    target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", HotKeyPanel.class);
    target.rvMyAccount = Utils.findRequiredViewAsType(source, R.id.rv_my_account, "field 'rvMyAccount'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAccountsGridFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.hotKeyPanel = null;
    target.rvMyAccount = null;
  }
}
