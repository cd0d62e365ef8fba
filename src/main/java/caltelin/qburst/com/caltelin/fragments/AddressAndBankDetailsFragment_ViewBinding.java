/*
 * Connects AddressAndBankDetailsFragment's @BindView fields to views inside an inflated layout and
 * clears them again on unbind. The constructor looks up each id under source and casts the view to
 * the field's declared type. Utils.findRequiredViewAsType throws if an id is absent or its view
 * has the wrong type, and the quoted field names appear in that error. unbind can run only once
 * per binding.
 */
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

import butterknife.internal.Utils;

public class AddressAndBankDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private AddressAndBankDetailsFragment target;

    public AddressAndBankDetailsFragment_ViewBinding(AddressAndBankDetailsFragment target, View source) {
        this.target = target;

        // Each lookup searches only below source, so these ids must exist in the fragment's own
        // inflated layout.
        target.tvBankAccountData = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_data, "field 'tvBankAccountData'", FontTextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CustomButton.class);
        target.rlGovtProofWrapper = Utils.findRequiredViewAsType(source, R.id.rl_govt_proof_wrapper, "field 'rlGovtProofWrapper'", RelativeLayout.class);
        target.rlImageWrapper = Utils.findRequiredViewAsType(source, R.id.rl_image_wrapper, "field 'rlImageWrapper'", RelativeLayout.class);
        target.llImageClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llImageClose'", LinearLayoutCompat.class);
        target.imProof = Utils.findRequiredViewAsType(source, R.id.im_proof, "field 'imProof'", AppCompatImageView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", CustomFontEditText.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", CustomFontEditText.class);
        target.etBranchName = Utils.findRequiredViewAsType(source, R.id.et_branch_name, "field 'etBranchName'", CustomFontEditText.class);
        target.etAccountHolderName = Utils.findRequiredViewAsType(source, R.id.et_holder_name, "field 'etAccountHolderName'", CustomFontEditText.class);
        target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", CustomFontEditText.class);
        target.etIfscCode = Utils.findRequiredViewAsType(source, R.id.et_ifsc_code, "field 'etIfscCode'", CustomFontEditText.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomBar'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        AddressAndBankDetailsFragment target = this.target;
        // A second unbind call fails here instead of silently clearing an already-released
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // on to the fragment.
        this.target = null;

        // After unbind, every bound field is null, so any fragment code that touches these views
        // must run before the binding is cleared.
        target.tvBankAccountData = null;
        target.btnBack = null;
        target.btnSubmit = null;
        target.rlGovtProofWrapper = null;
        target.rlImageWrapper = null;
        target.llImageClose = null;
        target.imProof = null;
        target.etAddress = null;
        target.etBankName = null;
        target.etBranchName = null;
        target.etAccountHolderName = null;
        target.etAccountNumber = null;
        target.etIfscCode = null;
        target.bottomBar = null;
    }
}
