/*
 * Fills the popup's OK button field by id from the dialog layout and clears it on unbind. The
 * target is set to null on the first unbind, so a second call throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class ReportIssueSuccessPopUp_ViewBinding implements Unbinder {

    private ReportIssueSuccessPopUp target;

    public ReportIssueSuccessPopUp_ViewBinding(ReportIssueSuccessPopUp target, View source) {

        this.target = target;
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnOk'", CustomButton.class);

    }

    @Override
    public void unbind() {
        ReportIssueSuccessPopUp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
    }
}
