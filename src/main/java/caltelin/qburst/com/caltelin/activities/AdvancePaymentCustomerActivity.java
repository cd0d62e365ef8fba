/*
 * Shows a form for creating a new advance customer or updating an existing one, using an
 * AdvanceManageData object read as JSON from the launching intent. When that data carries an MGD
 * customer id, the screen first fetches the customer's details, fills the form, and then loads the
 * lookup lists. Otherwise it loads the lookups straight away with an empty form. The lookups are
 * relations, nationalities, origin countries when shown, and government ID types. Each lookup goes
 * through a presenter that answers through this activity's view callbacks, and the shared
 * pendingRequests counter decides when the progress bar may hide. Submitting validates the fields,
 * maps the displayed names to codes, and sends the request to one of two presenters. The save
 * callbacks then usually refresh the linked-account profile before persisting the data and
 * finishing with RESULT_OK.
 */
package caltelin.qburst.com.caltelin.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.image.AppHelper;
import app.image.SafeClickListener;

import app.presenter.CreateCustomerPresenter;
import app.presenter.CustomerCreatePresenter;
import app.presenter.CustomerDetailsPresenter;
import app.presenter.ProfileDetailPresenter;
import app.presenter.ReferenceDataPresenter;
import app.presenter.RelationStatusPresenter;

import app.ui.callbacks.AdvanceCustomerDetailsView;
import app.ui.callbacks.AdvanceCustomerListView;
import app.ui.callbacks.CountryDataView;
import app.ui.callbacks.CustomerDetailsView;
import app.ui.callbacks.LinkedAccountsRefreshView;
import app.ui.callbacks.RelationStatusView;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;
import caltelin.qburst.com.caltelin.models.AdvanceGetCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.AdvanceManageData;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.CustomerDetails;
import caltelin.qburst.com.caltelin.models.CustomerDetailsData;
import caltelin.qburst.com.caltelin.models.GetGovtIdCardTypes;
import caltelin.qburst.com.caltelin.models.GetGovtIdCardTypesData;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.GetNationalityListData;
import caltelin.qburst.com.caltelin.models.GetOriginCountryList;
import caltelin.qburst.com.caltelin.models.GetOriginCountryListData;
import caltelin.qburst.com.caltelin.models.GetStates;
import caltelin.qburst.com.caltelin.models.GetStatesData;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.models.RelationStatusResponseModel;
import caltelin.qburst.com.caltelin.models.SuccessDataModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomAutoCompleteView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

/**
 * Acts as the view for every presenter it creates, as the date-set listener for its date picker,
 * and as the listener for the confirm dialog. Most of its state is shared between the touch
 * handlers, the lookup callbacks and the submit path.
 */
