/*
 * Binds AdvancePaymentsDetailFragment's close button, detail list, store location text and receipt
 * button by view id, and sets them back to null on unbind.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class AdvancePaymentsDetailFragment_ViewBinding implements Unbinder{

    private AdvancePaymentsDetailFragment target;

    public AdvancePaymentsDetailFragment_ViewBinding(AdvancePaymentsDetailFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if an id is missing from source or has a different
        // view type, so a layout mismatch fails at bind time.
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
        target.rvAdvancesPaymentDetails = Utils.findRequiredViewAsType(source, R.id.rv_advances_payment_details, "field 'rvAdvancesPaymentDetails'", RecyclerView.class);
        target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", FontTextView.class);
        target.btnViewReceipt = Utils.findRequiredViewAsType(source, R.id.btn_view_receipt, "field 'btnViewReceipt'", CustomButton.class);
    }

    @Override
    public void unbind() {
        AdvancePaymentsDetailFragment target = this.target;
        // target is set to null first, so a second unbind call is detected and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeBtn = null;
        target.rvAdvancesPaymentDetails = null;
        target.tvStoreLocation = null;
        target.btnViewReceipt = null;
    }
}
