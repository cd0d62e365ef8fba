/*
 * Collects the subscription details for a new savings scheme: scheme type, duration, monthly
 * amount, nominee, relationship, mobile number and, for Indian schemes, nominee address. The host
 * activity supplies the country, store and customer data. Setup loads the plan list first, then
 * the relationship list, and one progress indicator covers both loads. Picking a scheme type
 * rebuilds the duration list and clears plan values. Picking a duration fills planCode, minAmount,
 * giftPercent and installments, which then drive the amount summary and validation. Submit
 * validates the form, builds a registration model, stores display values on the activity and asks
 * it to show the next step.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.payment.fragment.BaseFragment;
import app.ui.callbacks.ActionView;
import app.ui.callbacks.RelationStatusView;
import app.ui.callbacks.SchemePlanListView;
import app.image.AppHelper;
import app.image.SafeClickListener;
import app.presenter.RelationStatusPresenter;
import app.presenter.SchemePlanListPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.hbb20.CountryCodePicker;

import preferences.PreferenceStore;

import enums.DateFormatPattern;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.SchemeCreationMasterActivity;
import caltelin.qburst.com.caltelin.models.RelationStatusResponseModel;
import caltelin.qburst.com.caltelin.models.SchemePlanListResponseModel;
import caltelin.qburst.com.caltelin.models.SchemeRegistrationModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

/**
 * Depends on being attached to a SchemeCreationMasterActivity, which the cast in onAttach
 * requires. It acts as the view for both the relation-status presenter and the scheme-plan
 * presenter.
 */
