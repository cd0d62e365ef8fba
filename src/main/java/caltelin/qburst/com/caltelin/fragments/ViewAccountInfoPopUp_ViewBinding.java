/*
 * Finds the CustomButton with ID btn_next in the given view and stores it in the popup's btnOk
 * field; unbind clears that field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class ViewAccountInfoPopUp_ViewBinding implements Unbinder {
    private ViewAccountInfoPopUp target;

    public ViewAccountInfoPopUp_ViewBinding(ViewAccountInfoPopUp target, View source) {
        this.target = target;

        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnOk'", CustomButton.class);
    }

    @Override
    public void unbind() {
        ViewAccountInfoPopUp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
    }
}
