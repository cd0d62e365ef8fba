/*
 * Shows the confirmation dialog after a product enquiry. Its single button finishes the host
 * ProductCatalogEnquiryActivity and stores "true" under the "Rating" preference key. The host
 * activity and context are captured in onAttach and used by the click handler set up in
 * onCreateDialog.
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

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.ProductCatalogEnquiryActivity;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

public class ProductEnquiryConfirmationPopUp extends BaseDialogFragment {
    @BindView(R.id.btn_next)
    CustomButton btnNext;

    private Context context;


    ProductCatalogEnquiryActivity catalogActivity;


    /**
     * Finishing the host activity also removes this dialog, so it is not dismissed separately. The
     * preference store uses the context saved in onAttach.
     */
    private void setupButton() {
        btnNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                catalogActivity.finish();
                PreferenceStore.getInstance(context).putString("Rating", "true");
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ProductCatalogEnquiryActivity, otherwise the cast throws
        // ClassCastException.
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
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_enquiry_confirmation, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        setupButton();
        return dialog;
    }
}
