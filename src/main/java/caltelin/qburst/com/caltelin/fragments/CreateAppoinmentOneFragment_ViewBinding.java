/*
 * Connects the fields of CreateAppoinmentOneFragment to the views inside an inflated layout and
 * disconnects them again. The constructor looks up each view by its resource id, checks its type
 * and stores it in the matching field. unbind nulls the same fields and can run only once.
 */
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

import butterknife.internal.Utils;

/**
 * An instance of this class is what ButterKnife.bind returns for the fragment. Its unbind method
 * is the way to clear the bound fields.
 */
public class CreateAppoinmentOneFragment_ViewBinding implements Unbinder {
    /**
     * target is cleared in unbind, so a second unbind call is detected by this field being null.
     */
    private CreateAppoinmentOneFragment target;

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException if an id is missing from source or
     * has the wrong view type. The quoted field name is used in that error message.
     */
    public CreateAppoinmentOneFragment_ViewBinding(CreateAppoinmentOneFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.rvTransactionsList = Utils.findRequiredViewAsType(source, R.id.rv_transactions_list, "field 'rvTransactionsList'", RecyclerView.class);
        target.btnAddTransaction = Utils.findRequiredViewAsType(source, R.id.btn_add_transcations, "field 'btnAddTransaction'", CustomButton.class);
        target.tvAppointmentType = Utils.findRequiredViewAsType(source, R.id.tv_appointment_type, "field 'tvAppointmentType'", FontTextView.class);
        target.tvAgentCode = Utils.findRequiredViewAsType(source, R.id.tv_agent_code, "field 'tvAgentCode'", FontTextView.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", FontTextView.class);
        target.tvAgentLocation = Utils.findRequiredViewAsType(source, R.id.tv_agent_location, "field 'tvAgentLocation'", FontTextView.class);
        target.tvDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.tv_delivery_location, "field 'tvDeliveryLocation'", FontTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", FontTextView.class);
        target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", FontTextView.class);
        target.tvWeightCollectionCode = Utils.findRequiredViewAsType(source, R.id.tv_weight_collection_code, "field 'tvWeightCollectionCode'", FontTextView.class);
        target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", FontTextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", FontTextView.class);
        target.etTotalPcs = Utils.findRequiredViewAsType(source, R.id.et_total_pcs, "field 'etTotalPcs'", CustomFontEditText.class);
        target.etTotalWeight = Utils.findRequiredViewAsType(source, R.id.et_total_weight, "field 'etTotalWeight'", CustomFontEditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CustomButton.class);
        // The layout id btn_back is bound to the field btnCancel, and that field's click handler
        // is cancelAppointment.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnCancel'", CustomButton.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        CreateAppoinmentOneFragment target = this.target;
        // A second call throws IllegalStateException, so callers must unbind exactly once for each
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null, so the fragment no longer holds these views after unbinding.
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
