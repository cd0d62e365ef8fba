/*
 * Runs a full-screen dialog that edits six profile fields of one linked account: gender, marital
 * status, festival, age bracket, date of birth and wedding anniversary. onAttach must run first,
 * because it stores the context, host activity and presenter used later. onCreateDialog then fills
 * the fields and dropdown lists from the argument bundle. Touch listeners open the dropdowns, or
 * one shared date picker whose result goes to the field chosen by dateTarget. On save, the code
 * finds the matching account among the linked accounts stored in preferences and builds an update
 * request. That request merges the account's stored details with the form, sending placeholders as
 * empty strings and dates as day plus month digits, and passes it to the presenter. The presenter
 * answers through the ProfileView callbacks, which clear the loading state and show the result.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import app.presenter.ProfilePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseDialogFragment;

import app.ui.callbacks.ActionView;
import app.ui.callbacks.ProfileView;

import app.image.SafeClickListener;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailResponseModel;
import caltelin.qburst.com.caltelin.models.UpdateProfileRequestModel;
import caltelin.qburst.com.caltelin.models.ViewAccountDetails;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;

/**
 * Three callback roles meet here: the date picker reports to onDateSet, alert buttons to
 * onDialogOk and onDialogCancel, and the presenter to the ProfileView methods.
 */
public class ViewAccountGenderUpdatePopUp extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener,CustomDialog.DialogListener,ProfileView {

