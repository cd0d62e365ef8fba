/*
 * Shows a full-screen, non-cancelable dialog in which the user edits a residential address:
 * country, state, city, address and PO box. onAttach must run first, since it sets the context,
 * the activity and the ProfilePresenter. onCreateDialog then binds the views, reads the arguments
 * and calls populateFields, which prefills the form and registers every listener. onCreateView
 * starts a country load through NationalityListPresenter, and a matching country that has states
 * leads on to a StateListPresenter load. On Next, the form values are merged with the stored
 * linked account's profile into an UpdateProfileRequestModel for ProfilePresenter, and showAccount
 * and onDialogOk finish the flow by notifying an ActionView listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.NationalityListPresenter;
import app.presenter.ProfilePresenter;
import app.presenter.StateListPresenter;

import app.payment.fragment.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.ActionView;
import app.ui.callbacks.CountryDataView;
import app.ui.callbacks.NationalityView;
import app.ui.callbacks.ProfileView;
import app.ui.callbacks.StateListView;

import app.image.SafeClickListener;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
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
 * Serves as the callback target of the ProfilePresenter built in onAttach. Of the presenter
 * callbacks overridden here, only showWarning and showAccount do anything.
 * CustomDialog.DialogListener receives the confirm press from the success alert.
 */
public class EditResidentialAddressPopUp extends BaseDialogFragment implements CountryDataView, ProfileView, CustomDialog.DialogListener  {

    @BindView(R.id.btn_back)
    CustomButton btnBack;

    @BindView(R.id.btn_next)
    CustomButton btnNext;

    @BindView(R.id.et_city)
    CustomACTextView etCity;

    @BindView(R.id.et_country)
    CustomACTextView etCountry;

    @BindView(R.id.et_pobox)
    CustomACTextView etPoBox;

    @BindView(R.id.et_state)
    CustomACTextView etState;

    @BindView(R.id.et_address)

    CustomACTextView etAddress;


    @BindView(R.id.loader)
    RelativeLayout loader;

    @BindView(R.id.wrapper_state)
    LinearLayout stateWrapper;

    /**
     * Set in onAttach by casting the host context, so the host must be a BaseActivity or the cast
     * throws. It is used as the parent for alerts, for preference lookups and for the keyboard
     * service in hideKeyboard.
     */
    BaseActivity activity;
 
    private Context context;
    /**
     * Prefill values copied from the arguments bundle with "" defaults. customerId picks which
     * stored linked account the update is built for, compared after trimming both sides.
     */
    private String country, customerId;
    /**
     * Holds the most recent state list that loaded successfully. Next reads it to turn the
     * displayed state name back into a state code. It stays null until a state load returns.
     */
    private GetStateList stateList;
    /**
     * Countries from the last nationality load, in the same order as the dropdown items after the
     * "Select Country" placeholder. Because of that placeholder, adapter position p maps to index
     * p-1.
     */
    private List<GetNationalityListData> nationalities;
    /**
     * countryCode decides which country loader and which state loader run, and whether the state
     * row starts visible. It is compared with equals, so a missing argument ("") always takes the
     * non-"IN"/"IND" branch.
     */
    private String state, countryCode;

    private ProfilePresenter presenter;
    private ViewAccountDetails linkedAccount;

    private String address, city, poBox;


    /**
     * Set only in populateFields from countryCode. When false, picking a country that has states
     * still loads them, but the state row stays hidden.
     */
    private Boolean stateRequired = false;

    /**
     * Notified only after the user confirms the success alert. If it is null, onDialogOk does
     * nothing and the dialog stays open.
     */
    private ActionView addressListener;



    /**
     * Chooses a loader by countryCode: "IN" or "IND" goes to fetchIndiaCountries and any other
     * value to fetchGlobalCountries. countryCode must be non-null, which holds once onCreateDialog
     * has read it with a "" default.
     */
    private void fetchCountries(){
        if(countryCode.equals("IN")||countryCode.equals("IND")) {
            fetchIndiaCountries();
        } else {
            fetchGlobalCountries();
        }
    }

