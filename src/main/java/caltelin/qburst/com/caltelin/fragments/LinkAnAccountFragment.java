/*
 * Runs a dialog form where the customer enters a short name, a relationship, a mobile number with
 * its country dial code and a store location to link another account. On creation it binds the
 * views, loads relationship statuses and countries through presenters, and finds the device
 * country (geocoding the stored coordinates if needed) to preselect the store location. Pressing
 * link account validates the form and requests an OTP. The presenter answers through
 * showFormFieldError with a link id and email, which opens the OTP activity for a result. When
 * that result is OK, the dialog dismisses and submits the link through a LinkAccountPresenter
 * wired to whichever host fragment was set.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.CountryListPresenter;
import app.presenter.LinkAccountPresenter;
import app.presenter.OtpPresenter;
import app.presenter.PlacesGeocodePresenter;
import app.presenter.RelationStatusPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hbb20.CountryCodePicker;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.payment.fragment.BaseDialogFragment;
import app.payment.fragment.InvoicesFragment;
import app.payment.fragment.OrdersFragment;

import app.ui.callbacks.CountryView;
import app.ui.callbacks.DialogView;
import app.ui.callbacks.FormErrorView;
import app.ui.callbacks.RelationStatusView;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.OTPActivity;
import caltelin.qburst.com.caltelin.models.CountryListResponseModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.RelationStatusResponseModel;
import caltelin.qburst.com.caltelin.models.SendOTPRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

/**
 * Dialog fragment to link an account for the customer. It contains the view and the logic of the whole screen.
 */
public class LinkAnAccountFragment extends BaseDialogFragment implements RelationStatusView, FormErrorView, CountryView {

    /**
     * Updated by the picker's validity listener and, as a fallback, by validateForm's own parse of
     * the full number; validateForm reads it before passing it to MGDUtils.validateMobileFlag.
     */
    private Boolean phoneNumberValid;
    /**
     * Cast from the context in onAttach, so the host activity must be a BaseActivity or attaching
     * throws ClassCastException.
     */
    private BaseActivity baseActivity;

    /**
     * The bound views below are set by ButterKnife.bind in onCreateDialog and must not be touched
     * before that call.
     */
    @BindView(R.id.short_name)
    CustomFontEditText shortNameET;
    @BindView(R.id.relationship)
    CustomACTextView relationshipET;
    @BindView(R.id.mobile_no)
    CustomFontEditText mobileNoET;
    @BindView(R.id.store_location)
    CustomACTextView storeLocationET;
    @BindView(R.id.close)
    ImageButton closeBtn;
    @BindView(R.id.link_account)
    Button linkAccountBtn;
    @BindView(R.id.fragment_header)
    FontTextView headingTV;
    @BindView(R.id.rootview)
    RelativeLayout rootView;
    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;
    /**
     * Overlay used as the loading indicator for every request in this dialog (relationships,
     * countries, geocoding, OTP and link), not only the OTP step.
     */
    @BindView(R.id.otp_progress_dialog)
    RelativeLayout otpProgressDialog;

    /**
     * Index 0 holds the country and index 1 the admin area (state), from the device or the
     * geocoding callback; index 0 is matched against the country list to preselect the store
     * location.
     */
    private String[] locationCoordinates;

    /**
     * Possible host screens. submitLinkRequest hands the presenter the first non-null one in the
     * order profile, schemes, advance payments, invoices, orders, and sends nothing if all are
     * null.
     */
    private ProfileFragment profileFragment;
    private MySchemesFragment mySchemesFragment;
    private AdvancePaymentsFragment advancePaymentsFragment;
    private OrdersFragment parentCallback;
    private InvoicesFragment parentFragment;
    /**
     * Filled from the OTP-send response in showFormFieldError and sent back in the link payload,
     * together with email.
     */
    private String linkId;
    private String email;
    /**
     * Set true once a valid form starts an OTP request and reset to false in showFormError or
     * showFormFieldError, so taps on link account in between are ignored.
     */
    private Boolean linkInProgress = false;

