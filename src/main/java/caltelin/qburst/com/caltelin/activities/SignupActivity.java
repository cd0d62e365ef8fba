/*
 * Runs the sign-up form: it binds the views, fills the title, gender and status drop-downs, and
 * wires touch and focus listeners that hide the keyboard and open the date picker or a drop-down.
 * A register tap first checks that every required field is filled, then validates names, email,
 * phone and password length, then compares the two passwords. If all pass, it builds an OTP
 * request holding the full profile and an account request holding only email and phone, shows a
 * progress dialog and passes the account request to AuthPresenter with this activity as its
 * CreateAccountView. onAccountCreated opens OTPActivity with request code 1; a RESULT_OK from it
 * shows an alert, and dismissing that alert leads to the login screen. The date chosen in
 * onDateSet is kept in dobDay, dobMonth and dobYear so the picker can reopen on it.
 */
package caltelin.qburst.com.caltelin.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.presenter.AuthPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;

import app.image.AnalyticsHelper;
import app.ui.callbacks.CreateAccountView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.CreateAccountRequestModel;
import caltelin.qburst.com.caltelin.models.CreateAccountResponseModel;
import caltelin.qburst.com.caltelin.models.VerifyRegOTPRequest;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Also acts as the date-set listener for its own picker, as the presenter's view, and as the
 * dismiss listener for the success alert.
 */
