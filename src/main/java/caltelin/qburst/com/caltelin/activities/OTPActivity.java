/*
 * Screen where the user types a one-time code and sends it for verification, with the request
 * shape chosen by the "From screen" intent extra. onCreate reads the extras into fields, then
 * builds the views. For "Register" it adds a location selector fragment whose submit button
 * triggers verification; other flows show their own verify button. Verification and resend go
 * through presenters that call back into this activity. Those callbacks dismiss the shared
 * progress dialog and either show an alert or finish with RESULT_OK. Fields such as fromScreen,
 * registerRequest and locationFragment are read across methods, so the onCreate order matters.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.presenter.AuthPresenter;
import app.presenter.OtpPresenter;
import app.presenter.OtpVerifyPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.FormErrorView;
import app.ui.callbacks.OtpRegisterView;
import app.ui.callbacks.OtpVerifyView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.LocationSelectorFragment;
import caltelin.qburst.com.caltelin.models.SendOTPRequestModel;
import caltelin.qburst.com.caltelin.models.VerifyOTPRequestModel;
import caltelin.qburst.com.caltelin.models.VerifyOTPResponseModel;
import caltelin.qburst.com.caltelin.models.VerifyRegOTPRequest;
import caltelin.qburst.com.caltelin.models.VerifyRegOTPResponse;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import preferences.PreferenceStore;

public class OTPActivity extends CommonActivity implements FormErrorView, OtpVerifyView, LocationSelectorFragment.SelectionListener,
    LocationSelectorFragment.CountryResolvedListener, OtpRegisterView {
  private String countryCode;
  private String phoneNumber;
  private String email;
  private String storeLocation;
  private String fullPhoneNumber;
  private String fromScreen;
  private int toScreen;
  /**
   * Created in setupViews; sendOtp, verifyOtp and every presenter callback use it, so none of them
   * may run before onCreate finishes.
   */
  private CustomProgressDialog progressDialog;
  /**
   * Set from fromScreen: "new", "link", "edit" or "register". It stays null for any other screen
   * name.
   */
  private String otpMode;
  private String customerId;
  private String countryNameCode;
  private String country;
  private String state;
  private String city;
  private LocationSelectorFragment locationFragment;
  /**
   * Filled only in the "Register" flow, by parsing the "sign up data" extra as JSON; it is null in
   * every other flow.
   */
  private VerifyRegOTPRequest registerRequest;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.verify)
  Button verifyBtn;
  @BindView(R.id.rootview)
  LinearLayout rootView;
  @BindView(R.id.layout_container)
  ScrollView scrollView;
  @BindView(R.id.mobile_number)
  FontTextView mobileNoTV;
  @BindView(R.id.resend_code)
  TextView resendCodeTV;
  @BindView(R.id.otp)
  CustomFontEditText otpET;
  @BindView(R.id.email_address)
  FontTextView emailAddressTv;
  private String countryName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_otp);
    // Views must be bound before setupToolbar and setupViews touch them. readIntentExtras must run
    // before setupViews, which reads phoneNumber, email, fromScreen and countryName.
    ButterKnife.bind(this);
    setupToolbar();
    readIntentExtras();
    setupViews();
    setupListeners();
  }

  /**
   * "From screen" is needed here, because a switch on a null String throws a NullPointerException.
   * Each optional extra leaves its field null when absent.
   */
  private void readIntentExtras() {
    fromScreen = getIntent().getStringExtra("From screen");
    // A missing "To screen" extra gives 0.
    toScreen = getIntent().getIntExtra("To screen", 0);
    if (getIntent().hasExtra("Phone No"))
      phoneNumber = getIntent().getStringExtra("Phone No");
    if (getIntent().hasExtra("Email"))
      email = getIntent().getStringExtra("Email");
    if (getIntent().hasExtra("Country Code"))
      countryCode = getIntent().getStringExtra("Country Code");
    if (getIntent().hasExtra("Store Location"))
      storeLocation = getIntent().getStringExtra("Store Location");
    if (getIntent().hasExtra("Country Name Code"))
      countryNameCode = getIntent().getStringExtra("Country Name Code");
    if (getIntent().hasExtra("Country Name"))
      countryName = getIntent().getStringExtra("Country Name");
    switch (fromScreen) {
      case "New account advance":
        otpMode = "new";
        break;
      case "Existing account advance":
      // Existing-account and link-account flows share the "link" mode and differ only in later
      // request building.
      case "Link an account":
        otpMode = "link";
        break;
      case "Profile":
        otpMode = "edit";
        break;
      case "Register":
        otpMode = "register";
        final String requestData = getIntent().getStringExtra("sign up data");
        // Gson maps the sign-up JSON onto VerifyRegOTPRequest. verifyOtp and sendOtp in the
        // Register flow later reuse this same object.
        registerRequest = MGDUtils.getGson().fromJson(requestData, VerifyRegOTPRequest.class);
        break;
      default:
        break;
    }
  }

  private void setupListeners() {
    // Returning true consumes touches on the root layout, so a tap outside a field only clears
    // focus and hides the keyboard.
    rootView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        rootView.requestFocus();
        MGDUtils.hideKeyboard(OTPActivity.this);
        return true;
      }
    });
    // Returning false lets the ScrollView still handle the touch and scroll, while focus is still
    // cleared and the keyboard hidden.
    scrollView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        rootView.requestFocus();
        MGDUtils.hideKeyboard(OTPActivity.this);
        return false;
      }
    });
    verifyBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // verifyOtp runs only after validateInput reports every required field as filled.
        if (validateInput())
          verifyOtp();
      }
    });
    resendCodeTV.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sendOtp();
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();

        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Builds the resend request for the current flow; the progress dialog is shown first and
   * dismissed by the presenter callbacks. In Register, the number is the request's country code
   * plus phone, prefixed with "+" when no "+" appears anywhere. For example, "91" and "5550100"
   * give "+915550100". Without registerRequest, all fields are sent empty. Other flows send the
   * saved "Customer ID". Both advance flows use the same seven-argument constructor, and the rest
   * use the six-argument one.
   */
  private void sendOtp() {
    SendOTPRequestModel requestModel;
    progressDialog.show();
    if (fromScreen.equals("Register")) {
      phoneNumber = "";
      if (registerRequest != null) {
        phoneNumber = registerRequest.getCountryCode() + registerRequest.getPhoneNumber();
        email = registerRequest.getEmailAddress();
        if (!phoneNumber.contains("+")) phoneNumber = "+" + phoneNumber;
        requestModel = new SendOTPRequestModel(customerId, phoneNumber, email, "login", registerRequest.getCountry());
      } else {
        requestModel = new SendOTPRequestModel("", "", "", "login", "");
      }
    } else if (fromScreen.equals("New account advance"))
      requestModel = new SendOTPRequestModel(
          PreferenceStore.getInstance(OTPActivity.this).getString("Customer ID"),
          storeLocation, phoneNumber, "", countryCode, otpMode, countryNameCode);
    else if (fromScreen.equals("Existing account advance"))
      requestModel = new SendOTPRequestModel(
          PreferenceStore.getInstance(OTPActivity.this).getString("Customer ID"),
          storeLocation, phoneNumber, "", countryCode, otpMode, countryNameCode);
    else
      requestModel = new SendOTPRequestModel(
          PreferenceStore.getInstance(OTPActivity.this).getString("Customer ID"),
          phoneNumber, "", otpMode, countryCode, storeLocation);
    // The activity is passed both as the context and as the view that receives the result
    // callbacks.
    new OtpPresenter(this, this).sendOtp(requestModel);
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    // The title is hidden and the up arrow shown; the arrow arrives as android.R.id.home in
    // onOptionsItemSelected.
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  private void setupViews() {
    progressDialog = new CustomProgressDialog(OTPActivity.this);
    mobileNoTV.setText(phoneNumber);
    // The email line appears only for a non-empty email and reads "and " followed by the address,
    // after the phone number.
    if (email != null && !email.isEmpty()) {
      emailAddressTv.setVisibility(View.VISIBLE);
      emailAddressTv.setText("and " + email);
    }
    if (fromScreen.equals("Register")) {
      // With "auto detect", the saved Latitude and Longitude strings are parsed. A null or
      // non-numeric value throws from parseDouble before any fragment is added.
      if (PreferenceStore.getInstance(this).getString("User set location").equals("auto detect")) {
        Double Latitude = Double.parseDouble(PreferenceStore.getInstance(this).getString("Latitude"));
        Double Longitude = Double.parseDouble(PreferenceStore.getInstance(this).getString("Longitude"));
        Geocoder gcd = new Geocoder(this, Locale.getDefault());
        List<Address> addresses;
        try {
          // At most one address is requested. If the lookup throws an IOException or returns
          // nothing, city, state and country stay unset, and the fragment gets a null preset
          // country.
          addresses = gcd.getFromLocation(Latitude, Longitude, 1);
          if (addresses != null && addresses.size() > 0) {
            city = addresses.get(0).getLocality();
            state = addresses.get(0).getAdminArea();
            country = addresses.get(0).getCountryName();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
        locationFragment = new LocationSelectorFragment();
        locationFragment.enableAutoLookup();
        locationFragment.setLayoutResId(R.layout.fragment_location_selector);
        locationFragment.setSelectionListener(this);
        locationFragment.setCountryListener(this);
        locationFragment.setSubmitLabel(getString(R.string.verify));
        locationFragment.setPresetCountry(country);
        // In the Register flow with a parsed request, "Country Name" must be present, since
        // isEmpty is called on it directly.
        if (registerRequest != null && !countryName.isEmpty())
          locationFragment.setDefaultCountry(countryName);
      } else {
        locationFragment = new LocationSelectorFragment();
        locationFragment.enableAutoLookup();
        locationFragment.setLayoutResId(R.layout.fragment_location_selector);
        locationFragment.setSelectionListener(this);
        locationFragment.setCountryListener(this);
        locationFragment.setSubmitLabel(getString(R.string.verify));
        if (registerRequest != null && !countryName.isEmpty())
          locationFragment.setDefaultCountry(countryName);
      }
      // The fragment goes into location_selector_container and supplies its own submit button
      // labelled with the verify string. That is why the verify button stays hidden on this path.
      getSupportFragmentManager().beginTransaction().add(R.id.location_selector_container, locationFragment).commit();
    } else {
      // Outside Register there is no fragment, so the keyboard shows a Done action and the
      // activity's own verify button is made visible.
      otpET.setImeOptions(EditorInfo.IME_ACTION_DONE);
      verifyBtn.setVisibility(View.VISIBLE);
    }
  }

  private boolean validateInput() {
    boolean isValid;
    if (fromScreen.equals("Register")) {
      // The && short-circuits, so the store field is only checked, and only shows its error, once
      // a code is entered.
      isValid = MGDUtils.validateRequired(otpET, "Code required") &&
          MGDUtils.validateRequired(locationFragment.getCountryView(), "Nearest store required");
    } else
      isValid = MGDUtils.validateRequired(otpET, "Code required");
    return isValid;
  }

  /**
   * Register puts the typed code into registerRequest and sends it through AuthPresenter with the
   * application context. Other flows build a VerifyOTPRequestModel with the saved Customer ID. The
   * number is countryCode plus phoneNumber, with "+" added when none appears.
   */
  private void verifyOtp() {
    VerifyOTPRequestModel requestModel;
    if (fromScreen.equals("Register")) {
      progressDialog.show();
      registerRequest.setOtp(otpET.getText().toString());
      new AuthPresenter(this, getApplicationContext()).verifyRegOtp(registerRequest);
    } else if (fromScreen.equals("New account advance")) {
      progressDialog.show();
      fullPhoneNumber = countryCode + phoneNumber;
      if (!fullPhoneNumber.contains("+"))
        fullPhoneNumber = "+" + fullPhoneNumber;
      requestModel = new VerifyOTPRequestModel(
          PreferenceStore.getInstance(OTPActivity.this).getString("Customer ID"),
          fullPhoneNumber, otpET.getText().toString(), otpMode);
      new OtpVerifyPresenter(this, this).verifyOtp(requestModel);
    } else {
      fullPhoneNumber = countryCode + phoneNumber;
      if (!fullPhoneNumber.contains("+"))
        fullPhoneNumber = "+" + fullPhoneNumber;
      // Except for "New account advance", the request also carries the store location, the saved
      // Email, the SDK level as a string and the platform "Android".
      String savedCustomerId = PreferenceStore.getInstance(OTPActivity.this).getString("Customer ID");
      requestModel = new VerifyOTPRequestModel(savedCustomerId, fullPhoneNumber, otpET.getText().toString(), otpMode);
      requestModel.setStoreLocation(storeLocation);
      progressDialog.show();
      requestModel.setEmail(PreferenceStore.getInstance(OTPActivity.this).getString("Email"));
      requestModel.setOsVersion(Integer.toString(Build.VERSION.SDK_INT));
      requestModel.setPlatform("Android");
      new OtpVerifyPresenter(this, this).verifyOtp(requestModel);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void showFormError(String message) {
    // Error path for the resend request; the alert title is fixed to "OTP Resend".
    progressDialog.dismiss();
    MGDUtils.showStoredAlert(OTPActivity.this, "OTP Resend", message);
  }

  @Override
  public void showOtpVerifyError(String message) {
    progressDialog.dismiss();
    MGDUtils.showStoredAlert(OTPActivity.this, getString(R.string.otp_verification), message);
    // Clearing the field after a failed verification makes the user type a new code before trying
    // again.
    otpET.setText("");
  }

  @Override
  public void showMessage(String message) {
    progressDialog.hide();
    MGDUtils.showStoredAlert(OTPActivity.this, getString(R.string.otp_verification), message);
  }

  @Override
  public void showFormFieldError(String field, String message) {
    // The message replaces the stored email. The alert joins the resend-success text, the phone
    // number, " and " and that message.
    email = message;
    progressDialog.dismiss();
    MGDUtils.showStoredAlert(OTPActivity.this, getString(R.string.resend_code), getString(R.string.otp_resend_success) + " " + phoneNumber +
        " and " + message);
  }

  @Override
  public void showVerifyOtp(VerifyOTPResponseModel.Data data) {
    progressDialog.dismiss();
    // The caller receives only RESULT_OK, with no data intent.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void showRegOtpResult(VerifyRegOTPResponse response) {
    progressDialog.dismiss();
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onCountryResolved() {
    // When the fragment reports a resolved country, its country is reset through resetCountry and
    // the keyboard is hidden.
    locationFragment.resetCountry();
    MGDUtils.hideKeyboard(this);
  }

  @Override
  public void onItemSelected() {
    MGDUtils.hideKeyboard(this);
  }

  @Override
  public void onSubmit() {
    MGDUtils.hideKeyboard(this);
    if (validateInput()) verifyOtp();
  }

  @Override
  public void hideLoading() {
    // Here hideLoading also shows the no-internet alert, so it must not be used as a plain "stop
    // spinner" call.
    progressDialog.dismiss();
    MGDUtils.showNoInternetAlert(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 1 with RESULT_OK is handled: its data must be non-null, and it supplies
    // country, state and city. Every other result goes to the superclass.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      country = data.getStringExtra("User's country");
      state = data.getStringExtra("User's state");
      city = data.getStringExtra("User's city");
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

}
