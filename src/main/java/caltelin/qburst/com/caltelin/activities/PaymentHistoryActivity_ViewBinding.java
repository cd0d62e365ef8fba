/*
 * ButterKnife binding for PaymentHistoryActivity. The constructor looks up the toolbar, the three
 * header text views, the empty-state text and the history list by id and assigns them to the
 * activity's fields, and unbind sets them back to null.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class PaymentHistoryActivity_ViewBinding implements Unbinder {

    private PaymentHistoryActivity activity;

    public PaymentHistoryActivity_ViewBinding(PaymentHistoryActivity activity, View source) {

        this.activity = activity;
        // Each lookup throws if the id is absent or the view has another type, so a layout
        // mismatch shows up as soon as the activity binds.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        activity.datePlaceTV = Utils.findRequiredViewAsType(source, R.id.date_place, "field 'datePlaceTV'", FontTextView.class);
        activity.schemeIDTV = Utils.findRequiredViewAsType(source, R.id.scheme_id, "field 'schemeIDTV'", FontTextView.class);
        activity.schemeNameTV = Utils.findRequiredViewAsType(source, R.id.scheme_name, "field 'schemeNameTV'", FontTextView.class);
        activity.noPaymentHistoryTV = Utils.findRequiredViewAsType(source, R.id.no_payment_history, "field 'noPaymentHistoryTV'", FontTextView.class);
        activity.paymentHistoryRV = Utils.findRequiredViewAsType(source, R.id.payment_history_list, "field 'paymentHistoryRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaymentHistoryActivity activity = this.activity;
        // Only the first unbind succeeds. The stored activity is cleared before its fields, so a
        // repeated call throws instead of clearing twice.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling the view fields drops the activity's references to the inflated views once
        // binding ends.
        activity.toolbar = null;
        activity.datePlaceTV = null;
        activity.schemeIDTV = null;
        activity.schemeNameTV = null;
        activity.noPaymentHistoryTV = null;
        activity.paymentHistoryRV = null;
    }
}
