/*
 * Fills the view fields of an AdvanceInfoFragment from an inflated layout and clears them again.
 * The constructor finds each view by id in source and casts it to the field's type.
 * findRequiredViewAsType throws, naming the quoted field, if the id is absent or the type does not
 * match. unbind drops the target first and then nulls every field, so a second call throws
 * IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AdvanceInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private AdvanceInfoFragment target;

  public AdvanceInfoFragment_ViewBinding(AdvanceInfoFragment target, View source) {
    this.target = target;

    // Assigns directly into the fragment's package-private fields, which is why the bound fields
    // there are not private.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
    target.llAdvancePlanDetail = Utils.findRequiredViewAsType(source, R.id.ll_advance_plan_detail, "field 'llAdvancePlanDetail'", LinearLayoutCompat.class);
    target.llChooseImage = Utils.findRequiredViewAsType(source, R.id.ll_choose_image, "field 'llChooseImage'", LinearLayoutCompat.class);
    target.fragmentHeader = Utils.findRequiredViewAsType(source, R.id.fragment_header, "field 'fragmentHeader'", FontTextView.class);
    target.fragmentDetail = Utils.findRequiredViewAsType(source, R.id.fragment_detail, "field 'fragmentDetail'", FontTextView.class);
    target.llChooseGallery = Utils.findRequiredViewAsType(source, R.id.ll_choose_gallery, "field 'llChooseGallery'", LinearLayoutCompat.class);
    target.llChooseCamera = Utils.findRequiredViewAsType(source, R.id.ll_choose_camera, "field 'llChooseCamera'", LinearLayoutCompat.class);
    target.llSchemeInfo = Utils.findRequiredViewAsType(source, R.id.ll_scheme_info, "field 'llSchemeInfo'", LinearLayoutCompat.class);
    target.llSchemeSuccessInfo = Utils.findRequiredViewAsType(source, R.id.ll_scheme_success_info, "field 'llSchemeSuccessInfo'", LinearLayoutCompat.class);
    target.tvSchemeTitle = Utils.findRequiredViewAsType(source, R.id.tv_scheme_title, "field 'tvSchemeTitle'", FontTextView.class);
    target.tvSchemeMessage = Utils.findRequiredViewAsType(source, R.id.tv_scheme_message, "field 'tvSchemeMessage'", FontTextView.class);
    target.btSchemeSubmit = Utils.findRequiredViewAsType(source, R.id.bt_scheme_submit, "field 'btSchemeSubmit'", CustomButton.class);
  }

  @Override
  public void unbind() {
    AdvanceInfoFragment target = this.target;
    // Guards against a repeated unbind, since the target was already released by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the fragment's references to the old layout once it is no longer in
    // use.
    target.closeBtn = null;
    target.llAdvancePlanDetail = null;
    target.llChooseImage = null;
    target.fragmentHeader = null;
    target.fragmentDetail = null;
    target.llChooseGallery = null;
    target.llChooseCamera = null;
    target.llSchemeInfo = null;
    target.llSchemeSuccessInfo = null;
    target.tvSchemeTitle = null;
    target.tvSchemeMessage = null;
    target.btSchemeSubmit = null;
  }
}