    /**
     * These views are bound by ButterKnife.bind in onCreateDialog, so they are null before that
     * call; every method that touches them depends on it having run.
     */
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.btn_save)
    CustomButton btnSave;
    @BindView(R.id.etAge)
    CustomACTextView etAge;
    @BindView(R.id.etDateOfBirth)
    CustomACTextView etDateOfBirth;
    @BindView(R.id.etFestival)
    CustomACTextView etFestival;
    @BindView(R.id.etGender)
    CustomACTextView etGender;
    @BindView(R.id.etMaritalStatus)
    CustomACTextView etMaritalStatus;
    @BindView(R.id.etWeddingAnniversary)
    CustomACTextView etWedding;
    @BindView(R.id.advance_progress_dialog)
    RelativeLayout loader;
    /**
     * Initial values read from the bundle; they only seed the fields, and save reads the text
     * straight from the views.
     */
    private String dateOfBirth;
    /**
     * Last wedding date taken from the picker, with a 1-based month; meaningful only once
     * weddingSelected is true.
     */
    private int weddingDay;
    private int weddingMonth;
    private int weddingYear;
    private String weddingAnniversary;
    private String festival;
    /**
     * Last birth date taken from the picker, with a 1-based month; meaningful only once
     * dateOfBirthSelected is true.
     */
    private int dobDay;
    private int dobMonth;
    private int dobYear;
    private String maritalStatus;
    /**
     * Read from the bundle key "customerID" with "" as default; save compares it, trimmed, with
     * each stored linked account's customer ID.
     */
    private String customerId;
    private String ageBracket;
    private String gender;
    private ActionView listener;
    private Context context;
    private ProfilePresenter presenter;
    private Calendar calendar;
    /**
     * Shared by both date fields; showDatePicker creates it or moves it to the stored date before
     * every show call.
     */
    private DatePickerDialog datePickerDialog;
    private int initialYear, initialMonth, initialDay;
    BaseActivity activity;
    private List<String> ageBracketOptions;
    private List<String> festivalOptions;
    private List<String> maritalStatusOptions;
    private List<String> genderOptions;
    private ViewAccountDetails accountDetails;
    /**
     * Set in onDateSet after a pick for that field; showDatePicker then reuses the existing dialog
     * at the stored date instead of creating a new one.
     */
    private boolean dateOfBirthSelected = false;
    private boolean weddingSelected = false;
    /**
     * The touch listeners set this before opening the picker, and onDateSet branches on it to pick
     * which field receives the date.
     */
    private int dateTarget = 0; // 0 = DOB, 1 = Wedding

    /**
     * Item-click handler that turns the text grey while the placeholder row is selected and black
     * for any real value; only the field's current text is read.
     */
    private void updateFestivalColor(AdapterView<?> adapterView, View view, int i, long l) {
        if (etFestival.getText().toString().equals("Select Festival Celebrated")) {
            etFestival.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
        } else {
            etFestival.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.black));
        }
    }

    /**
     * Hides the keyboard on every touch event but opens the list only on ACTION_UP; returning true
     * consumes the event, so the view's own touch handling does not run.
     */
    private boolean handleFestivalTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(etFestival.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(etFestival);
        }
        return true;
    }

    /**
     * Same colour rule as the festival field, keyed on the age placeholder text.
     */
    private void updateAgeColor(AdapterView<?> adapterView, View view, int i, long l) {
        if (etAge.getText().toString().equals("Select Age Bracket")) {
            etAge.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
        } else {
            etAge.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.black));
        }
    }

    /**
     * Same touch handling as the festival field, for the age-bracket list.
     */
    private boolean handleAgeTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(etAge.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(etAge);
        }
        return true;
    }

    /**
     * Clears the gender error, then posts showDropDown to run 100 ms later on a Handler bound to
     * the calling thread's looper rather than during the touch event itself.
     */
    private void showDropDownDelayed(final CustomACTextView view) {
        clearGenderError();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showDropDown();
            }
        }, 100);
    }

    /**
     * Builds a new list with the placeholder first, then the options minus any entry equal to
     * "unknown" ignoring case; for example [Unknown, 18-25] becomes [Select Age Bracket, 18-25]. A
     * null options list throws before the try block; adapter errors are only logged.
     */
    private void setupAgeAdapter(CustomACTextView autoCompleteTextView, List<String> strings){
        List<String> stringList=new ArrayList<>();
        stringList.add("Select Age Bracket");
        for(int i=0;i<strings.size();i++){
            if (!strings.get(i).equalsIgnoreCase("unknown"))
                stringList.add(strings.get(i));
        }
        try {
            ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getContext(), R.layout.registration_spinner,stringList);
            autoCompleteTextView.setAdapter(arrayAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other three lists, this one keeps every option after the placeholder, including
     * one named unknown.
     */
    private void setupFestivalAdapter(CustomACTextView autoCompleteTextView, List<String> strings){
        List<String> stringList=new ArrayList<>();
        stringList.add("Select Festival Celebrated");
        for(int i=0;i<strings.size();i++){
            stringList.add(strings.get(i));
        }
        try {
            ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getContext(), R.layout.registration_spinner,stringList);
            autoCompleteTextView.setAdapter(arrayAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Grey for the gender placeholder, black for a chosen value.
     */
    private void updateGenderColor(AdapterView<?> adapterView, View view, int i, long l) {
        if (etGender.getText().toString().equals("Select Gender")) {
            etGender.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
        } else {
            etGender.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.black));
        }
    }

    /**
     * Same touch handling as the other dropdowns, for the gender list.
     */
    private boolean handleGenderTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(etGender.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(etGender);
        }
        return true;
    }

    /**
     * Same filtering as the age list: placeholder first, case-insensitive "unknown" entries
     * dropped.
     */
    private void setupGenderAdapter(CustomACTextView autoCompleteTextView, List<String> strings){
        List<String> stringList=new ArrayList<>();
        stringList.add("Select Gender");
        for(int i=0;i<strings.size();i++){
            if (!strings.get(i).equalsIgnoreCase("unknown"))
                stringList.add(strings.get(i));
        }
        try {
            ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getContext(), R.layout.registration_spinner,stringList);
            autoCompleteTextView.setAdapter(arrayAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Attached as an item-click handler on the date-of-birth field; dates chosen in the picker get
     * their colour in onDateSet.
     */
    private void updateDobColor(AdapterView<?> adapterView, View view, int i, long l) {
        etDateOfBirth.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.black));
        if (etDateOfBirth.getText().toString().equals("Select Date Of Birth")) {
            etDateOfBirth.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
        } else {
            etDateOfBirth.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.black));
        }
    }

    /**
     * Grey for the marital-status placeholder, black for a chosen value.
     */
    private void updateMaritalStatusColor(AdapterView<?> adapterView, View view, int i, long l) {
        if (etMaritalStatus.getText().toString().equals("Select Marital Status")) {

            etMaritalStatus.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
        } else {

            etMaritalStatus.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.black));
        }
    }
    /**
     * Same touch handling as the other dropdowns, for the marital-status list.
     */
    private boolean handleMaritalStatusTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(etMaritalStatus.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(etMaritalStatus);
        }
        return true;
    }

    /**
     * Same "unknown" filtering as the gender and age lists.
     */
    private void setupMaritalStatusAdapter(CustomACTextView autoCompleteTextView, List<String> strings){
        List<String> stringList=new ArrayList<>();
        stringList.add("Select Marital Status");
        for(int i=0;i<strings.size();i++){
            if (!strings.get(i).equalsIgnoreCase("unknown"))
                stringList.add(strings.get(i));
        }
        try {
            ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getContext(), R.layout.registration_spinner,stringList);
            autoCompleteTextView.setAdapter(arrayAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Must run after the option lists are read from the bundle; each call replaces that field's
     * adapter.
     */
    private void setupDropdownAdapters() {
        setupGenderAdapter(etGender, genderOptions);
        setupMaritalStatusAdapter(etMaritalStatus, maritalStatusOptions);
        setupFestivalAdapter(etFestival, festivalOptions);
        setupAgeAdapter(etAge, ageBracketOptions);
    }

    /**
     * Called whenever a dropdown or the date picker opens, so an error shown on gender disappears
     * as the user moves on.
     */
    private void clearGenderError() {
        etGender.setError(null);
    }

    /**
     * Relies on context from onAttach and on bound views; the four dropdown lambdas share one
     * InputMethodManager.
     */
    private void setupListeners(){

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        etGender.setOnTouchListener((v, event) -> handleGenderTouch(imm, v, event));
        etMaritalStatus.setOnTouchListener((v, event) -> handleMaritalStatusTouch(imm, v, event));
        etFestival.setOnTouchListener((v, event) -> handleFestivalTouch(imm, v, event));
        etAge.setOnTouchListener((v, event) -> handleAgeTouch(imm, v, event));
        etDateOfBirth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only an empty field is set to its placeholder before the picker opens. If the
                // picker is dismissed without a choice, an existing date stays and is sent on save.
                if (etDateOfBirth.getText().toString().trim().isEmpty()) {
                    etDateOfBirth.setText("Select Date Of Birth");
                    etDateOfBirth.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
                }
                // dateTarget is set before showDatePicker because both it and onDateSet branch on
                // it; after showDatePicker returns for target 0 the dialog exists, so show can be
                // called.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dateTarget = 0; // DOB
                    showDatePicker();
                    clearGenderError();
                    datePickerDialog.show();
                }
                return true;
            }
        });

        // Mirrors the date-of-birth listener for the wedding field, with target 1.
        etWedding.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (etWedding.getText().toString().trim().isEmpty()) {
                    etWedding.setText("Select Wedding Anniversary");
                    etWedding.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dateTarget = 1; // Wedding
                    showDatePicker();
                    clearGenderError();
                    datePickerDialog.show();
                }
                return true;
            }
        });

        // Only the colour changes on selection; the chosen text itself is read on save.
        etGender.setOnItemClickListener((adapterView, view,   i, l) -> updateGenderColor(adapterView, view, i, l));

        etDateOfBirth.setOnItemClickListener((adapterView,view,i,l)-> updateDobColor(adapterView, view, i, l));
        etMaritalStatus.setOnItemClickListener((adapterView, view, i, l) -> updateMaritalStatusColor(adapterView, view, i, l));
        etFestival.setOnItemClickListener((adapterView, view, i, l) -> updateFestivalColor(adapterView, view, i, l));
        etAge.setOnItemClickListener((adapterView, view, i, l) -> updateAgeColor(adapterView, view, i, l));

        // Each tap reads the linked-account list afresh; with none stored it returns without
        // feedback and without showing the loader.
        btnSave.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {



                List<LinkedAccountsModel> linkedAccountsModels = PreferenceStore.getInstance(activity).getList("linked_accounts");

                if (linkedAccountsModels == null || linkedAccountsModels.isEmpty()) {
                    return; // Exit if no linked accounts are found
                }

                // Every stored account whose trimmed ID equals the trimmed customerId gets its own
                // request. Contact, name and address data come from that stored account, so only
                // the six edited fields reflect the form.
                for (int i = 0; i < linkedAccountsModels.size(); i++) {
                    if (linkedAccountsModels.get(i).getCustomerId().trim().equals(customerId.trim())) {
                        setFormLoading(true);
                        LinkedAccountsModel selected = linkedAccountsModels.get(i);
                        accountDetails = selected.getAccountDetails();

                        UpdateProfileRequestModel requestModel = new UpdateProfileRequestModel();
                        // The top-level customer ID and session token are the logged-in user's
                        // values from preferences, while setMgdCustomerId carries the matched
                        // linked account's ID.
                        requestModel.setCustomerId(PreferenceStore.getInstance(getActivity()).getString("Customer ID"));
                        requestModel.setSessionToken(PreferenceStore.getInstance(context).getString("Session Token"));
                        requestModel.setMgdCustomerId(selected.getCustomerId());
                        requestModel.setCountry(nullToEmpty(selected.getCountryNameCode()));
                        requestModel.setMobile(nullToEmpty(selected.getPhoneNo()));
                        requestModel.setSalutation(nullToEmpty(selected.getAccountDetails().getSalutation()));
                        requestModel.setFirstName(nullToEmpty(selected.getAccountDetails().getFirstName()));
                        requestModel.setMiddleName(nullToEmpty(selected.getAccountDetails().getMiddleName()));
                        requestModel.setLastName(nullToEmpty(selected.getAccountDetails().getLastName()));
                        requestModel.setISDCode(nullToEmpty(selected.getAccountDetails().getISDCode()));
                        requestModel.setEmail(nullToEmpty(selected.getAccountDetails().getEmail()));
                        requestModel.setOccupation(nullToEmpty(nullToEmpty(selected.getAccountDetails().getOccupation().getValue())));

                        // The placeholder text and "unknown" in any case both become an empty
                        // string; for example the text "UNKNOWN" is sent as "".
                        if (nullToEmpty(etGender.getText().toString()).equals("Select Gender") || nullToEmpty(etGender.getText().toString()).equalsIgnoreCase("unknown") ) {
                            requestModel.setGender("");
                        } else {
                            requestModel.setGender(nullToEmpty(etGender.getText().toString()));
                        }

                        if (nullToEmpty(etMaritalStatus.getText().toString()).equals("Select Marital Status") ||nullToEmpty(etMaritalStatus.getText().toString()).equalsIgnoreCase("unknown")) {
                            requestModel.setMaritalStatus("");
                        } else {
                            requestModel.setMaritalStatus(nullToEmpty(etMaritalStatus.getText().toString()));
                        }

                        // Only the placeholder is blanked here; "unknown" passes through, matching
                        // the unfiltered festival list.
                        if (nullToEmpty(etFestival.getText().toString()).equals("Select Festival Celebrated")) {
                            requestModel.setFestival("");
                        } else {
                            requestModel.setFestival(nullToEmpty(etFestival.getText().toString()));
                        }

                        if (nullToEmpty(etAge.getText().toString()).equals("Select Age Bracket") || nullToEmpty(etAge.getText().toString()).equalsIgnoreCase("unknown")) {
                            requestModel.setAgeBracket("");
                        } else {
                            requestModel.setAgeBracket(nullToEmpty(etAge.getText().toString()));
                        }


                        // Expects the text shape "dd-Mon" that onDateSet writes: characters 0-1
                        // are the day, 3-5 the month abbreviation. "07-Mar" gives "07" + "03" =
                        // "0703". Text shorter than six characters throws and is sent as "", and
                        // an unmatched abbreviation leaves only the day, for example "07".
                        if (etDateOfBirth.getText().toString() == null ||
                                etDateOfBirth.getText().toString().equals("Select Date Of Birth")) {
                            requestModel.setBirthDate(nullToEmpty(""));
                        } else {
                            try {
                                String dayPart = String.valueOf(etDateOfBirth.getText().toString().charAt(0)) +
                                        String.valueOf(etDateOfBirth.getText().toString().charAt(1));
                                String monthAbbr = String.valueOf(etDateOfBirth.getText().toString().charAt(3)) +
                                        String.valueOf(etDateOfBirth.getText().toString().charAt(4) +
                                                String.valueOf(etDateOfBirth.getText().toString().charAt(5)));
                                String monthNumber = monthAbbrToNumber(monthAbbr);
                                String dobFormatted = dayPart + monthNumber;
                                requestModel.setBirthDate(nullToEmpty(dobFormatted));
                            } catch (Exception e) {
                                requestModel.setBirthDate(nullToEmpty(""));
                            }
                        }

                        // Same "dd-Mon" to day-plus-month conversion as the birth date; no year is
                        // sent for either date.
                        if (etWedding.getText().toString() == null ||
                                etWedding.getText().toString().equals("Select Wedding Anniversary")) {
                            requestModel.setMarriageDate(nullToEmpty(""));
                        } else {
                            try {
                                String dayPart = String.valueOf(etWedding.getText().toString().charAt(0)) +
                                        String.valueOf(etWedding.getText().toString().charAt(1));
                                String monthAbbr = String.valueOf(etWedding.getText().toString().charAt(3)) +
                                        String.valueOf(etWedding.getText().toString().charAt(4) +
                                                String.valueOf(etWedding.getText().toString().charAt(5)));
                                String monthNumber = monthAbbrToNumber(monthAbbr);
                                String weddingFormatted = dayPart + monthNumber;
                                requestModel.setMarriageDate(nullToEmpty(weddingFormatted));
                            } catch (Exception e) {
                                requestModel.setMarriageDate(nullToEmpty(""));
                            }
                        }

                        // The remaining address and origin fields are copied unchanged from the
                        // stored account details.
                        requestModel.setNationality(nullToEmpty(selected.getAccountDetails().getNationality()));
                        requestModel.setState(nullToEmpty(selected.getAccountDetails().getState()));
                        requestModel.setAddress(nullToEmpty(selected.getAccountDetails().getAddress1()));
                        requestModel.setCity(nullToEmpty(selected.getAccountDetails().getCity()));
                        requestModel.setZipCode(nullToEmpty(selected.getAccountDetails().getZipCode()));
                        requestModel.setResidenceCountry(nullToEmpty(selected.getAccountDetails().getResidenceCountry()));
                        requestModel.setResidenceState(nullToEmpty(selected.getAccountDetails().getResidenceState()));
                        requestModel.setOriginCountry(nullToEmpty(selected.getAccountDetails().getOriginCountry()));
                        requestModel.setOriginState(nullToEmpty(selected.getAccountDetails().getOriginState()));


                        // The form stays disabled and the loader visible until showAccount or
                        // showWarning calls setFormLoading(false).
                        setFormLoading(true);
                        presenter.updateCustomerProfile(requestModel);
                    }
                }








            }
        });
        // Closes the popup without sending anything; edits are discarded.
        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Hides the keyboard, then reuses the existing dialog at the stored date when this target
     * already has a pick, converting the 1-based month back to the picker's 0-based one (stored 3
     * becomes 2). Otherwise it builds a new dialog with this fragment as listener. A target other
     * than 0 or 1 returns without changing the dialog.
     */
    private void showDatePicker()
    {
        MGDUtils.hideKeyboard(getActivity());

      if (dateTarget == 0) {
            if (dateOfBirthSelected) {
                datePickerDialog.getDatePicker().updateDate(dobYear, dobMonth - 1, dobDay);
                return;
            }
        } else if (dateTarget == 1) {
            if (weddingSelected) {
                datePickerDialog.getDatePicker().updateDate(weddingYear, weddingMonth - 1, weddingDay);
                return;
            }
        } else {
            return;
        }

        datePickerDialog = MGDUtils.createDatePickerMaxYesterday(context,this);

    }

    /**
     * Parses the number, so a leading zero is allowed ("03" gives 3, then "Mar"); values outside
     * 1-12 return "", and non-numeric text throws NumberFormatException.
     */
    private String monthNumberToAbbr(String monthNumber) {
        int number = Integer.parseInt(monthNumber);
        String[] months = {
            "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
        };
        if (number >= 1 && number <= 12) {
            return months[number - 1];
        }
        return "";
    }

    /**
     * Inverse of monthNumberToAbbr with two-digit results; matching is case-sensitive, so "mar"
     * returns "".
     */
    private String monthAbbrToNumber(String monthAbbr) {
        switch (monthAbbr) {
            case "Jan": return "01";
            case "Feb": return "02";
            case "Mar": return "03";
            case "Apr": return "04";
            case "May": return "05";
            case "Jun": return "06";
            case "Jul": return "07";
            case "Aug": return "08";
            case "Sep": return "09";
            case "Oct": return "10";
            case "Nov": return "11";
            case "Dec": return "12";
            default: return "";
        }
    }
    /**
     * Left empty, so errors routed here neither re-enable the form nor show a message.
     */
    @Override
    public void showError(String message) {
    }

    /**
     * Left empty; cancelling the alert changes nothing.
     */
    @Override
    public void onDialogCancel() {
    }

    /**
     * Used on every request field so the model never receives null.
     */
    public String nullToEmpty(String value) {
        return (value == null ? "" : value);
    }

    /**
     * Reached from the success alert opened in showAccount. With no listener set, OK leaves the
     * popup open; with one, the popup is dismissed before performAction runs.
     */
    @Override
    public void onDialogOk() {
        if (listener != null) {
            dismiss();
            listener.performAction();
        }
    }
    /**
     * Supplies the action that runs once a successful save is acknowledged.
     */
    public void setListener(ActionView listener) {
        this.listener = listener;
    }
    @Override
    public void showProfileError(String message) {
     }
    @Override
    public void showNationalities(GetNationalityList response) {
    }
    /**
     * true disables all six fields and both buttons, which also blocks a second save, and shows
     * the loader; false restores both.
     */
    public void setFormLoading(boolean isLoading) {
        if(isLoading) {
            etGender.setEnabled(false);
            etDateOfBirth.setEnabled(false);
            etMaritalStatus.setEnabled(false);
            etWedding.setEnabled(false);
            etFestival.setEnabled(false);
            etAge.setEnabled(false);
            btnSave.setEnabled(false);
            btnBack.setEnabled(false);
            loader.setVisibility(View.VISIBLE);
        } else {
            etGender.setEnabled(true);
            etDateOfBirth.setEnabled(true);
            etMaritalStatus.setEnabled(true);
            etWedding.setEnabled(true);
            etFestival.setEnabled(true);
            etAge.setEnabled(true);
            btnSave.setEnabled(true);
            btnBack.setEnabled(true);
            loader.setVisibility(View.GONE);
        }
    }
    @Override
    public void showAccount(ViewAccountResponseModel response) {
        // The loading state is cleared before either branch, so the form is usable behind
        // whichever alert follows.
        setFormLoading(false);
        // The success flag is compared as the string "true". On success the alert uses this
        // fragment as its listener, so pressing OK reaches onDialogOk. On failure the error is shown
        // and the popup closes at once.
        if(response.getSuccess().equals("true")) {
            setFormLoading(false);
            MGDUtils.showAlertNotCancelable(activity,this,"Profile","Profile Data Updated Successfully",true);
        } else {
            setFormLoading(false);
            MGDUtils.showStoredAlert(activity, "ERROR", response
                    .getErrorMessage());
            dismiss();
        }
    }

    /**
     * Unlike a failed showAccount, a warning keeps the popup open with the form enabled again so
     * the user can retry.
     */
    @Override
    public void showWarning(String warning) {
        setFormLoading(false);
        MGDUtils.showStoredAlert(activity, "ERROR", warning);
    }

    /**
     * Left empty; the loader is cleared by setFormLoading in showAccount and showWarning.
     */
    @Override
    public void hideLoading() {
        
    }
