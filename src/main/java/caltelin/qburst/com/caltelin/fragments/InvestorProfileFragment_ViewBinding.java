/*
 * Binds the investor profile fragment's sixteen view fields to their layout IDs when
 * ButterKnife.bind runs, and nulls them again in unbind. Typed fields use findRequiredViewAsType,
 * which also checks the view's class. Every lookup is required, so a missing ID fails at bind time
 * with the quoted field name in the error.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class InvestorProfileFragment_ViewBinding implements Unbinder {
  private InvestorProfileFragment target;

  public InvestorProfileFragment_ViewBinding(InvestorProfileFragment target, View source) {
    this.target = target;

    target.imProfilePlaceholder = Utils.findRequiredViewAsType(source, R.id.im_profile_placeholder, "field 'imProfilePlaceholder'", AppCompatImageView.class);
    target.imProfile = Utils.findRequiredViewAsType(source, R.id.im_profile, "field 'imProfile'", CustomImageView.class);
    target.rvProfileBasic = Utils.findRequiredViewAsType(source, R.id.rv_profile_basic, "field 'rvProfileBasic'", RecyclerView.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact_details, "field 'rvContact'", RecyclerView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address_details, "field 'rvAddress'", RecyclerView.class);
    target.rvBanK = Utils.findRequiredViewAsType(source, R.id.rv_bank_details, "field 'rvBanK'", RecyclerView.class);
    target.rvNomineeDetails = Utils.findRequiredViewAsType(source, R.id.rv_nominee_details, "field 'rvNomineeDetails'", RecyclerView.class);
    target.tv_contact_title = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'tv_contact_title'", FontTextView.class);
    // Each divider field is a plain View, so findRequiredView only checks that the ID exists, not
    // its type.
    target.view_contact_title = Utils.findRequiredView(source, R.id.view_contact_title, "field 'view_contact_title'");
    target.tv_address_title = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tv_address_title'", FontTextView.class);
    target.view_address_title = Utils.findRequiredView(source, R.id.view_address_title, "field 'view_address_title'");
    target.tv_bank_title = Utils.findRequiredViewAsType(source, R.id.tv_bank_title, "field 'tv_bank_title'", FontTextView.class);
    target.view_bank_title = Utils.findRequiredView(source, R.id.view_bank_title, "field 'view_bank_title'");
    target.tv_nominee_title = Utils.findRequiredViewAsType(source, R.id.tv_nominee_title, "field 'tv_nominee_title'", FontTextView.class);
    target.view_nominee_title = Utils.findRequiredView(source, R.id.view_nominee_title, "field 'view_nominee_title'");
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    InvestorProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the null check above and throws
    // instead of repeating the work.
    this.target = null;

    // Dropping these references lets a destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.imProfilePlaceholder = null;
    target.imProfile = null;
    target.rvProfileBasic = null;
    target.rvContact = null;
    target.rvAddress = null;
    target.rvBanK = null;
    target.rvNomineeDetails = null;
    target.tv_contact_title = null;
    target.view_contact_title = null;
    target.tv_address_title = null;
    target.view_address_title = null;
    target.tv_bank_title = null;
    target.view_bank_title = null;
    target.tv_nominee_title = null;
    target.view_nominee_title = null;
    target.llContact = null;
  }
}
