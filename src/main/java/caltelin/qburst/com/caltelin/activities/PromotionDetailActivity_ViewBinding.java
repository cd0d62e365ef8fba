/*
 * Binds PromotionDetailActivity's toolbar, banner image, description text, collections list and
 * HTML WebView to its fields, and clears them on unbind. Every view is required: a missing id or a
 * wrong type makes ButterKnife throw, naming the field in the message.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class PromotionDetailActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity. unbind nulls it so that a repeated call can be detected.
   */
  private PromotionDetailActivity target;

  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity target, View source) {

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", CustomImageView.class);
    target.offerDescription = Utils.findRequiredViewAsType(source, R.id.offer_description, "field 'offerDescription'", FontTextView.class);
    target.promotionsList = Utils.findRequiredViewAsType(source, R.id.promotions_list, "field 'promotionsList'", RecyclerView.class);
    target.htmlWebView = Utils.findRequiredViewAsType(source, R.id.offer_html_WebView, "field 'htmlWebView'", WebView.class);
  }

  @Override
  public void unbind() {

    PromotionDetailActivity target = this.target;
    if (target == null) {

      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a second unbind throws instead of nulling
    // them again.
    this.target = null;

    target.toolbar = null;
    target.bannerImage = null;
    target.offerDescription = null;
    target.promotionsList = null;
    target.htmlWebView = null;
  }
}