/**
 * Left empty; profile details are not loaded into this popup.
 */
@Override
    public void showProfile(ProfileDetailResponseModel.ProfileDetailDataModel response) {

    }

    /**
     * Casts the host to BaseActivity, so attaching to any other activity throws
     * ClassCastException. The presenter is built here with this fragment as its view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
        this.context = context;
        presenter = new ProfilePresenter(this.context,this);
    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here: views are bound before any setText, the option lists are read before
     * setupDropdownAdapters, and setupListeners runs after both. getArguments must not be null.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View dialog_layout = layoutInflater.inflate(R.layout.fragment_view_account_gender_update_pop_up, null);

        dialog.setContentView(dialog_layout);
        // Both the Dialog and the fragment are non-cancelable, so back presses and outside taps do
        // not close it. Only the Back button, a failed save or onDialogOk dismiss it.
        dialog.setCancelable(false);
        setCancelable(false);
        ButterKnife.bind(this, dialog_layout);
        // Get arguments
        Bundle bundle=getArguments();
        gender = bundle.getString("gender", "");
        dateOfBirth = bundle.getString("dateOfBirth", "");
        maritalStatus = bundle.getString("maritalStatus", "");
        // Only the wedding value is trimmed; the other initial values are kept exactly as passed.
        weddingAnniversary = bundle.getString("weddingAnniversary", "").trim();
        festival = bundle.getString("festival", "");
        ageBracket = bundle.getString("ageBracket", "");
        genderOptions = bundle.getStringArrayList("gender_options");
        maritalStatusOptions = bundle.getStringArrayList("marital_options");
        festivalOptions = bundle.getStringArrayList("festival_options");
        ageBracketOptions = bundle.getStringArrayList("age_bracket_options");
        customerId=bundle.getString("customerID","");
        // Set ACTextView values
        etGender.setText(gender);
        if (gender != null && !gender.equals("")) {
            etGender.setText(gender);
        } else {
            etGender.setText("Select Gender");
            etGender.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
        }
        if (maritalStatus != null && !maritalStatus.equals("")) {
            etMaritalStatus.setText(maritalStatus);
        } else {
            etMaritalStatus.setText("Select Marital Status");
            etMaritalStatus.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
        }
        if (festival != null && !festival.equals("")) {
            etFestival.setText(festival);
        } else {
            etFestival.setText("Select Festival Celebrated");
            etFestival.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
        }
        if (ageBracket != null && !ageBracket.equals("")) {
            etAge.setText(ageBracket);
        } else {
            etAge.setText("Select Age Bracket");
            etAge.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
        }
        if (dateOfBirth != null && !dateOfBirth.equals("")) {
            etDateOfBirth.setText(dateOfBirth);
        } else {
            etDateOfBirth.setText("Select Date Of Birth");
            etDateOfBirth.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
        }
        if (weddingAnniversary != null && !weddingAnniversary.equals("")) {
            etWedding.setText(weddingAnniversary);
        } else {
            etWedding.setText("Select Wedding Anniversary");
            etWedding.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.grey_placeholder));
        }
        // Setup adapters
        setupDropdownAdapters();
        // Must exist before onDateSet runs, since that method writes into it.
        calendar= Calendar.getInstance();
        setupListeners();

        // Setup window flags and colors
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(this.getResources().getColor(caltelin.qburst.com.caltelin.R.color.opacity_fragment_background));


        return dialog;
    }

    /**
     * getDialog is non-null here because a DialogFragment builds its dialog before calling
     * onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Sets the window to fill the screen in both directions each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }


    /**
     * The picker's month is 0-based. Picking 5 March gives month 2, so the stored month is 3,
     * strMonth becomes "03" and the field text "05-Mar".
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(initialYear, initialMonth, initialDay);
        calendar.getTime();
        calendar.set(year, month, dayOfMonth);
        calendar.getTime();
        String strDay = "" + dayOfMonth;
        String strMonth = "" + (month + 1);
        // Padding to two digits keeps the day in characters 0-1, which the save path reads by
        // position.
        if (strDay.length() == 1) {
            strDay = "0" + strDay;
        }
        if (strMonth.length() == 1) {
            strMonth = "0" + strMonth;
        }
        // Storing the pick and setting the flag makes the next opening of this field reuse the
        // dialog at this date.
        if (dateTarget == 0) {
            dateOfBirthSelected = true;
            dobMonth = month + 1;
            dobYear = year;
            dobDay = dayOfMonth;
            etDateOfBirth.setText(strDay + "-" + monthNumberToAbbr(strMonth));
            etDateOfBirth.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.black));
        } else if (dateTarget == 1) {
            weddingSelected = true;
            weddingMonth = month + 1;
            weddingYear = year;
            weddingDay = dayOfMonth;
            etWedding.setText(strDay + "-" + monthNumberToAbbr(strMonth));
            etWedding.setTextColor(getResources().getColor(caltelin.qburst.com.caltelin.R.color.black));
        }
    }
}
