/*
 * Connects GiftCardFragment's four view fields to views in its inflated layout and later
 * disconnects them. The constructor looks each view up by ID and type; unbind clears the target
 * reference and every field, and it may run only once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class GiftCardFragment_ViewBinding implements Unbinder {

  private GiftCardFragment target;

  public GiftCardFragment_ViewBinding(
      GiftCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'",
        HotKeyPanel.class);
    target.noGiftsTv = Utils.findRequiredViewAsType(source, R.id.no_gifts, "field 'noGiftsTv'",
        LinearLayout.class);
    target.giftsList = Utils.findRequiredViewAsType(source, R.id.gifts_list, "field 'giftsList'",
        RecyclerView.class);
    target.giftCardsListContainer = Utils.findRequiredViewAsType(source, R.id.giftCardsListContainer, "field 'giftCardsListContainer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    GiftCardFragment target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotKeyPanel = null;
    target.noGiftsTv = null;
    target.giftsList = null;
    target.giftCardsListContainer = null;
  }
}
