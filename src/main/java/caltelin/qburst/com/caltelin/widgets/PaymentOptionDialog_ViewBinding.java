/*
 * Connects PaymentOptionDialog's two radio buttons, their two wrapper rows, the close button and
 * the proceed button to views in the dialog layout by id, and clears them on unbind. The fields
 * must be set before setupClickListeners runs, because it attaches listeners to each of them. A
 * missing id or a view of the wrong type makes the lookup fail.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class PaymentOptionDialog_ViewBinding implements Unbinder {
    private PaymentOptionDialog target;

    /**
     * Built by ButterKnife.bind(this, dialogLayout) in onCreateDialog, with the inflated
     * payment_option_dialog layout as source.
     */
    public PaymentOptionDialog_ViewBinding(PaymentOptionDialog target, View source) {
        this.target = target;

        target.payURBtn = Utils.findRequiredViewAsType(source, R.id.pay_u, "field 'payURBtn'", RadioButton.class);
        target.payTMRBtn = Utils.findRequiredViewAsType(source, R.id.paytm, "field 'payTMRBtn'", RadioButton.class);
        target.wrapperPayU = Utils.findRequiredViewAsType(source, R.id.pay_u_wrapper, "field 'wrapperPayU'", RelativeLayout.class);
        target.wrapperPayTm = Utils.findRequiredViewAsType(source, R.id.paytm_wrapper, "field 'wrapperPayTm'", RelativeLayout.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
        target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.proceed_btn, "field 'proceedBtn'", CustomButton.class);
    }

    @Override
    public void unbind() {
        PaymentOptionDialog target = this.target;
        // The first call clears target, so calling unbind again throws IllegalStateException
        // rather than nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payURBtn = null;
        target.payTMRBtn = null;
        target.wrapperPayU = null;
        target.wrapperPayTm = null;
        target.closeBtn = null;
        target.proceedBtn = null;
    }
}
