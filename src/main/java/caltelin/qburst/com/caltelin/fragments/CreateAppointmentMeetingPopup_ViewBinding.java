/*
 * Connects each bound field of CreateAppointmentMeetingPopup to its view in the inflated dialog
 * layout, and later clears those fields. The constructor runs when ButterKnife.bind is called with
 * the fragment and its content view. It looks up each id under that view and casts the result to
 * the field's type. findRequiredViewAsType throws if an id is missing or the view has another
 * class, and the quoted field text names the failing field in that error. unbind drops the
 * fragment reference first and then nulls all fourteen fields.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class CreateAppointmentMeetingPopup_ViewBinding implements Unbinder {
    private CreateAppointmentMeetingPopup target;

    public CreateAppointmentMeetingPopup_ViewBinding(CreateAppointmentMeetingPopup target, View source) {
        this.target = target;

        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQr'", CustomImageView.class);
        target.tvAppointmentId = Utils.findRequiredViewAsType(source, R.id.tv_appointment_id_value, "field 'tvAppointmentId'", FontTextView.class);
        target.tvAppointmentValue = Utils.findRequiredViewAsType(source, R.id.tv_appointment_type_value, "field 'tvAppointmentValue'", FontTextView.class);
        target.tvAgentCode = Utils.findRequiredViewAsType(source, R.id.tv_agent_code_value, "field 'tvAgentCode'", FontTextView.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name_value, "field 'tvAgentName'", FontTextView.class);
        target.tvAgentLocation = Utils.findRequiredViewAsType(source, R.id.tv_agent_location_value, "field 'tvAgentLocation'", FontTextView.class);
        target.tvDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.tv_delivery_location_value, "field 'tvDeliveryLocation'", FontTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'tvDate'", FontTextView.class);
        target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot_value, "field 'tvTimeSlot'", FontTextView.class);
        // tvMeetingType is taken from the tv_weight_collection_value id, matching its @BindView
        // annotation in the fragment.
        target.tvMeetingType = Utils.findRequiredViewAsType(source, R.id.tv_weight_collection_value, "field 'tvMeetingType'", FontTextView.class);
        target.tvVehicleNo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_no_value, "field 'tvVehicleNo'", FontTextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks_value, "field 'tvRemarks'", FontTextView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.advance_progress_dialog, "field 'loader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CreateAppointmentMeetingPopup target = this.target;
        // A second unbind finds target already null and throws here, so unbind may run only once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any use of these fields, for example setLoading, would throw
        // NullPointerException.
        target.closeBtn = null;
        target.ivQr = null;
        target.tvAppointmentId = null;
        target.tvAppointmentValue = null;
        target.tvAgentCode = null;
        target.tvAgentName = null;
        target.tvAgentLocation = null;
        target.tvDeliveryLocation = null;
        target.tvDate = null;
        target.tvTimeSlot = null;
        target.tvMeetingType = null;
        target.tvVehicleNo = null;
        target.tvRemarks = null;
        target.loader = null;
    }
}
