/*
 * Shows a meeting appointment's details in a full-window dialog: appointment ID and type, agent
 * code, name and location, meeting place, date, time slot, meeting type, vehicle number, remarks
 * and a QR image. onAttach must run first to store the host as both context and BaseActivity.
 * onCreateDialog then inflates the layout, binds the views with ButterKnife, reads the arguments
 * bundle and calls populateViews. When the bundle carries a JSON details object, the views are
 * filled at once. Otherwise a request keyed by appointmentId and the stored customer ID and
 * session token is sent, and the AppointmentDetailView callbacks fill the same views or report
 * failure.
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
import app.ui.callbacks.AppointmentDetailView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AppointmentDetailsMeetingResponse;
import caltelin.qburst.com.caltelin.models.CreateAppointmentResponse;
import caltelin.qburst.com.caltelin.models.ProductDeliveryRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class CreateAppointmentMeetingPopup extends BaseDialogFragment implements AppointmentDetailView {

    /**
     * Host context and the same object cast to BaseActivity, both set in onAttach before
     * onCreateDialog and populateViews read them.
     */
    private Context context;
    private BaseActivity activity;
    /**
     * Read from the "appointmentId" argument, defaulting to "" when absent; it is used only for
     * the server request when no details JSON was supplied.
     */
    private String appointmentId;
    /**
     * Parsed from the "popupDetail" argument; it stays null when that argument is missing, which
     * makes populateViews fetch from the server instead.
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

    @BindView(R.id.tv_agent_code_value)
    FontTextView tvAgentCode;

    @BindView(R.id.tv_agent_name_value)
    FontTextView tvAgentName;

    @BindView(R.id.tv_agent_location_value)
    FontTextView tvAgentLocation;

    @BindView(R.id.tv_delivery_location_value)
    FontTextView tvDeliveryLocation;

    @BindView(R.id.tv_date_value)
    FontTextView tvDate;

    @BindView(R.id.tv_time_slot_value)
    FontTextView tvTimeSlot;

    /**
     * Holds the meeting type even though its layout id is tv_weight_collection_value; the binding
     * class looks up the same id.
     */
    @BindView(R.id.tv_weight_collection_value)
    FontTextView tvMeetingType;

    @BindView(R.id.tv_vehicle_no_value)
    FontTextView tvVehicleNo;

    @BindView(R.id.tv_remarks_value)
    FontTextView tvRemarks;

    /**
     * Progress overlay toggled by setLoading; each of the three callbacks hides it before doing
     * anything else.
     */
    @BindView(R.id.advance_progress_dialog)
    RelativeLayout loader;

    /**
     * Called after the close button dismisses the dialog; the click handler skips it when null.
     */
    private ActionView listener;

    /**
     * Chooses between showing passed-in details and fetching them. The fetch branch only shows the
     * loader and sends the request, then returns, leaving the views to be filled later by
     * showAppointmentDetails.
     */
    private void populateViews() {

        if (appointmentDetail != null) {
            // getAppointmentId and getAgentCode are turned into text with toString, so the parsed
            // JSON must contain both values.
            tvAppointmentId.setText(appointmentDetail.getAppointmentId().toString());
            tvAppointmentValue.setText(appointmentDetail.getAppointmentType());
            tvAgentCode.setText(appointmentDetail.getAgentCode().toString());
            tvAgentName.setText(appointmentDetail.getAgentName());
            tvAgentLocation.setText(appointmentDetail.getAgentLocation());
            tvDeliveryLocation.setText(appointmentDetail.getMeetingLocation());
            tvDate.setText(appointmentDetail.getDate());
            tvTimeSlot.setText(appointmentDetail.getTimeSlot());
            tvMeetingType.setText(appointmentDetail.getMeetingType());
            tvVehicleNo.setText(appointmentDetail.getVehicleNo());
            tvRemarks.setText(appointmentDetail.getRemarks());
            ivQr.loadImage(activity, appointmentDetail.getQrCode());

        } else {
            // No details were passed in, so load them from the server
            setLoading(true);
            // This fragment is passed in as the view, so the overridden callbacks below handle the
            // reply.
            ApiRequestPresenter apiRequestPresenter = new ApiRequestPresenter(this, activity);
            ProductDeliveryRequestModel productDeliveryRequestModel = new ProductDeliveryRequestModel();
            productDeliveryRequestModel.setAppointmentId(appointmentId);
            // Customer ID and session token come from PreferenceStore rather than from the
            // arguments, so they reflect whatever login is currently stored.
            productDeliveryRequestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
            productDeliveryRequestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));
            apiRequestPresenter.fetchAppointmentDetailsMeeting(productDeliveryRequestModel);
        }

    }

    private void setupCloseListener() {

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before the listener call, so performAction sees the dialog already
                // closing.
                CreateAppointmentMeetingPopup.this.dismiss();
                if (listener != null) {
                    listener.performAction();
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        ivQr.hideLoader();
        setLoading(false);
        // Either of these two messages sends the user away through activity.resetToHome. Any other
        // message raises a fetch-failed alert, but only when MGDApplication.isOnline() is true, so
        // offline failures show no alert from this method.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            if (MGDApplication.isOnline()) {
                MGDUtils.showStoredAlert(context, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
            }
        }
    }

    /**
     * Message checks come first, so an invalid-token or invalid-user message resets even if status
     * reads true. Status is compared as text ignoring case, so "true" and "TRUE" both count as
     * success. A successful reply with null data only hides the loader and leaves the fields
     * blank.
     */
    @Override
    public void showAppointmentDetails(AppointmentDetailsMeetingResponse productDeliveryResultResponse) {
        setLoading(false);
        if (productDeliveryResultResponse.getMessage() != null && (productDeliveryResultResponse.getMessage().equals("Invalid Session Token") || productDeliveryResultResponse.getMessage().equals("Invalid User Id"))) {
            activity.resetToHome();
        } else if (productDeliveryResultResponse.getStatus().equalsIgnoreCase("true")) {
            if (productDeliveryResultResponse.getData() != null) {

                tvAppointmentId.setText(productDeliveryResultResponse.getData().getAppointmentId().toString());
                tvAppointmentValue.setText(productDeliveryResultResponse.getData().getAppointmentType());
                tvAgentCode.setText(productDeliveryResultResponse.getData().getAgentCode().toString());
                tvAgentName.setText(productDeliveryResultResponse.getData().getAgentName());
                tvAgentLocation.setText(productDeliveryResultResponse.getData().getAgentLocation());
                // Here the delivery-location view is filled from getDeliveryLocation of the
                // response data, whereas populateViews fills it from getMeetingLocation.
                tvDeliveryLocation.setText(productDeliveryResultResponse.getData().getDeliveryLocation());

                tvDate.setText(productDeliveryResultResponse.getData().getDate());
                tvTimeSlot.setText(productDeliveryResultResponse.getData().getTimeSlot());
                tvMeetingType.setText(productDeliveryResultResponse.getData().getMeetingType());
                tvVehicleNo.setText(productDeliveryResultResponse.getData().getVehicleNo());
                tvRemarks.setText(productDeliveryResultResponse.getData().getRemarks());
                ivQr.loadImage(activity, productDeliveryResultResponse.getData().getQrCode());

            }
        } else {
            setLoading(false);
            ivQr.hideLoader();
            MGDUtils.showStoredAlert(context, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    /**
     * VISIBLE shows the overlay; GONE hides it and also frees its space in the layout.
     */
    public void setLoading(boolean visibility) {
        if (visibility) {
            loader.setVisibility(View.VISIBLE);
        } else {
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        setLoading(false);
        MGDUtils.showNoInternetAlert(context);
    }

    /**
     * Runs before onCreateDialog. The cast throws ClassCastException if the host is not a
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

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_create_appointment_meeting_popup, null);
        dialog.setContentView(contentView);
        // Views must be bound before populateViews and setupCloseListener touch them.
        ButterKnife.bind(this, contentView);

        Gson gson = new Gson();
        Bundle bundle = getArguments();
        appointmentId = bundle.getString("appointmentId", "");
        String appointment = bundle.getString("popupDetail");
        // Gson returns null for a null string, which is what getString gives when "popupDetail"
        // was not supplied.
        appointmentDetail = gson.fromJson(appointment, CreateAppointmentResponse.class);

        populateViews();
        setupCloseListener();

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateDialog has already run by this point, so getDialog() is not null. Clearing
        // FLAG_FULLSCREEN keeps the status bar visible over this dialog's window.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