public class SchemeSubscriptionFragment extends BaseFragment implements RelationStatusView, SchemePlanListView {
    /**
     * Set in onAttach and used for adapters, preferences, alerts and the presenters, so those
     * steps need the fragment to be attached.
     */
    private Context context;
    private CustomProgressDialog progressDialog;
    /**
     * Host activity that owns the shared scheme data, the customer request, the progress indicator
     * and navigation.
     */
    private SchemeCreationMasterActivity masterActivity;
    @BindView(R.id.relation)
    CustomACTextView relationshipAtv;
    @BindView(R.id.atv_scheme_types)
    CustomACTextView atvSchemeTypes;
    @BindView(R.id.et_scheme_amount)
    CustomFontEditText etSchemeAmount;
    @BindView(R.id.atv_duration)
    CustomACTextView atvDuration;
    @BindView(R.id.tv_amount_message)
    FontTextView tvAmountMessage;
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat bottomBar;
    @BindView(R.id.tv_each_installment)
    FontTextView tvEachInstallment;
    @BindView(R.id.tv_total_installment)
    FontTextView tvTotalInstallment;
    @BindView(R.id.tv_amount_data)
    FontTextView tvAmountData;
    @BindView(R.id.tv_gift_amount)
    FontTextView tvGiftAmount;
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.btn_submit)
    CustomButton btnSubmit;
    @BindView(R.id.ll_gift_wrapper)
    LinearLayoutCompat giftLayout;
    @BindView(R.id.scheme_country_code_picker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.im_scheme_info)
    AppCompatImageView imSchemeInfo;
    @BindView(R.id.et_address)
    CustomFontEditText etAddress;
    @BindView(R.id.address_wrapper)
    TextInputLayout addressWrapper;
    @BindView(R.id.tv_monthly_installment)
    FontTextView tvMonthlyInstallment;
    @BindView(R.id.mobile_no_wrapper)
    TextInputLayout mobileNumber;
    @BindView(R.id.et_first_name)
    CustomFontEditText etNomineeName;
    @BindView(R.id.et_mobile_number)
    CustomFontEditText etMobileNumber;
    /**
     * Plan values for the chosen duration. onDurationSelected sets them and populateDurations
     * clears them when the scheme type changes.
     */
    private String planCode;
    private String installments;
    private String minAmount;
    private String giftPercent;
    private String currencyCode;
    /**
     * Starts empty so that the first scheme type chosen always counts as a change and loads its
     * durations.
     */
    private String selectedSchemeType = "";
    private String subscriptionTitle;
    /**
     * Set only when the first weight plan has a non-empty description. It stays null otherwise,
     * and equalsIgnoreCase(null) is false, so the literal "Weight" still matches.
     */
    private String weightLabel;
    /**
     * Plan list from the last successful load. Populating types and durations and handling a
     * duration selection all read it.
     */
    private SchemePlanListResponseModel.SchemePlanListData planListData;
    /**
     * Updated by the country code picker's validity listener. isMobileValid can also set it to
     * true.
     */
    private Boolean phoneNumberValid;

    public SchemeSubscriptionFragment() {
    }

    /**
     * Keeps the context and the host activity before any view exists. The cast throws if the host
     * is another activity type.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        masterActivity = (SchemeCreationMasterActivity) context;
    }

    /**
     * Inflates the layout and binds the annotated views. Those fields are only usable after this
     * returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scheme_subscription, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Setup runs after binding so that initViews and the listeners can use every bound view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Wires every interaction on the form. It is called once from initViews, before the plan list
     * is requested.
     */
    private void setListeners() {

        /**
         * show drop down on touch
         */
        relationshipAtv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only the finger lift opens the list. Returning true consumes every touch, so the
                // field's default touch handling does not run.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openDropDown(relationshipAtv);
                }
                return true;
            }
        });

        // Same touch handling as the relationship field: the list opens on release and the touch
        // is consumed.
        atvSchemeTypes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openDropDown(atvSchemeTypes);
                }
                return true;
            }
        });

        // Fires only when the chosen item differs from the stored type, ignoring case. Choosing
        // the same type again keeps the current duration and amounts.
        atvSchemeTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

                if (!selectedSchemeType.equalsIgnoreCase((String) parent.getItemAtPosition(position))) {

                    // Stored before showSchemeInfo and populateDurations run, so the next
                    // selection is compared against this value.
                    selectedSchemeType = (String) parent.getItemAtPosition(position);

                    /**
                     * shows info about the selected scheme type
                     */
                    showSchemeInfo();

                    /**
                     * populate duration
                     */

                    populateDurations((String) parent.getItemAtPosition(position));

                }

            }
        });

        // The duration field uses the same consume-and-open handling as the other drop-downs.
        atvDuration.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openDropDown(atvDuration);
                }
                return true;
            }
        });

        // position indexes the duration adapter, which populateDurations builds in the same order
        // as the plan list it reads.
        atvDuration.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

                // Passes the label for display and the position for looking up the plan in the
                // list.
                onDurationSelected((String) parent.getItemAtPosition(position), position);
            }
        });

        /**
         * Listener for scheme amount
         */
        etSchemeAmount.addTextChangedListener(new AmountTextWatcher());

        // Limits the amount field to unsigned digits with one decimal point and at most two digits
        // after it. For example, "12.34" is accepted and a further digit is rejected.
        DecimalInputFilter decimalInputFilter = new DecimalInputFilter();
        decimalInputFilter.setDecimalDigits(2);
        etSchemeAmount.setFilters(new InputFilter[]{decimalInputFilter});
        // The picker reports validity of the number typed into etMobileNumber, which initViews
        // registered with it.
        countryCodePicker.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                phoneNumberValid = isValidNumber;
            }
        });


        // Lets the user reopen the description of the current scheme type at any time.
        imSchemeInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                showSchemeInfo();
            }
        });

        /**
         * back button on click listener
         */
        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Back navigation is handled entirely by the activity.
                masterActivity.handleBackNavigation();
            }
        });

        /**
         * Done button on click listener
         */
        etSchemeAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key only drops focus from the amount field. Returning false lets the
                // default editor action still run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    etSchemeAmount.clearFocus();
                }
                // Because false is returned, the listener does not claim the action as handled.
                return false;
            }
        });

        /**
         * listener for submit button
         */
        btnSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Checks run in order: scheme inputs, then nominee, relationship, mobile and
                // address, then the nominee name. The first failure stops the chain, so only its
                // alert or error appears.
                if (validateSchemeInput() && isMobileValid() && isNomineeValid()) {
                    // submitRegistration runs synchronously and dismisses this dialog itself
                    // before moving on.
                    progressDialog.show();
                    submitRegistration();
                    etAddress.clearFocus();
                    etMobileNumber.clearFocus();
                    etNomineeName.clearFocus();
                    etAddress.clearFocus();
                    etSchemeAmount.clearFocus();
                    relationshipAtv.clearFocus();
                }
            }
        });
    }

    /**
     * Builds the scheme-type list from the loaded plans. It holds a weight entry when weight plans
     * exist, then "Amount" when amount plans exist.
     */
    private void populateSchemeTypes() {
        // The currency is read here, and updateAmountDisplay and onDurationSelected later use it
        // as a suffix and to choose how the gift is shown.
        currencyCode = planListData.getCurrencyCode();
        List<String> types = new ArrayList<>();
        // Only the first weight plan's description names the weight type. If it is empty, the
        // fixed label "Weight" is used.
        if (planListData.getWeight() != null && !planListData.getWeight().isEmpty()) {
            if(MGDUtils.isNotEmpty(planListData.getWeight().get(0).getDescription())){
                weightLabel=planListData.getWeight().get(0).getDescription();
                types.add(planListData.getWeight().get(0).getDescription());
            }else {
                types.add("Weight");
            }

        }

        // The amount type is added only when amount plans exist, so an empty list leaves the type
        // picker with fewer or no entries.
        if (planListData.getAmount() != null && !planListData.getAmount().isEmpty()) {
            types.add("Amount");
        }

        // The adapter uses the shared spinner row layout, as the duration and relationship lists
        // do.
        ArrayAdapter<String> schemeTypeAdapter = new ArrayAdapter<>(context,
                R.layout.registration_spinner, types);
        atvSchemeTypes.setAdapter(schemeTypeAdapter);
    }

    /**
     * Hides the keyboard and clears stale errors on all three drop-downs before focusing the
     * touched one.
     */
    private void openDropDown(final CustomACTextView autoCompleteTextView) {
        MGDUtils.hideKeyboard(masterActivity);
        clearErrors();
        autoCompleteTextView.requestFocus();

        // Posted 200 ms later on the current looper, so the list opens after the focus request and
        // keyboard hiding have been handled.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        autoCompleteTextView.showDropDown();
                    }
                },
                200);
    }

    /**
     * Always returns true. The callers in this class ignore the result.
     */
    private boolean showAlert(String message) {
        MGDUtils.showStoredAlert(context, getString(R.string.new_scheme), message);
        return true;
    }

    /**
     * The message depends on the type text. A weight label or "Weight" gives the weight message,
     * "Amount" gives the amount message, and any other text leaves it empty.
     */
    private void showSchemeInfo() {
        String type = atvSchemeTypes.getText().toString();

        String message = "";

        if (type.equalsIgnoreCase("Weight") || type.equalsIgnoreCase(weightLabel)) {
            message = getString(R.string.scheme_weight_info_message);
        } else if (type.equalsIgnoreCase("Amount")) {
            message = getString(R.string.scheme_amount_info_message);
        }

        // The info dialog is shown in scheme-info mode. Its submit listener does nothing, so
        // closing it has no side effect here.
        AdvanceInfoFragment advanceInfoFragment = new AdvanceInfoFragment();
        advanceInfoFragment.setSchemeInfo(type, message, AdvanceInfoFragment.DisplayMode.SHOW_SCHEME_INFO);
        advanceInfoFragment.setSubmitListener(new ActionView() {
            @Override
            public void performAction() {
            }
        });
        // Shown through the activity's framework fragment manager with an empty tag.
        advanceInfoFragment.show(getActivity().getFragmentManager(), "");
    }

    /**
     * Only the name format of the nominee field is checked here. isMobileValid checks that the
     * field is not empty.
     */
    private boolean isNomineeValid() {
        return MGDUtils.validateName(etNomineeName);
    }

    /**
     * Recomputes the per-installment, total and gift texts from the typed amount and the chosen
     * plan. Every edit of the amount and every duration choice call it.
     */
    private void updateAmountDisplay() {
        // Runs the arithmetic only for non-empty numeric text. Otherwise the zero branch below
        // fills the fields.
        if (MGDUtils.isNotEmpty(etSchemeAmount.getText().toString()) && AppHelper.isNumeric(etSchemeAmount.getText().toString())) {
            float amount = Float.parseFloat(etSchemeAmount.getText().toString());
            // Example: amount 500 with currency AED shows "500.00 AED".
            tvEachInstallment.setText(String.format("%s%s%s", String.format("%.2f", amount), " ", currencyCode));


            // installments is null until a duration is chosen, so before that the total and the
            // computed gift are left blank.
            if (MGDUtils.isNotEmpty(installments)) {
                // Example: 500 times 11 installments gives 5500, shown as "5500.00 AED".
                float totalAmount = amount * Float.parseFloat(installments);
                tvTotalInstallment.setText(String.format("%s%s%s", String.format("%.2f", totalAmount), " ", currencyCode));
                // A null gift value clears the gift text.
                if (giftPercent == null) {
                    tvGiftAmount.setText("");
                } else if (!currencyCode.equalsIgnoreCase("INR")) {
                    Float value = (Float.parseFloat(giftPercent) * Float.parseFloat(etSchemeAmount.getText().toString()) / 100);
                    tvGiftAmount.setText(String.format("%s%s%s", String.format("%.2f", value), " ", currencyCode));
                } else {
                    // For INR the plan's gift value is shown as given, followed by the currency,
                    // without being multiplied by the amount.
                    tvGiftAmount.setText(String.format("%s%s%s", giftPercent, " ", currencyCode));
                }
            } else {
                // No duration yet, so there is no total. INR still shows the raw gift value.
                tvTotalInstallment.setText("");
                if (currencyCode.equalsIgnoreCase("INR")) {
                    tvGiftAmount.setText(String.format("%s%s%s", giftPercent, " ", currencyCode));
                } else {
                    tvGiftAmount.setText("");
                }
            }
        } else {
            // An empty or non-numeric amount shows zero per installment, and zero total once a
            // duration exists.
            tvEachInstallment.setText(String.format("%s%s%s", "0.00", " ", currencyCode));
            if (MGDUtils.isNotEmpty(installments)) {
                tvTotalInstallment.setText(String.format("%s%s%s", "0.00", " ", currencyCode));
            } else {
                tvTotalInstallment.setText("");
            }
            // The gift text follows the same INR rule as the numeric branch.
            if (currencyCode.equalsIgnoreCase("INR")) {
                tvGiftAmount.setText(String.format("%s%s%s", giftPercent, " ", currencyCode));
            } else {
                tvGiftAmount.setText("");
            }

        }
    }


    /**
     * The address only counts when its field is visible, which happens for Indian schemes.
     * Otherwise the check passes.
     */
    private boolean isAddressValid() {
        boolean isValid = true;

        if (addressWrapper.getVisibility() == View.VISIBLE) {
            isValid = MGDUtils.validateEditTextNotEmpty(etAddress);
        }

        return isValid;
    }

    /**
     * An empty relationship fails and hides the keyboard so that the field's error is not covered.
     */
    private boolean isRelationshipValid() {
        boolean isValid = true;

        if (!MGDUtils.validateEditTextNotEmpty(relationshipAtv)) {
            isValid = false;
            masterActivity.hideKeyboard();
        }

        return isValid;
    }

    /**
     * Accepts the mobile number when the picker's flag says valid, or when the libphonenumber
     * check of the full "+" number passes for the selected region. A passing check also sets the
     * flag.
     */
    private boolean isMobileValid() {
        if (!phoneNumberValid && isValidPhoneNumber(countryCodePicker.getFullNumberWithPlus(), countryCodePicker.getSelectedCountryNameCode())) {
            phoneNumberValid = true;
        }

        // Checks run in order: nominee name not empty, relationship, mobile flag, then address.
        // The first failure stops the rest from showing their errors.
        return MGDUtils.validateEditTextNotEmpty(etNomineeName) && isRelationshipValid() && MGDUtils.validateMobileFlag(etMobileNumber, phoneNumberValid) && isAddressValid();
    }

    /**
     * Returns true only when the type, duration and amount are set and the amount is a whole
     * multiple of the plan's minimum that is at least that minimum. Each failure shows one alert.
     */
    private boolean validateSchemeInput() {
        try {
            if (!MGDUtils.isNotEmpty(atvSchemeTypes.getText().toString())) {
                showAlert("Scheme Type required");
            } else if (!MGDUtils.isNotEmpty(atvDuration.getText().toString())) {
                showAlert("Duration of Gold Purchase Program required");
            } else if (!MGDUtils.isNotEmpty(etSchemeAmount.getText().toString())) {
                showAlert(tvAmountMessage.getText().toString());
            } else if (Float.parseFloat(etSchemeAmount.getText().toString()) < Float.parseFloat(minAmount)) {
                showAlert(tvAmountMessage.getText().toString());
            } else if (Float.parseFloat(etSchemeAmount.getText().toString()) % Float.parseFloat(minAmount) > 0) {
                showAlert(tvAmountMessage.getText().toString());
            } else {
                return true;
            }
        } catch (Exception e) {
            Log.e("checkForEmptyInput", e.toString());
        }
        return false;
    }

    /**
     * Clears errors on the three drop-down fields, so a newly opened list does not keep an old
     * error.
     */
    private void clearErrors() {
        relationshipAtv.setError(null);
        atvSchemeTypes.setError(null);
        atvDuration.setError(null);
    }

    /**
     * Prepares the views, starts loading the plans, and shows or hides the address section by
     * scheme region.
     */
    private void initViews() {
        progressDialog = new CustomProgressDialog(getActivity());
        subscriptionTitle = getString(R.string.subscription_details);
        // Links the mobile field to the picker, so the picker can judge the number and report
        // validity changes.
        countryCodePicker.registerCarrierNumberEditText(etMobileNumber);
        // Loads the font from the asset path named by a string resource and applies it to the
        // picker's country text and dialog.
        Typeface typeface1 = Typeface.createFromAsset(getContext().getAssets(), getString(R.string.book));
        TextView mTextView = countryCodePicker.getTextView_selectedCountry();
        mTextView.setTypeface(typeface1);

        countryCodePicker.setDialogTypeFace(typeface1);
        // Uses the scheme's country when it is set. Otherwise MGDUtils.getCountryCode supplies the
        // code.
        String country = masterActivity.getSchemeData().getCountry();
        if (!MGDUtils.isNotEmpty(country)) {
            country = MGDUtils.getCountryCode(getActivity());
        }
        countryCodePicker.setCountryForNameCode(country);
        /**
         * Tells user about minimum amount requirement
         */
        tvAmountMessage.setBoldItalicsBookFont(context);

        setListeners();
        /**
         * fetches scheme plans from api
         */
        fetchSchemePlans();

        // Only Indian schemes collect a nominee address. submitRegistration uses the same check to
        // decide what it sends.
        if (masterActivity.isIndianScheme()) {
            addressWrapper.setVisibility(View.VISIBLE);
        } else {
            addressWrapper.setVisibility(View.GONE);

            // The margin is changed on the existing layout params object in place, without calling
            // setLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mobileNumber.getLayoutParams();
            layoutParams.bottomMargin = 30;

            // The hidden address field is also disabled, given a blank hint and a fixed background
            // colour.
            addressWrapper.setEnabled(false);
            addressWrapper.setHint(" ");
            int color;
            color = Color.parseColor("#F6F1E7");
            addressWrapper.getEditText().setBackgroundColor(color);
        }

        masterActivity.hideKeyboard();
    }


    /**
     * populate durations for corresponding scheme types
     */
    private void populateDurations(String schemeType) {

        // Builds one "N Months" label per plan of the chosen type, in list order, so an adapter
        // position maps straight to a plan.
        List<String> months = new ArrayList<>();
        // Weight types match either the literal "Weight" or the label taken from the plan data.
        if (schemeType.equalsIgnoreCase("Weight") || schemeType.equalsIgnoreCase(weightLabel)) {
            if (planListData.getWeight() != null && !planListData.getWeight().isEmpty()) {
                for (SchemePlanListResponseModel.SchemeWeightData schemeWeightData : planListData.getWeight()) {
                    months.add(schemeWeightData.getNoOfMonth() + " Months");

                }
            }
        } else if (schemeType.equalsIgnoreCase("Amount")) {
            if (planListData.getAmount() != null && !planListData.getAmount().isEmpty()) {
                for (SchemePlanListResponseModel.SchemeAmountData schemeAmountData : planListData.getAmount()) {
                    months.add(schemeAmountData.getNoOfMonth() + " Months");
                }
            }
        }

        // Clears the duration, all plan values and every derived text, so values from the previous
        // type cannot reach validation or submit.
        atvDuration.setText("");
        planCode = "";
        installments = null;
        minAmount = null;
        giftPercent = null;
        giftLayout.setVisibility(View.GONE);
        tvAmountData.setText("");
        tvAmountMessage.setText("");
        tvGiftAmount.setText("");
        tvMonthlyInstallment.setText("");
        tvEachInstallment.setText("");
        tvTotalInstallment.setText("");

        // Replaces the duration adapter with the new type's months. An unknown type gives an empty
        // list.
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(context,
                R.layout.registration_spinner, months);
        atvDuration.setAdapter(monthAdapter);

        // The info icon becomes visible once a scheme type has been chosen.
        imSchemeInfo.setVisibility(View.VISIBLE);
    }

    /**
     * updates relevant data
     *
     * @param installment -selected duration text
     * @param position    -position of data to be fetched
     */
    private void onDurationSelected(String installment, int position) {
        // Reads the type from the field rather than from the selectedSchemeType field, which this
        // local variable shadows.
        String selectedSchemeType = atvSchemeTypes.getText().toString();
        // planCode is reset first, so an empty plan list leaves it empty rather than holding an
        // old code.
        planCode = "";


        // The four plan values come from the list entry at the duration's position. The weight or
        // amount list is used to match the type.
        if (selectedSchemeType.equalsIgnoreCase("Weight") || selectedSchemeType.equalsIgnoreCase(weightLabel)) {
            if (planListData.getWeight() != null && !planListData.getWeight().isEmpty()) {
                planCode = planListData.getWeight().get(position).getPlanCode();
                minAmount = planListData.getWeight().get(position).getMinimumAmount();
                giftPercent = planListData.getWeight().get(position).getGiftVoucher();
                installments = planListData.getWeight().get(position).getNoOfMonth();
            }
        } else if (selectedSchemeType.equalsIgnoreCase("Amount")) {
            if (planListData.getAmount() != null && !planListData.getAmount().isEmpty()) {
                planCode = planListData.getAmount().get(position).getPlanCode();
                minAmount = planListData.getAmount().get(position).getMinimumAmount();
                giftPercent = planListData.getAmount().get(position).getGiftVoucher();
                installments = planListData.getAmount().get(position).getNoOfMonth();
            }
        }

        // The minimum amount is shown directly and inside the amount message. The message is also
        // the alert text when amount validation fails.
        tvAmountData.setText(minAmount);
        tvAmountMessage.setText(String.format(getString(R.string.scheme_amount_message), minAmount));

        // The gift row is hidden when the gift value is null or one of the listed zero spellings
        // ("0", "0.0", "0.00", "0.000").
        if (giftPercent == null || giftPercent.equalsIgnoreCase("0") || giftPercent.equalsIgnoreCase("0.0") || giftPercent.equalsIgnoreCase("0.00") || giftPercent.equalsIgnoreCase("0.000")) {
            giftLayout.setVisibility(View.GONE);
        } else {
            giftLayout.setVisibility(View.VISIBLE);

            // INR shows the raw gift value here. For other currencies updateAmountDisplay computes
            // the gift from the amount.
            if (currencyCode.equalsIgnoreCase("INR")) {
                tvGiftAmount.setText(String.format("%s%s%s", giftPercent, " ", currencyCode));
            } else {
                tvGiftAmount.setText("");
            }

        }
        // The monthly installment text shows the selected duration label.
        tvMonthlyInstallment.setText(installment);

        // Refreshes the totals, because the installment count and gift value have just changed.
        updateAmountDisplay();
    }

    public static SchemeSubscriptionFragment newInstance() {
        return new SchemeSubscriptionFragment();
    }

    /**
     * This method prepares model for submit
     */
    private void submitRegistration() {
        // Builds the registration request from stored session values, the activity's customer
        // request and this form. The activity receives the request; it is not sent from here.
        SchemeRegistrationModel schemeRegistrationModel = new SchemeRegistrationModel();
        // Customer ID and session token are read from preferences under these exact keys.
        schemeRegistrationModel.setCustomerId(PreferenceStore.getInstance(context).getString("Customer ID"));
        schemeRegistrationModel.setSessionToken(PreferenceStore.getInstance(context).getString("Session Token"));
        schemeRegistrationModel.setMgdCustomerId(masterActivity.getSchemeData().getMgdCustomerId());
        schemeRegistrationModel.setCustomerName(masterActivity.getCreateCustomerRequest().getCustomerName());
        schemeRegistrationModel.setDob(masterActivity.getCreateCustomerRequest().getDob());
        schemeRegistrationModel.setEmail(masterActivity.getCreateCustomerRequest().getEmail());
        // The guardian name and nominee email are always sent empty.
        schemeRegistrationModel.setGuardianName("");
        schemeRegistrationModel.setIdType(masterActivity.getCreateCustomerRequest().getGovtIdType());
        schemeRegistrationModel.setIdNumber(masterActivity.getCreateCustomerRequest().getGovtIdNumber());
        schemeRegistrationModel.setEmiAmount(etSchemeAmount.getText().toString());
        schemeRegistrationModel.setStoreId(masterActivity.getSchemeData().getStoreId());
        schemeRegistrationModel.setMobile(masterActivity.getCreateCustomerRequest().getMobile());
        schemeRegistrationModel.setNomineeName(etNomineeName.getText().toString());
        schemeRegistrationModel.setNomineeEmail("");
        schemeRegistrationModel.setNoOfMonth(installments);
        // The registration date is today's date, formatted with the DD_MM_YYYY pattern.
        schemeRegistrationModel.setRegistrationDate(MGDUtils.formatTodayByPattern(DateFormatPattern.DD_MM_YYYY));
        schemeRegistrationModel.setRelationShip(relationshipAtv.getText().toString());
        schemeRegistrationModel.setSchemeCode(planCode);
        schemeRegistrationModel.setSchemeType(atvSchemeTypes.getText().toString());
        // The total comes from the display text by taking the part before the first space.
        // Example: "5500.00 AED" becomes "5500.00".
        schemeRegistrationModel.setTotalAmount(tvTotalInstallment.getText().toString().split(" ")[0]);
        schemeRegistrationModel.setCountry(masterActivity.getSchemeData().getCountry());

        // Indian schemes send the address and the mobile digits as typed. Other schemes build the
        // number with a "+" and the picker's country code instead.
        if (masterActivity.isIndianScheme()) {
            schemeRegistrationModel.setNomineeAddress(etAddress.getText().toString());
            schemeRegistrationModel.setNomineePhone(etMobileNumber.getText().toString());
        } else {
            // Example: country code 44 and digits 7700900123 give "+447700900123".
            schemeRegistrationModel.setNomineePhone("+" + countryCodePicker.getSelectedCountryCode() + etMobileNumber.getText().toString());

        }

        // The displayed duration and amount strings are copied into the shared scheme data for
        // later screens.
        masterActivity.getSchemeData().setDuration(atvDuration.getText().toString());
        masterActivity.getSchemeData().setEachInstallment(tvEachInstallment.getText().toString());
        masterActivity.getSchemeData().setTotalInstallment(tvTotalInstallment.getText().toString());
        masterActivity.getSchemeData().setGiftAmount(tvGiftAmount.getText().toString());
        masterActivity.setRegistrationModel(schemeRegistrationModel);
        // The dialog is dismissed before handing over, because the next step is shown
        // synchronously.
        progressDialog.dismiss();
        masterActivity.showAccountInfo();
    }

    /**
     * Fills the relationship drop-down with one entry per status, in order, keeping duplicates.
     */
    @Override
    public void showRelationStatuses(List<RelationStatusResponseModel.RelationStatusData> relationModels) {
        List<String> relationShips = new ArrayList<>();
        // Only the relation text of each status is shown and later submitted.
        for (RelationStatusResponseModel.RelationStatusData relationShip : relationModels) {
            relationShips.add(relationShip.getRelation());
        }
        ArrayAdapter<String> relationShipAdapter = new ArrayAdapter<>
                (context, R.layout.registration_spinner, relationShips);

        relationshipAtv.setAdapter(relationShipAdapter);
        // This dismisses the progress started in fetchSchemePlans. The successful plan load leaves
        // it running until the relationships arrive.
        masterActivity.dismissProgress();
    }

    /**
     * Errors reported through this callback only stop the progress indicator. No message is shown.
     */
    @Override
    public void showError(String errorMessage) {
        masterActivity.dismissProgress();
    }

    /**
     * A null plan list stops the progress and leaves the form empty. Otherwise the types are
     * filled and the relationship load starts.
     */
    @Override
    public void onSchemePlanListLoaded(SchemePlanListResponseModel.SchemePlanListData schemePlanListData) {
        // In this branch no types are loaded and no relationship request is made.
        if (schemePlanListData == null) {
            masterActivity.dismissProgress();
        } else {
            // The plans must be stored before populateSchemeTypes, which reads the planListData
            // field.
            planListData = schemePlanListData;
            populateSchemeTypes();
            fetchRelationStatus();
        }
    }

    /**
     * Stops the progress and shows the server's message, or a generic one when the message is
     * empty.
     */
    @Override
    public void showRelationStatusError(String message) {
        masterActivity.dismissProgress();
        // An empty or null message is replaced with the something-went-wrong string.
        if (!MGDUtils.isNotEmpty(message)) {
            message = getString(R.string.something_went_wrong);
        }
        showAlert(message);
    }

    /**
     * Shows a no-internet alert after stopping the progress.
     */
    @Override
    public void hideLoading() {
        masterActivity.dismissProgress();
        MGDUtils.showNoInternetAlert(context);
    }

    /**
     * calls relation status api
     */
    public void fetchRelationStatus() {
        // A new presenter is created for each call. It reports to this fragment through
        // showRelationStatuses or the error callbacks.
        RelationStatusPresenter relationStatusPresenter = new RelationStatusPresenter(context, this);
        relationStatusPresenter.loadRelationStatus();
    }

    /**
     * calls scheme plan api
     */
    public void fetchSchemePlans() {
        // Shows the progress indicator that stays up through both loads, until the relationships
        // arrive or a failure callback runs.
        masterActivity.showProgress();
        SchemePlanListPresenter schemePlanListPresenter = new SchemePlanListPresenter(context, this);
        // The plan list is requested for the scheme's country and store.
        schemePlanListPresenter.fetchSchemePlans(masterActivity.getSchemeData().getCountry(), masterActivity.getSchemeData().getStoreId());
    }

    /**
     * Parses the number against the given region and returns libphonenumber's validity result.
     */
    public boolean isValidPhoneNumber(String phoneNumber, String countryCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // The region code helps parse numbers without a leading "+". The number here comes
            // from the picker with "+", so its own country code takes precedence.
            return phoneUtil.isValidNumber(phoneUtil.parse(phoneNumber, countryCode));
        } catch (NumberParseException e) {
            // A number that cannot be parsed prints the error and counts as invalid.
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
        return false;
    }

    /**
     * Recomputes the summary after each edit of the amount field. Only afterTextChanged does any
     * work.
     */
    private class AmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        /**
         * Runs after the filter has accepted or rejected the change, so it always sees the final
         * text.
         */
        @Override
        public void afterTextChanged(Editable s) {
            updateAmountDisplay();
        }
    }

    /**
     * Extends the digits listener with a limit on digits after the decimal point. setFilters makes
     * it the only filter on the amount field.
     */
    public class DecimalInputFilter extends DigitsKeyListener {

        /**
         * Maximum number of digits allowed after the point. It defaults to 2, and setListeners
         * also sets it to 2.
         */
        private int decimalDigits = 2;

        /**
         * Unsigned and decimal, so the base filter allows only digits and a single point.
         */
        public DecimalInputFilter() {
            super(false, true);
        }


        /**
         * Applies to later filter calls. It does not re-check text already in the field.
         */
        public void setDecimalDigits(int afterDecimal) {
            decimalDigits = afterDecimal;
        }


        /**
         * Returns the text to insert, an empty string to reject the input, or the source unchanged
         * for deletions.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The base filter returns null when it accepts the input as is, or a replacement with
            // the characters it does not allow removed.
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);

            // continue with the digits filter's output when it replaced the input
            if (out != null) {
                // When the base filter replaced the input, the rest of this method works on that
                // replacement over its full length.
                end = out.length();
                source = out;
                start = 0;
            }

            // Number of characters being inserted. It is zero for a pure deletion.
            int lengthBeforeReceivingInput = end - start;

            // Deletions pass through unchanged, so the field can always be shortened.
            if (lengthBeforeReceivingInput == 0) {
                return source;
            }

            // An empty result rejects the whole input.
            String text = "";

            int dlen = dest.length();

            // This case covers a point before the insertion position. The digits already after
            // that point plus the new characters must fit the limit.
            for (int i = 0; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
                    // Example: with "12.5", the point at index 2 and "3" typed at the end, 4 - 3 +
                    // 1 = 2 is within the limit and is accepted. Typing another digit after
                    // "12.53" gives 3 and is rejected.
                    return (dlen - (i + 1) + lengthBeforeReceivingInput <= decimalDigits) ? new SpannableStringBuilder(source, start, end) : text;
                }
            }

            // This case covers an inserted point. The existing text after the insertion point
            // becomes its decimal part.
            for (int i = start; i < end; ++i) {
                if (source.charAt(i) == '.') {
                    // Example: typing "." at position 1 of "1234" leaves 3 digits after it, which
                    // is rejected. At position 2 it leaves 2, giving "12.34", which is accepted.
                    int decimalDigitsAfterDot = dlen - dend + (end - (i + 1));
                    if (decimalDigitsAfterDot > decimalDigits) {
                        return text;
                    }
                    break;
                }

            }
            // Accepted input is returned as a copy of the source range, including any text from
            // the base filter.
            return new SpannableStringBuilder(source, start, end);
        }


    }

}
