/*
 * Runs the first customer-information step of scheme creation: it collects salutation, names,
 * email, birth date, relationship, wedding anniversary and festival, checks them, and hands a
 * filled CreateCustomerRequestModel to the host activity before moving to the second step. When
 * the scheme data carries an advance customer id, the customer's details are fetched first and
 * filled into the form, and only then is the relationship list loaded; otherwise the relationship
 * list is loaded at once. The host activity holds the scheme data, the customer details and the
 * progress indicator, and pendingRequests pairs each request start with its reply so progress
 * hides only after the last one. One date picker serves both date fields, and dateTarget tells
 * onDateSet which field to write.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import app.payment.fragment.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.CustomerDetailsView;
import app.ui.callbacks.RelationStatusView;

import app.image.AppHelper;
import app.image.SafeClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.SchemeCreationMasterActivity;
import caltelin.qburst.com.caltelin.models.AdvanceGetCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.CustomerDetails;
import caltelin.qburst.com.caltelin.models.CustomerDetailsData;
import caltelin.qburst.com.caltelin.models.RelationStatusResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;

import app.presenter.CustomerDetailsPresenter;
import app.presenter.RelationStatusPresenter;

import preferences.PreferenceStore;

public class SchemeCustomerInfoPartOneFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener, CustomerDetailsView, RelationStatusView {
    /**
     * Host activity, set in onAttach; the form, request and callback methods reach scheme data,
     * customer details, progress and navigation through it, so they rely on onAttach having run
     * first.
     */
    private SchemeCreationMasterActivity activity;
    private Context context;
    private String pageTitle;
    /**
     * Shared by both date fields; showDatePicker may swap in a new instance, so callers must read
     * this field again after calling it.
     */
    private DatePickerDialog datePickerDialog;
    private Calendar calendar;
    /**
     * Last accepted birth date with the month stored 1-based (January is 1), so it is lowered by
     * one before going back into the picker; meaningful only while dobSelected is true.
     */
    private int dobYear, dobMonth, dobDay;
    /**
     * Last accepted anniversary, kept the same way as the birth date parts and meaningful only
     * while weddingSelected is true.
     */
    private int weddingYear, weddingMonth, weddingDay;
    /**
     * Latest allowed date, filled by initToday; the day part already holds yesterday's day, not
     * today's.
     */
    private int todayYear, todayMonth, todayDay;
    private int dateTarget = 0; // 0 - dob, 1 - wedding anniversary
    /**
     * Tells showDatePicker whether to reopen the dialog at the stored date or start a fresh one.
     */
    private boolean dobSelected = false;
    private boolean weddingSelected = false;

    private int pendingRequests = 0; // number of running requests; progress is dismissed when it drops to zero

    /**
     * Customer record cached by fillCustomerDetails so submitCustomer can send its id; stays null
     * when no details were fetched.
     */
    private CustomerDetailsData customerDetails;
    /**
     * Stops the name fields' touch listeners from opening the name alert again while one is shown,
     * since every touch event of a gesture reaches them; cleared by the alert's callbacks.
     */
    private boolean nameDialogOpen = false;

    @BindView(R.id.salutation)
    CustomACTextView salutationAtv;
    @BindView(R.id.first_name)
    CustomFontEditText firstNameET;
    @BindView(R.id.second_name)
    CustomFontEditText lastNameET;
    @BindView(R.id.email)
    CustomFontEditText emailET;
    @BindView(R.id.dob)
    CustomFontEditText dobET;
    @BindView(R.id.relation)
    CustomACTextView relationshipAtv;
    @BindView(R.id.wedding_anniversary)
    CustomFontEditText weddingAnniversaryET;
    @BindView(R.id.festival)
    CustomFontEditText festivalET;
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.btn_next)
    CustomButton btnNext;

    /**
     * Attaches every field and button handler; called once from initContent, after the views are
     * bound.
     */
    private void initListeners() {
        // Drop-down fields consume every touch by returning true, so the text box gets no default
        // touch handling; the list opens only on finger-up.
        salutationAtv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openDropDown(salutationAtv);
                }
                return true;
            }
        });

        // For an advance customer the name fields are guarded by an alert: the touch is consumed
        // and the alert shown. Without an advance id, or while the alert is open, returning false
        // lets normal editing go ahead.
        firstNameET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!nameDialogOpen && MGDUtils.isNotEmpty(activity.getSchemeData().getAdvanceCustomerId())) {
                    showNameDialog();
                    return true;
                }
                return false;
            }
        });

        lastNameET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!nameDialogOpen && MGDUtils.isNotEmpty(activity.getSchemeData().getAdvanceCustomerId())) {
                    showNameDialog();
                    return true;
                }
                return false;
            }
        });

        relationshipAtv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openDropDown(relationshipAtv);
                }
                return true;
            }
        });

        // dateTarget is set first because showDatePicker branches on it and onDateSet later reads
        // it to pick the field; show() comes last because showDatePicker may replace the dialog.
        dobET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dateTarget = 0;
                    showDatePicker();
                    clearErrors();
                    datePickerDialog.show();
                }
                return true;
            }
        });
        weddingAnniversaryET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dateTarget = 1;
                    showDatePicker();
                    clearErrors();
                    datePickerDialog.show();
                }
                return true;
            }
        });

        // Both checks must pass: validateFields checks presence and stops at the first empty
        // field, then isFormValid checks name and email format.
        btnNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (validateFields() && isFormValid()) {
                    submitCustomer();
                }
            }
        });

        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                activity.handleBackNavigation();
            }
        });
    }

    /**
     * Hides the keyboard, clears errors and focuses the field, then opens its list 200 ms later
     * through a Handler on the calling thread, after the focus and keyboard changes have been
     * issued.
     */
    private void openDropDown(CustomACTextView textView) {
        MGDUtils.hideKeyboard(activity);
        clearErrors();
        textView.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.showDropDown();
            }
        }, 200);
    }

    /**
     * The flag is set before the alert appears so later touch events of the same gesture already
     * see it as open.
     */
    private void showNameDialog() {
        nameDialogOpen = true;
        MGDUtils.showAlertWithListener(context, () -> onNameDialogOk(), getString(R.string.new_scheme), getString(R.string.advance_customer_name_message));
    }

    /**
     * Format checks: with an advance customer id only the email is checked; otherwise both names
     * and the email must pass.
     */
    private boolean isFormValid() {
        if (AppHelper.isNonEmpty(activity.getSchemeData().getAdvanceCustomerId())) {
            return MGDUtils.validateEmail(emailET);
        } else {
            return MGDUtils.validateName(firstNameET) && MGDUtils.validateName(lastNameET) && MGDUtils.validateEmail(emailET);
        }
    }

    /**
     * Passes when the text is non-empty; otherwise focuses the birth-date field, hides the
     * keyboard and sets the birth-date error.
     */
    private boolean validateDob(CustomFontEditText editText) {
        boolean flag = false;
        if (MGDUtils.isNotEmpty(editText.getText().toString())) {
            flag = true;
        } else {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            dobET.requestFocus();
            imm.hideSoftInputFromWindow(dobET.getWindowToken(), 0);
            dobET.setError(getString(R.string.dob_error));
        }

        return flag;
    }

    /**
     * Presence checks in form order, short-circuited so only the first missing field gets an
     * error; the wedding anniversary and festival are not checked.
     */
    private boolean validateFields() {
        return MGDUtils.validateEditTextNotEmpty(salutationAtv) &&
                validateNames() &&
                MGDUtils.validateEditTextNotEmpty(emailET) &&
                validateDob(dobET) &&
                MGDUtils.validateEditTextNotEmpty(relationshipAtv);
    }

    /**
     * With an advance customer id either name is enough, and when both are empty an alert explains
     * it; without one, both names must be non-empty.
     */
    private boolean validateNames() {
        if (AppHelper.isNonEmpty(activity.getSchemeData().getAdvanceCustomerId())) {
            // if first name or last name present, it's valid.
            if (MGDUtils.isNotEmpty(firstNameET.getText().toString()) || MGDUtils.isNotEmpty(lastNameET.getText().toString())) {
                return true;
            } else {
                // The alert's callback clears nameDialogOpen.
                MGDUtils.showAlertWithListener(context, () -> resetNameDialogFlag(), getString(R.string.new_scheme), getString(R.string.advance_customer_name_validation_message));

                return false;
            }
        } else {
            return MGDUtils.validateEditTextNotEmpty(firstNameET) && MGDUtils.validateEditTextNotEmpty(lastNameET);
        }
    }

    /**
     * Clears errors only on the drop-down and date fields; name and email errors are left as they
     * are.
     */
    private void clearErrors() {
        salutationAtv.setError(null);
        relationshipAtv.setError(null);
        dobET.setError(null);
        weddingAnniversaryET.setError(null);
    }

    /***
     * Request to get customer details
     */
    private void fetchCustomer() {
        // Counted before the request so a fast response cannot drive the counter below zero. The
        // reply arrives in showCustomerDetails, showCustomerDetailsError or hideLoading.
        pendingRequests++;
        updateProgress(true);

        // The presenter reports back through this fragment's CustomerDetailsView methods.
        CustomerDetailsPresenter customerDetailsPresenter = new CustomerDetailsPresenter(context, this);

        AdvanceGetCustomerRequestModel advanceGetCustomerRequestModel = new AdvanceGetCustomerRequestModel();
        advanceGetCustomerRequestModel.setCountryCode(activity.getSchemeData().getCountryCode());
        // Customer ID and session token come from stored preferences, while the customer to look
        // up is the advance customer id from the scheme data.
        advanceGetCustomerRequestModel.setCustomerId(PreferenceStore.getInstance(context).getString("Customer ID"));
        advanceGetCustomerRequestModel.setSessionToken(PreferenceStore.getInstance(context).getString("Session Token"));
        advanceGetCustomerRequestModel.setMgdCustomerId(activity.getSchemeData().getAdvanceCustomerId());

        customerDetailsPresenter.fetchCustomerDetails(advanceGetCustomerRequestModel);
    }

    /*****
     * Fills the salutation dropdown and preselects the title matching the given one, if any.
     */
    private void setupSalutation(String shortTitle) {
        // A non-empty match replaces the field's text and an empty match leaves it untouched; the
        // adapter is built from the same array resource either way.
        List<String> advanceCustomerTitles = Arrays.asList(getResources().getStringArray(R.array.advance_customer_titles));
        String matchShort = AppHelper.findFirstContaining(advanceCustomerTitles, shortTitle);

        if (!matchShort.isEmpty()) {
            salutationAtv.setText(matchShort);
        }

        ArrayAdapter<CharSequence> salutationAdapter = ArrayAdapter.createFromResource(context, R.array.advance_customer_titles, R.layout.registration_spinner);
        salutationAtv.setAdapter(salutationAdapter);
    }

    /**
     * Everything past the title needs scheme data: when it is null no listeners are attached and
     * no request is sent.
     */
    private void initContent() {
        pageTitle = getString(R.string.customer_information);

        if (activity.getSchemeData() != null) {
            datePickerDialog = MGDUtils.createDatePickerMaxYesterday(context, this);
            calendar = Calendar.getInstance();
            initToday();
            initListeners();

            // Advance customers fetch details first, and showCustomerDetails then fills the form
            // and loads relations, so relations come after details; new customers get the
            // salutation list and relations right away.
            if (MGDUtils.isNotEmpty(activity.getSchemeData().getAdvanceCustomerId())) {
                fetchCustomer();
            } else {
                setupSalutation(""); // just to set the adapter values
                loadRelationStatus();
            }
        }
    }

    /**
     * Stores yesterday as the latest allowed date. On the first of a month the day becomes 0,
     * which the default lenient Calendar rolls to the previous month's last day when onDateSet
     * sets it.
     */
    private void initToday() {
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
    }

    private void resetNameDialogFlag() {
        nameDialogOpen = false;
    }

    private void onNameDialogOk() {
        nameDialogOpen = false;
    }

    public static SchemeCustomerInfoPartOneFragment newInstance() {
        return new SchemeCustomerInfoPartOneFragment();
    }

    /*****
     * 1. Load data into CreateCustomerRequestModel object
     */
    private void submitCustomer() {
        // Any exception while building is logged and swallowed, and the activity is then neither
        // given a request nor moved to part two.
        try {
            CreateCustomerRequestModel createCustomerRequestModel = new CreateCustomerRequestModel();

            // Scheme fields are filled only when scheme data exists; the form fields below are set
            // either way.
            if (activity.getSchemeData() != null) {
                String dob = dobET.getText().toString();
                String weddingAnniversary = weddingAnniversaryET.getText().toString();

                try {
                    // Hyphens are dropped from the shown text, so a value shown as 05-03 is sent
                    // as 0503; an empty field sends an empty string.
                    createCustomerRequestModel.setWeddingAnniversary(weddingAnniversary.replace("-", ""));
                } catch (Exception e) {
                    createCustomerRequestModel.setWeddingAnniversary("");
                }

                createCustomerRequestModel.setSchemeCode(activity.getSchemeData().getSchemeCode());
                createCustomerRequestModel.setCountryNameCode(activity.getSchemeData().getCountryCode());
                createCustomerRequestModel.setResidenceCountryCode(activity.getSchemeData().getCountryCode());

                try {
                    createCustomerRequestModel.setDateOfBirth(dob.replace("-", ""));
                } catch (Exception e) {
                    createCustomerRequestModel.setDateOfBirth("");
                }

                createCustomerRequestModel.setStoreCode(activity.getSchemeData().getStoreId());
                createCustomerRequestModel.setMobileNumber(activity.getSchemeData().getMobileNumber());
                createCustomerRequestModel.setMgdCustomerId(activity.getSchemeData().getAdvanceCustomerId());
                createCustomerRequestModel.setMobileCountryCode(activity.getSchemeData().getMobileCountryCode());
                createCustomerRequestModel.setInstallmentAmount(activity.getSchemeData().getInstallmentAmount());
                createCustomerRequestModel.setSchemeDuration(activity.getSchemeData().getDuration());
            }

            createCustomerRequestModel.setCustomerId(PreferenceStore.getInstance(context).getString("Customer ID"));
            createCustomerRequestModel.setEmail(emailET.getText().toString());
            createCustomerRequestModel.setFestival(festivalET.getText().toString());
            createCustomerRequestModel.setFirstName(firstNameET.getText().toString());
            createCustomerRequestModel.setLastName(lastNameET.getText().toString());
            createCustomerRequestModel.setRelation(relationshipAtv.getText().toString());
            createCustomerRequestModel.setSalutation(salutationAtv.getText().toString());
            createCustomerRequestModel.setSessionToken(PreferenceStore.getInstance(context).getString("Session Token"));
            // Joins the two names with one space, e.g. first name X and last name Y give X Y; with
            // one name empty the result keeps a leading or trailing space.
            createCustomerRequestModel.setFullName(firstNameET.getText().toString() + " " + lastNameET.getText().toString());

            // The record id is sent only after fillCustomerDetails has cached a record that has an
            // id.
            if (customerDetails != null && customerDetails.getId() != null) {
                createCustomerRequestModel.setId(customerDetails.getId().toString());
            }

            activity.setCreateCustomerRequest(createCustomerRequestModel);
            activity.showCustomerInfoPartTwo();
        } catch (Exception e) {
            Log.d("submitAdvanceCustomer", e.toString());
        }
    }

    /**
     * Caches the host's customer record and copies it into the form, with both dates formatted for
     * the scheme's country; the relationship text may later be replaced by a list match in
     * showRelationStatuses.
     */
    private void fillCustomerDetails() {
        if (activity.getCustomerDetails() != null) {
            customerDetails = activity.getCustomerDetails();

            setupSalutation(activity.getCustomerDetails().getSalutation());
            firstNameET.setText(activity.getCustomerDetails().getFirstName());
            lastNameET.setText(activity.getCustomerDetails().getLastName());
            emailET.setText(activity.getCustomerDetails().getEmail());
            dobET.setText(AppHelper.formatDateDisplay(activity.getCustomerDetails().getDob(), activity.getSchemeData().getCountryCode()));
            relationshipAtv.setText(activity.getCustomerDetails().getRelationship());
            weddingAnniversaryET.setText(AppHelper.formatDateDisplay(activity.getCustomerDetails().getWeddingAnniversary(), activity.getSchemeData().getCountryCode()));
            festivalET.setText(activity.getCustomerDetails().getFestival());
        }
    }

    /**
     * Prepares the shared dialog for dateTarget: a field with a stored date reopens there with the
     * month lowered back to 0-based (stored 3 for March becomes 2); a field without one gets a new
     * dialog capped at yesterday, so the other field's last pick is not shown.
     */
    private void showDatePicker() {
        MGDUtils.hideKeyboard(activity);
        if (dateTarget == 0) {
            if (dobSelected) {
                datePickerDialog.getDatePicker().updateDate(dobYear, dobMonth - 1, dobDay);
            } else {
                datePickerDialog = MGDUtils.createDatePickerMaxYesterday(context, this);
            }
        } else if (dateTarget == 1) {
            if (weddingSelected) {
                datePickerDialog.getDatePicker().updateDate(weddingYear, weddingMonth - 1, weddingDay);
            } else {
                datePickerDialog = MGDUtils.createDatePickerMaxYesterday(context, this);
            }
        }
    }

    // Shows the progress; hides it only once no request is pending.
    public void updateProgress(boolean show) {
        if (show) {
            activity.showProgress();
        } else {
            // Example: with two requests counted, the first reply brings the count to 1 and
            // progress stays; the second brings it to 0 and progress hides.
            if (pendingRequests == 0) {
                activity.dismissProgress();
            }
        }
    }

    /*************
     For relation status success response
     **************/
    @Override
    public void showRelationStatuses(List<RelationStatusResponseModel.RelationStatusData> relationStatusResponseModel) {
        // Collects relation names in reply order, preselects the one matching the stored
        // customer's relationship if there is a match, installs the list as the drop-down's
        // adapter, and only then counts the request as done.
        List<String> relations = new ArrayList<>();

        for (RelationStatusResponseModel.RelationStatusData relation : relationStatusResponseModel) {
            relations.add(relation.getName());
        }

        if (activity.getCustomerDetails() != null) {
            String matchRelation = AppHelper.findFirstContaining(relations, activity.getCustomerDetails().getRelationship());

            if (!matchRelation.isEmpty()) {
                relationshipAtv.setText(matchRelation);
            }
        }

        ArrayAdapter<String> relationAdapter = new ArrayAdapter<>(context, R.layout.registration_spinner, relations);
        relationshipAtv.setAdapter(relationAdapter);

        pendingRequests--;
        updateProgress(false);
    }

    @Override
    public void showCustomerDetailsError(String message) {
        pendingRequests--;
        updateProgress(false);

        // These two messages end the session, so the host returns to home instead of showing an
        // alert; message must be non-null here, as equals is called on it before the empty check.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            // An empty message is replaced with the generic error text.
            if (!MGDUtils.isNotEmpty(message)) {
                message = getString(R.string.something_went_wrong);
            }

            MGDUtils.showStoredAlert(context, getString(R.string.new_scheme), message);
        }
    }

    @Override
    public void showRelationStatusError(String message) {
        pendingRequests--;
        updateProgress(false);

        if (!MGDUtils.isNotEmpty(message)) {
            message = getString(R.string.something_went_wrong);
        }

        MGDUtils.showStoredAlert(context, getString(R.string.new_scheme), message);
    }

    @Override
    public void hideLoading() {
        // A network failure zeroes the counter outright, so progress hides even if other requests
        // are still counted, and a no-internet alert follows.
        pendingRequests = 0;
        updateProgress(false);
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void showCustomerDetails(CustomerDetails customerDetailsResponseModel) {
        // The details are stored on the host and filled into the form before the relation request
        // starts, so showRelationStatuses can match the relationship against them.
        pendingRequests--;
        updateProgress(false);
        activity.setCustomerDetails(customerDetailsResponseModel.getData());
        fillCustomerDetails();
        loadRelationStatus();
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host is any other activity.
        super.onAttach(context);
        this.context = context;
        this.activity = (SchemeCreationMasterActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_scheme_customer_info_part_one, container, false);
        // Fills the @BindView fields from this layout; initContent runs afterwards in
        // onViewCreated, once they are set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * Checks the pick against yesterday and either clears the target field with an error or stores
     * the date and shows it. Example: on 10 March, yesterday is 9 March, so picking 10 March is
     * rejected and 9 March accepted.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // set latest allowed date (yesterday)
        calendar.set(todayYear, todayMonth, todayDay);
        Date today = calendar.getTime();

        // set selected date
        calendar.set(year, month, day);
        Date selectedDate = calendar.getTime();


        if (selectedDate.after(today)) {
            // invalid date
            if (dateTarget == 0) {
                dobET.setText("");
                dobET.requestFocus();
                dobET.setError("Invalid date");
                if (month == calendar.get(Calendar.MONTH)) {
                    dobSelected = false;
                }
            } else if (dateTarget == 1) {
                weddingAnniversaryET.setText("");
                weddingAnniversaryET.requestFocus();
                weddingAnniversaryET.setError("Invalid date");
                if (month == calendar.get(Calendar.MONTH)) {
                    weddingSelected = false;
                }
            }
        } else {
            // valid date
            String dayString = day + "";
            // Day and 1-based month are zero-padded to two digits and joined day first, e.g. day 5
            // of month index 2 (March) gives 0503, which formatDateDisplay renders for the
            // scheme's country; the year is not in the shown text.
            String monthString = (month + 1) + "";
            if (dayString.length() == 1) {
                dayString = "0" + dayString;
            }
            if (monthString.length() == 1) {
                monthString = "0" + monthString;
            }

            // Only the targeted field's flag and date parts change; the year is kept for reopening
            // the picker even though it is not shown.
            switch (dateTarget) {
                case 0:
                    dobSelected = true;
                    dobMonth = month + 1;
                    dobYear = year;
                    dobDay = day;
                    dobET.setText(AppHelper.formatDateDisplay(dayString + monthString, activity.getSchemeData().getCountryCode()));
                    break;

                case 1:
                    weddingSelected = true;
                    weddingMonth = month + 1;
                    weddingYear = year;
                    weddingDay = day;
                    weddingAnniversaryET.setText(AppHelper.formatDateDisplay(dayString + monthString, activity.getSchemeData().getCountryCode()));
                    break;
            }
        }


    }


    /********************
     * LIFE CYCLE STATE FUNCTIONS
     ***************************/
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views that initContent's listeners and setters
        // use.
        initContent();
    }

    /**
     * Counted like fetchCustomer; the reply arrives in showRelationStatuses,
     * showRelationStatusError or hideLoading.
     */
    public void loadRelationStatus() {
        pendingRequests++;
        updateProgress(true);

        RelationStatusPresenter relationStatusPresenter;
        relationStatusPresenter = new RelationStatusPresenter(context, this);
        relationStatusPresenter.loadRelationStatus();
    }
}
