/*
 * Ties the popup's fourteen view fields to views in the layout passed in as source, and clears
 * them again. The constructor looks up each id and casts it to the field's type. unbind sets every
 * field back to null and drops the target, so the fragment holds no views afterwards.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class CreateAppointmentWeightCollectionPopup_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is null after unbind, which marks the binding as
     * cleared.
     */
    private CreateAppointmentWeightCollectionPopup target;

    public CreateAppointmentWeightCollectionPopup_ViewBinding(CreateAppointmentWeightCollectionPopup target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type; the quoted string names the field in that error.
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQr'", CustomImageView.class);
        target.tvAppointmentId = Utils.findRequiredViewAsType(source, R.id.tv_appointment_id_value, "field 'tvAppointmentId'", FontTextView.class);
        target.tvAppointmentValue = Utils.findRequiredViewAsType(source, R.id.tv_appointment_type_value, "field 'tvAppointmentValue'", FontTextView.class);
        target.tvAgentCode = Utils.findRequiredViewAsType(source, R.id.tv_agent_code_value, "field 'tvAgentCode'", FontTextView.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name_value, "field 'tvAgentName'", FontTextView.class);
        target.tvAgentLocation = Utils.findRequiredViewAsType(source, R.id.tv_agent_location_value, "field 'tvAgentLocation'", FontTextView.class);
        // The collection-point field is bound to the delivery-location id.
        target.tvCollectionPoint = Utils.findRequiredViewAsType(source, R.id.tv_delivery_location_value, "field 'tvCollectionPoint'", FontTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'tvDate'", FontTextView.class);
        target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot_value, "field 'tvTimeSlot'", FontTextView.class);
        target.tvWeightCollectionCode = Utils.findRequiredViewAsType(source, R.id.tv_weight_collection_value, "field 'tvWeightCollectionCode'", FontTextView.class);
        target.tvVehicleNo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_no_value, "field 'tvVehicleNo'", FontTextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks_value, "field 'tvRemarks'", FontTextView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.advance_progress_dialog, "field 'loader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CreateAppointmentWeightCollectionPopup target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the lines below null the fields through the
        // local copy.
        this.target = null;

        target.closeBtn = null;
        target.ivQr = null;
        target.tvAppointmentId = null;
        target.tvAppointmentValue = null;
        target.tvAgentCode = null;
        target.tvAgentName = null;
        target.tvAgentLocation = null;
        target.tvCollectionPoint = null;
        target.tvDate = null;
        target.tvTimeSlot = null;
        target.tvWeightCollectionCode = null;
        target.tvVehicleNo = null;
        target.tvRemarks = null;
        target.loader = null;
    }
}
