/*
 * Shows one appointment's weight-collection details in a dialog, using a JSON copy passed in the
 * arguments or, when there is none, fetching the details from the server. onAttach keeps the host
 * context and BaseActivity, which every later step relies on. onCreateDialog inflates the layout,
 * binds the views, reads the "appointmentId" and "popupDetail" arguments, wires the close button
 * and fills the fields. A server fetch answers through the WeightCollectionView callbacks:
 * showWeightDetails fills the same fields, while showMessage and hideLoading stop the loaders and
 * raise an alert. Either of the two session errors sends the user home through resetToHome.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.payment.fragment.BaseDialogFragment;
import app.presenter.ApiRequestPresenter;
import preferences.PreferenceStore;
import app.ui.callbacks.ActionView;
import app.ui.callbacks.WeightCollectionView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.CreateAppointmentResponse;
import caltelin.qburst.com.caltelin.models.ProductDeliveryRequestModel;
import caltelin.qburst.com.caltelin.models.WeightCollectionDetailsResponse;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

/**
 * Acts as its own WeightCollectionView, so the presenter built in populateDetails reports back to
 * this instance.
 */
public class CreateAppointmentWeightCollectionPopup extends BaseDialogFragment implements WeightCollectionView {

    @BindView(R.id.close)
    ImageButton closeBtn;

    @BindView(R.id.ivQrCode)
    CustomImageView ivQr;

    @BindView(R.id.tv_appointment_id_value)
    FontTextView tvAppointmentId;

    @BindView(R.id.tv_appointment_type_value)
    FontTextView tvAppointmentValue;

    @BindView(R.id.tv_agent_code_value)
    FontTextView tvAgentCode;

    @BindView(R.id.tv_agent_name_value)
    FontTextView tvAgentName;

    @BindView(R.id.tv_agent_location_value)
    FontTextView tvAgentLocation;

    @BindView(R.id.tv_delivery_location_value)
    FontTextView tvCollectionPoint;

    @BindView(R.id.advance_progress_dialog)
    RelativeLayout loader;

    @BindView(R.id.tv_date_value)
    FontTextView tvDate;

    @BindView(R.id.tv_time_slot_value)
    FontTextView tvTimeSlot;

    @BindView(R.id.tv_weight_collection_value)
    FontTextView tvWeightCollectionCode;

    @BindView(R.id.tv_vehicle_no_value)
    FontTextView tvVehicleNo;

    @BindView(R.id.tv_remarks_value)
    FontTextView tvRemarks;

    /**
     * Id sent in the server fetch; it is an empty string when the argument is absent, because
     * onCreateDialog reads it with that default.
     */
    private String appointmentId;
    /**
     * Run by the close button after dismiss; while null it is skipped.
     */
    private ActionView listener;
    /**
     * Host cast from the context in onAttach. It is used for the presenter, the preferences, image
     * loading and resetToHome, all after attachment.
     */
    private BaseActivity activity;
    /**
     * Details decoded from the "popupDetail" argument; null selects the fetch branch of
     * populateDetails.
     */
    private CreateAppointmentResponse appointmentDetails = null;

    public CreateAppointmentWeightCollectionPopup() {
    }

