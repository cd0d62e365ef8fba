/*
 * Connects AdvanceAccountInfoFragment's @BindView fields to views in its inflated layout and
 * clears them on unbind. The constructor finds each id under source and casts the view to the
 * field's type. Utils.findRequiredViewAsType throws when an id is missing or mistyped, and the
 * quoted field name appears in that error. Each pair matches the fragment's annotations, including
 * tvValidityPlan with R.id.tv_validity_advance and tvValidityAdvance with R.id.tv_validity_plan.
 * unbind works only once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class AdvanceAccountInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null afterwards marks the bindings as cleared.
     */
    private AdvanceAccountInfoFragment target;

    public AdvanceAccountInfoFragment_ViewBinding(AdvanceAccountInfoFragment target, View source) {
        this.target = target;

        // Lookups search only below source, so every id must exist in the fragment's inflated
        // layout.
        target.rvAdvancesTerms = Utils.findRequiredViewAsType(source, R.id.rv_advances_terms, "field 'rvAdvancesTerms'", RecyclerView.class);
        target.btnPlanProceed = Utils.findRequiredViewAsType(source, R.id.btn_plan_proceed, "field 'btnPlanProceed'", CustomButton.class);
        target.btnPlanCancel = Utils.findRequiredViewAsType(source, R.id.btn_plan_cancel, "field 'btnPlanCancel'", CustomButton.class);
        target.tvValidityPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_validity_plan_title, "field 'tvValidityPlanTitle'", FontTextView.class);
        target.tvAdvancePlan = Utils.findRequiredViewAsType(source, R.id.tv_advance_plan, "field 'tvAdvancePlan'", FontTextView.class);
        target.tvGoldRate = Utils.findRequiredViewAsType(source, R.id.tv_gold_rate, "field 'tvGoldRate'", FontTextView.class);
        target.tvBookingAmount = Utils.findRequiredViewAsType(source, R.id.tv_booking_amount, "field 'tvBookingAmount'", FontTextView.class);
        target.tvBookedQuantity = Utils.findRequiredViewAsType(source, R.id.tv_booked_quantity, "field 'tvBookedQuantity'", FontTextView.class);
        target.tvValidityPlan = Utils.findRequiredViewAsType(source, R.id.tv_validity_advance, "field 'tvValidityPlan'", FontTextView.class);
        target.tvValidityAdvance = Utils.findRequiredViewAsType(source, R.id.tv_validity_plan, "field 'tvValidityAdvance'", FontTextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", FontTextView.class);
        target.llValidityAdvance = Utils.findRequiredViewAsType(source, R.id.ll_validity_advance, "field 'llValidityAdvance'", LinearLayoutCompat.class);
        target.llMainView = Utils.findRequiredViewAsType(source, R.id.ll_main_view, "field 'llMainView'", RelativeLayout.class);
        target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", FontTextView.class);
    }

    @Override
    public void unbind() {
        AdvanceAccountInfoFragment target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer keeps
        // the fragment reachable.
        this.target = null;

        // After this point every bound field is null, so any fragment code using these views must
        // run before unbinding.
        target.rvAdvancesTerms = null;
        target.btnPlanProceed = null;
        target.btnPlanCancel = null;
        target.tvValidityPlanTitle = null;
        target.tvAdvancePlan = null;
        target.tvGoldRate = null;
        target.tvBookingAmount = null;
        target.tvBookedQuantity = null;
        target.tvValidityPlan = null;
        target.tvValidityAdvance = null;
        target.tvPayment = null;
        target.llValidityAdvance = null;
        target.llMainView = null;
        target.tvTerms = null;
    }
}
