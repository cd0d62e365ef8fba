/*
 * Binds AdvancePaymentsFragment's new-advance button by view id and clears it on unbind.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class AdvancePaymentsFragment_ViewBinding implements Unbinder {

    private AdvancePaymentsFragment target;

    public AdvancePaymentsFragment_ViewBinding(AdvancePaymentsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no bt_new_advance view of type CustomButton.
        target.btNewAdvance = Utils.findRequiredViewAsType(source, R.id.bt_new_advance, "field 'btNewAdvance'", CustomButton.class);
    }

    @Override
    public void unbind() {
        AdvancePaymentsFragment target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btNewAdvance = null;
    }
}