    /**
     * With details present, it fills every field at once and makes no request. Otherwise it shows
     * the loader and sends a request, and the answer arrives later in showWeightDetails,
     * showMessage or hideLoading.
     */
    private void populateDetails() {
        if (appointmentDetails != null) {
            // Appointment id and agent code go through toString here, while the fetched response
            // in showWeightDetails supplies them for setText directly.
            tvAppointmentId.setText(appointmentDetails.getAppointmentId().toString());
            tvAppointmentValue.setText(appointmentDetails.getAppointmentType());
            tvAgentCode.setText(appointmentDetails.getAgentCode().toString());
            tvAgentName.setText(appointmentDetails.getAgentName());
            tvAgentLocation.setText(appointmentDetails.getAgentLocation());
            tvCollectionPoint.setText(appointmentDetails.getCollectionPoint());
            tvDate.setText(appointmentDetails.getDate());
            tvTimeSlot.setText(appointmentDetails.getTimeSlot());
            tvWeightCollectionCode.setText(appointmentDetails.getWeightCollectionCode());
            tvVehicleNo.setText(appointmentDetails.getVehicleNo());
            tvRemarks.setText(appointmentDetails.getRemarks());
            ivQr.loadImage(activity, appointmentDetails.getQrCode());
        } else {
            // No details were passed in, so fetch them from the server
            setLoaderVisible(true);
            // The presenter gets this fragment as its view, so results come back through the
            // callback methods of this class.
            ApiRequestPresenter apiRequestPresenter = new ApiRequestPresenter(this, activity);
            ProductDeliveryRequestModel requestModel = new ProductDeliveryRequestModel();
            requestModel.setAppointmentId(appointmentId);
            // Customer id and session token come from stored preferences; if the server rejects
            // them, the callbacks route to resetToHome.
            requestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
            requestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));
            apiRequestPresenter.fetchWeightCollectionDetails(requestModel);
        }
    }

    private void setupCloseButton() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The listener runs after dismiss has been requested.
                if (listener != null)
                    listener.performAction();
            }
        });
    }

    /**
     * Error path of the fetch. It stops both the main loader and the QR loader. The two session
     * errors reset to home. Other errors raise the fetch-failed alert only while online, so an
     * offline error shows no alert from here.
     */
    @Override
    public void showMessage(String err) {
        setLoaderVisible(false);
        ivQr.hideLoader();
        if (err.equals("Invalid Session Token") || err.equals("Invalid User Id")) {
            activity.resetToHome();
        } else if (MGDApplication.isOnline()) {
            MGDUtils.showStoredAlert(context, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loader takes no layout space.
     */
    public void setLoaderVisible(boolean isVisible){
        loader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Besides clearing both loaders, it shows the no-internet alert.
     */
    @Override
    public void hideLoading() {
        setLoaderVisible(false);
        ivQr.hideLoader();
        MGDUtils.showNoInternetAlert(context);
    }

    /**
     * Success path of the fetch. The message is checked before the status, so a session error
     * resets to home even when the status is "true". The status compares case-insensitively, so
     * "TRUE" also passes. A true status with null details leaves the fields unfilled and shows no
     * alert.
     */
    @Override
    public void showWeightDetails(WeightCollectionDetailsResponse response) {
        setLoaderVisible(false);
        if (response.getMessage() != null) {
            if (response.getMessage().equals("Invalid Session Token") || response.getMessage().equals("Invalid User Id")) {
                activity.resetToHome();
                return;
            }
        }
        if (response.getStatus().equalsIgnoreCase("true")) {
            if (response.getDetails() != null) {
                tvAppointmentId.setText(response.getDetails().getAppointmentId());
                tvAppointmentValue.setText(response.getDetails().getAppointmentType());
                tvAgentCode.setText(response.getDetails().getAgentCode());
                tvAgentName.setText(response.getDetails().getAgentName());
                tvAgentLocation.setText(response.getDetails().getAgentLocation());
                tvCollectionPoint.setText(response.getDetails().getColectionPoint());
                tvDate.setText(response.getDetails().getDate());
                tvTimeSlot.setText(response.getDetails().getTimeSlot());
                tvWeightCollectionCode.setText(response.getDetails().getWeightCollectionCode());
                tvVehicleNo.setText(response.getDetails().getVehicleNo());
                tvRemarks.setText(response.getDetails().getRemarks());
                ivQr.loadImage(activity, response.getDetails().getQrCodeUrl());
            }
        } else {
            // The main loader was already hidden at the top. This branch also stops the QR loader
            // and shows the fetch-failed alert.
            setLoaderVisible(false);
            ivQr.hideLoader();
            MGDUtils.showStoredAlert(context, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    /**
     * Same object as activity, kept untyped from onAttach and used for the alerts.
     */
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast restricts this dialog to BaseActivity hosts; any other host throws
        // ClassCastException here.
        activity = (BaseActivity) context;
    }

    /**
     * Builds the dialog by hand with the FragmentStyle theme and binds views against the layout
     * inflated here. The order matters: the arguments are read before populateDetails so that
     * appointmentId and appointmentDetails are set, and binding comes before it because it writes
     * to the bound views.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_create_appointment_weight_collection_popup, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        // Arguments must be set before the dialog is shown; this line reads them without a null
        // check.
        Bundle bundle = getArguments();
        appointmentId = bundle.getString("appointmentId", "");
        Gson gson = new Gson();
        String json = bundle.getString("popupDetail");
        // Gson returns null for a null JSON string, so a missing "popupDetail" sends
        // populateDetails to the fetch branch.
        appointmentDetails = gson.fromJson(json, CreateAppointmentResponse.class);
        setupCloseButton();
        populateDetails();
        return dialog;
    }

    /**
     * The dialog already exists here, because onCreateDialog runs before the view is created.
     * Clearing FLAG_FULLSCREEN keeps the status bar visible while the popup shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
