/*
 * Shows one savings scheme's details with an amount field and starts an online payment for the
 * chosen amount. The host activity arrives in onAttach, and setSchemeDetails must supply the
 * scheme before onCreateView, because onCreateView binds the views and fills them from it. A click
 * on the pay button runs isAmountValid, builds an OnlinePaymentModel, and hands it to the
 * PaymentFragment base through initialize and startPayment. amountOptions is filled while binding
 * and read during validation, so the two steps share the list of accepted amounts.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.PaymentFragment;

import app.image.SafeClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.activities.SchemePaymentActivity;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.models.OnlinePaymentModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import preferences.PreferenceStore;

import payment.PaymentGateway;
import payment.PaymentKind;

public class PayOnlineFragment extends PaymentFragment implements CustomAlert.DismissListener {

    @BindView(R.id.pay_online_form)
    RelativeLayout payOnlineFrom;
    @BindView(R.id.scheme_id)
    FontTextView schemeID;
    @BindView(R.id.customer_name)
    FontTextView customerName;
    @BindView(R.id.store_location)
    FontTextView storeLocation;
    @BindView(R.id.scheme_name)
    FontTextView schemeName;
    @BindView(R.id.start_date)
    FontTextView startDate;
    @BindView(R.id.amount)
    AutoCompleteTextView amount;
    @BindView(R.id.amountCurrency)
    FontTextView amountCurrency;
    @BindView(R.id.make_payment)
    CustomButton btnMakePayment;

    /**
     * Host activity passed to initialize as the payment host; it is the same object as context3,
     * cast in onAttach.
     */
    private CommonActivity paymentHost;
    /**
     * Read without null checks by bindSchemeDetails, buildPaymentModel and isAmountValid, so it
     * must be set before the view is created.
     */
    private MySchemesResponseModel.MySchemesDetails schemeDetails;
    private SchemePaymentActivity schemePaymentActivity;
    private Context context3;
    private String title;
    /**
     * Accepted amount strings; a typed amount passes validation only if it equals one of them
     * exactly, so "1000" matches but "1000.00" does not.
     */
    private String[] amountOptions;


    /**
     * Fills the labels from the scheme and turns the int amounts into sorted option strings for
     * the dropdown. For example, {2000, 500, 1000} sorts to [500, 1000, 2000], whose toString
     * "[500, 1000, 2000]" splits on the brackets to ["", "500, 1000, 2000"]. Element 1 then splits
     * into "500", "1000" and "2000". An empty array gives at most one part, so no options are
     * offered.
     */
    private void bindSchemeDetails() {
        schemeID.setText(schemeDetails.getSchemeId());
        customerName.setText(schemeDetails.getCustomerName());
        storeLocation.setText(schemeDetails.getBranch());
        schemeName.setText(schemeDetails.getSchemeName());
        startDate.setText(schemeDetails.getStartDate());
        int amounts[] = schemeDetails.getAmounts();
        if (amounts != null) {
            Arrays.sort(amounts);
            // Strip the brackets of Arrays.toString and split it into the single amounts
            String amount_options = Arrays.toString(amounts);
            String[] amount_list = amount_options.split("[\\[\\]]");
            amountOptions = amount_list.length > 1 ? amount_list[1].split(", ") : new String[0];
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, amountOptions);

            amount.setAdapter(adapter);
            // Suggestions from the adapter appear only once at least two characters are typed.
            amount.setThreshold(2);
            amount.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.medium)));
            // The first option, the smallest after sorting, is prefilled.
            if (amountOptions.length > 0) {
                amount.setText(amountOptions[0].toString());
            } else {
                amount.setText(schemeDetails.getDefaultAmount());
            }
            // With zero or one option there is nothing to choose, so the field is locked.
            if (amountOptions.length < 2) {
                disableAmountInput();
            }
        } else {
            // Without an amounts list, the default amount is the only value shown. It is trimmed
            // into amountOptions so that it matches the trimmed text compared in isAmountValid.
            amount.setText(schemeDetails.getDefaultAmount());
            amountOptions = new String[]{amount.getText().toString().trim()};
            disableAmountInput();
        }
        // The leading space keeps the currency apart from the amount text.
        amountCurrency.setText(" " + schemeDetails.getCurrency());
    }
    /**
     * Makes the amount field read-only, removes its background and shrinks it to its content width
     * so that it reads as plain text. requestLayout is needed for the new width to take effect.
     */
    private void disableAmountInput() {
        amount.setEnabled(false);
        amount.setBackgroundColor(Color.TRANSPARENT);
        amount.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        amount.requestLayout();
    }

    private void setupToolbar() {
        // Casts context3, so this must run after onAttach.
        MGDUtils.hideKeyboard((Activity) context3);
        title = getString(R.string.title_scheme_payment);
    }

    /**
     * A valid click checks that the scheme code maps to a payment gateway name; an empty name
     * shows a toast instead of paying. initialize runs only while the base class reports it is not
     * registered, and startPayment runs on every valid click.
     */
    private void setupPayButton() {
        btnMakePayment.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (isAmountValid()) {
                    String paymentGateway = MGDUtils.getEnumName(schemeDetails.getSchemeCode());
                    if (!paymentGateway.isEmpty()) {
                        if (!registered)
                            initialize(context3, paymentHost, buildPaymentModel());
                        startPayment();
                    } else
                        Toast.makeText(getContext(), getString(R.string.payment_sdk_not_available), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Assembles the payment request from the scheme and the current amount text. The payment mode
     * is fixed to "scheme", and the email comes from stored preferences. PaymentGateway.valueOf
     * throws IllegalArgumentException if the scheme code is not the exact name of a constant.
     */
    private OnlinePaymentModel buildPaymentModel() {
        OnlinePaymentModel paymentDetails = new OnlinePaymentModel();
        paymentDetails.setPaymentType(PaymentKind.SCHEME_PAYMENT);
        PaymentGateway optionName = PaymentGateway.valueOf(schemeDetails.getSchemeCode());
        paymentDetails.setPaymentSDK(optionName);
        paymentDetails.setScreenName(getString(R.string.title_scheme_payment));
        paymentDetails.getHashRequestParams().setProductInfo(paymentDetails.getScreenName());
        paymentDetails.setGateWayProviderFromAPI(schemeDetails.getSchemeCode());
        paymentDetails.setPaymentAmount(amount.getText().toString().trim());
        paymentDetails.setTypeIdIdentifier(schemeDetails.getSchemeTypeId());
        paymentDetails.setIdentifier(schemeDetails.getSchemeId());
        paymentDetails.setStoreId(schemeDetails.getSchemeStoreId());
        paymentDetails.setCurrencyType(schemeDetails.getCurrency());
        paymentDetails.setCompany(schemeDetails.getCompany());
        paymentDetails.setPaymentMode("scheme");
        paymentDetails.setTowardsWeight(schemeDetails.getTowardsWeight());
        paymentDetails.setEstimateId(schemeDetails.getEstimateId());
        paymentDetails.setEmail(PreferenceStore.getInstance(context3).getString("Email").trim());

        return paymentDetails;
    }

    /**
     * Checks run in order and stop at the first failure, which shows an alert and returns false:
     * matured scheme, hidden pay button, inactive scheme, then an amount missing from
     * amountOptions. A parse or null-pointer error in the date block is only printed, and the
     * amount checks still run.
     */
    private boolean isAmountValid() {
        if (schemeDetails.getMaturityDate() != null) {
            // The maturity date must be day/month/year with four-digit years; it is parsed to
            // midnight in the device's time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            try {
                // The scheme stays payable until the end of its maturity day
                long maturity_date = (sdf.parse(schemeDetails.getMaturityDate())).getTime();
                // 86400000 ms is 24 hours, so payment stays allowed until the midnight that ends
                // the maturity day.
                maturity_date = maturity_date + 86400000L;
                if (System.currentTimeMillis() > maturity_date) {
                    MGDUtils.showStoredAlert(context3, "", getString(R.string.matured_scheme_msg));
                    return false;
                } else if (!schemeDetails.getIsShowButton()) {
                    MGDUtils.showStoredAlert(context3, "", getString(R.string.show_btn_popup_text));
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        }
        int amounts[] = schemeDetails.getAmounts();
        // A list holding a single 0 marks the scheme as inactive.
        if (amounts != null && amounts.length == 1 && amounts[0]==0) {
            MGDUtils.showStoredAlert(context3, "", getString(R.string.inactive_scheme_msg));
            return false;
        }
        String enteredAmount = amount.getText().toString().trim();
        if (Arrays.asList(amountOptions).contains(enteredAmount)) {
            return true;
        }
        MGDUtils.showStoredAlert(context3, "", getString(R.string.valid_scheme_amount_msg));
        return false;
    }

    /**
     * The arguments bundle stays empty; the scheme is never stored in it and has to be passed
     * through setSchemeDetails.
     */
    public static PayOnlineFragment createInstance() {
        PayOnlineFragment fragment = new PayOnlineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDismiss() {
        Activity fragmentActivity = getActivity();
        if (fragmentActivity != null)
            getActivity().finish();
    }

    public void setSchemeDetails(MySchemesResponseModel.MySchemesDetails schemeDetails) {
        this.schemeDetails = schemeDetails;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context3 = context;
        schemePaymentActivity = (SchemePaymentActivity)context;
        paymentHost = (CommonActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_pay_online, container, false);
        ButterKnife.bind(this, viewRoot);
        bindSchemeDetails();
        setupToolbar();
        setupPayButton();
        return viewRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
