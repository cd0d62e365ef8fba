/*
 * Shows one scheme's details from a MySchemesResponseModel.MySchemesDetails, with a close button
 * and a pay-installment button. Construction inflates fragment_scheme_description and binds its
 * views with ButterKnife. The text and click listeners are set only in setSchemeDetails, so that
 * must be called before show(). show() attaches the inflated view only after the dialog is shown.
 * Close and back press dismiss and then notify an optional ActionView listener; pay starts
 * SchemePaymentActivity with the details and country code as extras, then notifies it.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.ActionView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.SchemePaymentActivity;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class SchemeDescriptionDialog extends Dialog {
    @BindView(R.id.heading)
    FontTextView headingTV;
    @BindView(R.id.id_text)
    FontTextView idTextTV;
    @BindView(R.id.id)
    FontTextView idTV;
    @BindView(R.id.mobile_tv)
    FontTextView mobileTv;
    @BindView(R.id.customer_name)
    FontTextView customerNameTV;

    @BindView(R.id.start_text)
    FontTextView startTextTV;
    @BindView(R.id.start_date)
    FontTextView startDateTV;
    @BindView(R.id.address)
    FontTextView addressTV;
    @BindView(R.id.amount_text)
    FontTextView amountTextTV;
    @BindView(R.id.amount)
    FontTextView amountTV;
    @BindView(R.id.design_text)
    FontTextView designTextTV;
    @BindView(R.id.design)
    FontTextView designTV;
    @BindView(R.id.location_text)
    FontTextView locationTextTV;
    @BindView(R.id.location)
    FontTextView locationTV;
    @BindView(R.id.status_text)
    FontTextView statusTextTV;
    @BindView(R.id.status)
    FontTextView statusTV;
    @BindView(R.id.pay_installment)
    CustomButton btnPayInstallment;
    @BindView(R.id.close)
    ImageButton closeBtn;
    @BindView(R.id.maturity_note)
    FontTextView maturityNote;
    private Context context;
    private View view;
    /**
     * Optional. Every path that uses it checks for null first.
     */
    private ActionView listener;
    private MySchemesResponseModel.MySchemesDetails schemeDetails;
    /**
     * Passed through unchanged as an extra. It stays null if setCountryCode was never called
     * before the pay button is pressed.
     */
    private String countryCode;
    private CustomProgressDialog progressDialog;

    public SchemeDescriptionDialog(Context context, int dialogTheme) {
        super(context, dialogTheme);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // requestWindowFeature must run before any content view is set, which is why it happens
        // here and setContentView waits until show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(this.context).inflate(R.layout.fragment_scheme_description, null);
        progressDialog = new CustomProgressDialog(this.context);
        // Fills every @BindView field from the inflated view. The views exist before they are
        // attached to the window, so setSchemeDetails can populate them ahead of show().
        ButterKnife.bind(this, view);
    }

    private void openPaymentScreen() {
        Intent intent = new Intent(context, SchemePaymentActivity.class);
        // The keys contain spaces, so the receiving activity must read these exact strings.
        // putExtra only accepts the details object because MySchemesDetails is Serializable or
        // Parcelable.
        intent.putExtra("Scheme Details", schemeDetails);
        intent.putExtra("Country Name Code", countryCode);
        context.startActivity(intent);
    }

    private void setClickListeners() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.performAction();
                }
            }
        });

        btnPayInstallment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no payment info the click is ignored: no activity starts, nothing is
                // dismissed and the listener is not called.
                if (schemeDetails.getPaymentInfo() == null) {
                    return;
                } else {
                    // The listener hears performAction after the payment screen is started.
                    // This handler does not call dismiss() itself.
                    openPaymentScreen();
                    if (listener != null) {
                        listener.performAction();
                    }
                }
            }
        });
    }

    private void setLabels() {
        idTextTV.setText(context.getString(R.string.scheme_id_text));
        startTextTV.setText(context.getString(R.string.start_date_text));
        // The amount and design labels get the maturity-date and store-location strings, and
        // populateViews fills those same rows with the maturity date and branch to match.
        amountTextTV.setText(context.getString(R.string.actual_mature_date_text));
        designTextTV.setText(context.getString(R.string.store_location_text));
    }

    private void populateViews() {
        idTV.setText(schemeDetails.getSchemeId());
        customerNameTV.setText(schemeDetails.getCustomerName());
        mobileTv.setText(schemeDetails.getMobileNumber());
        amountTV.setText(schemeDetails.getMaturityDate());
        designTV.setText(schemeDetails.getBranch());
        startDateTV.setText(schemeDetails.getStartDate());
        addressTV.setText(schemeDetails.getAddress());
        // Compared case-insensitively, so "inr" also hides the note and any other currency shows
        // it. getCurrency must not be null here or this throws.
        if (schemeDetails.getCurrency().equalsIgnoreCase("INR")) {
            maturityNote.setVisibility(View.GONE);
        } else {
            maturityNote.setVisibility(View.VISIBLE);
        }

        // A null or empty status shows the pay button, and only "REDEEMED" in any letter case
        // hides it. For example, "Redeemed" hides the button and "ACTIVE" shows it.
        if (MGDUtils.isNotEmpty(schemeDetails.getSchemeStatus()) && schemeDetails.getSchemeStatus().equalsIgnoreCase("REDEEMED")) {
            btnPayInstallment.setVisibility(View.GONE);
        } else {
            btnPayInstallment.setVisibility(View.VISIBLE);
        }

    }

    private void setupContent() {
        // Joins the details_of string, one space and the scheme id.
        headingTV.setText(context.getString(R.string.details_of) + " " + schemeDetails.getSchemeId());
        setLabels();
        populateViews();
    }

    public void setListener(ActionView listener) {
        this.listener = listener;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Each call rewrites all the text and replaces both click listeners, so the same dialog can be
     * reused for other details. The pay handler reads schemeDetails when clicked, not when
     * attached.
     */
    public void setSchemeDetails(MySchemesResponseModel.MySchemesDetails schemeDetails) {
        this.schemeDetails = schemeDetails;
        setupContent();
        setClickListeners();
    }

    @Override
    public void onBackPressed() {
        // Handled like the close button: dismiss first, then notify the listener.
        dismiss();
        if (listener != null) {
            listener.performAction();
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the dialog window already exists when the content view is
        // set. A second show() sets the same view again.
        setContentView(view);
    }
}
