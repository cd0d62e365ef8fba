/*
 * Binds a LayoutSingleViewHolder to its item layout: the heading row, the offer image and the two
 * title text views are looked up by id and stored in the holder, and unbind() sets them back to
 * null. Any id missing from the inflated layout, or naming a view of a different class, stops
 * construction with an exception whose message names the field.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class HomeScreenAdapter$LayoutSingleViewHolder_ViewBinding implements Unbinder {
  private HomeScreenAdapter.LayoutSingleViewHolder target;

  public HomeScreenAdapter$LayoutSingleViewHolder_ViewBinding(HomeScreenAdapter.LayoutSingleViewHolder target,
      View source) {
    this.target = target;

    target.llHeading = Utils.findRequiredViewAsType(source, R.id.ll_heading, "field 'llHeading'", LinearLayout.class);
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offerImage'", CustomImageView.class);
    target.offerTitleFirst = Utils.findRequiredViewAsType(source, R.id.offer_title1, "field 'offerTitleFirst'", FontTextView.class);
    target.offerTitleSecond = Utils.findRequiredViewAsType(source, R.id.offer_title2, "field 'offerTitleSecond'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenAdapter.LayoutSingleViewHolder target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // Clearing target first means a repeated unbind() hits the null check and throws.
    this.target = null;

    target.llHeading = null;
    target.offerImage = null;
    target.offerTitleFirst = null;
    target.offerTitleSecond = null;
  }
}
