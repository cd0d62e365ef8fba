/*
 * Runs the dialog that collects a purchase country, an optional state and store, and a mobile
 * number, then links an existing advance account or creates a new one. On creation it binds the
 * views, reads a location pair, geocodes it when either part is empty, and then loads countries.
 * Choosing a country shows and loads the state and store sections when that country's entry allows
 * them. Proceed validates the form and chains server calls through the view callbacks below:
 * plans, then a customer check, then an OTP request when the account is not yet linked. Two child
 * activities follow by request code, 1 for OTP and 2 for the customer screen, and manageData
 * carries the form between them.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.AdvanceMasterActivity;
import caltelin.qburst.com.caltelin.activities.AdvancePaymentCustomerActivity;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.OTPActivity;
import app.presenter.AdvancePlansPresenter;
import app.presenter.AdvancePurchasePresenter;
import app.presenter.PlacesGeocodePresenter;
import preferences.PreferenceStore;
import app.ui.callbacks.AdvancePurchaseView;
import app.ui.callbacks.DialogView;
import app.ui.callbacks.AdvancePlansView;
import caltelin.qburst.com.caltelin.models.AdvanceCheckCustomerData;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerCheckRequestModel;
import caltelin.qburst.com.caltelin.models.AdvanceManageData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStateList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStateListData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStoreListData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStoresList;
import caltelin.qburst.com.caltelin.models.GetAdvancePlansData;
import caltelin.qburst.com.caltelin.models.SendOTPRequestModel;
import app.image.AppHelper;
import payment.PaymentKind;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import app.image.SafeClickListener;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomAutoCompleteView;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

/**
 * Acts as the view for every presenter it creates, so server replies come back through the
 * overridden methods below, and those methods hide the progress overlay when a step ends.
 */
public class AdvancePaymentLinkAnAccountFragment extends DialogFragment implements AdvancePurchaseView, AdvancePlansView{

