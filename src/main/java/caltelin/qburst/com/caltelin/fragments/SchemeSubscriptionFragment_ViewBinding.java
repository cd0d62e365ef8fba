/*
 * Wires the views of the scheme subscription layout into a SchemeSubscriptionFragment's fields,
 * and clears them again later. The constructor looks up each view by resource id in the given root
 * view, checks its class and stores it in the matching field. unbind nulls the same fields. The
 * constructor must run before unbind, and a second unbind call throws because the stored target is
 * already null by then.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class SchemeSubscriptionFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs; null afterwards means the bindings are cleared.
     */
    private SchemeSubscriptionFragment target;

    /**
     * source must be the inflated root that contains every listed id. findRequiredViewAsType
     * throws if an id is absent or the view is not of the given class, and the quoted field name
     * is used in that error message.
     */
    public SchemeSubscriptionFragment_ViewBinding(SchemeSubscriptionFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CustomButton.class);
        target.tvAmountMessage = Utils.findRequiredViewAsType(source, R.id.tv_amount_message, "field 'tvAmountMessage'", FontTextView.class);
        // relationshipAtv binds to the id relation, and etNomineeName below binds to
        // et_first_name, so field names and layout ids do not match one-to-one.
        target.relationshipAtv = Utils.findRequiredViewAsType(source, R.id.relation, "field 'relationshipAtv'", CustomACTextView.class);
        target.atvSchemeTypes = Utils.findRequiredViewAsType(source, R.id.atv_scheme_types, "field 'atvSchemeTypes'", CustomACTextView.class);
        target.atvDuration = Utils.findRequiredViewAsType(source, R.id.atv_duration, "field 'atvDuration'", CustomACTextView.class);
        target.imSchemeInfo = Utils.findRequiredViewAsType(source, R.id.im_scheme_info, "field 'imSchemeInfo'", AppCompatImageView.class);
        target.addressWrapper = Utils.findRequiredViewAsType(source, R.id.address_wrapper, "field 'addressWrapper'", TextInputLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", CustomFontEditText.class);
        target.etNomineeName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etNomineeName'", CustomFontEditText.class);
        target.tvAmountData = Utils.findRequiredViewAsType(source, R.id.tv_amount_data, "field 'tvAmountData'", FontTextView.class);
        target.tvGiftAmount = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount, "field 'tvGiftAmount'", FontTextView.class);
        target.tvMonthlyInstallment = Utils.findRequiredViewAsType(source, R.id.tv_monthly_installment, "field 'tvMonthlyInstallment'", FontTextView.class);
        target.etSchemeAmount = Utils.findRequiredViewAsType(source, R.id.et_scheme_amount, "field 'etSchemeAmount'", CustomFontEditText.class);
        target.tvEachInstallment = Utils.findRequiredViewAsType(source, R.id.tv_each_installment, "field 'tvEachInstallment'", FontTextView.class);
        target.tvTotalInstallment = Utils.findRequiredViewAsType(source, R.id.tv_total_installment, "field 'tvTotalInstallment'", FontTextView.class);
        // The picker comes from the hbb20 CountryCodePicker library and is looked up by a
        // scheme-specific id.
        target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.scheme_country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
        target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", CustomFontEditText.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomBar'", LinearLayoutCompat.class);
        // mobileNumber holds the TextInputLayout wrapper, not the text field; the editable field
        // is etMobileNumber.
        target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_no_wrapper, "field 'mobileNumber'", TextInputLayout.class);
        target.giftLayout = Utils.findRequiredViewAsType(source, R.id.ll_gift_wrapper, "field 'giftLayout'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so the fields below can still be nulled after
        // this.target is cleared.
        SchemeSubscriptionFragment target = this.target;
        // Calling unbind a second time lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null, so the fragment no longer
        // refers to the views once its view hierarchy is gone.
        target.btnBack = null;
        target.btnSubmit = null;
        target.tvAmountMessage = null;
        target.relationshipAtv = null;
        target.atvSchemeTypes = null;
        target.atvDuration = null;
        target.imSchemeInfo = null;
        target.addressWrapper = null;
        target.etAddress = null;
        target.etNomineeName = null;
        target.tvAmountData = null;
        target.tvGiftAmount = null;
        target.tvMonthlyInstallment = null;
        target.etSchemeAmount = null;
        target.tvEachInstallment = null;
        target.tvTotalInstallment = null;
        target.countryCodePicker = null;
        target.etMobileNumber = null;
        target.bottomBar = null;
        target.mobileNumber = null;
        target.giftLayout = null;
    }
}
