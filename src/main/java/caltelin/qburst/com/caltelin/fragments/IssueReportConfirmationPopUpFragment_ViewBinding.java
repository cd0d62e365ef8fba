/*
 * Finds the back and next buttons of IssueReportConfirmationPopUpFragment in source, requires each
 * to be a CustomButton, and stores them in its fields. unbind nulls both fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class IssueReportConfirmationPopUpFragment_ViewBinding implements Unbinder {
    private IssueReportConfirmationPopUpFragment target;

    public IssueReportConfirmationPopUpFragment_ViewBinding(IssueReportConfirmationPopUpFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", CustomButton.class);
    }

    @Override
    public void unbind() {
        IssueReportConfirmationPopUpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnNext = null;
    }
}
