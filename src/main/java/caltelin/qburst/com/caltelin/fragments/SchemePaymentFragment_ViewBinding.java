package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

import r0.c_2;

public class SchemePaymentFragment_ViewBinding implements Unbinder {

    private SchemePaymentFragment target;

    public SchemePaymentFragment_ViewBinding(SchemePaymentFragment target, View source) {
        this.target = target;

        target.schemePaymentForm = c_2.d(source, R.id.scheme_payment_form, "field 'schemePaymentForm'", RelativeLayout.class);
        target.btnPayOnline = c_2.d(source, R.id.pay_online, "field 'btnPayOnline'", RadioButton.class);
        target.wrapperPayOnline = c_2.d(source, R.id.pay_online_wrapper, "field 'wrapperPayOnline'", RelativeLayout.class);
        target.btnRequestCollection = c_2.d(source, R.id.request_collection, "field 'btnRequestCollection'", RadioButton.class);
        target.wrapperRequestCollection = c_2.d(source, R.id.request_collection_wrapper, "field 'wrapperRequestCollection'", RelativeLayout.class);
    }

}
