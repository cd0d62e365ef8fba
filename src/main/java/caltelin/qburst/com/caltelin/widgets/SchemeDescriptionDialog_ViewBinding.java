package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

public class SchemeDescriptionDialog_ViewBinding implements Unbinder {
    private SchemeDescriptionDialog target;

    public SchemeDescriptionDialog_ViewBinding(SchemeDescriptionDialog target, View source) {
        this.target = target;

        // Assignments do not follow the field declaration order. Each line is independent of the
        // others.
        target.closeBtn = r0.c_2.d(source, R.id.close, "field 'closeBtn'", ImageButton.class);
        target.headingTV = r0.c_2.d(source, R.id.heading, "field 'headingTV'", FontTextView.class);
        target.idTextTV = r0.c_2.d(source, R.id.id_text, "field 'idTextTV'", FontTextView.class);
        target.idTV = r0.c_2.d(source, R.id.id, "field 'idTV'", FontTextView.class);
        target.mobileTv = r0.c_2.d(source, R.id.mobile_tv, "field 'mobileTv'", FontTextView.class);
        target.customerNameTV = r0.c_2.d(source, R.id.customer_name, "field 'customerNameTV'", FontTextView.class);
        target.startTextTV = r0.c_2.d(source, R.id.start_text, "field 'startTextTV'", FontTextView.class);
        target.startDateTV = r0.c_2.d(source, R.id.start_date, "field 'startDateTV'", FontTextView.class);
        target.addressTV = r0.c_2.d(source, R.id.address, "field 'addressTV'", FontTextView.class);
        target.amountTextTV = r0.c_2.d(source, R.id.amount_text, "field 'amountTextTV'", FontTextView.class);
        target.amountTV = r0.c_2.d(source, R.id.amount, "field 'amountTV'", FontTextView.class);
        target.designTextTV = r0.c_2.d(source, R.id.design_text, "field 'designTextTV'", FontTextView.class);
        target.designTV = r0.c_2.d(source, R.id.design, "field 'designTV'", FontTextView.class);
        target.locationTextTV = r0.c_2.d(source, R.id.location_text, "field 'locationTextTV'", FontTextView.class);
        target.locationTV = r0.c_2.d(source, R.id.location, "field 'locationTV'", FontTextView.class);
        target.statusTextTV = r0.c_2.d(source, R.id.status_text, "field 'statusTextTV'", FontTextView.class);
        target.statusTV = r0.c_2.d(source, R.id.status, "field 'statusTV'", FontTextView.class);
        // This field is a CustomButton while the others are text or image views. The class
        // argument must match the field's declared type.
        target.btnPayInstallment = r0.c_2.d(source, R.id.pay_installment, "field 'btnPayInstallment'", CustomButton.class);
        target.maturityNote = r0.c_2.d(source, R.id.maturity_note, "field 'maturityNote'", FontTextView.class);
    }

}
