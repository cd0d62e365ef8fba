package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import binding.ViewFinder;

public class AddressAndBankDetailsFragment_ViewBinding implements Unbinder {
    private AddressAndBankDetailsFragment target;

    /**
     * ButterKnife.bind in onCreateView constructs this class, so all fields are assigned before
     * onViewCreated runs.
     */
    public AddressAndBankDetailsFragment_ViewBinding(AddressAndBankDetailsFragment target, View source) {
        this.target = target;

        target.tvBankAccountData = ViewFinder.findRequiredViewAsType(source, R.id.tv_bank_account_data, "field 'tvBankAccountData'", FontTextView.class);
        target.btnBack = ViewFinder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
        target.btnSubmit = ViewFinder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CustomButton.class);
        target.rlGovtProofWrapper = ViewFinder.findRequiredViewAsType(source, R.id.rl_govt_proof_wrapper, "field 'rlGovtProofWrapper'", RelativeLayout.class);
        target.rlImageWrapper = ViewFinder.findRequiredViewAsType(source, R.id.rl_image_wrapper, "field 'rlImageWrapper'", RelativeLayout.class);
        target.llImageClose = ViewFinder.findRequiredViewAsType(source, R.id.ll_close, "field 'llImageClose'", LinearLayoutCompat.class);
        target.imProof = ViewFinder.findRequiredViewAsType(source, R.id.im_proof, "field 'imProof'", AppCompatImageView.class);
        target.etAddress = ViewFinder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", CustomFontEditText.class);
        target.etBankName = ViewFinder.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", CustomFontEditText.class);
        target.etBranchName = ViewFinder.findRequiredViewAsType(source, R.id.et_branch_name, "field 'etBranchName'", CustomFontEditText.class);
        target.etAccountHolderName = ViewFinder.findRequiredViewAsType(source, R.id.et_holder_name, "field 'etAccountHolderName'", CustomFontEditText.class);
        target.etAccountNumber = ViewFinder.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", CustomFontEditText.class);
        target.etIfscCode = ViewFinder.findRequiredViewAsType(source, R.id.et_ifsc_code, "field 'etIfscCode'", CustomFontEditText.class);
        target.bottomBar = ViewFinder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomBar'", LinearLayoutCompat.class);
    }


}
