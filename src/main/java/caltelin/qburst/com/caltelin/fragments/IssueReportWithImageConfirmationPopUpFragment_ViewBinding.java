/*
 * Looks up the back and next buttons of IssueReportWithImageConfirmationPopUpFragment in source as
 * required CustomButton views and stores them in its fields. unbind nulls both fields and drops
 * the target, so calling it a second time throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

import butterknife.internal.Utils;

public class IssueReportWithImageConfirmationPopUpFragment_ViewBinding implements Unbinder {
    private IssueReportWithImageConfirmationPopUpFragment target;

    public IssueReportWithImageConfirmationPopUpFragment_ViewBinding(IssueReportWithImageConfirmationPopUpFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", CustomButton.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", CustomButton.class);
    }

    @Override
    public void unbind() {
        IssueReportWithImageConfirmationPopUpFragment target = this.target;
        // A null target here means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnNext = null;
    }
}