public class AdvancePaymentCustomerActivity extends CommonActivity implements CustomerDetailsView, AdvanceCustomerDetailsView, AdvanceCustomerListView, DatePickerDialog.OnDateSetListener, RelationStatusView, CustomDialog.DialogListener, CountryDataView {
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.salutation_atv)
    CustomACTextView salutationAtv;
    @BindView(R.id.first_name_et)
    CustomFontEditText firstNameET;
    @BindView(R.id.last_name_et)
    CustomFontEditText lastNameET;
    @BindView(R.id.email_et)
    CustomFontEditText emailET;
    @BindView(R.id.dob_et)
    CustomFontEditText dobET;
    @BindView(R.id.relationship_atv)
    CustomACTextView relationshipAtv;
    @BindView(R.id.wedding_anniversary_et)
    CustomFontEditText weddingAnniversaryET;
    @BindView(R.id.festival_et)
    CustomFontEditText festivalET;
    @BindView(R.id.atv_nationality)
    CustomAutoCompleteView atvNationality;
    @BindView(R.id.atv_nationality_state)
    CustomAutoCompleteView atvNationalityState;
    @BindView(R.id.atv_origin_country)
    CustomAutoCompleteView atvOriginCountry;
    @BindView(R.id.atv_origin_state)
    CustomAutoCompleteView atvOriginState;
    @BindView(R.id.govt_id_type_atv)
    CustomACTextView govtIdTypeAtv;
    @BindView(R.id.govt_id_number_et)
    CustomFontEditText govtIdNumberET;

    @BindView(R.id.pb_advance_customer)
    ProgressBar pbAdvanceCustomer;

    @BindView(R.id.dropdown_sal)
    ImageView dropdownSalutation;
    @BindView(R.id.dropdown_rel)
    ImageView dropdownRelation;
    @BindView(R.id.dropdown_govt_id_type)
    ImageView dropdownGovIdType;
    @BindView(R.id.submit_advance_customer)
    CustomButton submitAdvanceCustomer;
    @BindView(R.id.cancel_advance_customer)
    CustomButton cancelAdvanceCustomer;

    /**
     * Parsed from the "Advance_manage_data" intent extra. A non-empty MGD customer id here
     * switches the whole screen into update mode, and a successful create writes the new id back
     * into it.
     */
    private AdvanceManageData manageData;
    /**
     * Stays null in create mode, and every lookup callback skips its prefill step then. In update
     * mode it is set before any lookup is requested.
     */
    private CustomerDetailsData customerDetails;
    /**
     * The lookup lists below stay null until their callback brings data. The search touch handlers
     * and validateAndSubmit read them to list names or to map a displayed name back to a code.
     */
    private List<GetNationalityListData> nationalityList;
    private List<GetOriginCountryListData> originCountryList;
    /**
     * Filled by showStates, for the nationality's state list.
     */
    private List<GetStatesData> nationalityStates;
    /**
     * Filled by showStateList, for the origin country's state list.
     */
    private List<GetStatesData> originStates;
    private List<GetGovtIdCardTypesData> govtIdCardTypes;

    private Calendar calendar;
    private DatePickerDialog datePickerDialog;
    /**
     * The last selectable day, captured once in captureToday. onDateSet compares each picked date
     * against it.
     */
    private int todayYear, todayMonth, todayDay;
    /**
     * The month here is stored 1-based (selectedMonth + 1). showDatePicker subtracts 1 again
     * before handing it to DatePicker.updateDate, which expects 0-based months.
     */
    private int dobYear, dobMonth, dobDay;
    private int weddingYear, weddingMonth, weddingDay;
    /**
     * Tell showDatePicker whether to reopen the existing dialog at the previously chosen date or
     * to build a fresh one.
     */
    private boolean dobPicked = false, weddingPicked = false;
    /**
     * 0 means the date of birth field and 1 means the wedding anniversary field. The touch
     * handlers set it just before opening the shared dialog, and onDateSet reads it to decide
     * which field receives the date.
     */
    private int datePickerTarget = 0;

    /**
     * Each flag lets its state callback prefill the saved state from customerDetails only once.
     * Later country changes then start with an empty state field instead of the old saved value.
     */
    private boolean nationalityStateLoaded = false;
    private boolean originStateLoaded = false;
    /**
     * Set in showIdCardTypes from hasDefaultIdCardType. validateGovtId uses it to demand an ID
     * type even when none is entered.
     */
    private boolean govtIdRequired = false;
    /**
     * Every fetch adds one and each success, no-data, info or error callback subtracts one.
     * hideLoading forces it back to 0, and setProgressVisible(false) hides the bar only when it
     * reaches 0.
     */
    private int pendingRequests = 0;

    @BindView(R.id.nationality_state_wrapper)
    RelativeLayout nationalityStateWrapper;

    @BindView(R.id.origin_country_wrapper)
    RelativeLayout originCountryWrapper;

    @BindView(R.id.origin_state_wrapper)
    RelativeLayout originStateWrapper;

    /**
     * Stops the name fields' touch listener from opening a new alert for every touch event while
     * one is already up. The alert's listener clears it again.
     */
    private boolean nameDialogShowing = false;
    /**
     * Set in initScreen to the create or update title. It is used for the toolbar and as the title
     * of every alert shown here.
     */
    private String screenTitle;

    /**
     * Clears field errors first and then raises the guard flag. The alert calls resetNameGuard on
     * dismissal, so the next touch on a name field shows the message again.
     */
    private void showNameMessage() {

        nameDialogShowing = true;
        clearErrors();

        MGDUtils.showAlertWithListener(
                this,
                this::resetNameGuard,
                screenTitle,
                getString(R.string.advance_customer_name_message)
        );
    }

    private void clearNameGuard() {
        nameDialogShowing = false;
    }


    /**
     * Built in submitCustomer and kept for after the save. onSaveComplete copies a newly created
     * id into it, and handleSaveResult persists it.
     */
    private CreateCustomerRequestModel createRequest;
    /**
     * Taken from the create response in showCreatedCustomer, before onSaveComplete reads it.
     */
    private String customerId;

    /**
     * Update mode only. It balances the increment from fetchCustomerDetails, fills the plain text
     * fields, and only then requests the lookups. That order is needed because the lookup
     * callbacks prefill the selection fields by matching against customerDetails, which must
     * already be set.
     */
    @Override
    public void showCustomerDetails(CustomerDetails customerDetails) {

        pendingRequests--;
        setProgressVisible(false);

        this.customerDetails = customerDetails.getData();

        fillFormFromDetails();
        loadAllLookups();
    }

    /**
     * Fills only the directly shown fields. Salutation is matched against the title array, and
     * both dates are formatted for the purchase country. The nationality, origin and ID-type
     * fields are filled later, when their lookup lists arrive.
     */
    private void fillFormFromDetails() {
        if (customerDetails != null) {

            setupSalutations(customerDetails.getSalutation());

            firstNameET.setText(customerDetails.getFirstName());
            lastNameET.setText(customerDetails.getLastName());
            emailET.setText(customerDetails.getEmail());

            dobET.setText(AppHelper.formatDateDisplay(customerDetails.getDob(), manageData.getPurchaseCountryCode()));

            relationshipAtv.setText(customerDetails.getRelationship());

            weddingAnniversaryET.setText(AppHelper.formatDateDisplay(customerDetails.getWeddingAnniversary(), manageData.getPurchaseCountryCode()));
            festivalET.setText(customerDetails.getFestival());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_customer);
        ButterKnife.bind(this);
        initScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Everything after setupToolbar depends on manageData, so when the extra is missing or parses
     * to null, no listeners, title or lookups are set up.
     */
    private void initScreen() {

        manageData = MGDUtils.getGson().fromJson(getIntent().getStringExtra("Advance_manage_data"), AdvanceManageData.class);
        setupToolbar();

        if (manageData != null) {

            // The dialog is created once here. showDatePicker may replace it later with a fresh
            // instance.
            datePickerDialog = MGDUtils.createDatePickerMaxYesterday(this, this);
            calendar = Calendar.getInstance();
            captureToday();
            setupTouchListeners();

            // Must run before loadAllLookups, which reads this visibility to decide whether to
            // fetch origin countries.
            originCountryWrapper.setVisibility(manageData.getToShowOrigin() ? View.VISIBLE : View.GONE);

            if (AppHelper.isNonEmpty(manageData.getMgdCustomerId())) {
                fetchCustomerDetails();
                submitAdvanceCustomer.setText(getString(R.string.customer_details_confirm));
                screenTitle = getString(R.string.update_customer);
            } else {
                submitAdvanceCustomer.setText(getString(R.string.submit));
                screenTitle = getString(R.string.create_customer);
                // An empty prefill makes findFirstContaining match nothing, so the salutation
                // stays blank while still getting its adapter.
                setupSalutations("");
                loadAllLookups();
            }

            toolbar.setToolbarText(screenTitle);
        }
    }

    /**
     * Counts itself in pendingRequests before the call. The matching decrement happens in
     * showCustomerDetails or showCustomerDetailsError.
     */
    private void fetchCustomerDetails() {
        pendingRequests++;
        setProgressVisible(true);

        CustomerDetailsPresenter presenter = new CustomerDetailsPresenter(this, this);

        AdvanceGetCustomerRequestModel model = new AdvanceGetCustomerRequestModel();
        model.setCountryCode(manageData.getPurchaseCountryCode());
        model.setCustomerId(PreferenceStore.getInstance(this).getString("Customer ID"));
        model.setSessionToken(PreferenceStore.getInstance(this).getString("Session Token"));
        model.setMgdCustomerId(manageData.getMgdCustomerId());

        presenter.fetchCustomerDetails(model);
    }

    /**
     * Prefills the salutation with the first title from the resource array that
     * findFirstContaining matches against the stored value, and leaves it untouched when the
     * result is empty. The adapter is then attached from the same array resource.
     */
    private void setupSalutations(String prefilledTitle) {

        String[] titles = getResources().getStringArray(R.array.advance_customer_titles);
        List<String> titleList = Arrays.asList(titles);

        String matched = AppHelper.findFirstContaining(titleList, prefilledTitle);

        if (!matched.isEmpty()) {
            salutationAtv.setText(matched);
        }

        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, R.array.advance_customer_titles, R.layout.registration_spinner);
        salutationAtv.setAdapter(adapter);
    }


    /**
     * These ids travel to CustomSearchActivity as "search_view_id" and come back in the result, so
     * onActivityResult knows which field the pick belongs to. Any other returned value, including
     * the default 0, falls into its final branch, which handles the origin state.
     */
    private static final int NATIONALITY = 1;
    private static final int NATIONALITY_STATE = 2;
    private static final int ORIGIN_COUNTRY = 3;
    private static final int ORIGIN_STATE = 4;

    /**
     * Resolves the chosen display name through findNationalityName and uses that value to decide
     * whether a state list applies. When it does, the state field is shown and cleared, and states
     * are requested with isNationality true; otherwise the field is hidden and cleared. Either way
     * a previously chosen state is dropped.
     */
    private void onNationalityChanged(String nationalityName) {
        String name = AppHelper.findNationalityName(nationalityList, nationalityName);

        if (AppHelper.isNationalityEnabled(nationalityList, name)) {
            nationalityStateWrapper.setVisibility(View.VISIBLE);
            atvNationalityState.setText("");
            fetchStateList(name, true);
        } else {
            nationalityStateWrapper.setVisibility(View.GONE);
            atvNationalityState.setText("");
        }

    }

    /**
     * Mirrors onNationalityChanged for the origin country, requesting states with isNationality
     * false so that the reply lands in showStateList.
     */
    private void onOriginCountryChanged(String originCountryName) {
        String name = AppHelper.findOriginCountryName(originCountryList, originCountryName);

        if (AppHelper.isOriginCountryEnabled(originCountryList, name)) {
            originStateWrapper.setVisibility(View.VISIBLE);
            atvOriginState.setText("");
            fetchStateList(name, false);
        } else {
            originStateWrapper.setVisibility(View.GONE);
            atvOriginState.setText("");
        }
    }

    /**
     * On the first of a month todayDay becomes 0. Calendar is lenient by default, so when
     * onDateSet sets day 0 it resolves to the last day of the previous month, which is still
     * yesterday.
     */
    private void captureToday() {
        todayYear = calendar.get(java.util.Calendar.YEAR);
        todayMonth = calendar.get(java.util.Calendar.MONTH);
        // latest selectable date is yesterday
        todayDay = calendar.get(java.util.Calendar.DAY_OF_MONTH) - 1;

    }

    /**
     * Most fields open their own chooser instead of taking typed text. Returning true from an
     * OnTouchListener consumes the event, so the view's normal touch handling, such as cursor
     * placement and raising the keyboard, does not run for those fields.
     */
    private void setupTouchListeners() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Opens on ACTION_UP only, so one tap opens the list once and not again for the down
        // event.
        salutationAtv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showDropdown(salutationAtv);
                }
                return true;
            }
        });
        // In update mode the names cannot be edited: any touch is consumed and the name message is
        // shown. In create mode it returns false, so the field behaves as a normal edit text.
        firstNameET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!nameDialogShowing && AppHelper.isNonEmpty(manageData.getMgdCustomerId())) {
                    showNameMessage();
                    return true;
                }
                return false;
            }
        });

        lastNameET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!nameDialogShowing && AppHelper.isNonEmpty(manageData.getMgdCustomerId())) {
                    showNameMessage();
                    return true;
                }
                return false;
            }
        });


        relationshipAtv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showDropdown(relationshipAtv);
                }
                return true;
            }
        });

        // showDatePicker may swap in a new dialog instance, so show() must be called on the field
        // after it returns and not on a reference taken earlier.
        dobET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    datePickerTarget = 0; // DOB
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
                    datePickerTarget = 1;
                    showDatePicker();
                    clearErrors();
                    datePickerDialog.show();
                }
                return true;
            }
        });


        // This handler checks that the list is loaded before building the names. The state and
        // origin handlers below iterate their lists directly. Returning false lets the view handle
        // the touch as usual after the search screen is started.
        atvNationality.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && nationalityList != null) {

                    List<String> nationalityNames = new ArrayList<>();
                    for (GetNationalityListData data : nationalityList) {
                        nationalityNames.add(data.getName());
                    }
                    openSearch(NATIONALITY, atvNationality, nationalityNames);
                }
                return false;
            }
        });

        atvNationalityState.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    List<String> nationalityStatesNames = new ArrayList<>();
                    for (GetStatesData data : nationalityStates) {
                        nationalityStatesNames.add(data.getName());
                    }
                    openSearch(NATIONALITY_STATE, atvNationalityState, nationalityStatesNames);
                }
                return false;
            }
        });

        atvOriginCountry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    List<String> originCountryNames = new ArrayList<>();
                    for (GetOriginCountryListData data : originCountryList) {
                        originCountryNames.add(data.getName());
                    }
                    openSearch(ORIGIN_COUNTRY, atvOriginCountry, originCountryNames);
                }
                return false;
            }
        });

        atvOriginState.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    List<String> originStatesNames = new ArrayList<>();
                    for (GetStatesData data : originStates) {
                        originStatesNames.add(data.getName());
                    }
                    openSearch(ORIGIN_STATE, atvOriginState, originStatesNames);
                    return false;
                }
                return false;
            }
        });

        govtIdTypeAtv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showDropdown(govtIdTypeAtv);
                }
                return true;
            }
        });

        // Only clears earlier errors and leaves the festival field editable as typed text.
        festivalET.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearErrors();

                return false;
            }
        });

        // validateAll checks that required fields are present and validateContact checks their
        // format. The && stops at the first failure, so formats are checked only when nothing is
        // missing. validateAndSubmit then does the code lookups and may still refuse to send.
        submitAdvanceCustomer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (validateAll() && validateContact()) {
                    validateAndSubmit();
                }
            }
        });

        cancelAdvanceCustomer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showCancelDialog();
            }
        });
    }

    /**
     * Shows the dropdown arrows again, since validateAll hides the arrow of a field it flags, and
     * removes the error markers from every selection and date field. The name, email, ID number
     * and festival text fields are not cleared here.
     */
    private void clearErrors() {

        dropdownSalutation.setVisibility(View.VISIBLE);
        dropdownRelation.setVisibility(View.VISIBLE);
        dropdownGovIdType.setVisibility(View.VISIBLE);

        salutationAtv.setError(null);
        relationshipAtv.setError(null);
        dobET.setError(null);
        weddingAnniversaryET.setError(null);
        atvNationality.setError(null);
        atvNationalityState.setError(null);
        atvOriginCountry.setError(null);
        atvOriginState.setError(null);
        govtIdTypeAtv.setError(null);
    }

    /**
     * Hides the keyboard and focuses the view, then opens the suggestion list 200 ms later on a
     * Handler created on the calling thread.
     */
    private void showDropdown(final CustomACTextView view) {
        MGDUtils.hideKeyboard(this);
        clearErrors();
        view.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showDropDown();
            }
        }, 200);
    }

    /**
     * The cast needs the caller to pass an ArrayList, which every caller in this class builds.
     * Request code 103 is matched again in onActivityResult.
     */
    private void openSearch(int id, CustomAutoCompleteView view, List<String> list) {
        clearErrors();

        Intent intent = new Intent(this, CustomSearchActivity.class);
        intent.putStringArrayListExtra("search_items", (ArrayList<String>) list);
        intent.putExtra("Screen title", String.format(getString(R.string.search_title), view.getACHint()));
        intent.putExtra("search_view_id", id);
        startActivityForResult(intent, 103);
    }

    /**
     * For each field, an empty pick with existing text keeps the existing text. A non-empty pick
     * is stored and its error cleared, and when both are empty the field is cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 103) {
            String selectedItem = data.getStringExtra("search_items");
            int viewID = data.getIntExtra("search_view_id", 0);

            if (viewID == NATIONALITY) {
                if (MGDUtils.isNotEmpty(atvNationality.getText().toString()) && !MGDUtils.isNotEmpty(selectedItem)) {
                    selectedItem = atvNationality.getText().toString();
                }

                if (MGDUtils.isNotEmpty(selectedItem)) {

                    // Compares with the old text before setText, ignoring case, so re-picking the
                    // same nationality does not clear and reload its state list.
                    if (!atvNationality.getText().toString().equalsIgnoreCase(selectedItem)) {
                        onNationalityChanged(selectedItem);
                    }

                    atvNationality.setText(selectedItem);
                    atvNationality.setError(null);
                } else {
                    atvNationality.setText("");
                }

            } else if (viewID == NATIONALITY_STATE) {
                if (MGDUtils.isNotEmpty(atvNationalityState.getText().toString()) && !MGDUtils.isNotEmpty(selectedItem)) {
                    selectedItem = atvNationalityState.getText().toString();
                }

                if (MGDUtils.isNotEmpty(selectedItem)) {
                    atvNationalityState.setText(selectedItem);
                    atvNationalityState.setError(null);
                } else {
                    atvNationalityState.setText("");
                }

            } else if (viewID == ORIGIN_COUNTRY) {
                if (MGDUtils.isNotEmpty(atvOriginCountry.getText().toString()) && !MGDUtils.isNotEmpty(selectedItem)) {
                    selectedItem = atvOriginCountry.getText().toString();
                }

                if (MGDUtils.isNotEmpty(selectedItem)) {

                    // Same rule as nationality: the state list is reset and refetched only when
                    // the country really changes.
                    if (!atvOriginCountry.getText().toString().equalsIgnoreCase(selectedItem)) {
                        onOriginCountryChanged(selectedItem);
                    }

                    atvOriginCountry.setText(selectedItem);
                    atvOriginCountry.setError(null);
                } else {
                    atvOriginCountry.setText("");
                }

            } else {
                if (MGDUtils.isNotEmpty(atvOriginState.getText().toString()) && !MGDUtils.isNotEmpty(selectedItem)) {
                    selectedItem = atvOriginState.getText().toString();
                }

                if (MGDUtils.isNotEmpty(selectedItem)) {
                    atvOriginState.setText(selectedItem);
                    atvOriginState.setError(null);
                } else {
                    atvOriginState.setText("");
                }
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back and the toolbar home button both go through the confirm dialog. Only onDialogOk leaves the
     * screen, with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * Reopens the dialog at the earlier pick when this target already has one, for example 14 as
     * the stored dobDay, 3 as dobMonth and 1990 as dobYear give updateDate(1990, 2, 14). With no
     * earlier pick it builds a new dialog, capped at yesterday, which the touch handler then
     * shows.
     */
    private void showDatePicker() {

        MGDUtils.hideKeyboard(this);

        if (datePickerTarget == 0) {
            if (dobPicked) {
                datePickerDialog.getDatePicker().updateDate(dobYear, dobMonth - 1, dobDay);
                return;
            }
        }

        if (datePickerTarget == 1) {
            if (weddingPicked) {
                datePickerDialog.getDatePicker().updateDate(weddingYear, weddingMonth - 1, weddingDay);
                return;
            }
        }
        datePickerDialog = MGDUtils.createDatePickerMaxYesterday(this, this);
    }

    /**
     * Both dates are set on the same Calendar, so their time-of-day fields match and the after()
     * check compares dates only. Picking today, for example, falls after yesterday and puts
     * "Invalid date" on the target field after emptying it.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int selectedMonth, int selectedDay) {

        calendar.set(todayYear, todayMonth, todayDay);
        Date todayDate = calendar.getTime();

        calendar.set(year, selectedMonth, selectedDay);

        if (calendar.getTime().after(todayDate)) {
            if (datePickerTarget == 0) {
                dobET.setText("");
                dobET.requestFocus();
                dobET.setError("Invalid date");
                if (selectedMonth == calendar.get(java.util.Calendar.MONTH)) {
                    dobPicked = false;
                }
            } else if (datePickerTarget == 1) {
                weddingAnniversaryET.setText("");
                weddingAnniversaryET.requestFocus();
                weddingAnniversaryET.setError("Invalid date");
                if (selectedMonth == calendar.get(java.util.Calendar.MONTH)) {
                    weddingPicked = false;
                }
            }
        } else {
            // Pads day and month to two digits, so 5 March (selectedMonth 2) gives "05" and "03".
            // The display string is then built from "0503" with no year.
            String dayDate = "" + selectedDay;
            String month = "" + (selectedMonth + 1);

            if (dayDate.length() == 1) {
                dayDate = "0" + dayDate;
            }
            if (month.length() == 1) {
                month = "0" + month;
            }

            if (datePickerTarget == 0) {
                // Stores the 1-based month so that showDatePicker can restore this pick the next
                // time the dialog opens.
                dobPicked = true;
                dobMonth = selectedMonth + 1;
                dobYear = year;
                dobDay = selectedDay;
                dobET.setText(AppHelper.formatDateDisplay(dayDate + month, manageData.getPurchaseCountryCode()));
            } else if (datePickerTarget == 1) {
                weddingPicked = true;
                weddingMonth = selectedMonth + 1;
                weddingYear = year;
                weddingDay = selectedDay;
                weddingAnniversaryET.setText(AppHelper.formatDateDisplay(dayDate + month, manageData.getPurchaseCountryCode()));
            }
        }
    }

    /**
     * The home-as-up arrow is routed through onOptionsItemSelected to onBackPressed and the
     * confirm dialog.
     */
    public void setupToolbar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.hideNotificationCount();
        toolbar.hideSearchView();
    }

    /**
     * Starts three or four requests at once, each adding to pendingRequests. The bar therefore
     * stays up until every reply or error has arrived. Callers must set customerDetails first if
     * they want prefilled selections.
     */
    public void loadAllLookups() {
        fetchRelations();
        fetchNationalities();

        if (originCountryWrapper.getVisibility() == View.VISIBLE) {
            fetchOriginCountries();
        }

        fetchStatesForCountry(manageData.getPurchaseCountryCode());
    }

    /**
     * Asks the reference-data presenter for the government ID card types of the given country
     * code. The purchase country code is passed from loadAllLookups.
     */
    public void fetchStatesForCountry(String countryCode) {
        pendingRequests++;
        setProgressVisible(true);

        ReferenceDataPresenter rdp = new ReferenceDataPresenter(this, this);
        rdp.loadGovtIdCardTypes(countryCode);
    }

    public void fetchNationalities() {
        pendingRequests++;
        setProgressVisible(true);

        ReferenceDataPresenter rdp = new ReferenceDataPresenter(this, this);
        rdp.loadNationalities();
    }

    public void fetchOriginCountries() {
        pendingRequests++;
        setProgressVisible(true);

        ReferenceDataPresenter rdp = new ReferenceDataPresenter(this, this);
        rdp.loadOriginCountries();
    }

    public void fetchRelations() {
        pendingRequests++;
        setProgressVisible(true);

        RelationStatusPresenter rsp = new RelationStatusPresenter(this, this);
        rsp.loadRelationStatus();
    }

    /**
     * Shared by both country fields. The flag tells the presenter which list the states are for,
     * and the two lists are kept apart in showStates and showStateList.
     */
    private void fetchStateList(String countryCode, boolean isNationality) {
        pendingRequests++;
        setProgressVisible(true);

        new ReferenceDataPresenter(this, this).loadStates(countryCode, isNationality);
    }

    /**
     * The if chain finds the first failing group and, for dropdown fields, hides that field's
     * arrow. A name, email or DOB failure returns false at once. The final return then runs the
     * validators again in order, and && stops at the first false so only that field gets its
     * error.
     */
    private boolean validateAll() {

        if (!MGDUtils.validateEditTextNotEmpty(salutationAtv)) {
            dropdownSalutation.setVisibility(View.GONE);
        } else if (!validateName() || !MGDUtils.validateEditTextNotEmpty(emailET) || !MGDUtils.validateEditTextNotEmpty(dobET)) {
            return false;
        } else if (!MGDUtils.validateEditTextNotEmpty(relationshipAtv)) {
            dropdownRelation.setVisibility(View.GONE);
        } else if (validateNationalityPair(atvNationality, atvNationalityState, nationalityStateWrapper) && validateOriginPair(atvOriginCountry, atvOriginState, originCountryWrapper, originStateWrapper) && !validateGovtId(govtIdTypeAtv, govtIdNumberET)) {
            dropdownGovIdType.setVisibility(View.GONE);
        }

        return MGDUtils.validateEditTextNotEmpty(salutationAtv) && validateName() && MGDUtils.validateEditTextNotEmpty(emailET) && MGDUtils.validateEditTextNotEmpty(dobET) && MGDUtils.validateEditTextNotEmpty(relationshipAtv) && validateNationalityPair(atvNationality, atvNationalityState, nationalityStateWrapper) && validateOriginPair(atvOriginCountry, atvOriginState, originCountryWrapper, originStateWrapper) && validateGovtId(govtIdTypeAtv, govtIdNumberET);

    }

    /**
     * In update mode the name fields are locked, so it only requires that at least one of first or
     * last name is non-empty, and otherwise shows an alert and fails. In create mode both names
     * must be filled.
     */
    private boolean validateName() {
        if (AppHelper.isNonEmpty(manageData.getMgdCustomerId())) {
            if (!MGDUtils.isNotEmpty(firstNameET.getText().toString()) && !MGDUtils.isNotEmpty(lastNameET.getText().toString())) {
                MGDUtils.showAlertWithListener(this, this::clearNameGuard, screenTitle, getString(R.string.advance_customer_name_validation_message));
                return false;
            }
            return true;
        }
        return MGDUtils.validateEditTextNotEmpty(firstNameET)
                && MGDUtils.validateEditTextNotEmpty(lastNameET);
    }

    /**
     * An empty nationality, or a hidden state field, passes without checks. Otherwise both the
     * nationality and its state must pass validateAutoComplete.
     */
    public boolean validateNationalityPair(CustomAutoCompleteView nationality, CustomAutoCompleteView state, RelativeLayout wrapper) {
        if (!AppHelper.isNonEmpty(nationality.getText().toString())) return true;
        if (wrapper.getVisibility() != View.VISIBLE) return true;
        return MGDUtils.validateAutoComplete(nationality) && MGDUtils.validateAutoComplete(state);
    }

    /**
     * Same rule as the nationality pair. An empty country or a hidden origin state field passes.
     */
    public boolean validateOriginPair(CustomAutoCompleteView country, CustomAutoCompleteView state, RelativeLayout countryWrapper, RelativeLayout stateWrapper) {
        if (!AppHelper.isNonEmpty(country.getText().toString())) return true;
        if (stateWrapper.getVisibility() != View.VISIBLE) return true;
        return MGDUtils.validateAutoComplete(country) && MGDUtils.validateAutoComplete(state);
    }

    /**
     * A chosen type with a visible number field needs both filled. With no type chosen, it fails
     * only when govtIdRequired is set.
     */
    private boolean validateGovtId(CustomACTextView type, CustomFontEditText number) {
        if (AppHelper.isNonEmpty(type.getText().toString())) {
            if (number.getVisibility() == View.VISIBLE) {
                return MGDUtils.validateEditTextNotEmpty(type) && MGDUtils.validateEditTextNotEmpty(number);
            }
            return true;
        }
        if (govtIdRequired) {
            return MGDUtils.validateEditTextNotEmpty(type);
        }
        return true;
    }

    /**
     * In update mode only the email format is checked, since the names cannot be changed. New
     * customers also have both names checked by MGDUtils.validateName.
     */
    private boolean validateContact() {
        if (AppHelper.isNonEmpty(manageData.getMgdCustomerId())) {
            return MGDUtils.validateEmail(emailET);
        }
        return MGDUtils.validateName(firstNameET) && MGDUtils.validateName(lastNameET) && MGDUtils.validateEmail(emailET);
    }

    /**
     * Not cancelable by outside touch. The answer arrives in onDialogOk or onDialogCancel.
     */
    private void showCancelDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("alertTitle", "New Advance");
        bundle.putString("alertText", "Do you want to cancel the New Advance?");
        bundle.putBoolean("Is cancelable", false);
        MGDUtils.showAlertFromBundle(this, this, bundle);
    }

    /**
     * Maps the customer's saved ID type code to a display name through findIdCardValue. When a
     * match exists, it fills both the type and the saved number. Whatever the data, it balances
     * pendingRequests at the end.
     */
    @Override
    public void showIdCardTypes(GetGovtIdCardTypes data) {

        if (data != null && data.getData() != null) {

            govtIdCardTypes = data.getData();

            List<String> govtIdCardTypesName = new ArrayList<>();

            for (GetGovtIdCardTypesData getGovtIdCardTypesData : govtIdCardTypes) {
                govtIdCardTypesName.add(getGovtIdCardTypesData.getName());
            }

            if (!govtIdCardTypesName.isEmpty()) {

                if (customerDetails != null) {
                    String matchedId = AppHelper.findIdCardValue(data.getData(), customerDetails.getGovtIdType().getCode());

                    if (!matchedId.isEmpty()) {
                        govtIdTypeAtv.setText(matchedId);
                        govtIdNumberET.setText(customerDetails.getGovtIdNumber());
                    }
                }

                govtIdRequired = AppHelper.hasDefaultIdCardType(govtIdCardTypes);

                ArrayAdapter adapter = new ArrayAdapter(this, R.layout.registration_spinner, govtIdCardTypesName);
                govtIdTypeAtv.setAdapter(adapter);
            }
        }
        pendingRequests--;
        setProgressVisible(false);
    }

    /**
     * In update mode it prefills the nationality and calls onNationalityChanged, which shows the
     * state field when applicable and requests its states. showStates then prefills the saved
     * nationality state.
     */
    @Override
    public void showNationalities(GetNationalityList data) {
        if (data != null && data.getData() != null) {
            nationalityList = data.getData();

            List<String> nationalityNames = new ArrayList<>();
            for (GetNationalityListData n : nationalityList) {
                nationalityNames.add(n.getName());
            }

            if (!nationalityNames.isEmpty() && customerDetails != null) {
                String matchedCode = AppHelper.findNationalityValue(data.getData(), customerDetails.getNationality().getCode());
                if (!matchedCode.isEmpty()) {
                    atvNationality.setText(matchedCode);
                    onNationalityChanged(matchedCode);
                }
            }
        }

        pendingRequests--;
        setProgressVisible(false);
    }

    /**
     * Same flow as showNationalities for the origin country and its states, which arrive in
     * showStateList.
     */
    @Override
    public void showOriginCountries(GetOriginCountryList data) {

        if (data != null && data.getData() != null) {
            originCountryList = data.getData();

            List<String> originCountryNames = new ArrayList<>();
            for (GetOriginCountryListData n : originCountryList) {
                originCountryNames.add(n.getName());
            }

            if (!originCountryNames.isEmpty() && customerDetails != null) {
                String matchedCode = AppHelper.findOriginCountryValue(data.getData(), customerDetails.getOriginCountry().getCode());
                if (!matchedCode.isEmpty()) {
                    atvOriginCountry.setText(matchedCode);
                    onOriginCountryChanged(matchedCode);
                }
            }
        }
        pendingRequests--;
        setProgressVisible(false);
    }

    /**
     * Prefills the relationship with the first relation name that findFirstContaining matches
     * against the saved value, then attaches the names as dropdown suggestions.
     */
    @Override
    public void showRelationStatuses(List<RelationStatusResponseModel.RelationStatusData> data) {
        List<String> relationNames = new ArrayList<>();
        for (RelationStatusResponseModel.RelationStatusData r : data) {
            relationNames.add(r.getName());
        }

        if (customerDetails != null) {

            String matched = AppHelper.findFirstContaining(relationNames, customerDetails.getRelationship());

            if (!matched.isEmpty()) {
                relationshipAtv.setText(matched);
            }
        }
        ArrayAdapter<String> relationAdapter = new ArrayAdapter<>(this, R.layout.registration_spinner, relationNames);
        relationshipAtv.setAdapter(relationAdapter);

        pendingRequests--;
        setProgressVisible(false);
    }

    /**
     * The prefill runs only on the first non-empty reply with loaded details. Later replies after
     * the user changes nationality just replace nationalityStates.
     */
    @Override
    public void showStates(GetStates getStates) {
        if (getStates != null && getStates.getData() != null) {
            nationalityStates = getStates.getData();

            List<String> stateNames = new ArrayList<>();
            for (GetStatesData s : nationalityStates) {
                stateNames.add(s.getName());
            }

            if (!stateNames.isEmpty() && customerDetails != null && !nationalityStateLoaded) {

                String matched = AppHelper.findStateCodeByName(getStates.getData(), customerDetails.getNationalityState().getCode());

                if (!matched.isEmpty()) {
                    atvNationalityState.setText(matched);
                }
                nationalityStateLoaded = true;
            }
        }

        pendingRequests--;
        setProgressVisible(false);
    }

    /**
     * The origin-state twin of showStates, guarded by originStateLoaded.
     */
    @Override
    public void showStateList(GetStates getStates) {
        if (getStates != null && getStates.getData() != null) {
            originStates = getStates.getData();

            List<String> stateNames = new ArrayList<>();
            for (GetStatesData s : originStates) {
                stateNames.add(s.getName());
            }

            if (!stateNames.isEmpty() && customerDetails != null && !originStateLoaded) {

                String matched = AppHelper.findStateCodeByName(getStates.getData(), customerDetails.getOriginState().getCode());

                if (!matched.isEmpty()) {
                    atvOriginState.setText(matched);
                }

                originStateLoaded = true;
            }
        }
        pendingRequests--;
        setProgressVisible(false);
    }

    /**
     * Update success. onSaveComplete decides whether to refresh the profile before finishing.
     */
    @Override
    public void showAdvanceCustomer(AdvanceCustomerResponseModel responseModel) {
        onSaveComplete(getString(R.string.advance_customer_update_success), true);
        new BaseActivity().fetchProfileDetails();
    }

    /**
     * The new id must be stored before onSaveComplete, which copies it into createRequest and
     * manageData.
     */
    @Override
    public void showCreatedCustomer(AdvanceCustomerResponseModel responseModel) {
        if (responseModel != null) {
            customerId = responseModel.getData().getMgdCustomerId();
        }

        new BaseActivity().fetchProfileDetails();

        onSaveComplete(getString(R.string.advance_customer_create_success), true);
    }


    /**
     * Showing is unconditional. Hiding waits for pendingRequests to reach 0, so with four lookups
     * outstanding, three replies leave the counter at 1 and the bar stays up. The save path shows
     * the bar without changing the counter.
     */
    public void setProgressVisible(boolean visible) {
        if (visible) {
            if (pbAdvanceCustomer.getVisibility() == View.GONE) {
                pbAdvanceCustomer.setVisibility(View.VISIBLE);
            }
        } else {
            if (pendingRequests == 0) {
                pbAdvanceCustomer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passed to the update-mode name message alert, so the next touch on a name field can show it
     * again.
     */
    private void resetNameGuard() {
        nameDialogShowing = false;
    }

    /**
     * Runs the normal completion path with the failure message first. Then, for an invalid session
     * token or user id, it returns to the home screen.
     */
    @Override
    public void showCustomerUpdateError(String message) {
        onSaveComplete(message, false);
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            resetToHome();
        }
    }

    /**
     * These generic callbacks only balance pendingRequests and update the bar, without showing
     * anything.
     */
    @Override
    public void showError(String message) {

        pendingRequests--;

        setProgressVisible(false);
    }

    @Override
    public void showNoData(String message) {
        pendingRequests--;
        setProgressVisible(false);
    }

    @Override
    public void showCustomerCreateError(String message) {
        onSaveComplete(message, false);
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            resetToHome();
        }

    }

    @Override
    public void showInfo(String message) {
        pendingRequests--;
        setProgressVisible(false);
    }

    /**
     * Session errors go home. Any other error shows an alert, with a generic message when the
     * given one is empty.
     */
    @Override
    public void showCustomerDetailsError(String message) {

        pendingRequests--;
        setProgressVisible(false);
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            resetToHome();
        } else {
            if (AppHelper.isNonEmpty(message)) {
            } else {
                message = getString(R.string.something_went_wrong);
            }
            MGDUtils.showStoredAlert(this, screenTitle, message);
        }
    }

    @Override
    public void showRelationStatusError(String message) {
        pendingRequests--;
        setProgressVisible(false);
        if (!AppHelper.isNonEmpty(message)) {
            message = getString(R.string.something_went_wrong);
        }
        MGDUtils.showStoredAlert(this, screenTitle, message);
    }


    @Override
    public void showStatesError(String message) {
        pendingRequests--;
        setProgressVisible(false);
    }

    @Override
    public void showNationalitiesError(String message) {
        pendingRequests--;
        setProgressVisible(false);
    }

    /**
     * Clears every outstanding count at once, so the bar hides even though the remaining callbacks
     * will not arrive. It then shows the no-internet alert.
     */
    @Override
    public void hideLoading() {
        pendingRequests = 0;
        setProgressVisible(false);
        MGDUtils.showNoInternetAlert(this);
    }

    /**
     * The user confirmed the cancel dialog, so the screen closes without a result.
     */
    @Override
    public void onDialogOk() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Dismissing the confirm dialog keeps the user on the form with nothing changed.
     */
    @Override
    public void onDialogCancel() {

    }

    /**
     * Create mode copies the new id into the request and the manage data, then refreshes the
     * profile. An update with no advance link id finishes directly. An update that has a link id
     * also refreshes the profile first.
     */
    private void onSaveComplete(String message, boolean success) {

        if (!AppHelper.isNonEmpty(manageData.getMgdCustomerId())) {
            createRequest.setMgdCustomerId(customerId);
            manageData.setMgdCustomerId(customerId);
        } else if (!AppHelper.isNonEmpty(manageData.getAdvanceLinkId())) {
            handleSaveResult(message, success);
            return;
        }
        refreshProfileThen(message, success);
    }

    /**
     * Strips "-" from both date fields' text for the request. The address is carried over from the
     * loaded details, or left empty. An existing MGD customer id sends through
     * CreateCustomerPresenter, and none sends through CustomerCreatePresenter. Any exception while
     * building or sending is only logged.
     */
    private void submitCustomer(String nationality, String nationalityState, String originCountry, String originState, String idCardType) {
        String dobForApi = dobET.getText().toString().replace("-", "");
        Boolean isNewCustomer = Boolean.FALSE;

        if (!AppHelper.isNonEmpty(manageData.getMgdCustomerId())) {
            isNewCustomer = Boolean.TRUE;
        }

        String address = "";
        if (customerDetails != null && customerDetails.getAddress() != null) {
            address = customerDetails.getAddress();
        }

        try {
            createRequest = new CreateCustomerRequestModel(manageData, weddingAnniversaryET.getText().toString().replace("-", ""), PreferenceStore.getInstance(this).getString("Customer ID"), dobForApi, emailET.getText().toString(), idCardType, govtIdNumberET.getText().toString(), festivalET.getText().toString(), firstNameET.getText().toString(), lastNameET.getText().toString(), nationality, originCountry, originState, relationshipAtv.getText().toString(), salutationAtv.getText().toString(), PreferenceStore.getInstance(this).getString("Session Token"), nationalityState, address, isNewCustomer);

            if (AppHelper.isNonEmpty(manageData.getMgdCustomerId())) {
                setProgressVisible(true);
                CreateCustomerPresenter ucp = new CreateCustomerPresenter(this, this);
                ucp.createCustomer(createRequest);
            } else {
                setProgressVisible(true);
                CustomerCreatePresenter ccp = new CustomerCreatePresenter(this, this);
                ccp.createCustomer(createRequest);
            }
        } catch (Exception e) {
            Log.d("submitAdvanceCustomer", e.toString());
        }
    }

    /**
     * Turns each displayed selection into its code through the loaded lists. An empty code for
     * non-empty text means the text matches no list entry, and it puts the field's own error on it
     * and stops. For example, nationality text that is not in nationalityList gives an empty code
     * and flags atvNationality.
     */
    private void validateAndSubmit() {

        String nationalityCode = AppHelper.findNationalityName(nationalityList, atvNationality.getText().toString());
        String nationalityStateCode = AppHelper.findStateName(nationalityStates, atvNationalityState.getText().toString());

        String originCountryCode = AppHelper.findOriginCountryName(originCountryList, atvOriginCountry.getText().toString());
        String originStateCode = AppHelper.findStateName(originStates, atvOriginState.getText().toString());

        String govtIdCode = AppHelper.findIdCardType(govtIdCardTypes, govtIdTypeAtv.getText().toString());

        // Also flags the nationality when its code is empty while a visible state field has text,
        // since that state cannot belong to any resolved nationality.
        if ((AppHelper.isNonEmpty(atvNationality.getText().toString()) && !MGDUtils.isNotEmpty(nationalityCode)) || (!MGDUtils.isNotEmpty(nationalityCode) && nationalityStateWrapper.getVisibility() == View.VISIBLE && AppHelper.isNonEmpty(atvNationalityState.getText().toString()))) {
            atvNationality.setError(atvNationality.getACError());
            return;
        }

        if (AppHelper.isNonEmpty(atvNationality.getText().toString()) && nationalityStateWrapper.getVisibility() == View.VISIBLE && !MGDUtils.isNotEmpty(nationalityStateCode)) {
            atvNationalityState.setError(atvNationalityState.getACError());
            return;
        }

        // The origin checks apply only while the origin country field is shown. The state checks
        // also need the state field to be visible.
        if ((AppHelper.isNonEmpty(atvOriginCountry.getText().toString()) && originCountryWrapper.getVisibility() == View.VISIBLE && !MGDUtils.isNotEmpty(originCountryCode)) || (!MGDUtils.isNotEmpty(originCountryCode) && originCountryWrapper.getVisibility() == View.VISIBLE && originStateWrapper.getVisibility() == View.VISIBLE && AppHelper.isNonEmpty(atvOriginState.getText().toString()))) {
            atvOriginCountry.setError(atvOriginCountry.getACError());
            return;
        }

        if (AppHelper.isNonEmpty(atvOriginCountry.getText().toString()) && originCountryWrapper.getVisibility() == View.VISIBLE && originStateWrapper.getVisibility() == View.VISIBLE && !MGDUtils.isNotEmpty(originStateCode)) {
            atvOriginState.setError(atvOriginState.getACError());
            return;
        }
        submitCustomer(nationalityCode, nationalityStateCode, originCountryCode, originStateCode, govtIdCode);
    }

    /**
     * On success the ID type list is stored in manageData, both manageData and the request are
     * persisted through AppHelper, and the screen finishes with RESULT_OK. On failure it shows the
     * message, and closing that alert only sets RESULT_CANCELED without finishing.
     */
    private void handleSaveResult(String message, boolean success) {
        setProgressVisible(false);

        if (success) {
            manageData.setGovtIdCardList(govtIdCardTypes);
            AppHelper.saveManageData(manageData);
            AppHelper.saveCustomerRequest(createRequest);

            setResult(RESULT_OK);
            finish();
        } else {
            MGDUtils.showAlertWithListener(this, this::setCancelledResult, screenTitle, message);
        }
    }

    private void setCancelledResult() {
        setResult(RESULT_CANCELED);
    }

    /**
     * Re-reads the profile with the stored session token, customer id and country name code. Every
     * callback path except a session error ends in handleSaveResult, so the save result is shown
     * even when the refresh fails or loses its connection.
     */
    private void refreshProfileThen(String message, boolean success) {
        ProfileDetailRequestModel profileDetailRequestObj = new ProfileDetailRequestModel(PreferenceStore.getInstance(this).getString("Session Token"), PreferenceStore.getInstance(this).getString("Customer ID"), PreferenceStore.getInstance(this).getString("Country Name Code"));

        ProfileDetailPresenter profileDetailPresenter = new ProfileDetailPresenter(this, new LinkedAccountsRefreshView() {

            @Override
            public void showLinkedAccounts(List<LinkedAccountsModel> linkedAccountsModels) {
                // Stores the refreshed linked accounts and a success marker in preferences only
                // when the list is non-null, then finishes the save either way.
                if (linkedAccountsModels != null) {

                    PreferenceStore.getInstance(AdvancePaymentCustomerActivity.this).putString("linked_accounts", PreferenceStore.getInstance(AdvancePaymentCustomerActivity.this).toJson(linkedAccountsModels));

                    PreferenceStore.getInstance(AdvancePaymentCustomerActivity.this).putString("success_data_customer", MGDUtils.getGson().toJson(new SuccessDataModel(true, "")));
                }
                handleSaveResult(message, success);
            }

            @Override
            public void showLinkedAccountsRefreshError(String error) {
                // An invalid session or user id goes to the home screen and skips
                // handleSaveResult.
                if (error.equals("Invalid Session Token") || error.equals("Invalid User Id")) {
                    resetToHome();
                } else {
                    handleSaveResult(message, success);
                }
            }

            @Override
            public void hideLoading() {
                handleSaveResult(message, success);
            }
        });

        profileDetailPresenter.fetchProfileDetail(profileDetailRequestObj);
    }
}
