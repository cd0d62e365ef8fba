/*
 * Connects OffersFragment's offer list, no-offers text and hot-key panel fields to their views in
 * the given layout, and nulls them again on unbind. The constructor requires all three ids to
 * exist in source with matching types. unbind may run only once, which
 * OffersFragment.onDestroyView keeps by discarding its Unbinder.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import butterknife.internal.Utils;

public class OffersFragment_ViewBinding implements Unbinder {
  private OffersFragment target;

  public OffersFragment_ViewBinding(OffersFragment target, View source) {
    this.target = target;

    target.offersList = Utils.findRequiredViewAsType(source, R.id.offers_list, "field 'offersList'", RecyclerView.class);
    target.noOffers = Utils.findRequiredViewAsType(source, R.id.no_offers, "field 'noOffers'", FontTextView.class);
    target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", HotKeyPanel.class);
  }

  @Override
  public void unbind() {
    OffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offersList = null;
    target.noOffers = null;
    target.hotKeyPanel = null;
  }
}
