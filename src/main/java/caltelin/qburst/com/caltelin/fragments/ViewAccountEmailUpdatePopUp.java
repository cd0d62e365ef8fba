/*
 * Shows a full-screen, non-cancelable dialog for editing the email, occupation, nationality and
 * state of one linked account, then sends the edited values as a profile update. onAttach creates
 * the ProfilePresenter. onCreateDialog reads the arguments, prefills the fields, locks the form
 * with setLoading(true) and starts the nationality load; that callback may chain into a state
 * load, and whichever callback finishes the chain unlocks the form. Save validates the fields,
 * copies every other profile value from the matching linked account stored in PreferenceStore, and
 * sends the request. Of the ProfileView callbacks, showAccount, showProfileError and showWarning
 * act, and confirming the success alert reaches onDialogOk, which dismisses and calls the listener
 * given to setUpdateListener.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.payment.fragment.BaseDialogFragment;

import preferences.PreferenceStore;

import app.presenter.NationalityListPresenter;
import app.presenter.ProfilePresenter;
import app.presenter.StateListPresenter;

import app.ui.callbacks.ActionView;
import app.ui.callbacks.AdvancePurchaseView;
import app.ui.callbacks.CountryDataView;
import app.ui.callbacks.NationalityView;
import app.ui.callbacks.ProfileView;
import app.ui.callbacks.StateListView;

import app.image.SafeClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.models.AdvanceCheckCustomerData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStateList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStoresList;
import caltelin.qburst.com.caltelin.models.GetGovtIdCardTypes;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.GetNationalityListData;
import caltelin.qburst.com.caltelin.models.GetOriginCountryList;
import caltelin.qburst.com.caltelin.models.GetStateList;
import caltelin.qburst.com.caltelin.models.GetStateListData;
import caltelin.qburst.com.caltelin.models.GetStates;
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
 * Implements four callback interfaces so one object can serve as the presenters' view and as the
 * alert's listener; of the overridden callbacks, only showWarning, showProfileError, showAccount
 * and onDialogOk do any work.
 */
public class ViewAccountEmailUpdatePopUp extends BaseDialogFragment implements CountryDataView, AdvancePurchaseView,CustomDialog.DialogListener, ProfileView {

    @BindView(R.id.etEmailAddress)
    CustomACTextView etEmail;
    @BindView(R.id.etOccupation)
    CustomACTextView etOccupation;
    @BindView(R.id.etNationality)
    CustomACTextView etNationality;
    @BindView(R.id.etState)
    CustomACTextView etState;
    /**
     * Initial values read from the arguments in onCreateDialog, with missing keys becoming empty
     * strings. customerId picks which stored linked account Save updates, and countryCode ("IN" or
     * "IND" versus anything else) picks the India or the global nationality and state loaders.
     */
    private String occupation, email, nationality, state, customerId, countryCode;