    /**
     * Loads the country list into the dropdown. If the prefilled country text matches a name
     * exactly, it goes on to load that country's states with fetchStatesGlobal, and the loader
     * stays shown until that second call ends.
     */
    private void fetchGlobalCountries(){
        setLoading(true);



        NationalityListPresenter presenter = new NationalityListPresenter(context, new NationalityView() {
            @Override
            public void showNationalities(GetNationalityList getNationalityList) {
                setCountryAdapter(etCountry, getNationalityList.getData());
                nationalities = getNationalityList.getData();
                // i is declared outside the loop so it survives it. Ending at nationalities.size()
                // means no name matched, so loading is cleared below; a break leaves i smaller,
                // and the branch inside has already handled loading. Example: with 3 countries and
                // the text "Select Country", nothing matches, i ends at 3, and the form is
                // re-enabled.
                int i=0;
                if(etCountry.getText().toString() !=null && !etCountry.getText().toString().isEmpty()){
                    for( i = 0; i < nationalities.size(); i++) {
                        if (nationalities.get(i).getCountryName().equals(etCountry.getText().toString())) {
                            if(nationalities.get(i).isStatesAvailable()){
                                setLoading(true);
                                fetchStatesGlobal(nationalities.get(i).getCountryNameCode());} else {
                                setLoading(false);
                            }
                            break;
                        }
                    }
                    if(i==nationalities.size()){
                        setLoading(false);
                    }
                }
                else {
                    setLoading(false);
                }



            }

            @Override
            public void showMessage(String s) {
                // Any load error ends the busy state and shows an alert. The dialog stays open
                // with whatever adapter it already had.
                setLoading(false);
                MGDUtils.showStoredAlert(activity, "ERROR", s);
            }

            @Override
            public void hideLoading() {

            }
        });

        // The argument is a fixed code and not countryCode. The list is handled by the
        // showNationalities callback above.
        presenter.loadNationalities("AE");
    }


    /**
     * Follows the same flow as fetchGlobalCountries for an "IN"/"IND" dialog, but states load
     * through fetchStatesForCountry. Every path here that loads no states also hides the state
     * row.
     */
    private void fetchIndiaCountries(){
        setLoading(true);
        NationalityListPresenter presenter = new NationalityListPresenter(context, new NationalityView() {
            @Override
            public void showNationalities(GetNationalityList getNationalityList) {
                setCountryAdapter(etCountry, getNationalityList.getData());
                nationalities = getNationalityList.getData();
                int i=0;
                if(etCountry.getText().toString() !=null && !etCountry.getText().toString().isEmpty()) {
                    for (i = 0; i < nationalities.size(); i++) {
                        if (nationalities.get(i).getCountryName().equals(etCountry.getText().toString())) {
                            if (nationalities.get(i).isStatesAvailable()) {
                                setLoading(true);
                                fetchStatesForCountry(nationalities.get(i).getCountryNameCode());
                            } else {
                                stateWrapper.setVisibility(View.GONE);
                                setLoading(false);
                            }
                            break;
                        }
                    }
                    if(i==nationalities.size()){
                        stateWrapper.setVisibility(View.GONE);
                        setLoading(false);
                    }
                }
                else{
                    stateWrapper.setVisibility(View.GONE);
                    setLoading(false);
                }

            }

            @Override
            public void showMessage(String s) {
                setLoading(false);
                MGDUtils.showStoredAlert(activity, "ERROR", s);
            }

            @Override
            public void hideLoading() {

            }
        });

        // The same fixed code is used whether countryCode is "IN" or "IND".
        presenter.loadNationalities("IN");
    }


