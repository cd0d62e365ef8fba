/*
 * Shows one delivery slip's details in a dialog, using either slip data passed in the fragment
 * arguments or details fetched from the server by transaction number. onCreateDialog inflates and
 * binds the layout, reads the arguments, and then populateViews picks the source. The fetch path
 * shows a loader and hands a request to ApiRequestPresenter, passing this fragment as its callback
 * view. The callbacks showDeliverySlip, showMessage and hideLoading hide the loader and then
 * either fill the text views and QR image or show an alert. Session errors send the user home
 * through the host BaseActivity, so the arguments must be set and the host must be a BaseActivity
 * before the dialog is created.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.payment.fragment.BaseDialogFragment;

import app.presenter.ApiRequestPresenter;

import app.ui.callbacks.ActionView;
import app.ui.callbacks.DeliverySlipCreatedView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.CreateDeliverySlipData;
import caltelin.qburst.com.caltelin.models.CreateDeliverySlipResponse;
import caltelin.qburst.com.caltelin.models.DeliverySlipDetailsRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class DeliverySlipPopUpFragment extends BaseDialogFragment implements DeliverySlipCreatedView {

    /**
     * Optional callback run after the close button dismisses the dialog; the close handler skips
     * it when it is null.
     */
    private ActionView listener ;

    /**
     * These views are filled by ButterKnife.bind in onCreateDialog and cleared by the matching
     * unbinder, so they are null before binding and after unbinding.
     */
    @BindView(R.id.tv_Transaction_date_value)
    FontTextView tvTransactionDate ;

    @BindView(R.id.tv_transaction_number_value)
    FontTextView tvTransactionNumber ;

    @BindView(R.id.tv_partner_name_value)
    FontTextView tvPartnerName ;

    @BindView(R.id.tv_partner_code_value)
    FontTextView tvPartnerCode ;

    @BindView(R.id.tv_invoice_number_value)
    FontTextView tvInvoiceNumber ;

    @BindView(R.id.tv_invoice_data_value)
    FontTextView tvInvoiceData ;

    @BindView(R.id.tv_custom_file_number_value)
    FontTextView tvCustomFileNumber ;

    @BindView(R.id.tv_no_of_packets_value)
    FontTextView tvNoOfPackets ;

    @BindView(R.id.tv_total_pcs_value)
    FontTextView tvTotalPcs ;

    @BindView(R.id.tv_gross_weight_value)
    FontTextView tvGrossWeight ;

    @BindView(R.id.tv_purity_value)
    FontTextView tvPurity ;

    @BindView(R.id.tv_total_value_value)
    FontTextView tvTotalValue ;

    @BindView(R.id.ivQrCode)
    CustomImageView ivQrCode ;

    @BindView(R.id.close)
    ImageButton closeBtn ;

    @BindView(R.id.advance_progress_dialog)
    RelativeLayout loader;

    /**
     * Host activity, cast in onAttach and used as the Context for preferences, image loading and
     * alerts, and for resetToHome on session errors.
     */
    private BaseActivity activity ;

    /**
     * Slip parsed from the JSON string under the DeliverySlipData argument; it is read only when
     * the newSlip argument is true.
     */
    private CreateDeliverySlipData slipData ;
    /**
     * Key for the server fetch; it is an empty string when the argument is absent.
     */
    private String transactionNumber ;

    /**
     * Picks the source in populateViews: true shows slipData directly, false fetches from the
     * server.
     */
    private boolean isNewSlip = false ;

    /**
     * Android recreates dialog fragments through a public no-argument constructor, so all input
     * has to travel in the arguments Bundle.
     */
    public DeliverySlipPopUpFragment(){

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity, because later code needs
        // resetToHome from it.
        activity = (BaseActivity) context ;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        //Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        //Inflate and set the layout for the dialog
        View view = inflater.inflate(R.layout.fragment_generate_token_pop_up, null);
        dialog.setContentView(view);
        // Binding has to happen before populateViews and setupCloseButton, which write to the
        // bound views.
        ButterKnife.bind(this , view) ;
        Gson gson = new Gson();
        Bundle bundle = this.getArguments() ;
        // Gson returns null for a null string, so a missing DeliverySlipData argument leaves
        // slipData null; getArguments must not be null or this line throws.
        slipData = gson.fromJson(bundle.getString("DeliverySlipData"), CreateDeliverySlipData.class);
        transactionNumber = bundle.getString("transactionNumber","") ;
        isNewSlip = bundle.getBoolean("newSlip",false) ;

        populateViews();
        setupCloseButton();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // DialogFragment builds the dialog before calling onCreateView, so getDialog is non-null
        // here; clearing FLAG_FULLSCREEN lets the window show the status bar.
        getDialog().getWindow().clearFlags(flag);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void populateViews() {
        if(isNewSlip){
            // Clearing the flag makes any later call on this instance fetch from the server. If
            // slipData is null, nothing is shown and no fetch happens.
            isNewSlip = false ;
            if(slipData != null) {
                tvTransactionDate.setText(slipData.getTransactionDate());
                tvTransactionNumber.setText(slipData.getTransactionNumber());
                tvPartnerName.setText(slipData.getPartnerName());
                tvPartnerCode.setText(slipData.getPartnerCode());
                tvInvoiceNumber.setText(slipData.getInvoiceNumber());
                tvInvoiceData.setText(slipData.getInvoiceData());
                tvCustomFileNumber.setText(slipData.getCustomFileNumber());
                tvNoOfPackets.setText(slipData.getNoOfPackets().toString());
                tvTotalPcs.setText(slipData.getTotalPcs().toString());
                // Value and unit are joined with one space, so weight 12.5 and unit g give "12.5
                // g"; the total value is built the same way with its currency.
                tvGrossWeight.setText(slipData.getGrossWeight() + " " + slipData.getWeightUnit());
                tvTotalValue.setText(slipData.getTotalValue() + " " + slipData.getCurrency());
                tvPurity.setText(slipData.getPurity());
                ivQrCode.loadImage(activity,slipData.getQrCode());
            }
        } else {
            fetchDeliverySlip();
        }
    }

    private void fetchDeliverySlip() {
        // The loader stays visible until one of the three callbacks below hides it.
        setLoaderVisible(true);
        // Passing this fragment as the DeliverySlipCreatedView sends the presenter's results back
        // to the callbacks below.
        ApiRequestPresenter apiRequestPresenter = new ApiRequestPresenter(this, activity);
        DeliverySlipDetailsRequestModel deliverySlipDetailsRequestModel = new DeliverySlipDetailsRequestModel();
        // Customer ID and session token are read from PreferenceStore under these exact keys, the
        // same key strings that EditSelfAccountFragment reads.
        deliverySlipDetailsRequestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        deliverySlipDetailsRequestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));
        deliverySlipDetailsRequestModel.setTransactionNumber(transactionNumber);
        apiRequestPresenter.fetchDeliverySlipDetails(deliverySlipDetailsRequestModel);
    }

    private void setupCloseButton() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the listener runs while the dialog is already
                // closing.
                dismiss();
                if(listener != null) listener.performAction();
            }
        });
    }

    @Override
    public void showDeliverySlip(CreateDeliverySlipResponse createDeliverySlipResponse) {
        setLoaderVisible(false);
        // Session failures are recognised only by these exact message texts; they send the user
        // home and skip filling the views.
        if(createDeliverySlipResponse.getMessage() != null && (createDeliverySlipResponse.getMessage().equals("Invalid Session Token") || createDeliverySlipResponse.getMessage().equals("Invalid User Id"))) {
            activity.resetToHome();
            return ;
        }
        // Success is a string compared without regard to case, so "true" and "TRUE" both pass and
        // any other text takes the alert branch.
        if(createDeliverySlipResponse.getSuccess().equalsIgnoreCase("true")) {

            tvTransactionDate.setText(createDeliverySlipResponse.getData().getTransactionDate());
            tvTransactionNumber.setText(createDeliverySlipResponse.getData().getTransactionNumber());
            tvPartnerName.setText(createDeliverySlipResponse.getData().getPartnerName());
            tvPartnerCode.setText(createDeliverySlipResponse.getData().getPartnerCode());
            tvInvoiceNumber.setText(createDeliverySlipResponse.getData().getInvoiceNumber());
            tvInvoiceData.setText(createDeliverySlipResponse.getData().getInvoiceData());
            tvCustomFileNumber.setText(createDeliverySlipResponse.getData().getCustomFileNumber());
            tvNoOfPackets.setText(createDeliverySlipResponse.getData().getNoOfPackets().toString());
            tvTotalPcs.setText(createDeliverySlipResponse.getData().getTotalPcs().toString());
            tvGrossWeight.setText(createDeliverySlipResponse.getData().getGrossWeight() + " " + createDeliverySlipResponse.getData().getWeightUnit());
            tvTotalValue.setText(createDeliverySlipResponse.getData().getTotalValue() + " " + createDeliverySlipResponse.getData().getCurrency());
            tvPurity.setText(createDeliverySlipResponse.getData().getPurity());
            ivQrCode.loadImage(activity,createDeliverySlipResponse.getData().getQrCode());

        } else {
            setLoaderVisible(false);
            // Clearing the QR image means no earlier code stays on screen next to the error.
            ivQrCode.setBitmapImage(null);
            MGDUtils.showStoredAlert(activity,"Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }

    }

    @Override
    public void showMessage(String message) {
        // The loader is hidden and the QR image cleared before the session check, so both happen
        // even when the user is sent home.
        setLoaderVisible(false);
        ivQrCode.setBitmapImage(null);
        if(message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
            return ;
        }
        // The alert is shown only while MGDApplication reports an activity visible; otherwise the
        // failure produces no message.
        if(MGDApplication.isActivityVisible())MGDUtils.showStoredAlert(activity,"Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
    }

    @Override
    public void hideLoading() {
        // Besides hiding the loader, this clears the QR image and shows the no-internet alert.
        setLoaderVisible(false);
        ivQrCode.setBitmapImage(null);
        MGDUtils.showNoInternetAlert(activity);
    }

    public void setLoaderVisible(boolean visible){
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        loader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