    @BindView(R.id.btn_save)
    CustomButton btnSave;
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.advance_progress_dialog)
    ProgressBar loader;
    @BindView(R.id.stateWrapper)
    LinearLayout stateWrapper;


    private Context context;
    /**
     * Used for alerts, the keyboard service and PreferenceStore lookups.
     */
    BaseActivity activity;
    /**
     * Comes from the "occupation_options" argument with no default, so it must be present:
     * setOccupationAdapter reads its size outside its try block.
     */
    private List<String> occupationOptions;
    /**
     * Filled by the nationality callback; entry k of this list is item k+1 of the nationality
     * dropdown because the adapter puts the placeholder first. Save falls back to the list cached
     * in PreferenceStore while this is still null.
     */
    private List<GetNationalityListData> nationalityList;
    /**
     * Replaced by whichever state loader answered last; Save maps the chosen state name to its
     * code through it.
     */
    private List<GetStateListData> stateList;
    /**
     * Set through setUpdateListener; onDialogOk notifies it after the success alert is confirmed.
     */
    private ActionView updateListener;
    private ProfilePresenter updatePresenter;
    private ViewAccountDetails accountDetails;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other context throws ClassCastException here.
        this.activity = (BaseActivity) context;
        this.context = context;

        // The fragment is the presenter's ProfileView, so its profile responses reach the
        // overrides further down.
        updatePresenter = new ProfilePresenter(context, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is already set here because DialogFragment builds the dialog through
        // onCreateDialog before calling onCreateView.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        // Inflated with a null parent, so the root's layout size is dropped; onStart sets the
        // window to MATCH_PARENT instead.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_view_account_email_update_pop_up, null);
        dialog.setContentView(view);
        // Back and outside touches do not close the dialog. It closes only through btnBack, onDialogOk,
        // showWarning or a failed showAccount.
        dialog.setCancelable(false);
        setCancelable(false);
        // Binding must come before every use of the @BindView fields below, setLoading included.
        ButterKnife.bind(this, view);

        // The arguments bundle is required; a null bundle throws on the next line.
        Bundle arguments = getArguments();
        email = arguments.getString("email", "");
        occupation = arguments.getString("occupation", "");
        nationality = arguments.getString("nationality", "");
        state = arguments.getString("state", "");
        occupationOptions = arguments.getStringArrayList("occupation_options");
        customerId = arguments.getString("customerID", "");
        countryCode = arguments.getString("countryCode", "");

        etEmail.setText(email);

        // Locks the form until the nationality callback, or the state callback it chains into,
        // calls setLoading(false).
        setLoading(true);

        // Empty values show grey placeholder text instead. Save and the selection handlers compare
        // against these exact strings, so changing a placeholder means changing every comparison
        // with it.
        if (occupation != null && !occupation.equals("")) {
            etOccupation.setText(occupation);
        } else {
            etOccupation.setText("Select Occupation");
            etOccupation.setTextColor(getResources().getColor(R.color.grey_placeholder));
        }

        if (nationality != null && !nationality.equals("")) {
            etNationality.setText(nationality);
        } else {
            etNationality.setText("Select Nationality");
            etNationality.setTextColor(getResources().getColor(R.color.grey_placeholder));
        }
        // A prefilled state shows the state row at once, but the nationality callback may still
        // hide it, for example when the prefilled nationality matches no loaded entry.
        if (state != null && !state.isEmpty()) {
            stateWrapper.setVisibility(View.VISIBLE);
            etState.setText(state);
        } else {
            etState.setTextColor(getResources().getColor(R.color.grey_placeholder));
            etState.setText("Select State");
        }

        loadNationalities();
        setOccupationOptions();
        setListeners();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so the
        // flag is added first.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(getResources().getColor(R.color.opacity_fragment_background));
        return dialog;
    }

    private void setOccupationOptions() {
        setOccupationAdapter(etOccupation, occupationOptions);
    }

    /**
     * The three dropdown fields get touch listeners that return true, consuming the touch so it
     * never gives the field focus for typing; values are chosen from the list opened on finger-up.
     */
    private void setListeners() {
        // Fetched once and shared by the occupation and state touch handlers.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        etNationality.setOnTouchListener((v, event) -> this.handleNationalityTouch(v, event));

        etState.setOnTouchListener((v, event) -> this.handleStateTouch(inputMethodManager, v, event));
        etOccupation.setOnItemClickListener((parent, view, position, id) -> this.onOccupationSelected(parent, view, position, id));
        etNationality.setOnItemClickListener((parent, view, position, id) -> this.onNationalitySelected(parent, view, position, id));
        etState.setOnItemClickListener((parent, view, position, id) -> this.onStateSelected(parent, view, position, id));
        etOccupation.setOnTouchListener((v, event) -> this.handleOccupationTouch(inputMethodManager, v, event));


        // Leaving the email field hides the keyboard; the Done action below clears focus to
        // trigger this.
        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    etEmail.clearFocus();
                }
                // Returning false leaves the default handling of the editor action in place.
                return false;
            }
        });
        // Checks run in the order nationality, state (only while the state row is visible), empty
        // email, email format. The first failure sets an error on that field and sends nothing.
        btnSave.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

                if (etNationality.getText().toString() == null || etNationality.getText().toString().isEmpty() ||
                        etNationality.getText().toString().equals("Select Nationality")) {

                    etNationality.setError("Valid Nationality is required");

                } else {

                    if (stateWrapper.getVisibility() == View.VISIBLE && (etState.getText().toString() == null || etState.getText().toString().isEmpty() || etState.getText().toString().equals("Select State"))) {
                        etState.requestFocus();
                        etState.setError("Valid State is required");
                    } else {


                        if (etEmail.getText().toString().isEmpty()) {
                            etEmail.requestFocus();
                            etEmail.setError("Email ID required!");
                        } else {

                            if (MGDUtils.validateEmail(etEmail)) {

                                // Only stored linked accounts whose trimmed customer id equals the
                                // trimmed customerId argument are updated, and each matching entry
                                // sends its own request. With no match or an empty store, the
                                // click sends nothing and shows nothing.
                                List<LinkedAccountsModel> storeLinkedAccounts = PreferenceStore.getInstance(activity).getLinkedAccounts("linked_accounts");
                                if (storeLinkedAccounts != null && !storeLinkedAccounts.isEmpty()) {

                                    for (int i = 0; i < storeLinkedAccounts.size(); i++) {

                                        if (storeLinkedAccounts.get(i).getCustomerId().trim().equals(customerId.trim())) {
                                            setLoading(true);
                                            LinkedAccountsModel linkedAccounts = storeLinkedAccounts.get(i);
                                            accountDetails = linkedAccounts.getAccountDetails();
                                            UpdateProfileRequestModel requestModel = new UpdateProfileRequestModel();
                                            // The request carries two ids: the logged-in
                                            // customer's id and session token from
                                            // PreferenceStore, and the linked account's own id
                                            // through setMgdCustomerId.
                                            requestModel.setCustomerId(PreferenceStore.getInstance(getActivity()).getString("Customer ID"));


                                            requestModel.setSessionToken(PreferenceStore.getInstance(context).getString("Session Token"));
                                            requestModel.setMgdCustomerId(linkedAccounts.getCustomerId());
                                            // If the nationality callback has not arrived yet, the
                                            // list cached under the country's key is used instead.
                                            if (nationalityList == null) {
                                                if (countryCode.equals("IN") || countryCode.equals("IND"))
                                                    nationalityList = PreferenceStore.getInstance(activity).getCachedNationalityList("nationality_india").getNationalities();
                                                else
                                                    nationalityList = PreferenceStore.getInstance(activity).getCachedNationalityList("nationality_global").getNationalities();
                                            }
                                            // The field text is matched against nationality names
                                            // ignoring case, and the matching entry's code is
                                            // sent; for example, text "indian" matches an entry
                                            // named "Indian".
                                            if (nationalityList != null) {
                                                int j = 0;
                                                for (j = 0; j < nationalityList.size(); j++) {

                                                    if (nationalityList.get(j).getNationalityName().toString().toLowerCase().equalsIgnoreCase(etNationality.getText().toString().toLowerCase()))
                                                    {
                                                        requestModel.setNationality(nullToEmpty(nationalityList.get(j).getNationalityCode()));
                                                        break;
                                                    }

                                                }
                                                if (j == nationalityList.size())
                                                    requestModel.setResidenceCountry(nullToEmpty(""));
                                            }
                                            requestModel.setCountry(nullToEmpty(linkedAccounts.getCountryNameCode()));
                                            requestModel.setMobile(nullToEmpty(linkedAccounts.getPhoneNo()));
                                            requestModel.setSalutation(nullToEmpty(linkedAccounts.getAccountDetails().getSalutation()));
                                            requestModel.setFirstName(nullToEmpty(linkedAccounts.getAccountDetails().getFirstName()));
                                            requestModel.setMiddleName(nullToEmpty(linkedAccounts.getAccountDetails().getMiddleName()));
                                            requestModel.setLastName(nullToEmpty(linkedAccounts.getAccountDetails().getLastName()));
                                            requestModel.setISDCode(nullToEmpty(linkedAccounts.getAccountDetails().getISDCode()));
                                            requestModel.setEmail(nullToEmpty(etEmail.getText().toString()));
                                            // The placeholder is sent as an empty occupation
                                            // rather than as a value.
                                            if (nullToEmpty(etOccupation.getText().toString()).equals("Select Occupation"))
                                                requestModel.setOccupation("");
                                            else {
                                                requestModel.setOccupation(nullToEmpty(nullToEmpty(etOccupation.getText().toString())));
                                            }
                                            // A gender, marital status or age bracket of
                                            // "unknown", in any letter case, is sent as empty;
                                            // other values pass through unchanged.
                                            if (nullToEmpty(linkedAccounts.getAccountDetails().getGender().getValue()).equalsIgnoreCase("unknown"))
                                                requestModel.setGender("");
                                            else
                                                requestModel.setGender(nullToEmpty(linkedAccounts.getAccountDetails().getGender().getValue()));
                                            if (nullToEmpty(linkedAccounts.getAccountDetails().getMaritalStatus().getValue()).equalsIgnoreCase("unknown"))
                                                requestModel.setMaritalStatus("");
                                            else
                                                requestModel.setMaritalStatus(nullToEmpty(linkedAccounts.getAccountDetails().getMaritalStatus().getValue()));
                                            requestModel.setBirthDate(nullToEmpty(linkedAccounts.getAccountDetails().getBirthDate()));
                                            requestModel.setMarriageDate(nullToEmpty(linkedAccounts.getAccountDetails().getMarriageDate()));
                                            requestModel.setFestival(nullToEmpty(linkedAccounts.getAccountDetails().getFestival().getValue()));
                                            if (nullToEmpty(nullToEmpty(linkedAccounts.getAccountDetails().getAgeBracket().getValue())).equalsIgnoreCase("unknown"))
                                                requestModel.setAgeBracket("");
                                            else
                                                requestModel.setAgeBracket(nullToEmpty(linkedAccounts.getAccountDetails().getAgeBracket().getValue()));
                                            // A state code is sent only for a visible,
                                            // non-placeholder state whose name exactly matches an
                                            // entry of stateList; when no entry matches, the state
                                            // is sent empty.
                                            if (stateWrapper.getVisibility() == View.VISIBLE && etState.getText().toString() != null && !etState.getText().toString().isEmpty() && !etState.getText().toString().equals("Select State")) {
                                                if (stateList != null) {
                                                    int i1 = 0;
                                                    for (i1 = 0; i1 < stateList.size(); i1++) {

                                                        if (etState.getText().toString().equals(stateList.get(i1).getStateName())) {
                                                            requestModel.setState(nullToEmpty(stateList.get(i1).getStateCode()));
                                                            break;
                                                        }

                                                    }
                                                    if (i1 == stateList.size())
                                                        requestModel.setState("");
                                                }
                                            } else
                                                requestModel.setState("");
                                            // Address, city, zip, residence and origin values are
                                            // copied unchanged from the stored account, so of the
                                            // profile fields only email, occupation, nationality
                                            // and state come from the form.
                                            requestModel.setAddress(nullToEmpty(linkedAccounts.getAccountDetails().getAddress1()));
                                            requestModel.setCity(nullToEmpty(linkedAccounts.getAccountDetails().getCity()));
                                            requestModel.setZipCode(nullToEmpty(linkedAccounts.getAccountDetails().getZipCode()));
                                            requestModel.setResidenceCountry(nullToEmpty(linkedAccounts.getAccountDetails().getResidenceCountry()));
                                            requestModel.setResidenceState(nullToEmpty(linkedAccounts.getAccountDetails().getResidenceState()));
                                            requestModel.setOriginCountry(nullToEmpty(linkedAccounts.getAccountDetails().getOriginCountry()));
                                            requestModel.setOriginState(nullToEmpty(linkedAccounts.getAccountDetails().getOriginState()));
                                            // The form stays locked from the setLoading(true)
                                            // above until a profile callback unlocks it.
                                            updatePresenter.updateCustomerProfile(requestModel);
                                        }
                                    }


                                }

                            } else {
                                etEmail.requestFocus();
                                etEmail.setError("Enter valid Email");
                            }

                        }
                    }
                }
            }


        });

        // Back is disabled while the form is locked, so this runs only on an unlocked form.
        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                setLoading(false);
                dismiss();
            }
        });
    }

    /**
     * Applied to each stored value so that no null reaches the request setters.
     */
    public String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Hides the keyboard on any touch, opens the list on finger-up and consumes every event.
     */
    private boolean handleOccupationTouch(InputMethodManager inputMethodManager, View v, MotionEvent event) {
        inputMethodManager.hideSoftInputFromWindow(etOccupation.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(etOccupation);
        }
        return true;
    }

    /**
     * Unlike the other two handlers, it does not hide the keyboard; its error is cleared by
     * showDropDownDelayed.
     */
    private boolean handleNationalityTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(etNationality);
        }
        return true;
    }

    /**
     * Loads the list for "IN", stores it and fills the dropdown. If a nationality was prefilled,
     * the first entry whose name matches the field text ignoring case decides the state row. With
     * states, the row stays visible and the form stays locked until the states arrive; without
     * states, the row is hidden and the form unlocks. No match, or no prefilled nationality, also
     * hides the row and unlocks the form.
     */
    private void loadNationalitiesIndia() {
        new NationalityListPresenter(context, new NationalityView() {
            @Override
            public void showNationalities(GetNationalityList nationalityList) {
                ViewAccountEmailUpdatePopUp.this.nationalityList = nationalityList.getNationalities();
                setNationalityAdapter(etNationality, nationalityList.getNationalities());
                if (nationality != null && !nationality.isEmpty()) {
                    int i = 0;
                    for (i = 0; i < ViewAccountEmailUpdatePopUp.this.nationalityList.size(); i++) {
                        if (ViewAccountEmailUpdatePopUp.this.nationalityList.get(i).getNationalityName().equalsIgnoreCase(etNationality.getText().toString())) {
                            if (ViewAccountEmailUpdatePopUp.this.nationalityList.get(i).hasStates()) {
                                setLoading(true);
                                loadStatesIndia(ViewAccountEmailUpdatePopUp.this.nationalityList.get(i).getNationalityCode());
                                stateWrapper.setVisibility(View.VISIBLE);
                            } else {
                                etState.setText("");
                                stateWrapper.setVisibility(View.GONE);
                                setLoading(false);
                            }
                            break;
                        }
                    }
                    // A match has already handled the state row, so only the no-match path falls
                    // through to hide it.
                    if (i != ViewAccountEmailUpdatePopUp.this.nationalityList.size())
                        return;
                }

                etState.setText("");
                stateWrapper.setVisibility(View.GONE);
                setLoading(false);

            }

            // On a load error the form unlocks and the alert shows, while the dropdown stays
            // without a list.
            @Override
            public void showMessage(String message) {
                setLoading(false);
                MGDUtils.showStoredAlert(activity, "ERROR", message);
            }

            @Override
            public void hideLoading() {

            }
        }).loadNationalities("IN");
    }

    /**
     * Both branches lock the form. "IN" and "IND" select the India lists; every other code, an
     * empty one included, selects the global lists.
     */
    private void loadNationalities() {
        if (countryCode.equals("IN") || countryCode.equals("IND")) {
            setLoading(true);
            loadNationalitiesIndia();
        } else {
            setLoading(true);
            loadNationalitiesGlobal();
        }
    }

    /**
     * Same flow as loadNationalitiesIndia, except that the prefilled name must match exactly,
     * letter case included, and states come from loadStatesGlobal.
     */
    private void loadNationalitiesGlobal() {
        new NationalityListPresenter(context, new NationalityView() {
            @Override
            public void showNationalities(GetNationalityList nationalityList) {
                setNationalityAdapter(etNationality, nationalityList.getNationalities());
                ViewAccountEmailUpdatePopUp.this.nationalityList = nationalityList.getNationalities();

                if (nationality != null && !nationality.isEmpty()) {
                    int i = 0;
                    for (i = 0; i < ViewAccountEmailUpdatePopUp.this.nationalityList.size(); i++) {
                        if (ViewAccountEmailUpdatePopUp.this.nationalityList.get(i).getNationalityName().equals(etNationality.getText().toString())) {
                            if (ViewAccountEmailUpdatePopUp.this.nationalityList.get(i).hasStates()) {
                                setLoading(true);
                                loadStatesGlobal(ViewAccountEmailUpdatePopUp.this.nationalityList.get(i).getNationalityCode());
                                stateWrapper.setVisibility(View.VISIBLE);
                            } else {
                                etState.setText("");
                                stateWrapper.setVisibility(View.GONE);
                                setLoading(false);
                            }
                            break;
                        }
                    }
                    if (i != ViewAccountEmailUpdatePopUp.this.nationalityList.size())
                        return;
                }
                etState.setText("");
                stateWrapper.setVisibility(View.GONE);
                setLoading(false);



            }

            @Override
            public void showMessage(String message) {
                setLoading(false);
                MGDUtils.showStoredAlert(activity, "ERROR", message);
            }

            @Override
            public void hideLoading() {

            }
        }).loadNationalities("AE");
    }

    /**
     * Clears the nationality error whichever field was touched, then opens the list 100 ms later.
     * The Handler posts to the calling thread's looper, which is the UI thread for these touch
     * listeners.
     */
    private void showDropDownDelayed(CustomACTextView autoCompleteTextView) {
        clearNationalityError();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                autoCompleteTextView.showDropDown();
            }
        }, 100);
    }

    /**
     * The text turns grey when the placeholder is picked and black for a real choice;
     * onStateSelected follows the same rule.
     */
    private void onOccupationSelected(AdapterView<?> parent, View view, int position, long id) {
        if (etOccupation.getText().toString().equals("Select Occupation"))
            etOccupation.setTextColor(getResources().getColor(R.color.grey_placeholder));
        else
            etOccupation.setTextColor(getResources().getColor(R.color.black));

    }

    /**
     * Dropdown item p maps to nationalityList entry p-1; for example, item 3 is entry 2. This
     * holds only while the adapter and nationalityList come from the same callback list.
     */
    private void onNationalitySelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {   // position 0 is the "Select Nationality" placeholder
            etNationality.setTextColor(getResources().getColor(R.color.black));
            if (nationalityList.get(position - 1).hasStates()) {
                // A nationality with states resets the state to the placeholder and keeps the form
                // locked until its states load.
                stateWrapper.setVisibility(View.VISIBLE);
                etState.setText("Select State");
                etState.setTextColor(getResources().getColor(R.color.grey_placeholder));
                if (countryCode.equals("IN") || countryCode.equals("IND")) {
                    setLoading(true);
                    loadStatesIndia(nationalityList.get(position - 1).getNationalityCode());
                } else {
                    setLoading(true);
                    loadStatesGlobal(nationalityList.get(position - 1).getNationalityCode());
                }
                return;
            } else {
                if (nationalityList.get(position - 1).hasStates()) {
                    return;
                } else {
                    // A nationality without states clears the state text, and once the row is
                    // hidden below, Save skips its state check.
                    etState.setText("");
                }
            }
        } else {
            // Picking the placeholder resets the state and greys the nationality; the row is
            // hidden, and Save rejects the placeholder nationality.
            etState.setText("Select State");
            etNationality.setTextColor(getResources().getColor(R.color.grey_placeholder));
        }
        stateWrapper.setVisibility(View.GONE);
    }

    private void onStateSelected(AdapterView<?> parent, View view, int position, long id) {
        if (etState.getText().toString().equals("Select State"))
            etState.setTextColor(getResources().getColor(R.color.grey_placeholder));
        else
            etState.setTextColor(getResources().getColor(R.color.black));

    }

    /**
     * The placeholder is item 0, followed by the options in order. An adapter failure is only
     * logged, which leaves the field without a list.
     */
    private void setOccupationAdapter(CustomACTextView textView, List<String> occupations) {
        List<String> data = new ArrayList<>();
        data.add("Select Occupation");
        for (int i = 0; i < occupations.size(); i++) {
            data.add(occupations.get(i));
        }
        try {
            textView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.registration_spinner, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads states for a country code through loadStatesForCountry. The reply unlocks the form,
     * fills the state dropdown and replaces stateList, which Save uses to turn the chosen name
     * into a code.
     */
    private void loadStatesIndia(String countryCode) {
        new StateListPresenter(context, new StateListView() {
            @Override
            public void showMessage(String message) {
                setLoading(false);
                MGDUtils.showStoredAlert(activity, "ERROR", message);
            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showStates(GetStateList stateLists) {
                setLoading(false);
                setStateAdapter(etState, stateLists.getStates());
                stateList = stateLists.getStates();


            }
        }).loadStatesForCountry(countryCode);
    }

    /**
     * Same as loadStatesIndia, but through the presenter's loadStates.
     */
    private void loadStatesGlobal(String countryCode) {
        new StateListPresenter(context, new StateListView() {
            @Override
            public void showMessage(String message) {
                setLoading(false);
                MGDUtils.showStoredAlert(activity, "ERROR", message);
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showStates(GetStateList stateLists) {
                setLoading(false);
                setStateAdapter(etState, stateLists.getStates());
                stateList = stateLists.getStates();
            }
        }).loadStates(countryCode);
    }

    /**
     * Clears the state error, hides the keyboard, opens the list on finger-up and consumes every
     * event.
     */
    private boolean handleStateTouch(InputMethodManager inputMethodManager, View v, MotionEvent event) {
        etState.setError(null);
        inputMethodManager.hideSoftInputFromWindow(etState.getWindowToken(), 0);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(etState);
        }
        return true;
    }

    /**
     * Placeholder first, then the names in list order; onNationalitySelected relies on this order
     * when it subtracts one from the position.
     */
    private void setNationalityAdapter(CustomACTextView textView, List<GetNationalityListData> nationalities) {
        List<String> data = new ArrayList<>();
        data.add("Select Nationality");
        for (int i = 0; i < nationalities.size(); i++) {
            data.add(nationalities.get(i).getNationalityName());
        }
        try {
            textView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.registration_spinner, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built the same way as the nationality adapter, but Save matches state names rather than
     * positions.
     */
    private void setStateAdapter(CustomACTextView textView, List<GetStateListData> states) {
        List<String> data = new ArrayList<>();
        data.add("Select State");
        for (int i = 0; i < states.size(); i++) {
            data.add(states.get(i).getStateName());
        }
        try {
            textView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.registration_spinner, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearNationalityError() {
         etNationality.setError(null);
    }

    /**
     * If this is never called, onDialogOk does nothing and the dialog stays open after the success
     * alert.
     */
    public void setUpdateListener(ActionView updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Locks or unlocks all four fields and both buttons together and toggles the progress bar.
     * Calls are not counted: a single false unlocks the form even while another load started with
     * true is still running.
     */
    public void setLoading(boolean isLoading) {

        if (isLoading) {
            etEmail.setEnabled(false);
            etOccupation.setEnabled(false);
            etNationality.setEnabled(false);
            etState.setEnabled(false);
            btnSave.setEnabled(false);
            btnBack.setEnabled(false);
            loader.setVisibility(View.VISIBLE);
        } else {
            etEmail.setEnabled(true);
            etOccupation.setEnabled(true);
            etNationality.setEnabled(true);
            etState.setEnabled(true);
            btnSave.setEnabled(true);
            btnBack.setEnabled(true);
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * The callbacks below that have empty bodies ignore whatever reaches them.
     */
    @Override
    public void showNationalities(GetNationalityList list) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showApiError(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showInfo(String message) {

    }

    /**
     * Unlocks the form, shows the message as an error alert and closes the dialog.
     */
    @Override
    public void showWarning(String message) {
        setLoading(false);
        MGDUtils.showStoredAlert(activity, "ERROR", message);
        dismiss();
    }

    @Override
    public void showNoData(String message) {

    }

    @Override
    public void showLoadError(String message) {

    }

    @Override
    public void showEmptyState(String message) {

    }

    @Override
    public void showProfile(ProfileDetailResponseModel.ProfileDetailDataModel model) {

    }

    @Override
    public void showFieldError(String field, String message) {

    }

    @Override
    public void showStoresError(String message) {

    }

    /**
     * Unlock and dismiss run before performAction, so the listener runs while this dialog is
     * already closing.
     */
    @Override
    public void onDialogOk() {
        if (updateListener != null) {
            setLoading(false);
            dismiss();
            updateListener.performAction();
        }
    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void showOtpError(String message) {

    }

    @Override
    public void showStatesError(String message) {

    }

    @Override
    public void showNationalitiesError(String message) {

    }

    /**
     * Unlike showWarning, this leaves the dialog open, so the user can correct the fields and save
     * again.
     */
    @Override
    public void showProfileError(String message) {
        setLoading(false);
        MGDUtils.showStoredAlert(activity, "ERROR", message);
    }

    @Override
    public void showIdCardTypes(GetGovtIdCardTypes ids) {

    }

    @Override
    public void showCountries(AdvancePurchaseCountryList list) {

    }

    @Override
    public void showStates(AdvancePurchaseStateList list) {

    }

    @Override
    public void showStores(AdvancePurchaseStoresList list) {

    }

    @Override
    public void showCustomerCheck(AdvanceCheckCustomerData data) {

    }

    @Override
    public void showOriginCountries(GetOriginCountryList list) {

    }

    @Override
    public void showStates(GetStates getStates) {

    }

    @Override
    public void showStateList(GetStates getStates) {

    }




    @Override
    public void showAccount(ViewAccountResponseModel model) {
        // Success means exactly the string "true"; any other value, such as "True" or "false",
        // takes the failure branch.
        boolean isSuccess = model.getSuccess().equals("true");
        setLoading(false);
        if (isSuccess) {

            // Passes this as the listener, so confirming the alert reaches onDialogOk.
            MGDUtils.showAlertNotCancelable(activity, this, "Profile", "Profile Data Updated Successfully", Boolean.TRUE);
        } else {
            // On failure the server message is shown and the dialog closes without notifying
            // updateListener.
            MGDUtils.showStoredAlert(activity, "ERROR", model.getErrorMessage());
            dismiss();
        }
    }


    /**
     * Uses the activity's InputMethodManager together with the given view's window token.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized after super.onStart has shown the dialog, so the full-screen size applies to the
        // window as displayed; the inflated root's own size was dropped in onCreateDialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
