/*
 * Connects an InvestorRelationInfoAdapter.ViewHolder to the six FontTextViews and two
 * AppCompatImageViews in its row, then detaches them on unbind. The constructor finds each view by
 * its id and casts it to the declared type, throwing if a view is missing. unbind nulls the target
 * before clearing all eight fields, so a second call throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class InvestorRelationInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestorRelationInfoAdapter.ViewHolder target;

  @UiThread
  public InvestorRelationInfoAdapter$ViewHolder_ViewBinding(InvestorRelationInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup carries the field name, which appears in the error message when that view is
    // absent from the layout.
    target.tvRelationTitle = Utils.findRequiredViewAsType(source, R.id.tv_relation_title, "field 'tvRelationTitle'", FontTextView.class);
    target.tvRelationName = Utils.findRequiredViewAsType(source, R.id.tv_relation_name, "field 'tvRelationName'", FontTextView.class);
    target.tvRelationRole = Utils.findRequiredViewAsType(source, R.id.tv_relation_role, "field 'tvRelationRole'", FontTextView.class);
    target.tvRelationAddress = Utils.findRequiredViewAsType(source, R.id.tv_relation_address, "field 'tvRelationAddress'", FontTextView.class);
    target.tvRelationContact = Utils.findRequiredViewAsType(source, R.id.tv_relation_contact, "field 'tvRelationContact'", FontTextView.class);
    target.tvRelationEmail = Utils.findRequiredViewAsType(source, R.id.tv_relation_email, "field 'tvRelationEmail'", FontTextView.class);
    // The dialler and mail icons are bound as AppCompatImageView so the adapter can attach click
    // listeners to them.
    target.imInvestorDialler = Utils.findRequiredViewAsType(source, R.id.im_investor_dialler, "field 'imInvestorDialler'", AppCompatImageView.class);
    target.imInvestorMail = Utils.findRequiredViewAsType(source, R.id.im_investor_mail, "field 'imInvestorMail'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestorRelationInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first ensures unbind runs only once per binding.
    this.target = null;

    target.tvRelationTitle = null;
    target.tvRelationName = null;
    target.tvRelationRole = null;
    target.tvRelationAddress = null;
    target.tvRelationContact = null;
    target.tvRelationEmail = null;
    target.imInvestorDialler = null;
    target.imInvestorMail = null;
  }
}
