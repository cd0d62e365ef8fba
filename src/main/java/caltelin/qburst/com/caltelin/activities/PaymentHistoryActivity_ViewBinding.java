package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import binding.ViewFinder;

public class PaymentHistoryActivity_ViewBinding implements Unbinder {

    private PaymentHistoryActivity activity;

    public PaymentHistoryActivity_ViewBinding(PaymentHistoryActivity activity, View source) {

        this.activity = activity;
        activity.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        activity.datePlaceTV = ViewFinder.findRequiredViewAsType(source, R.id.date_place, "field 'datePlaceTV'", FontTextView.class);
        activity.schemeIDTV = ViewFinder.findRequiredViewAsType(source, R.id.scheme_id, "field 'schemeIDTV'", FontTextView.class);
        activity.schemeNameTV = ViewFinder.findRequiredViewAsType(source, R.id.scheme_name, "field 'schemeNameTV'", FontTextView.class);
        activity.noPaymentHistoryTV = ViewFinder.findRequiredViewAsType(source, R.id.no_payment_history, "field 'noPaymentHistoryTV'", FontTextView.class);
        activity.paymentHistoryRV = ViewFinder.findRequiredViewAsType(source, R.id.payment_history_list, "field 'paymentHistoryRV'", RecyclerView.class);
    }
}
