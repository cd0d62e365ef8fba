/*
 * Shows a product-delivery appointment in a full-window dialog: IDs, partner and agent details,
 * date and time slot, weight collection code, vehicle number, transaction count, total pieces and
 * weight, remarks, delivery location and a QR image. onAttach stores the host, and onCreateDialog
 * then inflates and binds the layout, reads the arguments and calls populateViews. Details passed
 * as JSON in "popupDetail" are shown directly. Without them, a request built from appointmentId
 * and the stored customer ID and session token is sent, and showDeliveryDetails, showMessage or
 * hideLoading finishes the job. Passed-in IDs, counts and pieces go through toString, while
 * fetched ones are set as they arrive.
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

import app.presenter.ApiRequestPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.payment.fragment.BaseDialogFragment;

import preferences.PreferenceStore;

import app.ui.callbacks.ActionView;
import app.ui.callbacks.ProductDeliveryView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.CreateAppointmentResponse;
import caltelin.qburst.com.caltelin.models.ProductDeliveryDetailsResponse;
import caltelin.qburst.com.caltelin.models.ProductDeliveryRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class CreateAppointmentProductDeliveryPopUpFragment extends BaseDialogFragment implements ProductDeliveryView {

    /**
     * Set in onAttach; both references point at the host, one typed as Context for alerts and one
     * as BaseActivity for image loading and resetToHome.
     */
    private Context context;
    private BaseActivity activity;
    /**
     * Defaults to "" when the argument is absent; it is sent only when the details JSON is
     * missing.
     */
    private String appointmentId;
    /**
     * Null when "popupDetail" is absent, which switches populateViews to the server fetch.
     */
    private CreateAppointmentResponse appointmentDetail = null;

    @BindView(R.id.close)
    ImageButton closeBtn;

    @BindView(R.id.ivQrCode)
    CustomImageView ivQr;

    @BindView(R.id.tv_appointment_id_value)
    FontTextView tvAppointmentId;

    @BindView(R.id.tv_appointment_type_value)
    FontTextView tvAppointmentValue;

    @BindView(R.id.tv_partner_name_value)
    FontTextView tvPartnerValue;

    @BindView(R.id.tv_agent_code_value)
    FontTextView tvAgentCode;

    @BindView(R.id.tv_agent_name_value)
    FontTextView tvAgentName;

    @BindView(R.id.tv_agent_location_value)
    FontTextView tvAgentLocation;

    @BindView(R.id.tv_date_value)
    FontTextView tvDate;

    @BindView(R.id.tv_time_slot_value)
    FontTextView tvTimeSlot;

    /**
     * Bound to tv_weight_collection_value and filled from getWeightCollectionCode on both the
     * passed-in and fetched paths.
     */
    @BindView(R.id.tv_weight_collection_value)
    FontTextView tvWeightCollectionCode;

    @BindView(R.id.tv_vehicle_no_value)
    FontTextView tvVehicleNo;

    /**
     * Shows the transaction count with a singular or plural word appended.
     */
    @BindView(R.id.tv_transaction_value)
    FontTextView tvNoOfTransaction;

    @BindView(R.id.tv_total_pcs_value)
    FontTextView tvTotalPcs;

    @BindView(R.id.tv_total_weight_value)
    FontTextView tvTotalWeight;

    @BindView(R.id.tv_remarks_value)
    FontTextView tvRemarks;

    @BindView(R.id.tv_delivery_location_value)
    FontTextView tvDeliveryLocation;

    /**
     * Overlay shown during the fetch and hidden by every callback and failure path.
     */
    @BindView(R.id.advance_progress_dialog)
    RelativeLayout loader;

    /**
     * Called after the close button dismisses the dialog, and only when it is non-null.
     */
    private ActionView listener;

    /**
     * Fills the views straight from appointmentDetail when it was parsed. Otherwise it shows the
     * loader and sends the request, returning before any data arrives.
     */
    private void populateViews() {

        if (appointmentDetail != null) {
            tvAppointmentId.setText(appointmentDetail.getAppointmentId().toString());
            tvAppointmentValue.setText(appointmentDetail.getAppointmentType());
            tvPartnerValue.setText(appointmentDetail.getPartnerName());
            tvAgentCode.setText(appointmentDetail.getAgentCode().toString());
            tvAgentName.setText(appointmentDetail.getAgentName());
            tvAgentLocation.setText(appointmentDetail.getAgentLocation());
            tvDate.setText(appointmentDetail.getDate());
            tvTimeSlot.setText(appointmentDetail.getTimeSlot());
            tvWeightCollectionCode.setText(appointmentDetail.getWeightCollectionCode());
            tvVehicleNo.setText(appointmentDetail.getVehicleNo());
            // The count is compared as text: "1" gives "1 Transaction", while any other value,
            // such as 3 or 0, gives "3 Transactions" or "0 Transactions".
            if (appointmentDetail.getNoOfTransactions().toString().equalsIgnoreCase("1")) {
                tvNoOfTransaction.setText(appointmentDetail.getNoOfTransactions().toString() + " Transaction");
            } else {
                tvNoOfTransaction.setText(appointmentDetail.getNoOfTransactions().toString() + " Transactions");
            }
            tvTotalPcs.setText(appointmentDetail.getTotalPcs().toString());
            // The weight is joined with " Gms", so 12.5 shows as "12.5 Gms".
            tvTotalWeight.setText(appointmentDetail.getTotalWeight() + " Gms");
            tvRemarks.setText(appointmentDetail.getRemarks());
            tvDeliveryLocation.setText(appointmentDetail.getDeliveryLocation());
            ivQr.loadImage(activity, appointmentDetail.getQrCode());
        } else {
            // No details were passed in, so load them from the server
            setLoading(true);
            // This fragment is passed in as the view, so showDeliveryDetails, showMessage and
            // hideLoading below handle the reply.
            ApiRequestPresenter apiRequestPresenter = new ApiRequestPresenter(this, activity);
            ProductDeliveryRequestModel productDeliveryRequestModel = new ProductDeliveryRequestModel();
            productDeliveryRequestModel.setAppointmentId(appointmentId);
            // Credentials are read from PreferenceStore at request time, not from the arguments.
            productDeliveryRequestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
            productDeliveryRequestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));
            apiRequestPresenter.fetchProductDeliveryDetails(productDeliveryRequestModel);
        }

    }

    private void setupCloseListener() {

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the optional listener runs.
                CreateAppointmentProductDeliveryPopUpFragment.this.dismiss();
                if (listener != null) {
                    listener.performAction();
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        setLoading(false);
        ivQr.hideLoader();
        // An invalid session token or user id resets through activity.resetToHome. Any other
        // message shows the fetch-failed alert only while MGDApplication.isOnline() is true.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            if (MGDApplication.isOnline()) {
                MGDUtils.showStoredAlert(context, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
            }
        }
    }

    public void setLoading(boolean visibility) {
        if (visibility) {
            loader.setVisibility(View.VISIBLE);
        } else {
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loader and then shows the no-internet alert through MGDUtils.
     */
    @Override
    public void hideLoading() {
        setLoading(false);
        MGDUtils.showNoInternetAlert(context);
    }

    /**
     * Must run before onCreateDialog; the cast throws ClassCastException for a host that is not a
     * BaseActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (BaseActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_create_appointment_pop_up, null);
        dialog.setContentView(contentView);
        // Binding must happen before setupCloseListener and populateViews touch any view.
        ButterKnife.bind(this, contentView);

        Bundle bundle = getArguments();
        appointmentId = bundle.getString("appointmentId", "");
        String popupDetail = bundle.getString("popupDetail");
        Gson gson = new Gson();
        // Gson yields null for a null string, so a missing "popupDetail" leaves appointmentDetail
        // null.
        appointmentDetail = gson.fromJson(popupDetail, CreateAppointmentResponse.class);

        // Both calls need the bound views. populateViews does not wait for the fetch, so the close
        // button works whether or not details were passed.
        setupCloseListener();
        populateViews();

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is already set because onCreateDialog runs first. Clearing FLAG_FULLSCREEN
        // lets the status bar show over the dialog window.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Auth messages are checked before status, so they win even when status is "true". Status
     * matches "true" ignoring case. A success with null data only hides the loader, leaving the
     * fields empty.
     */
    @Override
    public void showDeliveryDetails(ProductDeliveryDetailsResponse productDeliveryResultResponse) {
        setLoading(false);
        if (productDeliveryResultResponse.getMessage() != null && (productDeliveryResultResponse.getMessage().equals("Invalid Session Token") || productDeliveryResultResponse.getMessage().equals("Invalid User Id"))) {
            activity.resetToHome();
        } else if (productDeliveryResultResponse.getStatus().equalsIgnoreCase("true")) {
            if (productDeliveryResultResponse.getData() != null) {

                tvAppointmentId.setText(productDeliveryResultResponse.getData().getAppointmentId());
                tvAppointmentValue.setText(productDeliveryResultResponse.getData().getAppointmentType());
                tvPartnerValue.setText(productDeliveryResultResponse.getData().getPartnerName());
                tvAgentCode.setText(productDeliveryResultResponse.getData().getAgentCode());
                tvAgentName.setText(productDeliveryResultResponse.getData().getAgentName());
                tvAgentLocation.setText(productDeliveryResultResponse.getData().getAgentLocation());
                tvDate.setText(productDeliveryResultResponse.getData().getDate());
                tvTimeSlot.setText(productDeliveryResultResponse.getData().getTimeSlot());
                tvWeightCollectionCode.setText(productDeliveryResultResponse.getData().getWeightCollectionCode());
                tvVehicleNo.setText(productDeliveryResultResponse.getData().getVehicleNo());
                // The constant comes first, so a null count simply fails the test. A null or empty
                // count leaves the transaction text unchanged; otherwise "4" becomes "4
                // Transactions".
                if ("1".equalsIgnoreCase(productDeliveryResultResponse.getData().getNoOfTransactions())) {
                    tvNoOfTransaction.setText(productDeliveryResultResponse.getData().getNoOfTransactions() + " Transaction");
                } else if (productDeliveryResultResponse.getData().getNoOfTransactions() != null && !productDeliveryResultResponse.getData().getNoOfTransactions().isEmpty()) {
                    tvNoOfTransaction.setText(productDeliveryResultResponse.getData().getNoOfTransactions() + " Transactions");
                }
                tvTotalPcs.setText(productDeliveryResultResponse.getData().getTotalPcs());
                // Same " Gms" suffix as in populateViews, here appended to the fetched weight.
                tvTotalWeight.setText(productDeliveryResultResponse.getData().getTotalWeight() + " Gms");
                tvRemarks.setText(productDeliveryResultResponse.getData().getRemarks());
                tvDeliveryLocation.setText(productDeliveryResultResponse.getData().getDeliveryLocation());
                ivQr.loadImage(activity, productDeliveryResultResponse.getData().getQrCode());

            }
        } else {
            // Unlike showMessage, this failure path shows the alert regardless of
            // MGDApplication.isOnline(), after hiding the loader and calling ivQr.hideLoader.
            setLoading(false);
            ivQr.hideLoader();
            MGDUtils.showStoredAlert(context, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }
}
