/*
 * Connects the fields of CreateAppointmentFragment to views in its inflated layout, and later
 * releases them. The constructor resolves each resource id in source through
 * Utils.findRequiredViewAsType and assigns the typed view to the matching target field. The bound
 * views fall into radio buttons and their labels, per-type LinearLayout sections, CustomACTextView
 * inputs, FontTextView labels, dropdown ImageViews, the toolbar, buttons and the scroll view.
 * unbind reverses every assignment and can be called only once per instance.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

/**
 * This Unbinder belongs to one target fragment instance. Once its bindings are cleared, it cannot
 * bind again.
 */
public class CreateAppointmentFragment_ViewBinding implements Unbinder {
    /**
     * The field holds the target reference until unbind, and is nulled first there to mark the
     * bindings as cleared.
     */
    private CreateAppointmentFragment target;

    /**
     * If any id is absent from source or names a view of another class, findRequiredViewAsType
     * throws IllegalStateException. The quoted field name appears in that message, so the whole
     * layout must contain every id listed here.
     */
    public CreateAppointmentFragment_ViewBinding(CreateAppointmentFragment target, View source) {
        this.target = target;

        // The three RadioButton fields are bound from ids that are spelled the same as the field
        // names.
        target.rbMeeting = Utils.findRequiredViewAsType(source, R.id.rbMeeting, "field 'rbMeeting'", RadioButton.class);
        target.rbProductDelivery = Utils.findRequiredViewAsType(source, R.id.rbProductDelivery, "field 'rbProductDelivery'", RadioButton.class);
        target.rbWeightCollection = Utils.findRequiredViewAsType(source, R.id.rbWeightCollection, "field 'rbWeightCollection'", RadioButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", CustomButton.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", CustomButton.class);
        // The agent labels use camel-case ids such as tvAgentCode, while the matching ids in
        // CreateAppoinmentOneFragment's layout are snake-case such as tv_agent_code. The two
        // layouts therefore do not share ids.
        target.tvAgentCode = Utils.findRequiredViewAsType(source, R.id.tvAgentCode, "field 'tvAgentCode'", FontTextView.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tvAgentName, "field 'tvAgentName'", FontTextView.class);
        target.tvAgentLocation = Utils.findRequiredViewAsType(source, R.id.tvAgentLocation, "field 'tvAgentLocation'", FontTextView.class);
        // Three LinearLayout containers are bound here, one each for the product delivery, meeting
        // and weight collection sections.
        target.productDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.product_delivery_layout, "field 'productDeliveryLayout'", LinearLayout.class);
        target.meetingFlowLayout = Utils.findRequiredViewAsType(source, R.id.meeting_flow_layout, "field 'meetingFlowLayout'", LinearLayout.class);
        target.weightCollectionLayout = Utils.findRequiredViewAsType(source, R.id.weight_collection_layout, "field 'weightCollectionLayout'", LinearLayout.class);
        // From here on, most input fields are CustomACTextView. Their ids are snake-case and do
        // not always match the field name: meeting_location goes to tvMeetingLocation and
        // collection_point goes to tvweightCollectionPoint.
        target.tvDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.tv_delivery_location, "field 'tvDeliveryLocation'", CustomACTextView.class);
        target.tvMeetingLocation = Utils.findRequiredViewAsType(source, R.id.meeting_location, "field 'tvMeetingLocation'", CustomACTextView.class);
        target.tvweightCollectionPoint = Utils.findRequiredViewAsType(source, R.id.collection_point, "field 'tvweightCollectionPoint'", CustomACTextView.class);
        target.tvProductDeliveryDate = Utils.findRequiredViewAsType(source, R.id.product_delivery_date, "field 'tvProductDeliveryDate'", CustomACTextView.class);
        target.tvMeetingType = Utils.findRequiredViewAsType(source, R.id.meeting_type, "field 'tvMeetingType'", CustomACTextView.class);
        target.meetingTimeSlot = Utils.findRequiredViewAsType(source, R.id.meeting_time_slot, "field 'meetingTimeSlot'", CustomACTextView.class);
        target.meetingDate = Utils.findRequiredViewAsType(source, R.id.meeting_date, "field 'meetingDate'", CustomACTextView.class);
        target.weightCollectionDate = Utils.findRequiredViewAsType(source, R.id.weight_collection_date, "field 'weightCollectionDate'", CustomACTextView.class);
        target.weightCollectionTimeSlot = Utils.findRequiredViewAsType(source, R.id.weight_collection_time_slot, "field 'weightCollectionTimeSlot'", CustomACTextView.class);
        target.productDeliveryTimeSlot = Utils.findRequiredViewAsType(source, R.id.product_delivery_time_slot, "field 'productDeliveryTimeSlot'", CustomACTextView.class);
        target.meetingVehicleNo = Utils.findRequiredViewAsType(source, R.id.meeting_vehicle_no, "field 'meetingVehicleNo'", CustomACTextView.class);
        target.meetingRemark = Utils.findRequiredViewAsType(source, R.id.meeting_remark, "field 'meetingRemark'", CustomACTextView.class);
        target.weightCollectionCode = Utils.findRequiredViewAsType(source, R.id.weight_collection_code, "field 'weightCollectionCode'", CustomACTextView.class);
        target.weightCollectionVehicleNo = Utils.findRequiredViewAsType(source, R.id.weight_collection_vehicle_no, "field 'weightCollectionVehicleNo'", CustomACTextView.class);
        target.weightCollectionRemarks = Utils.findRequiredViewAsType(source, R.id.weight_collection_remarks, "field 'weightCollectionRemarks'", CustomACTextView.class);
        target.productDeliveryWeightCollectionCode = Utils.findRequiredViewAsType(source, R.id.product_delivery_weight_collection_code, "field 'productDeliveryWeightCollectionCode'", CustomACTextView.class);
        target.productDeliveryVehicleNo = Utils.findRequiredViewAsType(source, R.id.product_delivery_vehicle_no, "field 'productDeliveryVehicleNo'", CustomACTextView.class);
        target.productDeliveryRemarks = Utils.findRequiredViewAsType(source, R.id.product_delivery_remarks, "field 'productDeliveryRemarks'", CustomACTextView.class);
        // These three remarks fields are FontTextView labels, separate from the CustomACTextView
        // remarks inputs bound just above with similar names.
        target.tvProductDeliveryRemarks = Utils.findRequiredViewAsType(source, R.id.tvProductDeliveryRemarks, "field 'tvProductDeliveryRemarks'", FontTextView.class);
        target.tvMeetingRemarks = Utils.findRequiredViewAsType(source, R.id.tvMeetingRemarks, "field 'tvMeetingRemarks'", FontTextView.class);
        target.tvWeightCollectionRemarks = Utils.findRequiredViewAsType(source, R.id.tvWeightCollectionRemarks, "field 'tvWeightCollectionRemarks'", FontTextView.class);
        // The root is bound as a ConstraintLayout, so the layout's top-level element with id
        // rootLayout must be that class or a subclass.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
        target.rbDeliveryText = Utils.findRequiredViewAsType(source, R.id.rb_delivery_text, "field 'rbDeliveryText'", FontTextView.class);
        target.rbWeightText = Utils.findRequiredViewAsType(source, R.id.rb_weight_text, "field 'rbWeightText'", FontTextView.class);
        target.rbMeetingText = Utils.findRequiredViewAsType(source, R.id.rb_meeting_text, "field 'rbMeetingText'", FontTextView.class);
        // Each dropdown ImageView is bound by its id. ivDeliveryDropdown maps to the field
        // ivDeliveryLocationDropdown, so the id and the field name differ here.
        target.ivDeliveryLocationDropdown = Utils.findRequiredViewAsType(source, R.id.ivDeliveryDropdown, "field 'ivDeliveryLocationDropdown'", ImageView.class);
        target.ivProductDeliveryDateDropdown = Utils.findRequiredViewAsType(source, R.id.ivProductDeliveryDateDropdown, "field 'ivProductDeliveryDateDropdown'", ImageView.class);
        target.ivProductDeliveryTimeslotDropdown = Utils.findRequiredViewAsType(source, R.id.ivProductDeliveryTimeslotDropdown, "field 'ivProductDeliveryTimeslotDropdown'", ImageView.class);
        target.ivMeetingLocationDropDown = Utils.findRequiredViewAsType(source, R.id.ivMeetingLocationDropDown, "field 'ivMeetingLocationDropDown'", ImageView.class);
        target.ivMeetingDate = Utils.findRequiredViewAsType(source, R.id.ivMeetingDate, "field 'ivMeetingDate'", ImageView.class);
        target.ivMeetingTimeSlot = Utils.findRequiredViewAsType(source, R.id.ivMeetingTimeSlot, "field 'ivMeetingTimeSlot'", ImageView.class);
        target.ivMeetingType = Utils.findRequiredViewAsType(source, R.id.ivMeetingType, "field 'ivMeetingType'", ImageView.class);
        target.ivCollectionPoint = Utils.findRequiredViewAsType(source, R.id.ivCollectionPoint, "field 'ivCollectionPoint'", ImageView.class);
        target.ivWeightCollectionDate = Utils.findRequiredViewAsType(source, R.id.ivWeightCollectionDate, "field 'ivWeightCollectionDate'", ImageView.class);
        target.ivWeightCollectionTimeSlot = Utils.findRequiredViewAsType(source, R.id.ivWeightCollectionTimeSlot, "field 'ivWeightCollectionTimeSlot'", ImageView.class);
        // The scroll view id is scrollViewCreateAppointment, while the field is simply scrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollViewCreateAppointment, "field 'scrollView'", ScrollView.class);
    }

    /**
     * unbind must mirror the constructor: every field assigned there is set back to null here.
     * When a binding is added above, a matching null assignment belongs here too.
     */
    @Override
    public void unbind() {
        CreateAppointmentFragment target = this.target;
        // A second call to unbind finds target already null and throws IllegalStateException, so
        // the owner must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so this binding object stops referencing
        // the fragment even while the fields are still being released.
        this.target = null;

        // From here each bound field is nulled in the constructor's order. Afterwards any fragment
        // code that reads these fields gets null until a new binding is made.
        target.rbMeeting = null;
        target.rbProductDelivery = null;
        target.rbWeightCollection = null;
        target.toolbar = null;
        target.btnNext = null;
        target.btnCancel = null;
        target.tvAgentCode = null;
        target.tvAgentName = null;
        target.tvAgentLocation = null;
        target.productDeliveryLayout = null;
        target.meetingFlowLayout = null;
        target.weightCollectionLayout = null;
        target.tvDeliveryLocation = null;
        target.tvMeetingLocation = null;
        target.tvweightCollectionPoint = null;
        target.tvProductDeliveryDate = null;
        target.tvMeetingType = null;
        target.meetingTimeSlot = null;
        target.meetingDate = null;
        target.weightCollectionDate = null;
        target.weightCollectionTimeSlot = null;
        target.productDeliveryTimeSlot = null;
        target.meetingVehicleNo = null;
        target.meetingRemark = null;
        target.weightCollectionCode = null;
        target.weightCollectionVehicleNo = null;
        target.weightCollectionRemarks = null;
        target.productDeliveryWeightCollectionCode = null;
        target.productDeliveryVehicleNo = null;
        target.productDeliveryRemarks = null;
        target.tvProductDeliveryRemarks = null;
        target.tvMeetingRemarks = null;
        target.tvWeightCollectionRemarks = null;
        target.rootLayout = null;
        target.rbDeliveryText = null;
        target.rbWeightText = null;
        target.rbMeetingText = null;
        target.ivDeliveryLocationDropdown = null;
        target.ivProductDeliveryDateDropdown = null;
        target.ivProductDeliveryTimeslotDropdown = null;
        target.ivMeetingLocationDropDown = null;
        target.ivMeetingDate = null;
        target.ivMeetingTimeSlot = null;
        target.ivMeetingType = null;
        target.ivCollectionPoint = null;
        target.ivWeightCollectionDate = null;
        target.ivWeightCollectionTimeSlot = null;
        target.scrollView = null;
    }
}
