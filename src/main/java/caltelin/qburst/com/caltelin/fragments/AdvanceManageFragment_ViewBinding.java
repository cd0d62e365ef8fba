/*
 * Connects an AdvanceManageFragment to the views of its inflated layout. The constructor looks up
 * each required view by id under source and stores it in the matching field of the fragment.
 * unbind later sets every one of those fields back to null and forgets the fragment. The
 * constructor must run once the layout exists, and unbind may run only once per instance, because
 * a second call finds target already cleared and throws.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class AdvanceManageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private AdvanceManageFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view found is not of the given
   * class, and the quoted field name appears in the message, so a layout change that drops or
   * retypes any of these ids fails here instead of at first use.
   */
  public AdvanceManageFragment_ViewBinding(AdvanceManageFragment target, View source) {
    this.target = target;

    target.btnPlanCancel = Utils.findRequiredViewAsType(source, R.id.btn_plan_cancel, "field 'btnPlanCancel'", CustomButton.class);
    target.btnPlanProceed = Utils.findRequiredViewAsType(source, R.id.btn_plan_proceed, "field 'btnPlanProceed'", CustomButton.class);
    target.tvGoldRate = Utils.findRequiredViewAsType(source, R.id.tv_gold_rate, "field 'tvGoldRate'", FontTextView.class);
    target.tvBoardRate = Utils.findRequiredViewAsType(source, R.id.tv_board_rate, "field 'tvBoardRate'", FontTextView.class);
    target.atvGoldPlansPercentage = Utils.findRequiredViewAsType(source, R.id.atv_gold_plans_percentage, "field 'atvGoldPlansPercentage'", CustomACTextView.class);
    target.imInfoIcon = Utils.findRequiredViewAsType(source, R.id.im_info_icon, "field 'imInfoIcon'", AppCompatImageView.class);
    target.tvPlanValidity = Utils.findRequiredViewAsType(source, R.id.tv_plan_validity, "field 'tvPlanValidity'", FontTextView.class);
    target.tvAdvanceGoldWeight = Utils.findRequiredViewAsType(source, R.id.tv_advance_gold_weight, "field 'tvAdvanceGoldWeight'", FontTextView.class);
    target.tvAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_advance_amount, "field 'tvAdvanceAmount'", FontTextView.class);
    target.tvPaymentAsPerPlan = Utils.findRequiredViewAsType(source, R.id.tv_payment_as_per_plan, "field 'tvPaymentAsPerPlan'", FontTextView.class);
    target.etGoldWeight = Utils.findRequiredViewAsType(source, R.id.et_gold_weight, "field 'etGoldWeight'", CustomFontEditText.class);
    target.etGoldValue = Utils.findRequiredViewAsType(source, R.id.et_gold_value, "field 'etGoldValue'", CustomFontEditText.class);
    // The views from here down carry the government-proof ids; note that llImageClose is bound
    // from R.id.ll_close, an id that does not match its field name.
    target.rlGovtProofWrapper = Utils.findRequiredViewAsType(source, R.id.rl_govt_proof_wrapper, "field 'rlGovtProofWrapper'", RelativeLayout.class);
    target.rlImageWrapper = Utils.findRequiredViewAsType(source, R.id.rl_image_wrapper, "field 'rlImageWrapper'", RelativeLayout.class);
    target.atvGovtIdType = Utils.findRequiredViewAsType(source, R.id.govt_id_type, "field 'atvGovtIdType'", CustomACTextView.class);
    target.govtIdNumber = Utils.findRequiredViewAsType(source, R.id.govt_id_number, "field 'govtIdNumber'", CustomFontEditText.class);
    target.imProof = Utils.findRequiredViewAsType(source, R.id.im_proof, "field 'imProof'", AppCompatImageView.class);
    target.llImageClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llImageClose'", LinearLayoutCompat.class);
    target.rlProofMain = Utils.findRequiredViewAsType(source, R.id.rl_proof_main, "field 'rlProofMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the nulling below still
    // reaches it.
    AdvanceManageFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference lets the detached view tree be collected while the fragment instance
    // lives on, and any later read of these fields sees null.
    target.btnPlanCancel = null;
    target.btnPlanProceed = null;
    target.tvGoldRate = null;
    target.tvBoardRate = null;
    target.atvGoldPlansPercentage = null;
    target.imInfoIcon = null;
    target.tvPlanValidity = null;
    target.tvAdvanceGoldWeight = null;
    target.tvAdvanceAmount = null;
    target.tvPaymentAsPerPlan = null;
    target.etGoldWeight = null;
    target.etGoldValue = null;
    target.rlGovtProofWrapper = null;
    target.rlImageWrapper = null;
    target.atvGovtIdType = null;
    target.govtIdNumber = null;
    target.imProof = null;
    target.llImageClose = null;
    target.rlProofMain = null;
  }
}