    @BindView(R.id.purchaseCountryET)
    CustomACTextView purchaseCountryET;
    @BindView(R.id.advanceMobileNo)
    CustomFontEditText advanceMobileNo;
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.stateET)
    CustomACTextView stateET;
    @BindView(R.id.storeWrapper)
    RelativeLayout storeWrapper;
    @BindView(R.id.atvStore)
    CustomAutoCompleteView atvStore;
    @BindView(R.id.linkAccountBtnProceed)
    Button linkAccountBtnProceed;
    @BindView(R.id.closeBtn)
    ImageButton closeBtn;
    @BindView(R.id.otpProgressDialog)
    RelativeLayout otpProgressDialog;
    @BindView(R.id.headingTV)
    FontTextView headingTV;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.stateLocationWrapper)
    RelativeLayout stateLocationWrapper;
    @BindView(R.id.status_message)
    FontTextView statusMessage;
    /**
     * Codes resolved from the picked names. Null means the section is hidden or nothing resolved,
     * and they are passed on as they are to plan loading and manageData.
     */
    public String storeCode,stateCode,countryNameCode;
    /**
     * Built fresh by startAdvanceFlow and null before it. The customer-check, OTP and
     * activity-result paths read it, so they rely on Proceed having run first.
     */
    private AdvanceManageData manageData;
    /**
     * Boxed, so it stays null until the picker first reports validity for the typed number.
     */
    private Boolean phoneValid;
    private List<AdvancePurchaseCountryData> countryList;
    private List<AdvancePurchaseStateListData> stateList;
    private List<AdvancePurchaseStoreListData> storeList;
    /**
     * Index 0 is matched against country names and index 1 against state names to preselect them.
     * It is filled in setupCountryPicker and may be replaced by the geocode result.
     */
    private String[] locationCoords;
    /**
     * Set from the country list on each country choice and stored in manageData as the show-origin
     * flag.
     */
    private boolean isLocalCountry;
    /**
     * Whether the dialog was opened for a new advance or for a scheme.
     */
    private PaymentKind paymentKind;

    /**
     * Called each time a dropdown opens, so stale errors on all three selection fields disappear
     * together.
     */
    private void clearErrors() {
        purchaseCountryET.setError(null);
        stateET.setError(null);
        atvStore.setError(null);
    }
    /**
     * Combines the stored customer id and session token with the chosen country code and the typed
     * number.
     */
    private AdvanceCustomerCheckRequestModel buildCustomerCheckRequest() {
        AdvanceCustomerCheckRequestModel requestModel = new AdvanceCustomerCheckRequestModel();
        requestModel.setCustomerId(PreferenceStore.getInstance(getActivity()).getString("Customer ID"));
        requestModel.setSessionToken(PreferenceStore.getInstance(getActivity()).getString("Session Token"));
        requestModel.setCountryNameCode(countryNameCode);
        requestModel.setMobileNo(advanceMobileNo.getText().toString());
        return requestModel;
    }

    /**
     * First step after validation: fetches plans for the chosen country and store. A successful
     * plan reply keeps the overlay shown while the chain continues.
     */
    private void submitLinkRequest() {
        showProgress(true);
        AdvancePlansPresenter helper = new AdvancePlansPresenter(getActivity(), this);
        helper.loadAdvancePlans(countryNameCode, storeCode);
    }

    private void showDropDownDelayed(CustomACTextView customACTextView) {
        // Focus comes first so the delayed showDropDown runs on a field that already has focus.
        customACTextView.requestFocus();
        clearErrors();
        // Open the list after a short delay so it shows once the field has focus
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                customACTextView.showDropDown();
            }
        }, 100);
    }

    /**
     * Records the customer id and hands the whole form to the customer screen as Gson JSON.
     * Request code 2 routes its result in onActivityResult.
     */
    private void openCustomerActivity(String customerId) {
        manageData.setCustomerId(customerId);
        Intent intent = new Intent(getActivity(), AdvancePaymentCustomerActivity.class);
        intent.putExtra("Advance_manage_data", MGDUtils.getGson().toJson(manageData));
        startActivityForResult(intent, 2);
    }

    /**
     * If either part of locationCoords is empty, it first geocodes the stored latitude and
     * longitude; otherwise it loads countries right away. Both paths show the overlay.
     */
    private void resolveLocation() {
        if (locationCoords[0].isEmpty() || locationCoords[1].isEmpty()) {
            showProgress(true);
            // Builds a "lat,lng" query, for example stored 12.5 and 77.6 give "12.5,77.6".
            String coordinates = PreferenceStore.getInstance(getActivity()).getString("Latitude")+","+PreferenceStore.getInstance(getActivity()).getString("Longitude");
            // Countries are loaded whether or not the location lookup succeeds
            PlacesGeocodePresenter fetcher = new PlacesGeocodePresenter(getActivity(), new DialogView() {
                @Override
                public void hideLoading() {
                    loadCountries();
                }

                @Override
                public void showMessage(String errorMessage) {
                    loadCountries();
                }

                @Override
                public void showDialog(String latitude, String longitude) {
                    // A successful lookup overwrites both parts, so showCountries and showStates
                    // preselect from the geocoded names.
                    locationCoords[0] = latitude;
                    locationCoords[1] = longitude;
                    loadCountries();
                }
            });
            fetcher.geocodeAddress(coordinates, getString(R.string.you_tube_key));
        } else {
            showProgress(true);
            loadCountries();
        }
    }


    /**
     * Opens OTP entry under request code 1. The two modes differ in their source and type labels,
     * and only a new account also passes the country name code.
     */
    private void openOtpActivity(boolean isNewAccount) {
        Intent intent = new Intent(getActivity(), OTPActivity.class);
        if (isNewAccount) {
            intent.putExtra("From screen","New account advance");
            intent.putExtra("Type","new");
            intent.putExtra("Country Name Code",countryNameCode);
        }else {
            intent.putExtra("From screen","Existing account advance");
            intent.putExtra("Type","link");
        }
        intent.putExtra("Phone No",advanceMobileNo.getText().toString());
        // The dial code gets a leading plus, for example picker code 91 becomes "+91".
        intent.putExtra("Country Code","+"+countryCodePicker.getSelectedCountryCode());
        intent.putExtra("Store Location",purchaseCountryET.getText().toString());
        startActivityForResult(intent,1);

    }


    /**
     * Both branches build the same request, except that the type value is "new" or "link".
     */
    private void sendOtp(boolean isNewAccount) {
        SendOTPRequestModel requestModel = null;
        if (isNewAccount) {
            requestModel = new SendOTPRequestModel(PreferenceStore.getInstance(getActivity()).getString("Customer ID"),purchaseCountryET.getText().toString(),advanceMobileNo.getText().toString(),"",countryCodePicker.getSelectedCountryCode(),"new",countryNameCode);
        }else {
            requestModel = new SendOTPRequestModel(PreferenceStore.getInstance(getActivity()).getString("Customer ID"),purchaseCountryET.getText().toString(),advanceMobileNo.getText().toString(),"",countryCodePicker.getSelectedCountryCode(),"link",countryNameCode);
        }
        AdvancePurchasePresenter apiClient = new AdvancePurchasePresenter(getActivity(), this);
        apiClient.sendOtp(requestModel);
    }

    /**
     * Snapshots the current form into a new manageData, which replaces any earlier one, and then
     * asks the server whether the customer already exists.
     */
    private void startAdvanceFlow() {
        manageData = new AdvanceManageData();
        manageData.setCountryName(AppHelper.trimBeforeParenthesis(countryCodePicker.getSelectedCountryName()));
        manageData.setCountryCode("+"+countryCodePicker.getSelectedCountryCode());
        manageData.setMobileNo(advanceMobileNo.getText().toString());
        manageData.setPurchaseCountry(purchaseCountryET.getText().toString());
        manageData.setCountryNameCode(countryNameCode);
        manageData.setStateCode(stateCode);
        manageData.setStoreCode(storeCode);
        manageData.setStoreName(atvStore.getText().toString());
        manageData.setToShowOrigin(isLocalCountry);
        AdvancePurchasePresenter apiClient = new AdvancePurchasePresenter(getActivity(), this);
        apiClient.checkCustomer(buildCustomerCheckRequest());
    }

    private void loadCountries() {
        AdvancePurchasePresenter client = new AdvancePurchasePresenter(getActivity(), this);
        client.loadCountries(null);
    }

    /**
     * Shows the overlay before the request, so the state reply or an error callback has to hide
     * it.
     */
    private void loadStates(String countryCode) {
        showProgress(true);
        AdvancePurchasePresenter client = new AdvancePurchasePresenter(getActivity(), this);
        client.loadStates(countryCode);
    }
    /**
     * stateCode may be null here, which loads stores for the whole country.
     */
    private void loadStores(String stateCode, String countryCode) {
        showProgress(true);
        AdvancePurchasePresenter apiClient = new AdvancePurchasePresenter(getActivity(), this);
        apiClient.loadStores(stateCode, countryCode);
    }
    /**
     * Resets everything that depends on the country. The state section is shown and reloaded only
     * for promoted countries, and the store section only where the entry says stores exist.
     * Example: a country with both flags shows both sections, loads its states, and loads stores
     * with a null state; picking a state later reloads stores for that state in onStateSelected.
     */
    private void onCountrySelected(String countryName) {
        countryNameCode = AppHelper.findCountryCodeByName(countryList, countryName);
        isLocalCountry = AppHelper.isCountryActive(countryList, countryNameCode);
        if (AppHelper.isCountryPromoted(countryList, countryNameCode)) {
            stateLocationWrapper.setVisibility(View.VISIBLE);
            loadStates(countryNameCode);
            stateET.setText("");
            // An empty adapter means the previous country's states can't be picked while the new
            // list loads.
            setDropDownAdapter(stateET, new ArrayList<String>());
        }else {
            stateCode = null;
            stateLocationWrapper.setVisibility(View.GONE);
        }
        if (AppHelper.hasStoresAvailable(countryList, countryNameCode)) {
            // Drops any state code kept from an earlier country, so the store load covers the
            // whole country.
            stateCode = null;
            storeWrapper.setVisibility(View.VISIBLE);
            loadStores(stateCode,countryNameCode);
        }else {
            storeCode = null;
            storeWrapper.setVisibility(View.GONE);
        }
        // The old store text and list are cleared on each country change. showStores fills
        // storeList again.
        atvStore.setText("");
        storeList = new ArrayList<>();

    }

    /**
     * Every dropdown uses the same row layout. Passing an empty list removes all choices.
     */
    private void setDropDownAdapter(CustomACTextView dropDown, List<String> list) {
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.registration_spinner, list);
        dropDown.setAdapter(adapter);
    }

    /**
     * Resolves the state id and reloads stores for that state. The earlier store choice is
     * cleared, because it may not belong to this state.
     */
    private void onStateSelected(String stateName) {
        stateCode = AppHelper.findStateIdByName(stateList, stateName);
        if (AppHelper.hasStoresAvailable(countryList, countryNameCode)) {
            loadStores(stateCode,countryNameCode);
        }else {
            storeCode = null;
            storeWrapper.setVisibility(View.GONE);
        }
        atvStore.setText("");
        storeList = new ArrayList<>();

    }





    /**
     * Tapping outside the fields hides the keyboard and moves focus to the heading, so no field
     * keeps it.
     */
    private void setupKeyboardDismiss() {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                headingTV.requestFocus();
            }
        });
    }

    private void setupListeners() {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        countryCodePicker.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidPhoneNo) {
                // Keeps the picker's latest validity verdict for validateInputs.
                phoneValid = isValidPhoneNo;
            }
        });
        // The selection fields consume every touch by returning true, so they never open the
        // keyboard for typing. The list opens only when the finger lifts.
        purchaseCountryET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imm.hideSoftInputFromWindow(purchaseCountryET.getWindowToken(), 0);
                if(event.getAction()==MotionEvent.ACTION_UP){
                    showDropDownDelayed(purchaseCountryET);
                }
                return true;
            }
        });
        stateET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imm.hideSoftInputFromWindow(stateET.getWindowToken(), 0);
                if(event.getAction()==MotionEvent.ACTION_UP){
                    showDropDownDelayed(stateET);
                }
                return true;
            }
        });
        // The store field opens a searchable dialog instead of a dropdown, fed with the current
        // store names.
        atvStore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imm.hideSoftInputFromWindow(stateET.getWindowToken(), 0);
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    showSearchDialog(atvStore, AppHelper.getStoreNames(storeList));
                }
                return true;
            }
        });

        // Picking an item from a list is what resolves the country and state codes. Setting text
        // alone does not.
        purchaseCountryET.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String countryName = (String)parent.getItemAtPosition(position);
                onCountrySelected(countryName);
            }
        });
        stateET.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String stateName = (String)parent.getItemAtPosition(position);
                onStateSelected(stateName);
            }
        });
        // The request chain starts only when validateInputs passes.
        linkAccountBtnProceed.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                imm.hideSoftInputFromWindow(linkAccountBtnProceed.getWindowToken(), 0);
                if (validateInputs()) {
                    submitLinkRequest();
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
    }

    /**
     * Handles the search dialog result, which is null when the dialog is closed. A field that
     * already has text with no pick keeps its text, and an empty field with no pick clears
     * storeCode. Example: field "Store A" with result null gives store "Store A", and its id is
     * looked up again.
     */
    private void onStoreSelected(CustomAutoCompleteView stateEditText,String _store) {

        // Fall back to the typed text when nothing was picked
        String store = MGDUtils.isNotEmpty(stateEditText.getText().toString()) && !MGDUtils.isNotEmpty(_store)? stateEditText.getText().toString(): _store;
        if(!MGDUtils.isNotEmpty(store)){
            storeCode = null;
            stateEditText.setText("");
            return;
        } else {
            storeCode = AppHelper.findStoreIdByName(storeList, store);
        }
        stateEditText.setText(store);
        stateEditText.setError(null);


    }

    /**
     * resolveLocation reads locationCoords set here, so this runs before it in onCreateDialog. The
     * typeface and default country are applied only from API 23; on older versions the picker
     * keeps its own defaults.
     */
    private void setupCountryPicker() {
        locationCoords = MGDUtils.getCountryAndAdminArea(getActivity());
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TextView selectedCountryTextView = countryCodePicker.getTextView_selectedCountry();
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), getString(R.string.book));
            selectedCountryTextView.setTypeface(typeface);
            countryCodePicker.setDialogTypeFace(typeface);
            countryCodePicker.setCountryForNameCode(MGDUtils.getCountryCode(getActivity()));

       }
    }

    private boolean validateInputs() {
        // Checks run left to right: mobile, country, state, store. The checks after the first
        // failure are skipped. validateStore also refreshes storeCode as a side effect.
        return MGDUtils.validateMobileFlag(advanceMobileNo, phoneValid) && MGDUtils.validateEditTextNotEmpty(purchaseCountryET) && validateState() && validateStore();
    }

    /**
     * An empty store list shows an alert, whose text asks for a state, instead of the search
     * dialog. This happens before showStores has filled the list or when no stores came back.
     */
    private void showSearchDialog(final CustomAutoCompleteView view, List<String> items) {
        if(!items.isEmpty()){
            CustomSearchFragment searchFragment = new CustomSearchFragment();
            // The title is the search_title format filled in with the field's hint.
            searchFragment.configure(String.format(getActivity().getString(R.string.search_title), view.getACHint()), items, new CustomSearchFragment.SearchCallback() {
                @Override
                public void onResult(String selected) {
                    onStoreSelected(view, selected);
                }
            });
            searchFragment.show(getFragmentManager(), "");
        }else{
            MGDUtils.showAlert(getActivity(), new CustomDialog.DialogListener() {
                @Override
                public void onDialogOk() {

                }

                @Override
                public void onDialogCancel() {
                }
            }, getString(R.string.advance_link_an_account), getString(R.string.state_is_required));

        }

    }

    private boolean validateState() {
        // A hidden state section counts as valid.
        if(stateLocationWrapper.getVisibility() == View.VISIBLE) {
            return MGDUtils.validateEditTextNotEmpty(stateET);
        }else {
            return true;
        }
    }

    /**
     * Resolves storeCode again from the field text, so a name with no matching id fails and shows
     * the field's error text. A hidden store section counts as valid.
     */
    private boolean validateStore() {
        if(storeWrapper.getVisibility() == View.GONE) {
            return true;
        } else {
            if(MGDUtils.validateAutoComplete(atvStore)) {
                storeCode = AppHelper.findStoreIdByName(storeList, atvStore.getText().toString());
                if (MGDUtils.isNotEmpty(storeCode)) {
                    return true;
                }
            }
            atvStore.setError(atvStore.getACError());
            return false;
        }
    }

    @Override
    public void showApiError(String timeoutMsg) {
        showProgress(false);
    }

    public void setPaymentKind(PaymentKind paymentKind) {
        this.paymentKind = paymentKind;
    }

    /**
     * Ends the flow: starts the master screen and closes this dialog.
     */
    public void openMasterActivity() {
        Intent intent = new Intent(getActivity(), AdvanceMasterActivity.class);
        startActivity(intent);
        dismiss();
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
        }
    }
    @Override
    public void showStates(AdvancePurchaseStateList model) {
        if (getActivity() != null && model.getData() != null) {
            List<String> stateNames;
            stateList = model.getData();

            stateNames = AppHelper.getStateNames(stateList);
            String stateName;
            if (!stateNames.isEmpty()) {
                stateName = AppHelper.findFirstContaining(stateNames,locationCoords[1]);
                if (!stateName.isEmpty()) {
                    stateET.setText(stateName);
                    onStateSelected(stateName);
                }
                setDropDownAdapter(stateET, stateNames);
            }
            showProgress(false);

        }
    }
    @Override
    public void showLoadError(String error) {
        showProgress(false);

    }
    @Override
    public void showCountries(AdvancePurchaseCountryList data) {
        if (getActivity() != null && data.getData() != null) {
            List<String> countryNames;
            countryList = data.getData();

            countryNames = AppHelper.getCountryCodes(countryList);
            String countryName;
            if (!countryNames.isEmpty()) {
                countryName = AppHelper.findFirstMatch(countryNames,locationCoords[0]);
                if (!countryName.isEmpty()) {
                    purchaseCountryET.setText(countryName);
                    onCountrySelected(countryName);
                }
                setDropDownAdapter(purchaseCountryET, countryNames);
            }

        }
        showProgress(false);


    }
    @Override
    public void showEmptyState(final String message) {
        if (getActivity() != null) {
            showProgress(false);
            MGDUtils.showAlert(getActivity(), new CustomDialog.DialogListener() {
                @Override
                public void onDialogOk() {
                    if (message.equals("Invalid Session Token")) {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).resetToHome();
                        }
                    }
                }

                @Override
                public void onDialogCancel() {
                }
            }, getString(R.string.advance_link_an_account), message);
        }
    }

    @Override
    public void showFieldError(String accountId, String email) {
        showProgress(false);
        if (getActivity() != null) {
            manageData.setAccountId(accountId);
            openOtpActivity(isNullOrEmpty(manageData.getCustomerId()));
        }
    }

    /**
     * True for null or "" only. Whitespace counts as non-empty.
     */
    public static boolean isNullOrEmpty(String str) {
        if(str != null && !str.isEmpty())
            return false;
        return true;
    }

    @Override
    public void showOtpError(String message) {
        showProgress(false);
        if (getActivity() != null) {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.advance_link_an_account), message);
        }
    }

    @Override
    public void showStores(AdvancePurchaseStoresList model) {
        if (getActivity() != null) {
            storeList = model.getData();
            if (storeList == null) {
                storeList = new ArrayList<AdvancePurchaseStoreListData>();
            }
            showProgress(false);
            storeWrapper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(final String errorMessage) {
        showProgress(false);
        if (getActivity() == null) {
            return;
        }
        final String message = AppHelper.isNonEmpty(errorMessage)?errorMessage:getString(R.string.something_went_wrong);
        MGDUtils.showAlert(getActivity(), new CustomDialog.DialogListener() {
            @Override
            public void onDialogOk() {
                if (message.equals("Invalid Session Token")) {
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).resetToHome();
                    }
                }
            }

            @Override
            public void onDialogCancel() {
            }
        }, getString(R.string.advance_link_an_account), message);
    }

    @Override
    public void showAdvancePlans(GetAdvancePlansData data) {
        if (data.getPlans() != null && !data.getPlans().isEmpty()) {
            if (!MGDUtils.getEnumName(data.getGateWayProvider()).isEmpty()) {
                startAdvanceFlow();
            }else {
                showProgress(false);
                Toast.makeText(getActivity(), getString(R.string.payment_sdk_not_available), Toast.LENGTH_LONG).show();
            }
        }else {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.advance_link_an_account),getString(R.string.no_advances));
            showProgress(false);
        }
    }

    @Override
    public void showStoresError(String message) {
        if (getActivity() != null) {
             showProgress(false);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            openCustomerActivity(manageData.getCustomerId());
        }else if (requestCode == 2  && resultCode == Activity.RESULT_OK){
            openMasterActivity();
        }else if (requestCode == 2 && resultCode == Activity.RESULT_CANCELED) {
            dismiss();

        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_advance_link_an_account, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        countryCodePicker.registerCarrierNumberEditText(advanceMobileNo);
        setupCountryPicker();
        setupKeyboardDismiss();
        setupListeners();
        resolveLocation();

        return dialog;
    }



    @Override
    public void onResume(){
        super.onResume();
        // Sets the host activity's window, not the dialog's, so that layout does not shift when
        // the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    }

    /**
     * The overlay is a view inside this layout, not a separate dialog.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            otpProgressDialog.setVisibility(View.VISIBLE);
        }else {
            otpProgressDialog.setVisibility(View.GONE);
        }
    }
    @Override
    public void showCustomerCheck(AdvanceCheckCustomerData data) {
        if (getActivity() != null) {
            manageData.setCustomerId(data.getCustomerId());
            if (!data.isLinked()) {
                sendOtp(isNullOrEmpty(manageData.getCustomerId()));
            }else {
                showProgress(false);
                openCustomerActivity(manageData.getCustomerId());

            }
        }
    }

}
