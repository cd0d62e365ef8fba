/*
 * Binds each annotated view field of SchemeAccountInfoFragment by looking up its id in the
 * inflated view and casting the result to the field's type, and clears those fields again on
 * unbind. The constructor does all lookups at once, so a missing or mistyped view fails binding as
 * a whole. unbind may run only once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class SchemeAccountInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are set. unbind sets this to null, which marks the binding as
   * released.
   */
  private SchemeAccountInfoFragment target;

  public SchemeAccountInfoFragment_ViewBinding(SchemeAccountInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the field description goes into the error message.
    target.rvSchemesTerms = Utils.findRequiredViewAsType(source, R.id.rv_schemes_terms, "field 'rvSchemesTerms'", RecyclerView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", FontTextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CustomButton.class);
    target.tvMaturityMessage = Utils.findRequiredViewAsType(source, R.id.tv_maturity_message, "field 'tvMaturityMessage'", FontTextView.class);
    target.tvRedeemMessage = Utils.findRequiredViewAsType(source, R.id.tv_redeem_message, "field 'tvRedeemMessage'", FontTextView.class);
    target.cbAccept = Utils.findRequiredViewAsType(source, R.id.cb_accept, "field 'cbAccept'", AppCompatButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", FontTextView.class);
    target.tvSchemeType = Utils.findRequiredViewAsType(source, R.id.tv_scheme_type, "field 'tvSchemeType'", FontTextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", FontTextView.class);
    target.tvEachInstallment = Utils.findRequiredViewAsType(source, R.id.tv_each_installment, "field 'tvEachInstallment'", FontTextView.class);
    target.tvTotalInstallment = Utils.findRequiredViewAsType(source, R.id.tv_total_installment, "field 'tvTotalInstallment'", FontTextView.class);
    target.tvGiftAmount = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount, "field 'tvGiftAmount'", FontTextView.class);
    target.tvNomineeName = Utils.findRequiredViewAsType(source, R.id.tv_nominee_name, "field 'tvNomineeName'", FontTextView.class);
    target.tvNomineeRelation = Utils.findRequiredViewAsType(source, R.id.tv_nominee_relation, "field 'tvNomineeRelation'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SchemeAccountInfoFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the fragment afterward.
    this.target = null;

    // After this, every bound field in the fragment is null, so fragment code that touches views
    // must not run once unbinding has happened.
    target.rvSchemesTerms = null;
    target.tvTerms = null;
    target.btnBack = null;
    target.btnSubmit = null;
    target.tvMaturityMessage = null;
    target.tvRedeemMessage = null;
    target.cbAccept = null;
    target.tvName = null;
    target.tvMobileNumber = null;
    target.tvSchemeType = null;
    target.tvDuration = null;
    target.tvEachInstallment = null;
    target.tvTotalInstallment = null;
    target.tvGiftAmount = null;
    target.tvNomineeName = null;
    target.tvNomineeRelation = null;
  }
}