    /**
     * Loads the states for a country code and installs them as the state dropdown. It does not
     * change the state row's visibility; callers set that. Callers also turn loading on first, and
     * both outcomes below turn it off.
     */
    private void fetchStatesGlobal(String countryCode) {




        StateListPresenter presenter = new StateListPresenter(context, new StateListView() {
            @Override
            public void showMessage(String s) {
                setLoading(false);
                MGDUtils.showStoredAlert(activity, "ERROR", s);
            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showStates(GetStateList getStateList) {
                // The list is stored before the adapter is set, so the name-to-code lookup on Next
                // uses the same entries the user sees.
                stateList = getStateList;
                setStateAdapter(etState, getStateList.getData());
                setLoading(false);
            }
        });

        presenter.loadStates(countryCode);

    }


    /**
     * Does the same as fetchStatesGlobal except that loading is cleared before the list is stored
     * and the adapter replaced.
     */
    private void fetchStatesForCountry(String countryCode) {
        StateListPresenter presenter = new StateListPresenter(context, new StateListView() {
            @Override
            public void showMessage(String s) {
                setLoading(false);
                MGDUtils.showStoredAlert(activity, "ERROR", s);
            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showStates(GetStateList getStateList) {
                setLoading(false);
                 stateList = getStateList;
                setStateAdapter(etState, getStateList.getData());
            }
        });

        presenter.loadStates(countryCode);


    }






    /**
     * Replaces normal touch handling for the country field. Every event hides the keyboard, and
     * only a finger-up opens the dropdown. Returning true consumes the event, so the field's own
     * touch handling, such as placing a cursor, never runs.
     */
    private boolean onCountryTouch(InputMethodManager inputManager, View v, MotionEvent m) {
        inputManager.hideSoftInputFromWindow(etCountry.getWindowToken(), 0);

        if (m.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(etCountry);
        }
        return true;
    }


    /**
     * Does the same as onCountryTouch for the state field. The dropdown helper clears the country
     * field's error here too.
     */
    private boolean onStateTouch(InputMethodManager inputManager, View v, MotionEvent m) {
        inputManager.hideSoftInputFromWindow(etState.getWindowToken(), 0);

        if (m.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(etState);
        }
        return true;
    }

    /**
     * Position counts the "Select Country" placeholder as 0, so country data is read at
     * position-1. Example: tapping the third row gives position 2 and reads nationalities.get(1).
     * Picking the placeholder resets the state text to its placeholder without hiding the row.
     */
    private void onCountrySelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position != 0) {
            etCountry.setTextColor(getResources().getColor(R.color.black));
            if(nationalities.get(position-1).isStatesAvailable()){

                // The row is shown only when stateRequired is true. Otherwise the states are still
                // fetched but the field stays hidden, and Next skips the state check because it
                // tests visibility.
                if(stateRequired) {
                    stateWrapper.setVisibility(View.VISIBLE);
                    etState.setText("Select State");
                    etState.setTextColor(getResources().getColor(R.color.grey_placeholder));

                }
                else{
                    stateWrapper.setVisibility(View.GONE);
                }

                // The loader is chosen by the dialog's countryCode, not by the picked country, so
                // an "IN"/"IND" dialog always uses fetchStatesForCountry.
                if(countryCode.equals("IN")||countryCode.equals("IND")){
                    setLoading(true);
                    fetchStatesForCountry(nationalities.get(position-1).getCountryNameCode());

                } else {
                    setLoading(true);
                    fetchStatesGlobal(nationalities.get(position-1).getCountryNameCode());
                }


            } else {



                // A country without states resets and hides the row, so Next neither checks a
                // state nor sends one for it.
                if (!nationalities.get(position-1).isStatesAvailable()){

                    etState.setText("Select State");
                    stateWrapper.setVisibility(View.GONE);
                }
            }
        } else {

            etState.setText("Select State");
            etState.setTextColor(getResources().getColor(R.color.grey_placeholder));
        }

        // The colour follows the final text: the placeholder stays grey and any real name turns
        // black.
        if(etCountry.getText().toString().equals("Select Country")){
            etCountry.setTextColor(getResources().getColor(R.color.grey_placeholder));
        } else {
            etCountry.setTextColor(getResources().getColor(R.color.black));
        }

    }


