/*
 * Builds a payment-collection request for one scheme and sends it through
 * PaymentCollectionPresenter. The request holds the scheme id, customer name, mobile number with
 * country, date and time. onCreateView binds the views and sets up the country picker;
 * populateFields prefills the form and records the current date and time; setUpListeners wires the
 * handlers. The date and time pickers write text into their fields and reject choices in the past.
 * Submit validates the form, shows progress and calls the presenter. Its ErrorView callbacks
 * dismiss the progress and show an alert, and closing the success alert finishes the activity.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import app.presenter.PaymentCollectionPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hbb20.CountryCodePicker;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.ErrorView;

import java.util.Calendar;
import java.util.Date;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.SchemePaymentActivity;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.models.PaymentCollectionRequest;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;

public class RequestCollectionFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, ErrorView, CustomAlert.DismissListener {

    @BindView(R.id.request_collection)
    RelativeLayout requestCollectionForm;
    @BindView(R.id.scheme_id)
    CustomFontEditText etSchemeID;
    @BindView(R.id.customer_name)
    CustomFontEditText etCustomerName;
    @BindView(R.id.phone_number)
    CustomFontEditText etMobileNumber;
    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.date)
    CustomFontEditText etDate;
    @BindView(R.id.time)
    CustomFontEditText etTime;
    @BindView(R.id.submit)
    CustomButton btnSubmit;
    private MySchemesResponseModel.MySchemesDetails schemeDetails;
    /**
     * Updated by the country picker's validity callback. validateForm can also set it to true
     * after its own libphonenumber check when the callback has not reported the number as valid.
     */
    private boolean phoneNumberValid;
    private Context context;
    private Calendar calendar;
    private DatePickerDialog datePickerDialog;
    private CustomProgressDialog progressDialog;
    /**
     * currentDay, currentMonth and currentYear, like currentHour and currentMinute, are recorded
     * once in populateFields and never refreshed. currentMonth is 0-based, as Calendar returns it.
     */
    private int currentDay;
    private int currentYear;
    private int currentMonth;
    /**
     * selectedMonth is stored 1-based (the picker's month plus one) while currentMonth is 0-based.
     * For example, month index 2 from the picker is stored as 3.
     */
    private int selectedDay;
    private int selectedYear;
    private int selectedMonth;
    private int selectedHour;
    private int selectedMinute;
    private int currentHour;
    private int currentMinute;
    /**
     * These flags tell showDatePicker and showTimePicker whether to restore the previous choice;
     * populateFields sets both to false.
     */
    private boolean dateSelected;
    private boolean timeSelected;
    private String amText;
    private String pmText;
    private SchemePaymentActivity schemePaymentActivity;
    private String paymentCollectionTitle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // This cast throws ClassCastException if the fragment is hosted by any other kind of
        // activity.
        schemePaymentActivity = (SchemePaymentActivity) context;
    }

    private void submitRequest() {
        btnSubmit.requestFocus();
        PaymentCollectionRequest paymentRequest = buildPaymentRequest();
        // The progress dialog stays up until one of the presenter callbacks (showMessage,
        // showEmptyState or hideLoading) dismisses it.
        progressDialog.show();
        PaymentCollectionPresenter paymentPresenter = new PaymentCollectionPresenter(context, this);
        paymentPresenter.collectPayment(paymentRequest);
    }

    private PaymentCollectionRequest buildPaymentRequest() {
        PaymentCollectionRequest paymentRequest = new PaymentCollectionRequest();
        paymentRequest.setCustomerName(etCustomerName.getText().toString().trim());
        paymentRequest.setSchemeId(etSchemeID.getText().toString().trim());
        // The customer id and the session token come from PreferenceStore, not from the form.
        paymentRequest.setCustomerId(PreferenceStore.getInstance(context).getString("Customer ID"));
        paymentRequest.setMobileNumber(etMobileNumber.getText().toString().trim());
        paymentRequest.setDate(etDate.getText().toString().trim());
        paymentRequest.setTime(etTime.getText().toString().trim());
        paymentRequest.setSessionToken(PreferenceStore.getInstance(context).getString("Session Token"));
        // Both the picker's country name code (such as "IN") and its dialling code (such as "91")
        // are sent.
        paymentRequest.setCountryNameCode(countryCodePicker.getSelectedCountryNameCode());
        paymentRequest.setCountryCode(countryCodePicker.getSelectedCountryCode());
        return paymentRequest;
    }


    private void setUpListeners() {

        // Tapping a blank part of the form hides the keyboard. Returning true marks the touch as
        // handled.
        requestCollectionForm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    MGDUtils.hideKeyboard((Activity) context);
                }
                return true;
            }
        });

        // The date field opens the picker when the finger lifts. Returning true consumes the
        // touch, so the field itself does not handle it.
        etDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    etDate.setError(null);
                    MGDUtils.hideKeyboard((Activity) context);
                    showDatePicker();
                }
                return true;
            }
        });

        // Pressing Next on the mobile keyboard moves straight to the date picker. Returning false
        // lets the editor's default handling of the action still run.
        etMobileNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    MGDUtils.hideKeyboard((Activity) context);
                    etDate.requestFocus();
                    showDatePicker();
                }
                return false;
            }
        });

        etTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    etTime.setError(null);
                    MGDUtils.hideKeyboard((Activity) context);
                    showTimePicker();
                }
                return true;
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAndSubmit();
            }
        });

        // The picker reports validity changes for the number field registered in onCreateView as
        // the user types.
        countryCodePicker.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean valid) {
                phoneNumberValid = valid;
            }
        });
    }

    private void populateFields() {
        etSchemeID.setText(schemeDetails.getSchemeId());
        etCustomerName.setText(schemeDetails.getCustomerName());
        // The mobile number is prefilled from the stored user phone number, not from the scheme
        // details.
        String mobileNumber = PreferenceStore.getInstance(this.context).getString("User's phone number");
        etMobileNumber.setText(mobileNumber);
        progressDialog = new CustomProgressDialog(this.context);
        amText = getString(R.string.time_am);
        pmText = getString(R.string.time_pm);
        // This Calendar is shared. onDateSet later changes its date fields but not its hour or
        // minute, so onTimeSet compares against the clock time recorded here.
        calendar = Calendar.getInstance();
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);
        selectedHour = currentHour;
        selectedMinute = currentMinute;
        dateSelected = false;
        timeSelected = false;
        // The date picker dialog is created once and reused, so showDatePicker can restore a
        // previous choice on it.
        datePickerDialog = MGDUtils.createDatePickerMinToday(this.context, this);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        paymentCollectionTitle = getString(R.string.payment_colleciton);
    }

    /**
     * The arguments bundle is empty; scheme details reach the fragment through setSchemeDetails
     * instead.
     */
    public static RequestCollectionFragment newInstance() {
        RequestCollectionFragment requestCollectionFragment = new RequestCollectionFragment();
        Bundle bundle = new Bundle();
        requestCollectionFragment.setArguments(bundle);
        return requestCollectionFragment;
    }

    private void showDatePicker() {
        if (dateSelected) {
            // One is subtracted because selectedMonth is stored 1-based and updateDate expects a
            // 0-based month.
            datePickerDialog.getDatePicker().updateDate(selectedYear, selectedMonth - 1, selectedDay);
        }
        datePickerDialog.show();
    }

    private void showTimePicker() {
        // A new dialog opens each time at the recorded current time in 12-hour mode (false means
        // no 24-hour view). updateTime then restores an earlier choice.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, this, currentHour, currentMinute, false);
        if (timeSelected) {
            timePickerDialog.updateTime(selectedHour, selectedMinute);
        }
        timePickerDialog.show();
    }

    private void validateAndSubmit() {
        if (validateForm()) {
            submitRequest();
        }
    }

    /**
     * The else-if chain stops at the first failing check, so only one field's validator reports
     * per submit. The phone validity flag is settled first because validateMobileFlag reads it.
     */
    private boolean validateForm() {

        boolean isValid = true;
        if (!phoneNumberValid) {
            if (isPhoneNumberValid(countryCodePicker.getFullNumberWithPlus(), countryCodePicker.getSelectedCountryNameCode())) {
                phoneNumberValid = true;
            }
        }
        if (!MGDUtils.validateEditTextNotEmpty(etCustomerName)) {
            isValid = false;
        } else if (!MGDUtils.validateEditTextNotEmpty(etMobileNumber)) {
            isValid = false;
        } else if (!MGDUtils.validateEditTextNotEmpty(etDate)) {
            isValid = false;
        } else if (!MGDUtils.validateEditTextNotEmpty(etTime)) {
            isValid = false;
        } else if (!MGDUtils.validateName(etCustomerName)) {
            isValid = false;
        } else if (!MGDUtils.validateMobileFlag(etMobileNumber, phoneNumberValid)) {
            isValid = false;
        }
        return isValid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_request_collection, container, false);
        // Every touch on the root view is consumed, so touches are not passed to views behind this
        // fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ButterKnife.bind(this, view);
        // These calls must come after ButterKnife.bind, because the picker and the number field
        // are null until binding fills them.
        countryCodePicker.registerCarrierNumberEditText(etMobileNumber);
        countryCodePicker.setCountryForNameCode(MGDUtils.getCountryCode(getActivity()));
        populateFields();
        setUpListeners();
        return view;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
        // Today's date and the picked date are both built with the same time of day, so the before
        // check compares calendar days only.
        calendar.set(currentYear, currentMonth, currentDay);
        Date currentDate = calendar.getTime();
        calendar.set(selectedYear, selectedMonth, selectedDay);
        Date selectedDate = calendar.getTime();

        if (selectedDate.before(currentDate)) {
            if (selectedMonth == calendar.get(Calendar.MONTH)) {
                dateSelected = false;
            }
            etDate.setText("");
            etDate.requestFocus();
            etDate.setError("Invalid date");
        } else {
            dateSelected = true;
            // The month is shown and stored 1-based; for example, month index 2 appears as 3 in
            // the text and is kept as selectedMonth 3.
            etDate.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear);
            this.selectedMonth = selectedMonth + 1;
            this.selectedYear = selectedYear;
            this.selectedDay = selectedDay;
        }
        // A time chosen earlier may now be in the past, so it is cleared. Day, month and year are
        // compared.
        if (timeSelected && selectedDay == currentDay && selectedMonth == currentMonth && selectedYear == currentYear) {
            etTime.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour24, int minutes) {
        // The picked time is stored before the check so that the picker can restore it later. The
        // rejection branch below resets it to the recorded current time.
        selectedHour = hour24;
        selectedMinute = minutes;
        timeSelected = true;

        // a time before now is only rejected when today is the chosen day
        boolean isPastHour = (hour24 != 0) && (hour24 < calendar.get(Calendar.HOUR_OF_DAY)) && isTodaySelected();
        // On today, a time in the midnight hour counts as past once the clock is beyond it.
        boolean isPastHour0 = (hour24 == 0) && ((calendar.get(Calendar.HOUR_OF_DAY) > 0) || (minutes < calendar.get(Calendar.MINUTE))) && isTodaySelected();
        // On today's date, a time in the same hour but with fewer minutes is rejected. For
        // example, with a recorded time of 14:30, picking 14:10 fails and 14:45 passes.
        boolean isPastMinute = (hour24 != 0) && (hour24 == calendar.get(Calendar.HOUR_OF_DAY)) && (minutes < calendar.get(Calendar.MINUTE)) && isTodaySelected();

        if (isPastHour || isPastHour0 || isPastMinute) {
            selectedHour = currentHour;
            selectedMinute = currentMinute;
            etTime.setText("");
            etTime.requestFocus();
            etTime.setError(getString(R.string.invalid_time));
        } else {
            String timeSet = "";
            // Converts the 24-hour value to 12-hour form: 0 becomes 12 with amText, 12 keeps
            // pmText, 13 to 23 drop 12 and take pmText. For example, 15:05 becomes "03:05 "
            // followed by pmText.
            if (hour24 == 0) {
                hour24 = 12;
                timeSet = amText;
            } else if (hour24 == 12) {
                timeSet = pmText;
            } else if (hour24 > 12) {
                hour24 -= 12;
                timeSet = pmText;
            } else {
                timeSet = amText;
            }
            String minute = "";
            // %02d zero-pads the hour and minute, and a trailing space separates them from the
            // AM/PM text.
            minute = String.format("%02d:%02d ", hour24, minutes) + timeSet;
            etTime.setText(minute);
        }
    }

    private boolean isTodaySelected() {
        // selectedMonth is stored 1-based, currentMonth is 0-based.
        return selectedDay == currentDay && selectedMonth - 1 == currentMonth && selectedYear == currentYear;
    }

    @Override
    public void showMessage(String message) {
        // The presenter reports an error message here; the progress dialog is dismissed before the
        // alert is shown.
        progressDialog.dismiss();
        MGDUtils.showStoredAlert(context, " ", message);
    }

    @Override
    public void showEmptyState() {
        progressDialog.dismiss();
        // The success alert uses this fragment as its dismiss listener, so closing it leads to
        // onDismiss.
        MGDUtils.showAlertWithListener(context, this, paymentCollectionTitle, getString(R.string.payment_request_success));
    }

    @Override
    public void onDismiss() {
        // Closes the host activity once the success alert is dismissed.
        schemePaymentActivity.finish();
    }

    /**
     * Returns false instead of throwing when libphonenumber cannot parse the input; the parse
     * error is printed to standard error.
     */
    public boolean isPhoneNumberValid(String phoneNumber, String country) {
        boolean isValid = false;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // the second parameter is the country name code
            isValid = phoneUtil.isValidNumber(phoneUtil.parse(phoneNumber, country));
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
            isValid = false;
        }
        return isValid;
    }

    /**
     * This must be called before the view is created, because populateFields reads schemeDetails
     * in onCreateView.
     */
    public void setSchemeDetails(MySchemesResponseModel.MySchemesDetails schemeDetails) {
        this.schemeDetails = schemeDetails;
    }

    @Override
    public void hideLoading() {
        // The presenter calls this for a network failure: the progress dialog is dismissed and the
        // no-internet alert is shown.
        progressDialog.dismiss();
        MGDUtils.showNoInternetAlert(context);
    }
}
