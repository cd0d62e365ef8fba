/*
 * Ties DeliverySlipFragment's four view fields to views in its layout: the toolbar, the slip list,
 * the empty-list label and the create button. unbind nulls them and drops the target, and calling
 * it a second time throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class DeliverySlipFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; null after unbind.
     */
    private DeliverySlipFragment target;

    public DeliverySlipFragment_ViewBinding(DeliverySlipFragment target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        // The list is bound as a RecyclerView; the fragment later gives it a layout manager and an
        // adapter.
        target.rvDeliverySlipList = Utils.findRequiredViewAsType(source, R.id.delivery_slip_list, "field 'rvDeliverySlipList'", RecyclerView.class);
        target.tvNoDeliverySlip = Utils.findRequiredViewAsType(source, R.id.no_delivery_slip_found, "field 'tvNoDeliverySlip'", FontTextView.class);
        target.btnCreateNew = Utils.findRequiredViewAsType(source, R.id.btn_create_new, "field 'btnCreateNew'", CustomButton.class);
    }

    @Override
    public void unbind() {
        DeliverySlipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvDeliverySlipList = null;
        target.tvNoDeliverySlip = null;
        target.btnCreateNew = null;
    }
}