    /**
     * Builds the dropdown as the "Select Country" placeholder followed by the names in list order,
     * which keeps the position-1 indexing in onCountrySelected aligned. Any exception while
     * building or setting the adapter is printed, and the previous adapter remains.
     */
    private void setCountryAdapter(CustomACTextView autoCompleteTextView, List<GetNationalityListData> countryList) {

        List<String> items = new ArrayList<>();
        items.add("Select Country");
        for (int i = 0; i < countryList.size(); i++) {
            items.add(countryList.get(i).getCountryName());
        }


        try {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(),
                    R.layout.registration_spinner, items);
            autoCompleteTextView.setAdapter(dataAdapter);


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Builds the state dropdown with a "Select State" placeholder first. On Next, the chosen text
     * is matched against stateList by exact name, and the first hit wins.
     */
    private void setStateAdapter(CustomACTextView autoCompleteTextView, List<GetStateListData> states) {

        List<String> items = new ArrayList<>();
        items.add("Select State");
        for (int i = 0; i < states.size(); i++) {
            items.add(states.get(i).getStateName());
        }


        try {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(),
                    R.layout.registration_spinner, items);
            autoCompleteTextView.setAdapter(dataAdapter);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Only recolours the field: grey while the placeholder is shown, black for a real state.
     */
    private void onStateSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if(etState.getText().toString().equals("Select State")){
            etState.setTextColor(getResources().getColor(R.color.grey_placeholder));
        } else {
            etState.setTextColor(getResources().getColor(R.color.black));
        }



    }




    /**
     * Clears any country error, then opens the list 100 ms later on a Handler of the calling
     * thread. The dropdown therefore opens after the current touch event has finished being
     * handled.
     */
    private void showDropDownDelayed(CustomACTextView view) {

        clearCountryError();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                view.showDropDown();
            }
        }, 100);
    }



    private void clearCountryError() {

        etCountry.setError(null);
    }

    /**
     * Must be set by the caller before the success alert is confirmed, or onDialogOk will not
     * close the dialog.
     */
    public void setAddressListener(ActionView listener) {
        this.addressListener = listener;
    }



    @Override
    public void showInfo(String info) {

    }

    /**
     * Treats a presenter warning as fatal for this dialog. Loading ends, an alert is shown, and
     * the dialog is dismissed without notifying addressListener.
     */
    @Override
    public void showWarning(String warning) {
        setLoading(false);
        MGDUtils.showStoredAlert(activity, "ERROR", warning);
        dismiss();
    }

    @Override
    public void showStatesError(String warning) {

    }

    @Override
    public void showNoData(String message) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showNationalitiesError(String error) {

    }

    @Override
    public void showProfileError(String error) {

    }

    @Override
    public void showNationalities(GetNationalityList getNationalityList) {

    }

    @Override
    public void showStates(GetStates getStates) {

    }

    @Override
    public void showStateList(GetStates getStates) {

    }

    @Override
    public void showOriginCountries(GetOriginCountryList getOriginCountryList) {

    }

    @Override
    public void showIdCardTypes(GetGovtIdCardTypes getGovtIdCardTypes) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Runs before onCreateDialog, so context, activity and the presenter used by Next are ready
     * when populateFields registers listeners. The presenter is given this fragment as its
     * callback target.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
        this.context = context;
        presenter = new ProfilePresenter(this.context, this);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the dialog by hand, binds the views into this fragment with ButterKnife, then reads
     * the arguments and prefills the form. getArguments() must be non-null, and missing keys
     * default to "". The dialog is made non-cancelable on both the Dialog and the fragment, so
     * only Back, an error or the success flow closes it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_edit_residential_address_pop_up, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        setCancelable(false);

        ButterKnife.bind(this, view);



        Bundle bundle = this.getArguments();
        country = bundle.getString("country", "");
        customerId = bundle.getString("customerID", "");
        countryCode = bundle.getString("countryCode", "");
        city = bundle.getString("city", "");
        state = bundle.getString("state", "");
        address = bundle.getString("address", "");
        poBox = bundle.getString("poBox", "");
        populateFields();





        // The window must draw the system bar background for setStatusBarColor to take effect.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(getResources().getColor(R.color.opacity_fragment_background));

        return dialog;

    }

    /**
     * A DialogFragment creates its dialog before onCreateView, so getDialog() and the bound views
     * exist here when fetchCountries calls setLoading. A country load starts each time this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Dialog dialog = this.getDialog();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fetchCountries();


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Sizes the window to fill the screen in both directions every time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * The single switch for the busy state. true disables every input and both buttons and shows
     * the overlay; false reverses all of it. Calls are not counted, so the first false after
     * several trues re-enables the whole form.
     */
    public void setLoading(boolean b) {
        if (b) {
            etCountry.setEnabled(false);
            etState.setEnabled(false);
            etCity.setEnabled(false);
            etAddress.setEnabled(false);
            etPoBox.setEnabled(false);
            btnBack.setEnabled(false);
            btnNext.setEnabled(false);
            loader.setVisibility(View.VISIBLE);
        } else {
            etCountry.setEnabled(true);
            etState.setEnabled(true);
            etCity.setEnabled(true);
            etAddress.setEnabled(true);
            etPoBox.setEnabled(true);
            btnBack.setEnabled(true);
            btnNext.setEnabled(true);
            loader.setVisibility(View.GONE);
        }

    }

    /**
     * Prefills the form from the argument fields, showing real values in black and placeholders in
     * grey. It also sets stateRequired and the state row's visibility from countryCode and
     * registers every listener. It must run after ButterKnife.bind and after onAttach has set
     * context.
     */
    private void populateFields() {

        if (country != null && !country.equals("") ) {
            etCountry.setTextColor(getResources().getColor(R.color.black));
            etCountry.setText(country);
        } else {
            etCountry.setText("Select Country");
            etCountry.setTextColor(getResources().getColor(R.color.grey_placeholder));
        }

        if(state != null && !state.equals("")) {
            etState.setText(state);
            etState.setTextColor(getResources().getColor(R.color.black));
        } else {
             etState.setText("Select State");
             etState.setTextColor(getResources().getColor(R.color.grey_placeholder));
        }


        etAddress.setText(address);
        etPoBox.setText(poBox);
        etCity.setText(city);



        if (countryCode.equals("IND") || countryCode.equals("IN")) {
            stateRequired = true;
            stateWrapper.setVisibility(View.VISIBLE);
        } else {
            stateRequired = false;
            stateWrapper.setVisibility(View.GONE);
        }

        // One InputMethodManager is shared by both touch handlers, which hide the keyboard before
        // opening a dropdown.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        etCountry.setOnTouchListener((v, m) -> onCountryTouch(inputManager, v, m));
        etState.setOnTouchListener((v, m) -> onStateTouch(inputManager, v, m));

        // Validation runs in order. The country must be non-empty and not the placeholder; then,
        // only while the state row is visible, the state must be a real value. A failure focuses
        // the field and sets an inline error instead of sending anything.
        btnNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

              if(!(etCountry.getText().toString()==null) &&
                      !etCountry.getText().toString().isEmpty() &&
                      !etCountry.getText().toString().equals("Select Country")) {


                  if (stateWrapper.getVisibility() != View.VISIBLE || (
                          !(etState.getText().toString()==null) &&
                          !etState.getText().toString().isEmpty() &&
                          !etState.getText().toString().equals("Select State"))) {


                      // The request is built only for a stored linked account whose customerId
                      // matches after trimming. With no stored list or no match, nothing is sent
                      // and loading never starts, so the click has no visible effect.
                      List<LinkedAccountsModel> linkedAccounts =
                              PreferenceStore.getInstance(activity).getLinkedAccounts("linked_accounts");
                      if (linkedAccounts != null && !linkedAccounts.isEmpty()) {
                          for (int i = 0; i < linkedAccounts.size(); i++) {
                              if (linkedAccounts.get(i).getCustomerId().trim().equals(customerId.trim())) {
                                  setLoading(true);
                                  LinkedAccountsModel account = linkedAccounts.get(i);
                                  linkedAccount = account.getAccountDetails();
                                  UpdateProfileRequestModel updateProfileRequestModel = new UpdateProfileRequestModel();
                                  // Two customer ids are sent: the signed-in id from preferences,
                                  // and the linked account's id through setMgdCustomerId.
                                  updateProfileRequestModel.setCustomerId(PreferenceStore.getInstance(getActivity()).getString("Customer ID"));
                                  updateProfileRequestModel.setSessionToken(PreferenceStore.getInstance(context).getString("Session Token"));
                                  updateProfileRequestModel.setMgdCustomerId(account.getCustomerId());

                                  // The profile fields outside the address are copied from the
                                  // stored account details. nullToEmpty turns each missing value
                                  // into "".
                                  updateProfileRequestModel.setCountry(nullToEmpty(account.getCountryNameCode()));
                                  updateProfileRequestModel.setMobile(nullToEmpty(account.getPhoneNo()));
                                  updateProfileRequestModel.setSalutation(nullToEmpty(account.getAccountDetails().getSalutation()));


                                  updateProfileRequestModel.setFirstName(nullToEmpty(account.getAccountDetails().getFirstName()));
                                  updateProfileRequestModel.setMiddleName(nullToEmpty(account.getAccountDetails().getMiddleName()));
                                  updateProfileRequestModel.setLastName(nullToEmpty(account.getAccountDetails().getLastName()));
                                  updateProfileRequestModel.setISDCode(nullToEmpty(account.getAccountDetails().getISDCode()));
                                  updateProfileRequestModel.setEmail(nullToEmpty(account.getAccountDetails().getEmail()));

                                  updateProfileRequestModel.setOccupation(nullToEmpty(nullToEmpty(account.getAccountDetails().getOccupation().getValue())));
                                  updateProfileRequestModel.setBirthDate(nullToEmpty(account.getAccountDetails().getBirthDate()));
                                  updateProfileRequestModel.setMarriageDate(nullToEmpty(account.getAccountDetails().getMarriageDate()));
                                  updateProfileRequestModel.setFestival(nullToEmpty(account.getAccountDetails().getFestival().getValue()));


                                  // An option value of "unknown", in any letter case, is sent as
                                  // "". Age bracket, gender and marital status all follow this
                                  // rule; for example, "Unknown" becomes "".
                                  if (nullToEmpty(account.getAccountDetails().getAgeBracket().getValue()).equalsIgnoreCase("unknown"))
                                      updateProfileRequestModel.setAgeBracket("");
                                  else
                                      updateProfileRequestModel.setAgeBracket(nullToEmpty(account.getAccountDetails().getAgeBracket().getValue()));

                                  updateProfileRequestModel.setNationality(nullToEmpty(account.getAccountDetails().getNationality()));
                                  updateProfileRequestModel.setState(nullToEmpty(account.getAccountDetails().getState()));

                                  // Only address, city and PO box come from the form, and the PO
                                  // box is sent as the zip code.
                                  updateProfileRequestModel.setAddress(nullToEmpty(etAddress.getText().toString()));
                                  updateProfileRequestModel.setCity(nullToEmpty(etCity.getText().toString()));
                                  updateProfileRequestModel.setZipCode(nullToEmpty(etPoBox.getText().toString()));




                                  if (nullToEmpty(account.getAccountDetails().getGender().getValue()).equalsIgnoreCase("unknown"))
                                      updateProfileRequestModel.setGender("");
                                  else
                                      updateProfileRequestModel.setGender(nullToEmpty(account.getAccountDetails().getGender().getValue()));

                                  if (nullToEmpty(account.getAccountDetails().getMaritalStatus().getValue()).equalsIgnoreCase("unknown"))
                                      updateProfileRequestModel.setMaritalStatus("");
                                  else
                                      updateProfileRequestModel.setMaritalStatus(nullToEmpty(account.getAccountDetails().getMaritalStatus().getValue()));

                                  // If no country list has loaded yet, the list stored in
                                  // preferences under the key for the dialog's countryCode is used
                                  // instead.
                                  if (nationalities == null) {
                                      if (countryCode.equals("IN") || countryCode.equals("IND")) {
                                          nationalities =  PreferenceStore.getInstance(activity).getNationalityList("nationality_india").getData();
                                      } else {
                                          nationalities =  PreferenceStore.getInstance(activity).getNationalityList("nationality_global").getData();
                                      }
                                  }

                                  if (nationalities != null) {
                                      int j = 0;


                                      // Residence country is the code of the first country whose
                                      // name equals the field text, ignoring case. Example: the
                                      // text "france" matches "France" and sends that entry's
                                      // code. With no match, j ends at size and "" is sent.
                                      for(j = 0; j<nationalities.size(); j++) {
                                          if(nationalities.get(j).getCountryName().toString().toLowerCase().equals(etCountry.getText().toString().toLowerCase())){
                                              updateProfileRequestModel.setResidenceCountry(nullToEmpty(nationalities.get(j).getCountryNameCode()));
                                              break;
                                          }

                                      }
                                      if(j==nationalities.size()){
                                          updateProfileRequestModel.setResidenceCountry(nullToEmpty(""));
                                      }

                                  }

                                  // The state code is resolved only while the row is visible. A
                                  // real state name with no loaded stateList leaves the residence
                                  // state unset; a name that matches no entry sends "".
                                  if(stateWrapper.getVisibility()==View.VISIBLE) {

                                      if (etState.getText().toString()==null ||
                                              etState.getText().toString().isEmpty() ||
                                              etState.getText().toString().equals("Select State")) {
                                          updateProfileRequestModel.setResidenceState("");
                                      } else if(stateList!=null){
                                          int j;
                                          for(j =0; j<stateList.getData().size(); j++) {
                                              if (etState.getText().toString().equals(stateList.getData().get(j).getStateName())) {
                                                  updateProfileRequestModel.setResidenceState(nullToEmpty(stateList.getData().get(j).getStateCode()));
                                                  break;
                                              }
                                          }
                                          if(j==stateList.getData().size()){
                                              updateProfileRequestModel.setResidenceState("");
                                          }

                                      }





                                  } else {
                                      updateProfileRequestModel.setResidenceState(nullToEmpty(""));
                                  }


                                  // Origin country and origin state are copied unchanged from the
                                  // stored account.
                                  updateProfileRequestModel.setOriginCountry(nullToEmpty(account.getAccountDetails().getOriginCountry()));


                                  updateProfileRequestModel.setOriginState(nullToEmpty(account.getAccountDetails().getOriginState()));

                                  // Sends the request built above. Both showAccount and
                                  // showWarning end the loading started for it.
                                  presenter.updateCustomerProfile(updateProfileRequestModel);
                              }
                          }

                      }
                  } else {
                      etState.requestFocus();
                      etState.setError("Valid State is required");
                  }
              } else{
                  etCountry.requestFocus();
                  etCountry.setError("Valid Country is required");
              }


            }
        });



        // Item clicks route to the selection handlers, which take care of the placeholder offset
        // and the state loading.
        etCountry.setOnItemClickListener((v, m, position, id) -> onCountrySelected(v, m, position, id));
        etState.setOnItemClickListener((v, m, position, id) -> onStateSelected(v, m, position, id));

        // Losing focus on the city, address or PO box field hides the keyboard.
        etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b) {
                    hideKeyboard(view);
                }
            }
        });
        etAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b) {
                   hideKeyboard(view);
                }
            }
        });
        etPoBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b) {
                    hideKeyboard(view);

                }
            }
        });


        // Clears loading and dismisses without calling addressListener, so edits are dropped and
        // nothing is sent.
        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

                setLoading(false);
                dismiss();



            }
        });

        // Done on the keyboard clears focus, which fires the focus listener that hides the
        // keyboard. Returning false lets the default editor handling run as well.
        etCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_DONE){

                    etCity.clearFocus();

                }
                return false;
            }
        });
        etPoBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_DONE){

                    etPoBox.clearFocus();

                }
                return false;
            }
        });

    }

    public String nullToEmpty(String s) {
        return (s == null) ? "" : s;
    }

    @Override
    public void showProfile(ProfileDetailResponseModel.ProfileDetailDataModel profileDetailDataModel) {

    }

    /**
     * Success is decided by comparing the response text to "true". On success the dialog stays
     * open behind a non-cancelable alert that calls onDialogOk, and any other value shows the error and
     * dismisses.
     */
    @Override
    public void showAccount(ViewAccountResponseModel viewAccountResponseModel) {
        setLoading(false);
        // getSuccess() must be non-null, and the comparison is case-sensitive, so "True" counts as
        // failure.
        if(viewAccountResponseModel.getSuccess().equals("true")){
        setLoading(false);
        MGDUtils.showAlertNotCancelable(activity, this, "Profile", "Profile Data Updated Successfully", true);
        } else {
            MGDUtils.showStoredAlert(activity, "ERROR", viewAccountResponseModel.getErrorMessage());
            dismiss();
        }

    }

    /**
     * Uses the host activity's input service and the given view's window token. It runs for
     * whichever field has just lost focus.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called from the success alert. It closes this dialog first and then notifies the listener.
     * With no listener it does nothing, and the dialog stays open behind the closed alert.
     */
    @Override
    public void onDialogOk() {
        if(addressListener!=null) {
            setLoading(false);
            dismiss();
            addressListener.performAction();
        }
    }

    @Override
    public void onDialogCancel() {

    }
}
