/*
 * Links GiftVoucherFragment's three view fields to the views with matching IDs in a layout, and
 * undoes that in unbind. Each lookup requires the view to exist with the stated type; unbind nulls
 * the fields and throws if called twice.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class GiftVoucherFragment_ViewBinding implements Unbinder {

  private GiftVoucherFragment target;

  public GiftVoucherFragment_ViewBinding(
      GiftVoucherFragment target, View source) {
    this.target = target;

    target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'",
        HotKeyPanel.class);
    target.noGiftsTv = Utils.findRequiredViewAsType(source, R.id.no_gifts, "field 'noGiftsTv'",
        FontTextView.class);
    target.giftsList = Utils.findRequiredViewAsType(source, R.id.gifts_list, "field 'giftsList'",
        RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.hotKeyPanel = null;
    target.noGiftsTv = null;
    target.giftsList = null;
  }
}
