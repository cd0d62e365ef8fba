/*
 * Connects the views of the scheme payment layout to the matching fields of SchemePaymentFragment
 * and later clears them. The constructor looks up each view by id and casts it to the field's
 * type, failing if one is missing or of another type. unbind nulls the same fields and drops the
 * target, so each binding can be cleared only once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

import butterknife.internal.Utils;

public class SchemePaymentFragment_ViewBinding implements Unbinder {

    private SchemePaymentFragment target;

    public SchemePaymentFragment_ViewBinding(SchemePaymentFragment target, View source) {
        this.target = target;

        target.schemePaymentForm = Utils.findRequiredViewAsType(source, R.id.scheme_payment_form, "field 'schemePaymentForm'", RelativeLayout.class);
        target.btnPayOnline = Utils.findRequiredViewAsType(source, R.id.pay_online, "field 'btnPayOnline'", RadioButton.class);
        target.wrapperPayOnline = Utils.findRequiredViewAsType(source, R.id.pay_online_wrapper, "field 'wrapperPayOnline'", RelativeLayout.class);
        target.btnRequestCollection = Utils.findRequiredViewAsType(source, R.id.request_collection, "field 'btnRequestCollection'", RadioButton.class);
        target.wrapperRequestCollection = Utils.findRequiredViewAsType(source, R.id.request_collection_wrapper, "field 'wrapperRequestCollection'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SchemePaymentFragment target = this.target;
        // A second unbind finds the target already null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.schemePaymentForm = null;
        target.btnPayOnline = null;
        target.wrapperPayOnline = null;
        target.btnRequestCollection = null;
        target.wrapperRequestCollection = null;
    }
}
