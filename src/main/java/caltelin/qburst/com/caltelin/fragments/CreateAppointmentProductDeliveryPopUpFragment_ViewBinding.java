/*
 * Wires every @BindView field of CreateAppointmentProductDeliveryPopUpFragment to the matching
 * view in its inflated layout, and clears those fields again on unbind. ButterKnife.bind(this,
 * contentView) in onCreateDialog creates this object. Each findRequiredViewAsType call looks up
 * one id under the content view and casts it to the field's class. A missing id or a view of
 * another class throws at once, with the quoted field name in the message, so the layout must hold
 * all eighteen ids.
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

public class CreateAppointmentProductDeliveryPopUpFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and so also serves as the already-cleared flag.
     */
    private CreateAppointmentProductDeliveryPopUpFragment target;

    public CreateAppointmentProductDeliveryPopUpFragment_ViewBinding(CreateAppointmentProductDeliveryPopUpFragment target,
            View source) {
        this.target = target;

        // Lookups run in field order, so the first missing id stops all later fields from being
        // assigned.
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQr'", CustomImageView.class);
        target.tvAppointmentId = Utils.findRequiredViewAsType(source, R.id.tv_appointment_id_value, "field 'tvAppointmentId'", FontTextView.class);
        target.tvAppointmentValue = Utils.findRequiredViewAsType(source, R.id.tv_appointment_type_value, "field 'tvAppointmentValue'", FontTextView.class);
        target.tvPartnerValue = Utils.findRequiredViewAsType(source, R.id.tv_partner_name_value, "field 'tvPartnerValue'", FontTextView.class);
        target.tvAgentCode = Utils.findRequiredViewAsType(source, R.id.tv_agent_code_value, "field 'tvAgentCode'", FontTextView.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name_value, "field 'tvAgentName'", FontTextView.class);
        target.tvAgentLocation = Utils.findRequiredViewAsType(source, R.id.tv_agent_location_value, "field 'tvAgentLocation'", FontTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'tvDate'", FontTextView.class);
        target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot_value, "field 'tvTimeSlot'", FontTextView.class);
        // The weight collection field uses tv_weight_collection_value, the same id that
        // CreateAppointmentMeetingPopup binds as its meeting-type view.
        target.tvWeightCollectionCode = Utils.findRequiredViewAsType(source, R.id.tv_weight_collection_value, "field 'tvWeightCollectionCode'", FontTextView.class);
        target.tvVehicleNo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_no_value, "field 'tvVehicleNo'", FontTextView.class);
        target.tvNoOfTransaction = Utils.findRequiredViewAsType(source, R.id.tv_transaction_value, "field 'tvNoOfTransaction'", FontTextView.class);
        target.tvTotalPcs = Utils.findRequiredViewAsType(source, R.id.tv_total_pcs_value, "field 'tvTotalPcs'", FontTextView.class);
        target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight_value, "field 'tvTotalWeight'", FontTextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks_value, "field 'tvRemarks'", FontTextView.class);
        target.tvDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.tv_delivery_location_value, "field 'tvDeliveryLocation'", FontTextView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.advance_progress_dialog, "field 'loader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CreateAppointmentProductDeliveryPopUpFragment target = this.target;
        // Calling unbind twice throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once every field is null, any callback that touches them, such as showDeliveryDetails or
        // setLoading, would throw NullPointerException.
        target.closeBtn = null;
        target.ivQr = null;
        target.tvAppointmentId = null;
        target.tvAppointmentValue = null;
        target.tvPartnerValue = null;
        target.tvAgentCode = null;
        target.tvAgentName = null;
        target.tvAgentLocation = null;
        target.tvDate = null;
        target.tvTimeSlot = null;
        target.tvWeightCollectionCode = null;
        target.tvVehicleNo = null;
        target.tvNoOfTransaction = null;
        target.tvTotalPcs = null;
        target.tvTotalWeight = null;
        target.tvRemarks = null;
        target.tvDeliveryLocation = null;
        target.loader = null;
    }
}
