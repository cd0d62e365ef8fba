/*
 * Attaches the four view fields of InvestorShowTaxDocumentsFragment to views found in source, and
 * clears them again on unbind. Three lookups also require the view to be of the named class.
 * popUpAnchor is looked up as a plain View, which matches its declared type.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class InvestorShowTaxDocumentsFragment_ViewBinding implements Unbinder {
    private InvestorShowTaxDocumentsFragment target;

    public InvestorShowTaxDocumentsFragment_ViewBinding(InvestorShowTaxDocumentsFragment target, View source) {
        this.target = target;

        target.btnSendMail = Utils.findRequiredViewAsType(source, R.id.btn_send_mail, "field 'btnSendMail'", CustomButton.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", FontTextView.class);
        target.llYearSelect = Utils.findRequiredViewAsType(source, R.id.ll_year_select, "field 'llYearSelect'", LinearLayoutCompat.class);
        target.popUpAnchor = Utils.findRequiredView(source, R.id.pop_up_list, "field 'popUpAnchor'");
    }

    @Override
    public void unbind() {
        InvestorShowTaxDocumentsFragment target = this.target;
        // Clearing target first means a second unbind sees null and throws, instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSendMail = null;
        target.tvYear = null;
        target.llYearSelect = null;
        target.popUpAnchor = null;
    }
}