public class SignupActivity extends CommonActivity implements
        DatePickerDialog.OnDateSetListener, CreateAccountView,
        CustomAlert.DismissListener{

    @BindView(R.id.first_name)
    CustomACTextView firstNameET;
    @BindView(R.id.last_name)
    CustomACTextView lastNameET;
    @BindView(R.id.phone_number)
    CustomACTextView phoneNumberET;
    @BindView(R.id.email)
    CustomACTextView emailET;
    @BindView(R.id.password)
    CustomACTextView passwordET;
    @BindView(R.id.confirm_password)
    CustomACTextView confirmPasswordET;
    @BindView(R.id.date_of_birth)
    CustomACTextView dobET;
    @BindView(R.id.register)
    Button signUpBtn;
    @BindView(R.id.gender_list)
    CustomACTextView genderList;
    @BindView(R.id.title_list)
    CustomACTextView titleList;
    @BindView(R.id.status_list)
    CustomACTextView statusList;
    @BindView(R.id.activity_signup)
    RelativeLayout registrationScreen;
    @BindView(R.id.forgot_password_wrapper)
    RelativeLayout forgotPasswordField;
    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.input_field_wrapper)
    ScrollView mSignUpScreen;
    @BindView(R.id.already_loggedin_text)
    TextView alreadyHasAccountTV;

    /**
     * Date-of-birth parts from the last accepted pick; dobMonth is stored 1-based, unlike the
     * picker's month.
     */
    private int dobDay;
    /**
     * Latest validity reported by the country picker for the typed number; validateInputs can also
     * set it true after its own check.
     */
    private Boolean phoneValid;
    private int dobMonth;
    private int dobYear;
    /**
     * Captured once in setupSpinners and used in onDateSet as the cut-off date.
     */
    private int currentYear;
    private int currentMonth;
    /**
     * Holds yesterday's day of month, because setupSpinners subtracts one.
     */
    private int currentDay;
    private Calendar calendar;
    private DatePickerDialog dobPickerDialog;
    /**
     * Read from the launching intent and forwarded unchanged to the OTP and login screens.
     */
    private int toScreen;
    private String fromScreen;
    private CustomProgressDialog progressDialog30;
    private VerifyRegOTPRequest otpRequest;
    private CreateAccountRequestModel accountRequest;
    private boolean dobSelected = false;

    /**
     * Only the text "Female" (any case, trimmed) gives "2"; any other text, including an empty
     * field, gives "1".
     */
    private String getGenderCode(){
        if (genderList.getText().toString().trim().equalsIgnoreCase("Female")){
            return "2";
        }
        return "1";
    }

    /**
     * The list handed to every bindButtonToFields call; titleList is not in it and is not bound
     * either.
     */
    private List<EditText> getFormFields(){
        List<EditText> formFields = new ArrayList<>();
        formFields.add(firstNameET);
        formFields.add(lastNameET);
        formFields.add(emailET);
        formFields.add(phoneNumberET);
        formFields.add(dobET);
        formFields.add(genderList);
        formFields.add(statusList);
        formFields.add(passwordET);
        formFields.add(confirmPasswordET);
        return formFields;
    }

    /**
     * Maps the dial code to an id by exact string match; "+91" gives "1", "+44" gives "3", "+1"
     * gives "5", and any other code, such as "+33", falls through to "2".
     */
    private String getCountryCodeId(String countryCode){
        if (countryCode.equalsIgnoreCase("+91")){
            return "1";
        }else if (countryCode.equalsIgnoreCase("+44")){
            return "3";
        }
        else if (countryCode.equalsIgnoreCase("+1")){
            return "5";
        }
        return "2";

    }

    /**
     * Unmatched or empty text falls back to "0", the same code as "Mr".
     */
    private String getTitleCode(){
        if(titleList.getText().toString().trim().equalsIgnoreCase("Mr")){
            return "0";
        }else if (titleList.getText().toString().trim().equalsIgnoreCase("Ms")){
            return "1";
        }else if (titleList.getText().toString().trim().equalsIgnoreCase("Mrs")){
            return "2";
        }else if (titleList.getText().toString().trim().equalsIgnoreCase("Others")){
            return "3";
        }
        return "0";
    }

    /**
     * "Single" gives "3"; any other text, including an empty field, gives "4".
     */
    private String getStatusCode(){
        if(statusList.getText().toString().trim().equalsIgnoreCase("Single")){
            return "3";
        }else{
            return "4";
        }
    }

    private void setupListeners() {
        // Touching the scroll area hides the keyboard; returning false lets the ScrollView still
        // handle the touch and scroll.
        mSignUpScreen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MGDUtils.hideKeyboard(SignupActivity.this);
                return false;
            }
        });
        registrationScreen.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // The gap between the root view and the layout is the height the keyboard
                        // takes; for example, a 1920 px root over a 1100 px layout gives 820, and
                        // past dpToPx(200) the wrapper is hidden.
                        int heightDiff = registrationScreen.getRootView().getHeight()
                                - registrationScreen.getHeight();
                        if (heightDiff > MGDUtils.dpToPx(200)) { // if more than 200 dp, its probably a keyboard...
                            forgotPasswordField.setVisibility(View.GONE);
                        } else {
                            forgotPasswordField.setVisibility(View.VISIBLE);
                        }
                    }
                });
        dobET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    MGDUtils.hideKeyboard(SignupActivity.this);
                    // DatePicker.updateDate takes a 0-based month, so the stored 1-based dobMonth
                    // is reduced; a stored 15/3/1990 reopens as month index 2.
                    if (dobSelected) {
                        dobPickerDialog.getDatePicker().updateDate(dobYear,
                                dobMonth - 1, dobDay);
                    } else {
                        // With no accepted date yet, a fresh dialog replaces the old one, so a
                        // rejected pick does not carry over.
                        dobPickerDialog = MGDUtils.createDatePickerMaxYesterday(SignupActivity.this, SignupActivity.this);
                    }
                    clearFieldErrors();
                    dobPickerDialog.show();
                }
                return false;
            }
        });
        phoneNumberET.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // The keyboard's Next action on the phone field jumps to the date field and opens
                // the picker at once, since the date field takes no typing.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    MGDUtils.hideKeyboard(SignupActivity.this);
                    dobET.requestFocus();
                    dobPickerDialog.show();
                }
                return false;
            }
        });

        genderList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showFieldDropDown(genderList);
                }
                // Returning true consumes the touch, so the field's own touch handling never runs
                // and only the drop-down opens.
                return true;
            }
        });
        titleList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showFieldDropDown(titleList);
                }
                return true;
            }
        });
        statusList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showFieldDropDown(statusList);
                }
                return true;
            }
        });
        List<EditText> formFields = getFormFields();
        MGDUtils.bindButtonToFields(firstNameET, formFields, signUpBtn, this);
        MGDUtils.bindButtonToFields(lastNameET, formFields, signUpBtn, this);
        MGDUtils.bindButtonToFields(emailET, formFields, signUpBtn, this);
        MGDUtils.bindButtonToFields(phoneNumberET, formFields, signUpBtn, this);
        MGDUtils.bindButtonToFields(dobET, formFields, signUpBtn, this);
        MGDUtils.bindButtonToFields(genderList, formFields, signUpBtn, this);
        MGDUtils.bindButtonToFields(statusList, formFields, signUpBtn, this);
        MGDUtils.bindButtonToFields(passwordET, formFields, signUpBtn, this);
        MGDUtils.bindButtonToFields(confirmPasswordET, formFields, signUpBtn, this);
        // Keeps phoneValid in step with the picker's check of the number typed into phoneNumberET.
        countryCodePicker.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValid) {
                phoneValid = isValid;
            }
        });
    }

    /**
     * Besides the adapters, this creates the progress dialog and reads today's date parts, so
     * calendar must already be set, as onCreate does first.
     */
    private void setupSpinners() {
        progressDialog30 = new CustomProgressDialog(this);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        ArrayAdapter<CharSequence> genderAdapter = ArrayAdapter
                .createFromResource(this, R.array.gender, R.layout.registration_spinner);
        genderList.setAdapter(genderAdapter);
        ArrayAdapter<CharSequence> statusAdapter = ArrayAdapter.createFromResource(this,
                R.array.martial_status, R.layout.registration_spinner);
        statusList.setAdapter(statusAdapter);
        ArrayAdapter<CharSequence> titleAdapter = ArrayAdapter.createFromResource(this,
                R.array.registration_titles, R.layout.registration_spinner);
        titleList.setAdapter(titleAdapter);
        setupAlreadyRegisteredLink();
    }

    /**
     * The phone number gets "+" and the picker's dial code in front; for example, code "44" and
     * typed "12345" give "+4412345".
     */
    private void buildAccountRequest(){
        accountRequest = new CreateAccountRequestModel();
        accountRequest.setEmailAddress(emailET.getText().toString().trim());
        accountRequest.setPhoneNumber("+"+countryCodePicker.getSelectedCountryCode()+phoneNumberET.getText().toString().trim());
    }

    /**
     * Unlike the account request, the phone number here carries no dial code; the code goes in
     * countryCode, and its id goes in locationCode.
     */
    private void buildOtpRequest(){
        otpRequest = new VerifyRegOTPRequest();
        otpRequest.setGenderTitle(getTitleCode());
        otpRequest.setFirstName(firstNameET.getText().toString().trim());
        otpRequest.setLastName(lastNameET.getText().toString().trim());
        otpRequest.setEmailAddress(emailET.getText().toString().trim());
        otpRequest.setPhoneNumber(phoneNumberET.getText().toString().trim());
        otpRequest.setDateOfBirth(dobET.getText().toString().trim());
        otpRequest.setPassword(passwordET.getText().toString().trim());
        otpRequest.setGender(getGenderCode());
        otpRequest.setRelationStatus(getStatusCode());
        otpRequest.setLocationCode(getCountryCodeId("+"+countryCodePicker.getSelectedCountryCode()));
        otpRequest.setSource("Mobile");
        otpRequest.setCountryCode("+"+countryCodePicker.getSelectedCountryCode());
        String country = countryCodePicker.getSelectedCountryNameCode();
        otpRequest.setCountry(country);
    }

    /**
     * Request code 1 here is the only one onActivityResult acts on.
     */
    private void openOtpScreen() {
        Intent verifyIntent = new Intent(SignupActivity.this, OTPActivity.class);
        verifyIntent.putExtra("From screen", "Register");
        verifyIntent.putExtra("To screen", toScreen);
        verifyIntent.putExtra("Phone No", otpRequest.getPhoneNumber());
        verifyIntent.putExtra("Email", otpRequest.getEmailAddress());
        String name = countryCodePicker.getSelectedCountryName();
        // A country name with a bracketed part is cut before the first "("; "Name (Alias)" becomes
        // "Name".
        if (name.contains("(")) {
            name = name.split("\\(")[0].trim();
        }
        verifyIntent.putExtra("Country Name", name);
        // The whole OTP request travels to the next screen as one JSON string.
        verifyIntent.putExtra("sign up data", MGDUtils.getGson().toJson(otpRequest));
        startActivityForResult(verifyIntent, 1);
    }

    /**
     * The link runs from the first "Login" in the string to its end, bold and white, and tapping
     * it opens the login screen.
     */
    private void setupAlreadyRegisteredLink(){
        SpannableString ss = new SpannableString(getString(R.string.already_registered));
        String text = getString(R.string.already_registered);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openLoginScreen();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link's default drawing but drops the underline.
                ds.setUnderlineText(false);
            }
        };
        int spanStartIndex = text.indexOf("Login");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
        ss.setSpan(clickableSpan, spanStartIndex, ss.length(), 1);
        ss.setSpan(foregroundColorSpan, spanStartIndex, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(boldSpan,spanStartIndex, ss.length(), 1);
        alreadyHasAccountTV.setText(ss);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        alreadyHasAccountTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reapplies the same 18 px top and bottom padding on every focus change, so a focus state
     * cannot leave a different padding.
     */
    private void applyFieldPadding(final CustomACTextView field){
        field.setPadding(0, 18, 0, 18);
        field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                field.setPadding(0, 18, 0, 18);
            }
        });
    }

    private void applyAllFieldPadding(){
        applyFieldPadding(firstNameET);
        applyFieldPadding(lastNameET);
        applyFieldPadding(phoneNumberET);
        applyFieldPadding(emailET);
        applyFieldPadding(passwordET);
        applyFieldPadding(confirmPasswordET);
        applyFieldPadding(genderList);
        applyFieldPadding(statusList);
        applyFieldPadding(titleList);
        applyFieldPadding(dobET);
        countryCodePicker.setPadding(0, 18, 0, 18);
    }
    private void setupCountryPicker() {
        TextView textView_selectedCountry= countryCodePicker.getTextView_selectedCountry();
        // The typeface file is named by the R.string.book resource and is used for both the
        // selected-country text and the picker dialog.
        Typeface book = Typeface.createFromAsset(MGDApplication.getAppContext().getAssets(), getString(R.string.book));
        textView_selectedCountry.setTypeface(book);
        countryCodePicker.setDialogTypeFace(book);
        // The starting country comes from MGDUtils.getCountryCode rather than a fixed value.
        countryCodePicker.setCountryForNameCode(MGDUtils.getCountryCode(this));
    }

    private void showFieldDropDown(final CustomACTextView field) {
        MGDUtils.hideKeyboard(this);
        clearFieldErrors();
        field.requestFocus();
        // The drop-down opens 200 ms later, after the keyboard hide and the focus request have had
        // time to apply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                field.showDropDown();
            }
        }, 200);
    }

    private boolean validateInputs(){
        // If the picker's listener has not marked the number valid, it is checked again with
        // libphonenumber, using the full "+" number and the selected region code.
        if (!phoneValid) {
            if (isValidPhoneNumber(countryCodePicker.getFullNumberWithPlus(),
                    countryCodePicker.getSelectedCountryNameCode())) {
                phoneValid = true;
            }
        }
        // The checks run left to right and stop at the first failure, so later fields are not
        // validated until earlier ones pass.
        return MGDUtils.validateName(firstNameET) && MGDUtils.validateName(lastNameET) &&
                MGDUtils.validateEmail(emailET) && MGDUtils.validateMobileFlag(phoneNumberET, phoneValid)
                && MGDUtils.validatePasswordLength(passwordET, confirmPasswordET);
    }

    private boolean areRequiredFieldsFilled(){
        // Short-circuits at the first empty field, titleList first and confirmPasswordET last.
        return MGDUtils.validateEditTextNotEmpty(titleList) && MGDUtils.validateEditTextNotEmpty(firstNameET) && MGDUtils.validateEditTextNotEmpty(lastNameET) &&
                MGDUtils.validateEditTextNotEmpty(emailET) && MGDUtils.validateEditTextNotEmpty(phoneNumberET) && MGDUtils.validateEditTextNotEmpty(dobET) && MGDUtils.validateEditTextNotEmpty(genderList) &&
                MGDUtils.validateEditTextNotEmpty(statusList) && MGDUtils.validateEditTextNotEmpty(passwordET) && MGDUtils.validateEditTextNotEmpty(confirmPasswordET);
    }

    private boolean doPasswordsMatch(){
        // Compares untrimmed text, though buildOtpRequest stores the trimmed password.
        return passwordET.getText().toString().equals(confirmPasswordET.getText().toString());
    }

    /**
     * Clears errors only on the four fields filled by pickers, which the user cannot clear by
     * typing.
     */
    private void clearFieldErrors(){
        statusList.setError(null);
        genderList.setError(null);
        titleList.setError(null);
        dobET.setError(null);
    }

    private void readIntentExtras(){
        Intent mainIntent = getIntent();
        // Missing extras fall back to 0 and "Register".
        if (mainIntent.hasExtra("To screen")){
            toScreen = mainIntent.getIntExtra("To screen", 0);
        }else{
            toScreen = 0;
        }
        if (mainIntent.hasExtra("From screen")) {
            fromScreen = mainIntent.getStringExtra("From screen");
        } else {
            fromScreen = "Register";
        }
    }

    public boolean isValidPhoneNumber(String number, String  CC) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // The region code is used only when the number has no leading "+"; a parse failure is
            // logged and gives false.
            return phoneUtil.isValidNumber(phoneUtil.parse(number, CC));
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
        return false;
    }

    public void openLoginScreen(){
        Intent intentLoading = new Intent(this, LoginActivity.class);
        intentLoading.putExtra("To screen", toScreen);
        intentLoading.putExtra("From screen", fromScreen);
        // FLAG_ACTIVITY_CLEAR_TOP plus finish() leaves the login screen in place of this one
        // rather than above it.
        intentLoading.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentLoading);
        finish();
    }

    @Override
    public void showCreateAccountError(String message) {
        progressDialog30.dismiss();
        MGDUtils.showStoredAlert(SignupActivity.this,
                "SignUp Failed", message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a touch that starts outside the focused EditText's on-screen bounds, focus is cleared
        // and the keyboard hidden; the event is always passed on to super afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }

    @Override
    public void onDismiss() {
        openLoginScreen();
    }

    @Override
    public void onAccountCreated(CreateAccountResponseModel result) {
        progressDialog30.dismiss();
        openOtpScreen();
    }

    @Override
    public void hideLoading() {
        progressDialog30.dismiss();
        MGDUtils.showNoInternetAlert(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, and a non-OK result from the OTP screen
        // goes to the superclass.
        if (requestCode == 1){
            if (resultCode == RESULT_OK){
                MGDUtils.showAlertWithListener(this, this, "",
                        getString(R.string.registered_successfully));
            }else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind, binding must come before any
     * view use, and calendar must be set before setupSpinners reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_signup);
        // The picker is created up front so the phone field's Next action can show it before the
        // date field is ever touched.
        dobPickerDialog = MGDUtils.createDatePickerMaxYesterday(this, this);
        calendar = Calendar.getInstance();
        ButterKnife.bind(this);
        countryCodePicker.registerCarrierNumberEditText(phoneNumberET);
        readIntentExtras();
        setupCountryPicker();
        setupSpinners();
        setupListeners();
        applyAllFieldPadding();
        AnalyticsHelper.logEvent(this, "View_SignUp");
        passwordET.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordET.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // The cut-off is built from currentDay, which is yesterday; with today the 10th, a pick of
        // the 10th is after the cut-off and is rejected.
        calendar.set(currentYear, currentMonth, currentDay);
        Date todayDate = calendar.getTime();
        calendar.set(year, monthOfYear, dayOfMonth);
        Date selectedDate = calendar.getTime();
        if (selectedDate.after(todayDate)){
            // After the second set, calendar holds the picked date, so this compares the picked
            // month with its own month field.
            if (monthOfYear == calendar.get(Calendar.MONTH)){
                dobSelected = false;
            }
            dobET.setText("");
            dobET.requestFocus();
            dobET.setError("Invalid date");
        }else{
            dobSelected = true;
            // Shown as day/month/year with a 1-based month; picker values 1990, 2, 15 show as
            // "15/3/1990".
            dobET.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            dobMonth = monthOfYear + 1;
            dobYear = year;
            dobDay = dayOfMonth;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * With no id given, the click is wired to R.id.register by SignupActivity_ViewBinding.
     */
    @OnClick
    public void onSignupBtnClick() {
        if (areRequiredFieldsFilled() && validateInputs()){
            // Both requests are built only after every check has passed, and the progress dialog
            // stays up until one of the presenter callbacks dismisses it.
            if (doPasswordsMatch()){
                buildOtpRequest();
                buildAccountRequest();
                progressDialog30.show();
                // A new presenter is made on each accepted tap.
                new AuthPresenter(this, getApplicationContext()).createAccount(accountRequest);
            }else{
                // On a mismatch both fields are emptied, and the error is shown on the first one.
                passwordET.setText("");
                confirmPasswordET.setText("");
                passwordET.requestFocus();
                passwordET.setError("Password mismatch");
            }

        }
    }
}
