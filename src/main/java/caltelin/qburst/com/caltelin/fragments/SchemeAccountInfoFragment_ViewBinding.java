package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import binding.ViewFinder;

public class SchemeAccountInfoFragment_ViewBinding implements Unbinder {
  private SchemeAccountInfoFragment target;

  public SchemeAccountInfoFragment_ViewBinding(SchemeAccountInfoFragment target, View source) {
    this.target = target;

    // source is the view inflated from fragment_scheme_account_info in onCreateView, which must
    // contain all sixteen IDs.
    target.rvSchemesTerms = ViewFinder.findViewAsType(source, R.id.rv_schemes_terms, "field 'rvSchemesTerms'", RecyclerView.class);
    target.tvTerms = ViewFinder.findViewAsType(source, R.id.tv_terms, "field 'tvTerms'", FontTextView.class);
    target.btnBack = ViewFinder.findViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
    target.btnSubmit = ViewFinder.findViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CustomButton.class);
    target.tvMaturityMessage = ViewFinder.findViewAsType(source, R.id.tv_maturity_message, "field 'tvMaturityMessage'", FontTextView.class);
    target.tvRedeemMessage = ViewFinder.findViewAsType(source, R.id.tv_redeem_message, "field 'tvRedeemMessage'", FontTextView.class);
    target.cbAccept = ViewFinder.findViewAsType(source, R.id.cb_accept, "field 'cbAccept'", AppCompatButton.class);
    target.tvName = ViewFinder.findViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvMobileNumber = ViewFinder.findViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", FontTextView.class);
    target.tvSchemeType = ViewFinder.findViewAsType(source, R.id.tv_scheme_type, "field 'tvSchemeType'", FontTextView.class);
    target.tvDuration = ViewFinder.findViewAsType(source, R.id.tv_duration, "field 'tvDuration'", FontTextView.class);
    target.tvEachInstallment = ViewFinder.findViewAsType(source, R.id.tv_each_installment, "field 'tvEachInstallment'", FontTextView.class);
    target.tvTotalInstallment = ViewFinder.findViewAsType(source, R.id.tv_total_installment, "field 'tvTotalInstallment'", FontTextView.class);
    target.tvGiftAmount = ViewFinder.findViewAsType(source, R.id.tv_gift_amount, "field 'tvGiftAmount'", FontTextView.class);
    target.tvNomineeName = ViewFinder.findViewAsType(source, R.id.tv_nominee_name, "field 'tvNomineeName'", FontTextView.class);
    target.tvNomineeRelation = ViewFinder.findViewAsType(source, R.id.tv_nominee_relation, "field 'tvNomineeRelation'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SchemeAccountInfoFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code still using them fails with a
    // NullPointerException.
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