    /**
     * Starts the activity for OTP verification and passes the required attributes for the screen
     */
    private void startOtpActivity() {
        Intent intent = new Intent(getActivity(), OTPActivity.class);
        intent.putExtra("From screen", "Link an account");
        intent.putExtra("Phone No", mobileNoET.getText().toString());
        intent.putExtra("Email", email);
        intent.putExtra("Country Code", countryCodePicker.getSelectedCountryCode());
        intent.putExtra("Store Location", storeLocationET.getText().toString());
        // Request code 1 is the value onActivityResult checks before submitting the link.
        startActivityForResult(intent, 1);
    }

    /**
     * Configures the typefaces for the Country Picker
     */
    private void setupCountryPicker() {
        TextView textView = countryCodePicker.getTextView_selectedCountry();
        // The font is loaded from the asset path named by R.string.book and is used both for the
        // selected-country label and for the picker's dialog.
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), getString(R.string.book));
        textView.setTypeface(typeFace);
        countryCodePicker.setDialogTypeFace(typeFace);
        // Preselects the picker's country from the name code that MGDUtils.getCountryCode returns.
        countryCodePicker.setCountryForNameCode(MGDUtils.getCountryCode(getActivity()));
    }

    /**
     * Checks and returns true if none of the fields are empty
     *
     * @return true if no mandatory fields are empty
     */
    private boolean areFieldsFilled() {
        // The && chain short-circuits, so checking stops at the first empty field in the order
        // mobile, short name, store location, relationship.
        return MGDUtils.validateEditTextNotEmpty(mobileNoET) && MGDUtils.validateEditTextNotEmpty(shortNameET) &&
                MGDUtils.validateEditTextNotEmpty(storeLocationET) && MGDUtils.validateEditTextNotEmpty(relationshipET);
    }

    /**
     * Clears the errors set for the fields
     */
    private void clearErrors() {
        // Only the two dropdown fields are cleared; this runs each time one of their dropdowns is
        // opened.
        relationshipET.setError(null);
        storeLocationET.setError(null);
    }

    /**
     * Shows the dropdown with a delay of 100 ms
     *
     * @param autoCompleteView the view to show the dropdown
     */
    private void showDropDownDelayed(final CustomACTextView autoCompleteView) {
        autoCompleteView.requestFocus();
        clearErrors();
        // The new Handler is bound to the calling thread's looper, the UI thread here, so the
        // dropdown opens 100 ms after the focus request and the keyboard hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                autoCompleteView.showDropDown();
            }
        }, 100L);
    }

    /**
     * Initiates the OTP request
     */
    private void sendOtp() {
        // The overlay stays visible until showFormError or showFormFieldError hides it.
        otpProgressDialog.setVisibility(View.VISIBLE);
        String customerID = PreferenceStore.getInstance(getActivity()).getString("Customer ID");
        // The request carries the customer id from preferences, the raw mobile text, an empty
        // string, the purpose "link", the picker's dial code and the store location text.
        SendOTPRequestModel requestModel =
                new SendOTPRequestModel(customerID, mobileNoET.getText().toString(), "", "link",
                        countryCodePicker.getSelectedCountryCode(), storeLocationET.getText().toString());
        OtpPresenter otpPresenter = new OtpPresenter(getActivity(), this);
        otpPresenter.sendOtp(requestModel);
    }

    /**
     * Validates the form fields for mandatory values and shows the error next to the fields
     *
     * @return true if all the fields have correct values.
     */
    private boolean validateForm() {
        //If the picker has not reported a valid number, check the full number with country code
        if (!phoneNumberValid) {
            // The picker's full number starts with a plus, so libphonenumber takes the region from
            // the number itself; the selected name code is only used if the plus is missing.
            if (isValidPhoneNumber(countryCodePicker.getFullNumberWithPlus(), countryCodePicker.getSelectedCountryNameCode())) {
                phoneNumberValid = true;
            }
        }
        // Once set true above, phoneNumberValid stays true unless the picker's listener later
        // reports the number as invalid.
        return areFieldsFilled() &&
                MGDUtils.validateName(shortNameET) &&
                MGDUtils.validateMobileFlag(mobileNoET, phoneNumberValid);
    }

    /**
     * If background clicked, close the keyboard
     */
    private void setupKeyboardDismiss() {
        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving focus to the heading takes it off the input fields after the keyboard is
                // hidden.
                inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                headingTV.requestFocus();
            }
        });
    }

    /**
     * Loads the countries for the autocompletetextView on store location
     */
    private void loadCountries() {
        CountryListPresenter countryListPresenter = new CountryListPresenter(getActivity(), this);
        countryListPresenter.loadCountries();
    }

    /**
     * Retrieves the country from the device and finally calls the function to load countries to the Store location
     */
    private void loadLocationThenCountries() {
        locationCoordinates = MGDUtils.getCountryAndAdminArea(getActivity());
        // Geocoding is tried only when the device result is missing the country or the state.
        if (locationCoordinates[0].isEmpty() || locationCoordinates[1].isEmpty()) {
            showProgress();
            // Builds a "latitude,longitude" string from the stored values, for example
            // "12.97,77.59".
            String location = PreferenceStore.getInstance(getActivity()).getString("Latitude") + "," + PreferenceStore.getInstance(getActivity()).getString("Longitude");
            // Because of ||, geocoding runs unless both stored values are exactly "0.0"; if both
            // are "0.0", control falls through and loads countries without a location.
            if (!PreferenceStore.getInstance(getActivity()).getString("Latitude").equalsIgnoreCase("0.0") ||
                    !PreferenceStore.getInstance(getActivity()).getString("Longitude").equalsIgnoreCase("0.0")) {
                // Each of the three callbacks ends in loadCountries, so the country list loads
                // whether geocoding succeeds, reports a message or reports no connection. The
                // return stops the second loadCountries call below.
                new PlacesGeocodePresenter(getActivity(), new DialogView() {
                    @Override
                    public void showDialog(String country, String state) {
                        locationCoordinates[0] = country;
                        locationCoordinates[1] = state;
                        loadCountries();
                    }

                    @Override
                    public void showMessage(String message) {
                        loadCountries();
                    }

                    @Override
                    public void hideLoading() {
                        loadCountries();
                    }
                }).geocodeAddress(location, getString(R.string.you_tube_key));
                return;
            }
        }
        // Reached when the device gave both parts, or when the stored coordinates are both "0.0".
        showProgress();
        loadCountries();
    }

    /**
     * Once the OTP is validated successfully, calls the linkaccount presenter to initiate the API call.
     */
    private void submitLinkRequest() {
        // Called from onActivityResult after dismiss(), so it reads the field values that are
        // still held in the views.
        showProgress();
        String sessionID = PreferenceStore.getInstance(getActivity()).getString("Session Token");
        String customerID = PreferenceStore.getInstance(getActivity()).getString("Customer ID");
        // The model gets the stored country name code from preferences, while the payload's
        // "Country Code" is the picker's dial code.
        String countryCode = PreferenceStore.getInstance(getActivity()).getString("Country Name Code");
        Bundle payload = new Bundle();
        payload.putString("Short Name", shortNameET.getText().toString());
        // Only the phone number is trimmed; the other fields are sent as typed.
        payload.putString("Phone No", mobileNoET.getText().toString().trim());
        payload.putString("Relationship", relationshipET.getText().toString());
        payload.putString("Location", storeLocationET.getText().toString());
        payload.putString("Link ID", linkId);
        payload.putString("Email", email);
        payload.putString("Country Code", countryCodePicker.getSelectedCountryCode());
        LinkedAccountsModel linkRequestModel = new LinkedAccountsModel(sessionID, customerID, countryCode, payload);
        LinkAccountPresenter linkAccountPresenter;
        // The first non-null host in this chain receives the presenter's callbacks; the result
        // goes there because this dialog has already been dismissed.
        if (profileFragment != null) {
            linkAccountPresenter = new LinkAccountPresenter(getActivity(), profileFragment);
        } else if (mySchemesFragment != null) {
            linkAccountPresenter = new LinkAccountPresenter(getActivity(), mySchemesFragment);
        } else if (advancePaymentsFragment != null) {
            linkAccountPresenter = new LinkAccountPresenter(getActivity(), advancePaymentsFragment);
        } else if (parentFragment != null) {
            linkAccountPresenter = new LinkAccountPresenter(getActivity(), parentFragment);
        } else if (parentCallback != null) {
            linkAccountPresenter = new LinkAccountPresenter(getActivity(), parentCallback);
        } else {
            return;
        }
        linkAccountPresenter.linkAccount(linkRequestModel);
    }

    /**
     * Loads the statuses of relationship to the adaptor
     */
    private void loadRelationships() {
        // The overlay is hidden again by showRelationStatuses or by showRelationStatusError.
        RelationStatusPresenter relationStatusPresenter = new RelationStatusPresenter(getActivity(), this);
        relationStatusPresenter.loadRelationStatus();
        showProgress();
    }

    /**
     * Listeners for the views
     */
    private void setupListeners() {
        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The listener returns true for every event, so touch never gives the field typing focus.
        // Each event hides the keyboard, and the dropdown opens only on finger lift.
        relationshipET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputMethodManager.hideSoftInputFromWindow(relationshipET.getWindowToken(), 0);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showDropDownDelayed(relationshipET);
                }
                return true;
            }
        });
        storeLocationET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputMethodManager.hideSoftInputFromWindow(storeLocationET.getWindowToken(), 0);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showDropDownDelayed(storeLocationET);
                }
                return true;
            }
        });
        // The IME Next action on the short name jumps straight to the store location dropdown;
        // other actions return false and keep their default handling.
        shortNameET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                inputMethodManager.hideSoftInputFromWindow(storeLocationET.getWindowToken(), 0);
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    showDropDownDelayed(storeLocationET);
                    return true;
                }
                return false;
            }
        });
        linkAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while an OTP request is pending; the flag is set only after
                // validation passes and the request has started.
                if(!linkInProgress) {
                    inputMethodManager.hideSoftInputFromWindow(linkAccountBtn.getWindowToken(), 0);
                    if (validateForm()) {
                        sendOtp();
                        linkInProgress = true;
                    }
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MGDUtils.hideKeyboard(getActivity());
                dismiss();
            }
        });
        // The picker can report validity for mobileNoET because onCreateDialog registered that
        // field as its carrier number input.
        countryCodePicker.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                phoneNumberValid = isValidNumber;
            }
        });
    }

    /**
     * Fills the relationship dropdown with the received statuses
     */
    @Override
    public void showRelationStatuses(List<RelationStatusResponseModel.RelationStatusData> relationStatuses) {
        // Presenter callbacks can arrive after the fragment has detached; then the method does
        // nothing and the overlay is left as it is.
        if (getActivity() != null) {
            List<String> items = new ArrayList<>();
            for (RelationStatusResponseModel.RelationStatusData relationStatusData : relationStatuses) {
                items.add(relationStatusData.getRelationStatus());
            }
            ArrayAdapter staticAdapter = new ArrayAdapter(getActivity(), R.layout.registration_spinner, items);
            relationshipET.setAdapter(staticAdapter);
            hideProgress();
        }
    }

    @Override
    public void showFormError(String message) {
        if (getActivity() != null) {
            // Resetting the flag lets the user press link account again after the error.
            linkInProgress = false;
            otpProgressDialog.setVisibility(View.GONE);
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.link_an_account), message);
        }
    }

    @Override
    public void showCountries(CountryListResponseModel countriesResponse) {
        if (getActivity() != null) {
            // Each item equal to the country, ignoring case, is written into the field, so the
            // last match wins; with the country "india", an item "India" is set as the store
            // location.
            List<String> items = countriesResponse.getData();
            ArrayAdapter staticAdapter = new ArrayAdapter(getActivity(), R.layout.registration_spinner, items);
            if (!items.isEmpty()) {
                for (String item : items) {
                    if (item.equalsIgnoreCase(locationCoordinates[0])) {
                        storeLocationET.setText(item);
                    }
                }
            }
            // The field is preselected before the adapter is attached; countries that do not match
            // leave it empty.
            storeLocationET.setAdapter(staticAdapter);
            hideProgress();
        }
    }

    /**
     * Make the progress dialog visible
     */
    public void showProgress() {
        otpProgressDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the progress screen disappear
     */
    public void hideProgress() {
        otpProgressDialog.setVisibility(View.GONE);
    }

    /**
     * Returns false instead of throwing when libphonenumber cannot parse the text; the error is
     * only printed to standard error.
     */
    public boolean isValidPhoneNumber(String phoneNumber, String defaultRegion) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            return phoneUtil.isValidNumber(phoneUtil.parse(phoneNumber, defaultRegion));
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
        return false;
    }

    public void setAdvancePaymentsFragment(AdvancePaymentsFragment advancePaymentsFragment) {
        this.advancePaymentsFragment = advancePaymentsFragment;
    }

    /**
     * The orders host is stored in parentCallback, and setParentFragment stores the invoices host
     * in parentFragment.
     */
    public void setParentCallback(OrdersFragment parentFragment) {
        this.parentCallback = parentFragment;
    }

    public void setParentFragment(InvoicesFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void showMessage(String message) {
        // The overlay is hidden even when detached; the alert is shown only while an activity is
        // attached.
        hideProgress();
        if (getActivity() != null) {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.link_an_account), message);
        }
    }

    /**
     * Failure path for the relationship list; it also hides the overlay that loadRelationships
     * showed.
     */
    @Override
    public void showRelationStatusError(String message) {
        hideProgress();
        if (getActivity() != null) {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.link_an_account), message);
        }
    }

    /**
     * This callback means the connection failed: it hides the overlay and shows the no-internet
     * alert.
     */
    @Override
    public void hideLoading() {
        hideProgress();
        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
        }
    }


    /**
     * Once the call is returned from the OTP screen to the Dialog, validates the response from the
     * OTP screen and initiates the link account API call
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled OTP screen, goes to the superclass and leaves the
        // dialog open with the form as filled.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            dismiss();
            submitLinkRequest();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Called before onCreateDialog, so the cast fails here, early, when the host activity is
        // of the wrong type.
        baseActivity = (BaseActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built and inflated by hand here, so binding must happen before any helper
        // below touches a view.
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.fragment_link_an_account, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        // Registered before setupListeners adds the validity listener, so the picker tracks this
        // field's number.
        countryCodePicker.registerCarrierNumberEditText(mobileNoET);

        setupCountryPicker();
        setupKeyboardDismiss();
        // The relationship and country loads both show the same overlay and run at the same time;
        // the first one to finish hides it.
        loadRelationships();
        loadLocationThenCountries();
        setupListeners();

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied to the activity window on every resume, so the keyboard covers the layout
        // instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public void setProfileFragment(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    public void setMySchemesFragment(MySchemesFragment mySchemesFragment) {
        this.mySchemesFragment = mySchemesFragment;
    }

    /**
     * Called once the OTP has been sent; stores the link id and email and opens the OTP screen
     */
    @Override
    public void showFormFieldError(String linkId, String email) {
        // Success path for the OTP send: the link id and email it receives are kept for
        // submitLinkRequest, and the OTP screen then opens for result.
        if (getActivity() != null) {
            this.linkId = linkId;
            this.email = email;
            linkInProgress = false;
            otpProgressDialog.setVisibility(View.GONE);
            startOtpActivity();
        }
    }
}
