package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import viewutils.ViewFinder;

public class CreateAppoinmentOneFragment_ViewBinding implements Unbinder {
    private CreateAppoinmentOneFragment target;

    /**
     * source is the inflated root view, and every id below is looked up under it.
     */
    public CreateAppoinmentOneFragment_ViewBinding(CreateAppoinmentOneFragment target, View source) {
        this.target = target;

        target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.rvTransactionsList = ViewFinder.findViewAsType(source, R.id.rv_transactions_list, "field 'rvTransactionsList'", RecyclerView.class);
        target.btnAddTransaction = ViewFinder.findViewAsType(source, R.id.btn_add_transcations, "field 'btnAddTransaction'", CustomButton.class);
        target.tvAppointmentType = ViewFinder.findViewAsType(source, R.id.tv_appointment_type, "field 'tvAppointmentType'", FontTextView.class);
        target.tvAgentCode = ViewFinder.findViewAsType(source, R.id.tv_agent_code, "field 'tvAgentCode'", FontTextView.class);
        target.tvAgentName = ViewFinder.findViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", FontTextView.class);
        target.tvAgentLocation = ViewFinder.findViewAsType(source, R.id.tv_agent_location, "field 'tvAgentLocation'", FontTextView.class);
        target.tvDeliveryLocation = ViewFinder.findViewAsType(source, R.id.tv_delivery_location, "field 'tvDeliveryLocation'", FontTextView.class);
        target.tvDate = ViewFinder.findViewAsType(source, R.id.tv_date, "field 'tvDate'", FontTextView.class);
        target.tvTimeSlot = ViewFinder.findViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", FontTextView.class);
        target.tvWeightCollectionCode = ViewFinder.findViewAsType(source, R.id.tv_weight_collection_code, "field 'tvWeightCollectionCode'", FontTextView.class);
        target.tvVehicleNumber = ViewFinder.findViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", FontTextView.class);
        target.tvRemarks = ViewFinder.findViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", FontTextView.class);
        target.etTotalPcs = ViewFinder.findViewAsType(source, R.id.et_total_pcs, "field 'etTotalPcs'", CustomFontEditText.class);
        target.etTotalWeight = ViewFinder.findViewAsType(source, R.id.et_total_weight, "field 'etTotalWeight'", CustomFontEditText.class);
        target.btnSubmit = ViewFinder.findViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CustomButton.class);
        // btnCancel takes R.id.btn_back, not an id named after the field, so renaming either side
        // breaks the match.
        target.btnCancel = ViewFinder.findViewAsType(source, R.id.btn_back, "field 'btnCancel'", CustomButton.class);
        target.scrollView = ViewFinder.findViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        CreateAppoinmentOneFragment target = this.target;
        // Unbinding twice throws. target is dropped first so the binding keeps no reference to the
        // fragment afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set back to null here, so the fragment holds no
        // views after unbind; a field added above must also be cleared here.
        target.toolbar = null;
        target.rvTransactionsList = null;
        target.btnAddTransaction = null;
        target.tvAppointmentType = null;
        target.tvAgentCode = null;
        target.tvAgentName = null;
        target.tvAgentLocation = null;
        target.tvDeliveryLocation = null;
        target.tvDate = null;
        target.tvTimeSlot = null;
        target.tvWeightCollectionCode = null;
        target.tvVehicleNumber = null;
        target.tvRemarks = null;
        target.etTotalPcs = null;
        target.etTotalWeight = null;
        target.btnSubmit = null;
        target.btnCancel = null;
        target.scrollView = null;
    }
}
