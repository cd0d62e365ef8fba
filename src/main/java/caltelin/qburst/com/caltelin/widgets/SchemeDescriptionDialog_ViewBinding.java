/*
 * Assigns the scheme dialog's @BindView fields from views inside a given layout, and clears them
 * again. ButterKnife.bind(target, view) finds this class from the target class name plus
 * _ViewBinding and calls this constructor with the inflated view. Every lookup requires the id to
 * exist and to hold a view of the named type; the quoted field name appears in the error when it
 * does not. unbind nulls those same fields and may be called only once per binding.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class SchemeDescriptionDialog_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fields. It is set to null when unbind runs, which marks
     * the binding as spent.
     */
    private SchemeDescriptionDialog target;

    public SchemeDescriptionDialog_ViewBinding(SchemeDescriptionDialog target, View source) {
        this.target = target;

        // Throws if source has no view with this id or the view there is not the given type. A
        // layout missing any of these ids therefore fails when the dialog is constructed, not when
        // the field is first used.
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
        target.headingTV = Utils.findRequiredViewAsType(source, R.id.heading, "field 'headingTV'", FontTextView.class);
        target.idTextTV = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'idTextTV'", FontTextView.class);
        target.idTV = Utils.findRequiredViewAsType(source, R.id.id, "field 'idTV'", FontTextView.class);
        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", FontTextView.class);
        target.customerNameTV = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameTV'", FontTextView.class);
        target.startTextTV = Utils.findRequiredViewAsType(source, R.id.start_text, "field 'startTextTV'", FontTextView.class);
        target.startDateTV = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDateTV'", FontTextView.class);
        target.addressTV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTV'", FontTextView.class);
        target.amountTextTV = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountTextTV'", FontTextView.class);
        target.amountTV = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTV'", FontTextView.class);
        target.designTextTV = Utils.findRequiredViewAsType(source, R.id.design_text, "field 'designTextTV'", FontTextView.class);
        target.designTV = Utils.findRequiredViewAsType(source, R.id.design, "field 'designTV'", FontTextView.class);
        // location and status are bound the same way as the other rows, so the layout must contain
        // these ids even though the dialog's shown methods set no text on them.
        target.locationTextTV = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationTextTV'", FontTextView.class);
        target.locationTV = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationTV'", FontTextView.class);
        target.statusTextTV = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusTextTV'", FontTextView.class);
        target.statusTV = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTV'", FontTextView.class);
        // The pay button must be a CustomButton in the layout; a plain Button under this id fails
        // the type check.
        target.btnPayInstallment = Utils.findRequiredViewAsType(source, R.id.pay_installment, "field 'btnPayInstallment'", CustomButton.class);
        target.maturityNote = Utils.findRequiredViewAsType(source, R.id.maturity_note, "field 'maturityNote'", FontTextView.class);
    }

    @Override
    public void unbind() {
        SchemeDescriptionDialog target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so once unbind returns this object no longer
        // refers to the dialog.
        this.target = null;

        // After this, any dialog method that touches a bound view, such as setSchemeDetails or
        // show's listeners, would hit a null field.
        target.closeBtn = null;
        target.headingTV = null;
        target.idTextTV = null;
        target.idTV = null;
        target.mobileTv = null;
        target.customerNameTV = null;
        target.startTextTV = null;
        target.startDateTV = null;
        target.addressTV = null;
        target.amountTextTV = null;
        target.amountTV = null;
        target.designTextTV = null;
        target.designTV = null;
        target.locationTextTV = null;
        target.locationTV = null;
        target.statusTextTV = null;
        target.statusTV = null;
        target.btnPayInstallment = null;
        target.maturityNote = null;
    }
}
