/*
 * Shows a modal agreement dialog over ProductCatalogEnquiryActivity. Next closes it and asks the
 * activity to submit the enquiry; Back only closes it. The host activity is captured in onAttach,
 * and onCreateDialog later wires the buttons that use it.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseDialogFragment;

import app.image.SafeClickListener;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.ProductCatalogEnquiryActivity;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

public class ProductEnquiryAgreementPopUp extends BaseDialogFragment {
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.btn_next)
    CustomButton btnNext;

    private Context context;

    ProductCatalogEnquiryActivity catalogActivity;

    /**
     * Both buttons dismiss the dialog first; Next then calls submitEnquiry on the host.
     */
    private void setupButtons() {
        btnNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ProductEnquiryAgreementPopUp.this.dismiss();
                catalogActivity.submitEnquiry();

            }
        });

        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ProductEnquiryAgreementPopUp.this.dismiss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        catalogActivity = (ProductCatalogEnquiryActivity)context;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_enquiry_popup, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        setCancelable(false);
        ButterKnife.bind(this, view);
        setupButtons();
        return dialog;
    }
}
