/*
 * Binds the five views of a single-video home item to a LayoutSingleVideoViewHolder: the video
 * root row, the heading row, the two title text views and the preview image. Each lookup throws,
 * naming the field in its message, if the id is absent or the view has another type, so
 * construction either fills every field or fails. unbind() clears all five and the holder
 * reference.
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

public class HomeScreenAdapter$LayoutSingleVideoViewHolder_ViewBinding implements Unbinder {
  private HomeScreenAdapter.LayoutSingleVideoViewHolder target;

  public HomeScreenAdapter$LayoutSingleVideoViewHolder_ViewBinding(HomeScreenAdapter.LayoutSingleVideoViewHolder target,
      View source) {
    this.target = target;

    target.llVideoRoot = Utils.findRequiredViewAsType(source, R.id.ll_video_root, "field 'llVideoRoot'", LinearLayout.class);
    // The ids ll_heading, offer_title1 and offer_title2 are also required by the
    // LayoutSingleViewHolder binding, so renaming one affects both item layouts.
    target.llHeading = Utils.findRequiredViewAsType(source, R.id.ll_heading, "field 'llHeading'", LinearLayout.class);
    target.offerTitleFirst = Utils.findRequiredViewAsType(source, R.id.offer_title1, "field 'offerTitleFirst'", FontTextView.class);
    target.offerTitleSecond = Utils.findRequiredViewAsType(source, R.id.offer_title2, "field 'offerTitleSecond'", FontTextView.class);
    target.videoImageView = Utils.findRequiredViewAsType(source, R.id.video_image_view, "field 'videoImageView'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenAdapter.LayoutSingleVideoViewHolder target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.llVideoRoot = null;
    target.llHeading = null;
    target.offerTitleFirst = null;
    target.offerTitleSecond = null;
    target.videoImageView = null;
  }
}
