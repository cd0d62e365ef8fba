/*
 * Binds the OK button and the message text of the receipt dialog into ShowReceiptPopUp by id and
 * class. unbind nulls both fields and throws if called a second time.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class ShowReceiptPopUp_ViewBinding implements Unbinder {
    private ShowReceiptPopUp target;

    /**
     * source is the inflated show_receipt view; a missing id or a wrong view class throws.
     */
    public ShowReceiptPopUp_ViewBinding(ShowReceiptPopUp target, View source) {
        this.target = target;

        target.btnOK = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOK'", CustomButton.class);
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.tvReceiptMsg, "field 'textMessage'", FontTextView.class);
    }

    @Override
    public void unbind() {
        ShowReceiptPopUp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOK = null;
        target.textMessage = null;
    }
}
