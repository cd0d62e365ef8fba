/*
 * Shows one linked customer account read-only and lets the user open edit popups for it or unlink
 * it. onCreateView reads the fragment arguments, then starts a nationality list request and an
 * account details request. Each response stores its result in a field (accountDetails, the two
 * nationality lists, the two state lists) and calls populateAccountViews, which redraws the labels
 * from whatever has arrived so far. So the screen fills in over several passes. A successful
 * account load for a 'self' entry also recomputes a profile completion percentage and saves it,
 * with the linked accounts list, to PreferenceStore. Unlinking goes through a confirmation dialog,
 * then a success alert whose dismissal navigates home.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.presenter.CreateCustomerPresenter2;
import app.presenter.NationalityListPresenter;
import app.presenter.StateListPresenter;
import app.presenter.UnlinkAccountPresenter;

import preferences.PreferenceStore;

import navigation.HomeNavigator;

import app.ui.callbacks.AccountView;
import app.ui.callbacks.ActionView;
import app.ui.callbacks.LoadingView;
import app.ui.callbacks.NationalityView;
import app.ui.callbacks.StateListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.GetStateList;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.UnlinkAccountRequestModel;
import caltelin.qburst.com.caltelin.models.ViewAccountDetails;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

/**
 * Implements the dialog, loading, action and dismiss callbacks so presenters, the unlink
 * confirmation and alerts can report back to this fragment. The host must be a BaseActivity,
 * checked by the cast in onAttach. The unlink path also needs it to be a CommonActivity.
 */
public class ViewAccountFragment extends Fragment implements CustomDialog.DialogListener, LoadingView, ActionView, CustomAlert.DismissListener {


    /**
     * Set in onAttach and used for progress, preferences, navigation and presenters, so it is null
     * until the fragment is attached.
     */
    private BaseActivity activity;
    /**
     * Taken from the 'sessionToken' argument and sent with the account details request.
     */
    private String sessionToken;
    /**
     * Taken from the 'customerId' argument. Its trimmed value is matched against each stored
     * linked entry's customer id to find the account shown here, and it is sent as the mgd
     * customer id of the details request.
     */
    private String customerId;
    private String accountId;
    @BindView(R.id.btn_cancel)
    CustomButton btnCancel;
    @BindView(R.id.btn_unlink)
    CustomButton btnUnlink;
    @BindView(R.id.btn_residential_address)
    ImageView btnResidentialAddress;
    @BindView(R.id.btn_edit_gender)
    ImageView btnEditGender;
    @BindView(R.id.btn_edit_email)
    ImageView btnEditEmail;
    @BindView(R.id.tv_salutation)
    FontTextView tvSalutation;
    @BindView(R.id.tv_first_name)
    FontTextView tvFirstName;
    @BindView(R.id.tv_lastname)
    FontTextView tvLastname;
    @BindView(R.id.tv_mobile_number)
    FontTextView tvMobileNumber;
    @BindView(R.id.tv_email_id)
    FontTextView tvEmailId;
    @BindView(R.id.tv_occupation)
    FontTextView tvOccupation;
    @BindView(R.id.tv_nationality)
    FontTextView tvNationality;
    @BindView(R.id.tv_state)
    FontTextView tvState;
    @BindView(R.id.tv_gender)
    FontTextView tvGender;
    @BindView(R.id.tv_date_of_birth)
    FontTextView tvDateOfBirth;
    @BindView(R.id.tv_marital_status)
    FontTextView tvMaritalStatus;
    @BindView(R.id.tv_wedding_anniversary)
    FontTextView tvWeddingAnniversary;
    @BindView(R.id.tv_festival)
    FontTextView tvFestival;
    @BindView(R.id.tv_age_bracket)
    FontTextView tvAgeBracket;
    @BindView(R.id.tv_city)
    FontTextView tvCity;
    @BindView(R.id.tv_address)
    FontTextView tvAddress;
    @BindView(R.id.tv_po_box)
    FontTextView tvPoBox;
    @BindView(R.id.tv_country)
    FontTextView tvCountry;
    @BindView(R.id.tv_state_residential)
    FontTextView tvStateResidential;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    /**
     * Taken from the 'relationship' argument, which defaults to false. When true, a reload through
     * performAction and the dismissal of the unlink success alert also write "true" under 'Reload
     * percentage' in PreferenceStore.
     */
    private Boolean relationship = false;
    /**
     * elapsedRealtime of the last unlink tap that was accepted, used for the 1000 ms debounce in
     * onUnlinkClick.
     */
    private long lastClickTime = 0;
    /**
     * Trimmed 'countryNameCode' argument. "IN" or "IND" selects the India nationality list, both
     * state lists and the residential state row. Most checks compare exactly, but
     * updateProfilePercentage ignores case.
     */
    private String countryCode;
    private String salutation;
    private String firstName;
    private String lastName;
    private String mobileNumber;
    private String mobileCountryCode;
    private String email;
    private String occupation;
    private String nationality;
    private String state;
    private String gender;
    private String birthDayMonth;
    private String maritalStatus;
    private String weddingDayMonth;
    private String festival;
    private String ageBracket;
    private String city;
    private String address;
    private String poBox;
    private String country;
    private String residentialState;
    /**
     * Trimmed customer id of the matching linked entry. It is passed to the edit popups, and
     * updateProfilePercentage uses it to pick the 'self' entry that receives the new percentage.
     */
    private String linkedCustomerId;
    /**
     * Latest account details. loadAccountDetails sets it from the server. populateAccountViews
     * only fills it from the stored linked entry while it is still null.
     */
    private ViewAccountDetails accountDetails;
    /**
     * States for the nationality country. Each loader sets it to null before a new request, so a
     * populate run in between does not resolve state codes against a list from an earlier load.
     */
    private GetStateList stateList;
    /**
     * Both nationality lists are cached here once their requests succeed. While one is null,
     * populateAccountViews and updateProfilePercentage read 'nationality_global' or
     * 'nationality_india' from PreferenceStore instead.
     */
    private GetNationalityList globalNationalityList;
    private GetNationalityList indiaNationalityList;
    /**
     * From the 'showProfileScreen' argument. When true, the back key, the toolbar up button and
     * Cancel go home instead of popping the back stack.
     */
    private boolean showProfileScreen = false;
    /**
     * States for the residence country. They are only requested in the India case, through
     * loadStateListFor with isResidential true.
     */
    private GetStateList residentialStateList;
    @BindView(R.id.cv_layout)
    RelativeLayout cvLayout;
    @BindView(R.id.info_button)
    ImageView infoButton;
    @BindView(R.id.state_layout)
    LinearLayout stateLayout;
    @BindView(R.id.residential_state)
    LinearLayout residentialStateLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the host is not a BaseActivity. The rest of the
        // class reaches the activity only through this field.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Progress starts before any view exists. It is hidden later by the delayed hideProgress
        // in populateAccountViews or by an error path that hides it before showing an alert.
        showProgress();
    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void onDialogOk() {
        // OK on the confirmation shown by onUnlinkClick, which passes this fragment as listener,
        // starts the unlink request.
        unlinkAccount();
    }

    /**
     * Runs when the unlink success alert from onUnlinked is closed. It flags the percentage reload
     * for relationship accounts, navigates home through HomeNavigator, and then starts another
     * account details request.
     */
    @Override
    public void onDismiss() {
        if (relationship) {
            PreferenceStore.getInstance(activity).putString("Reload percentage", "true");
        }
        HomeNavigator.getInstance(activity).goHome();
        loadAccountDetails();
    }

    public void showProgress() {
        activity.showProgress5();
        // Puts the window back to ADJUST_PAN after the edit handlers switch it to ADJUST_NOTHING
        // before opening a popup.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void hideProgress() {
        activity.hideProgress();
    }

    @Override
    public void showMessage(String message) {
        // Error callback from the unlink presenter. It hides progress and shows the message under
        // the title "ERROR" through MGDUtils.
        activity.hideProgress();
        MGDUtils.showStoredAlert(activity, "ERROR", message);
    }

    @Override
    public void onUnlinked() {
        activity.hideProgress();
        // Passes this fragment as the alert's dismiss listener, so closing the success message
        // runs onDismiss.
        MGDUtils.showAlertWithListener(activity, this, "Unlink An Account", "Account unlinked successfully");
    }

    /**
     * ActionView callback. This fragment is handed to each edit popup as its listener. It shows
     * progress again and reloads the details so the labels reflect the change. With relationship
     * set it also writes the 'Reload percentage' flag.
     */
    @Override
    public void performAction() {
        showProgress();
        if (relationship) {
            loadAccountDetails();
            PreferenceStore.getInstance(activity).putString("Reload percentage", "true");
        }
        loadAccountDetails();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_view_account, container, false);
        // Binding must come before setupToolbar and setClickListeners, which use the bound toolbar
        // and buttons.
        ButterKnife.bind(this, view);
        // getArguments must be non-null here. A missing string key falls back to "", so an absent
        // country code takes the non-India path everywhere.
        Bundle bundle = getArguments();
        customerId = bundle.getString("customerId", "");
        sessionToken = bundle.getString("sessionToken", "");
        accountId = bundle.getString("id", "");
        // Trimmed so that a padded code still matches the exact "IN" or "IND" checks.
        countryCode = bundle.getString("countryNameCode", "").trim();
        relationship = bundle.getBoolean("relationship");
        showProfileScreen = bundle.getBoolean("showProfileScreen", false);
        // The arguments are read first because both loads below depend on customerId, sessionToken
        // and countryCode.
        setupToolbar();
        setClickListeners();
        loadNationalityLists();
        loadAccountDetails();
        // The root view must be focusable in touch mode and hold focus, or the OnKeyListener below
        // receives no back key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP runs navigation once per press. ACTION_DOWN and other
                // keys return false and are passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (showProfileScreen) {
                        HomeNavigator.getInstance(activity).goHome();
                        return true;
                    } else {
                        ViewAccountFragment.this.getFragmentManager().popBackStack();
                        return true;
                    }
                }
                return false;
            }
        });

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Redraws the labels from accountDetails and the cached lists. It is called after each
     * response, so every branch only writes what it can resolve, and a field that is null in the
     * details leaves its previous label text in place.
     */
    private void populateAccountViews() {
        showProgress();
        // Only the entry whose trimmed customer id equals the argument is used. If there is no
        // match nothing is drawn, but the delayed hideProgress at the end still runs.
        List<LinkedAccountsModel> linkedModalList = PreferenceStore.getInstance(activity).getList("linked_accounts");
        for (int i = 0; i < linkedModalList.size(); i++) {
            if (linkedModalList.get(i).getCustomerId().trim().equals(customerId.trim())) {
                // Server details from loadAccountDetails win. The stored copy only stands in until
                // they arrive.
                if (accountDetails == null) {
                    accountDetails = linkedModalList.get(i).getAccountDetails();
                }
                // Recorded even when the entry has no details, so the edit popups can still
                // receive the id.
                linkedCustomerId = linkedModalList.get(i).getCustomerId().trim();
                if (accountDetails != null) {
                    if (accountDetails.getSalutation() != null) {
                        salutation = accountDetails.getSalutation();
                        tvSalutation.setText(salutation);
                    }
                    if (accountDetails.getFirstName() != null) {
                        firstName = accountDetails.getFirstName();
                        tvFirstName.setText(firstName);
                    }
                    if (accountDetails.getLastName() != null) {
                        lastName = accountDetails.getLastName();
                        tvLastname.setText(lastName);
                    }
                    // Both parts must be non-null. Spaces are stripped from each, so an ISD code
                    // of "+ 91" and a number of "98 765" show as "+91 98765". If the ISD code is
                    // blank, only the number is shown.
                    if (accountDetails.getMobile() != null && accountDetails.getISDCode() != null) {
                        mobileNumber = accountDetails.getMobile().trim();
                        mobileCountryCode = accountDetails.getISDCode().trim();
                        if (mobileCountryCode != null && !mobileCountryCode.replaceAll(" ", "").isEmpty()) {
                            tvMobileNumber.setText(mobileCountryCode.replaceAll(" ", "") + " " + mobileNumber.replaceAll(" ", ""));
                        } else {
                            tvMobileNumber.setText(mobileNumber.replaceAll(" ", ""));
                        }
                    }
                    if (accountDetails.getEmail() != null) {
                        email = accountDetails.getEmail();
                        // setWrappedText can throw, for example when the label has not been
                        // measured yet (see findWrapIndex). The catch falls back to the email as
                        // plain text.
                        try {
                            setWrappedText(tvEmailId, email);
                        } catch (Exception e) {
                            tvEmailId.setText(email);
                        }
                    }
                    if (accountDetails.getOccupation() != null && accountDetails.getOccupation().getValue() != null) {
                        occupation = accountDetails.getOccupation().getValue();
                        tvOccupation.setText(occupation);
                    }
                    // Falls back to the lists stored in PreferenceStore when the network lists
                    // have not arrived yet.
                    if (indiaNationalityList == null) {
                        indiaNationalityList = PreferenceStore.getInstance(activity).getNationalityList("nationality_india");
                    }
                    if (globalNationalityList == null) {
                        globalNationalityList = PreferenceStore.getInstance(activity).getNationalityList("nationality_global");
                    }

                    // The residential state row is shown only for the India codes. It is hidden
                    // and cleared otherwise, so nothing is carried over from an earlier pass.
                    if (countryCode.equals("IND") || countryCode.equals("IN")) {
                        residentialStateLayout.setVisibility(View.VISIBLE);
                        // A linear search by state code. Reaching the end with j equal to the list
                        // size means no code matched, and the raw code is shown instead of a name.
                        if (accountDetails.getResidenceState() != null && residentialStateList != null) {
                            int j;
                            for (j = 0; j < residentialStateList.getData().size(); j++) {
                                if (accountDetails.getResidenceState().equals(residentialStateList.getData().get(j).getStateCode())) {
                                    residentialState = residentialStateList.getData().get(j).getStateName();
                                    residentialStateLayout.setVisibility(View.VISIBLE);
                                    tvStateResidential.setText(residentialState);
                                    break;
                                }
                            }
                            if (j == residentialStateList.getData().size()) {
                                tvStateResidential.setText(accountDetails.getResidenceState());
                            }
                        }
                    } else {
                        residentialStateLayout.setVisibility(View.GONE);
                        tvStateResidential.setText("");
                    }

                    // One pass over the India list checks each entry against both the nationality
                    // code and the residence country code.
                    if (indiaNationalityList != null && (countryCode.equals("IN") || countryCode.equals("IND"))) {
                        for (int i1 = 0; i1 < indiaNationalityList.getData().size(); i1++) {
                            if (accountDetails.getNationality() != null) {
                                if (accountDetails.getNationality().equals(indiaNationalityList.getData().get(i1).getCountryNameCode())) {
                                    nationality = indiaNationalityList.getData().get(i1).getCountryName();
                                    // The state row is shown only when the matched country has
                                    // states and the details carry a non-empty state. The state
                                    // list must also have arrived; if it has not, the row is left
                                    // as it was.
                                    if (indiaNationalityList.getData().get(i1).isStatesAvailable() && accountDetails.getState() != null && !accountDetails.getState().isEmpty()) {
                                        if (stateList != null && !stateList.getData().isEmpty()) {
                                            int i2;
                                            for (i2 = 0; i2 < stateList.getData().size(); i2++) {
                                                if (accountDetails.getState().equals(stateList.getData().get(i2).getStateCode())) {
                                                    state = stateList.getData().get(i2).getStateName();
                                                    stateLayout.setVisibility(View.VISIBLE);
                                                    tvState.setText(state);
                                                    break;
                                                }
                                            }
                                            // i2 equal to the list size means no state code
                                            // matched, so the raw code is shown in the visible
                                            // row.
                                            if (i2 == stateList.getData().size()) {
                                                stateLayout.setVisibility(View.VISIBLE);
                                                tvState.setText(accountDetails.getState());
                                            }
                                        }
                                    } else {
                                        stateLayout.setVisibility(View.GONE);
                                        tvState.setText("");
                                    }
                                    tvNationality.setText(this.nationality);
                                }
                            } else {
                                // With no nationality in the details, the state row is hidden and
                                // cleared on every iteration.
                                stateLayout.setVisibility(View.GONE);
                                tvState.setText("");
                            }

                            if (accountDetails.getResidenceCountry() != null) {
                                if (accountDetails.getResidenceCountry().equals(indiaNationalityList.getData().get(i1).getCountryNameCode())) {
                                    country = indiaNationalityList.getData().get(i1).getCountryName();
                                    tvCountry.setText(country);
                                    // The residence country's own states flag overrides the
                                    // visibility set earlier for the India branch: no states hides
                                    // and clears the residential state.
                                    if (indiaNationalityList.getData().get(i1).isStatesAvailable()) {
                                        residentialStateLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        residentialStateLayout.setVisibility(View.GONE);
                                        tvStateResidential.setText("");
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-India path, using the global list. The residential state row was
                        // already hidden above, and only the nationality state is resolved here.
                        if (globalNationalityList != null) {
                            for (int k = 0; k < globalNationalityList.getData().size(); k++) {
                                if (accountDetails.getNationality() != null) {
                                    if (accountDetails.getNationality().equals(globalNationalityList.getData().get(k).getCountryNameCode())) {
                                        nationality = globalNationalityList.getData().get(k).getCountryName();
                                        tvNationality.setText(nationality);
                                        if (globalNationalityList.getData().get(k).isStatesAvailable() && accountDetails.getState() != null && !accountDetails.getState().isEmpty()) {
                                            if (stateList != null && !stateList.getData().isEmpty()) {
                                                // There is no break, so if several entries share a
                                                // code the last one's name stays. An unmatched code
                                                // leaves the label unchanged, unlike the India
                                                // branch, which shows the raw code.
                                                for (int k2 = 0; k2 < stateList.getData().size(); k2++) {
                                                    if (accountDetails.getState().equals(stateList.getData().get(k2).getStateCode())) {
                                                        state = stateList.getData().get(k2).getStateName();
                                                        tvState.setText(state);
                                                        stateLayout.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        } else {
                                            stateLayout.setVisibility(View.GONE);
                                            tvState.setText("");
                                        }
                                    }
                                } else {
                                    stateLayout.setVisibility(View.GONE);
                                    tvState.setText("");
                                }

                                if (accountDetails.getResidenceCountry() != null) {
                                    if (accountDetails.getResidenceCountry().equals(globalNationalityList.getData().get(k).getCountryNameCode())) {
                                        country = globalNationalityList.getData().get(k).getCountryName();
                                        tvCountry.setText(country);
                                    }
                                }
                            }
                        }
                    }

                    // A value of "unknown", in any case, counts as not set, so the label keeps its
                    // earlier text.
                    if (accountDetails.getGender() != null && accountDetails.getGender().getValue() != null && !accountDetails.getGender().getValue().equalsIgnoreCase("unknown")) {
                        gender = accountDetails.getGender().getValue();
                        tvGender.setText(gender);
                    }
                    // A single space counts as no date. The trimmed text is read as two day digits
                    // and then two month digits, so "0712" shows as "07-Dec". Shorter text throws
                    // StringIndexOutOfBoundsException and a non-numeric month throws
                    // NumberFormatException; both land in the catch and leave " ".
                    if (accountDetails.getBirthDate() != null && !Objects.equals(accountDetails.getBirthDate(), " ")) {
                        birthDayMonth = accountDetails.getBirthDate().trim();
                        try {
                            String date = String.valueOf(birthDayMonth.charAt(0))
                                    + String.valueOf(birthDayMonth.charAt(
                                    1));
                            String month = String.valueOf(birthDayMonth.charAt(2)) + String.valueOf(birthDayMonth.charAt(
                                    3));
                            tvDateOfBirth.setText(date + "-" + monthName(month));
                        } catch (Exception e) {
                            tvDateOfBirth.setText(" ");
                        }
                    }
                    if (accountDetails.getMaritalStatus() != null && accountDetails.getMaritalStatus().getValue() != null && !accountDetails.getMaritalStatus().getValue().equalsIgnoreCase("unknown")) {
                        maritalStatus = accountDetails.getMaritalStatus().getValue();
                        tvMaritalStatus.setText(maritalStatus);
                    }
                    // Same day-month decoding as the birth date, for example "2503" gives
                    // "25-Mar". Failures leave " ".
                    if (accountDetails.getMarriageDate() != null && !Objects.equals(accountDetails.getMarriageDate(), " ")) {
                        weddingDayMonth = accountDetails.getMarriageDate().trim();
                        try {
                            String date = String.valueOf(weddingDayMonth.charAt(0))
                                    + String.valueOf(weddingDayMonth.charAt(
                                    1));
                            String month = String.valueOf(weddingDayMonth.charAt(2)) + String.valueOf(weddingDayMonth.charAt(
                                    3));
                            tvWeddingAnniversary.setText(date + "-" + monthName(month));

                        } catch (Exception e) {
                            tvWeddingAnniversary.setText(" ");

                        }
                    }
                    if (accountDetails.getFestival() != null && accountDetails.getFestival().getValue() != null) {
                        festival = accountDetails.getFestival().getValue();
                        tvFestival.setText(festival);
                    }
                    // Unlike gender and marital status, a missing or "unknown" age bracket
                    // actively blanks the label.
                    if (accountDetails.getAgeBracket() != null && accountDetails.getAgeBracket().getValue() != null && !accountDetails.getAgeBracket().getValue().equalsIgnoreCase("unknown")) {
                        ageBracket = accountDetails.getAgeBracket().getValue();
                        tvAgeBracket.setText(ageBracket);
                    } else {
                        tvAgeBracket.setText(" ");
                    }
                    if (accountDetails.getCity() != null) {
                        city = accountDetails.getCity();
                        tvCity.setText(city);
                    }
                    if (accountDetails.getAddress1() != null) {
                        address = accountDetails.getAddress1();
                        tvAddress.setText(address);
                    }
                    if (accountDetails.getZipCode() != null) {
                        poBox = accountDetails.getZipCode();
                        tvPoBox.setText(poBox);
                    }
                }
            }
        }
        // Progress is hidden one second after each populate on the main looper, whether or not a
        // linked entry matched.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                hideProgress();
            }
        }, 1000);
    }

    /**
     * Used outside the India case. On success it stores the list, populates, and then resolves the
     * state label again from the new list. A presenter error only repopulates with what is already
     * cached.
     */
    private void loadStateList(String nationality) {
        StateListPresenter stateListPresenter = new StateListPresenter(activity, new StateListView() {
            @Override
            public void showStates(GetStateList getStateList) {
                stateList = getStateList;
                ViewAccountFragment.this.populateAccountViews();
                // Guards against a response that arrives before the account details exist, and
                // against an empty or missing state code.
                if (stateList != null && !stateList.getData().isEmpty() && accountDetails!=null&&accountDetails.getState() != null && !accountDetails.getState().isEmpty()) {
                    int i;
                    for (i = 0; i < stateList.getData().size(); i++) {
                        if (accountDetails.getState().equals(stateList.getData().get(i).getStateCode())) {
                            state = stateList.getData().get(i).getStateName();
                            stateLayout.setVisibility(View.VISIBLE);
                            tvState.setText(state);
                            break;
                        }
                    }
                    // i equal to the list size means no code matched, so the raw state code is
                    // shown.
                    if (i == stateList.getData().size()) {
                        stateLayout.setVisibility(View.VISIBLE);
                        tvState.setText(accountDetails.getState());
                    }
                }
            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showMessage(String message) {
                ViewAccountFragment.this.populateAccountViews();
            }
        });
        showProgress();
        stateListPresenter.loadStates(nationality);
    }

    /**
     * isResidential chooses which field receives the result. The state label is resolved from
     * stateList even on a residential response, using whichever nationality state list has arrived
     * by then. A full populate follows in every success case.
     */
    private void loadStateListFor(String nationality, Boolean isResidential) {
        StateListPresenter stateListPresenter = new StateListPresenter(activity, new StateListView() {
            @Override
            public void showStates(GetStateList getStateList) {
                if (isResidential) {
                    residentialStateList = getStateList;
                } else {
                    stateList = getStateList;
                }

                if (stateList != null && !stateList.getData().isEmpty() && accountDetails!=null&&accountDetails.getState() != null && !accountDetails.getState().isEmpty()) {
                    int i;
                    for (i = 0; i < stateList.getData().size(); i++) {
                        if (accountDetails.getState().equals(stateList.getData().get(i).getStateCode())) {
                            state = stateList.getData().get(i).getStateName();
                            stateLayout.setVisibility(View.VISIBLE);
                            tvState.setText(state);
                            break;
                        }
                    }
                    if (i == stateList.getData().size()) {
                        stateLayout.setVisibility(View.VISIBLE);
                        tvState.setText(accountDetails.getState());
                    }
                }
                ViewAccountFragment.this.populateAccountViews();
            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showMessage(String message) {
                ViewAccountFragment.this.populateAccountViews();
            }
        });
        showProgress();
        // Uses loadStatesForCountry, while loadStateList above calls loadStates.
        stateListPresenter.loadStatesForCountry(nationality);
    }

    /**
     * Sets the wrap word breaks based on the width of the Fonttextview.
     */
    public final void setWrappedText(FontTextView emailIdTextView, String email) {
        // Repeatedly cuts off the longest prefix that fits and appends it with "\n". With room for
        // 20 characters, a 45-character address becomes lines of 20, 20 and 5 characters, and the
        // result ends with "\n".
        int wrapIndex;
        String wrappedText = "";
        while (email.length() > 0) {
            wrapIndex = findWrapIndex(emailIdTextView, email);
            wrappedText += email.substring(0, wrapIndex) + "\n";
            email = email.substring(wrapIndex);
            // A zero index means not even one character fits. The remaining text is appended
            // unbroken and the loop stops, because otherwise it would never shrink the text.
            if (wrapIndex == 0) {
                wrappedText += email;
                break;
            }
        }
        emailIdTextView.setText(wrappedText);
    }

    /**
     * @return Index at which the text should be broken.
     */
    private int findWrapIndex(FontTextView emailIdTextView, String email) {
        // Measures growing prefixes and returns one less than the first length that reaches the
        // width, which is the length of the longest prefix that stays under it. When no prefix of
        // up to length-1 characters reaches the width, the whole length is returned. With a
        // measured width of 0, the empty prefix already qualifies and -1 is returned.
        for (int i = 0; i < email.length(); i++) {
            if (exceedsWidth(emailIdTextView, email.substring(0, i))) {
                i--;
                return i;
            }
        }
        return email.length();
    }

    private boolean exceedsWidth(FontTextView emailIdTextView, String email) {
        // Reaching the width exactly counts as too wide. getMeasuredWidth is only meaningful after
        // the view has been measured.
        return emailIdTextView.getPaint().measureText(email) >= emailIdTextView.getMeasuredWidth();
    }

    private void onInfoClick(View view) {
        // ADJUST_NOTHING is set before each popup opens. The popup is shown on the activity's
        // platform FragmentManager, not on this fragment's child manager.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        ViewAccountInfoPopUp newFragment = new ViewAccountInfoPopUp();
        newFragment.show(getActivity().getFragmentManager(), "");
    }

    /**
     * Prefills the email popup with the labels as displayed (resolved names, not codes), plus the
     * raw email, the country code and the occupation options. accountDetails and its occupation
     * holder must be non-null when tapped.
     */
    private void onEditEmailClick(View view) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        ViewAccountEmailUpdatePopUp dialogFragment = new ViewAccountEmailUpdatePopUp();
        // This fragment is the listener, so an update can lead back to performAction and a reload.
        dialogFragment.setUpdateListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("customerID", linkedCustomerId);
        bundle.putString("email", email);
        bundle.putString("occupation", tvOccupation.getText().toString().trim());
        bundle.putString("nationality", tvNationality.getText().toString().trim());
        bundle.putString("state", tvState.getText().toString().trim());
        bundle.putString("countryCode", countryCode);
        // putStringArrayList needs an ArrayList, so the options list is cast to one.
        bundle.putStringArrayList("occupation_options", (ArrayList<String>) accountDetails.getOccupation().getOptions());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getActivity().getFragmentManager(), "");
    }

    private void onEditGenderClick(View view) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        ViewAccountGenderUpdatePopUp dialogFragment = new ViewAccountGenderUpdatePopUp();
        dialogFragment.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("customerID", linkedCustomerId);
        // The date labels are passed in their displayed "dd-Mon" form, not as stored. Each of the
        // four option holders must be non-null.
        bundle.putString("gender", tvGender.getText().toString().trim());
        bundle.putString("dateOfBirth", tvDateOfBirth.getText().toString().trim());
        bundle.putString("maritalStatus", tvMaritalStatus.getText().toString().trim());
        bundle.putString("weddingAnniversary", tvWeddingAnniversary.getText().toString().trim());
        bundle.putString("festival", tvFestival.getText().toString().trim());
        bundle.putString("ageBracket", tvAgeBracket.getText().toString().trim());
        bundle.putStringArrayList("gender_options", (ArrayList<String>) accountDetails.getGender().getOptions());
        bundle.putStringArrayList("marital_options", (ArrayList<String>) accountDetails.getMaritalStatus().getOptions());
        bundle.putStringArrayList("festival_options", (ArrayList<String>) accountDetails.getFestival().getOptions());
        bundle.putStringArrayList("age_bracket_options", (ArrayList<String>) accountDetails.getAgeBracket().getOptions());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getActivity().getFragmentManager(), "");
    }

    private void onEditAddressClick(View view) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        EditResidentialAddressPopUp dialogFragment = new EditResidentialAddressPopUp();
        dialogFragment.setAddressListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("customerID", linkedCustomerId);
        bundle.putString("countryCode", countryCode);
        // Country, address, PO box and residential state are passed as displayed, without
        // trimming. Only city is trimmed.
        bundle.putString("country", tvCountry.getText().toString());
        bundle.putString("city", tvCity.getText().toString().trim());
        bundle.putString("address", tvAddress.getText().toString());
        bundle.putString("poBox", tvPoBox.getText().toString());
        bundle.putString("state", tvStateResidential.getText().toString());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getActivity().getFragmentManager(), "");
    }

    private void onUnlinkClick(View view) {

        // Taps within 1000 ms of the last accepted one are ignored. elapsedRealtime keeps counting
        // through wall-clock changes, so the gap cannot go negative.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // This fragment is the alert's listener, so OK reaches onDialogOk. The host is then cast
        // to CommonActivity for the update check, and that cast throws if it is not one.
        MGDUtils.showAlert(activity, this, activity.getString(R.string.title_activity_unlink_accounts), "Are you sure you want to unlink account?");
        ((CommonActivity) activity).checkForAppUpdate();
    }

    private void onCancelClick(View view) {
        // Same navigation rule as the back key and the toolbar up button.
        if (showProfileScreen) {
            HomeNavigator.getInstance(activity).goHome();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Each call builds a new presenter and callback. The request combines the stored 'Customer
     * ID', the argument session token, the country code and the argument customerId as the mgd
     * customer id.
     */
    private void loadAccountDetails() {
        CreateCustomerPresenter2 createCustomerPresenter = new CreateCustomerPresenter2(getContext(), new AccountView() {
            @Override
            public void showAccount(ViewAccountResponseModel viewAccountResponseModel) {
                // success is compared to the string "true". Anything else hides progress and shows
                // the server's error message.
                if (viewAccountResponseModel.getSuccess().equals("true")) {
                    accountDetails = viewAccountResponseModel.getData();
                    List<LinkedAccountsModel> linkedModalList = PreferenceStore.getInstance(activity).getList("linked_accounts");
                    // Each stored entry matching customerId gets the fresh details. A 'self' entry
                    // first has its profile percentage recomputed, which also writes the linked
                    // list to PreferenceStore.
                    for (int i = 0; i < linkedModalList.size(); i++) {
                        if (linkedModalList.get(i).getCustomerId().trim().equals(customerId.trim())) {
                            linkedCustomerId = linkedModalList.get(i).getCustomerId().trim();
                            if (linkedModalList.get(i).getRelationship().equalsIgnoreCase("self")) {
                                ViewAccountFragment.this.updateProfilePercentage(viewAccountResponseModel);
                            }
                            linkedModalList.get(i).setAccountDetails(viewAccountResponseModel.getData());
                        }
                    }
                    // India needs both residence and nationality state lists, and each is cleared
                    // before it is requested. Elsewhere only the nationality list is requested,
                    // through loadStateList.
                    if (countryCode.equals("IND") || countryCode.equals("IN")) {
                        if (viewAccountResponseModel.getData().getResidenceCountry() != null) {
                            residentialStateList = null;
                            ViewAccountFragment.this.loadStateListFor(viewAccountResponseModel.getData().getResidenceCountry(), true);
                        }
                        if (viewAccountResponseModel.getData().getNationality() != null) {
                            stateList = null;
                            ViewAccountFragment.this.loadStateListFor(viewAccountResponseModel.getData().getNationality(), false);
                        }
                    } else {
                        if (viewAccountResponseModel.getData().getNationality() != null) {
                            stateList = null;
                            ViewAccountFragment.this.loadStateList(viewAccountResponseModel.getData().getNationality());
                        }
                    }
                    // Populates right away with the new details. Each state list response
                    // populates again when it arrives.
                    ViewAccountFragment.this.populateAccountViews();

                } else {
                    hideProgress();
                    MGDUtils.showStoredAlert(activity, "ERROR", viewAccountResponseModel.getErrorMessage());
                }

            }

            @Override
            public void showError(String errorMessage) {

            }

            @Override
            public void showNationalities(GetNationalityList nationalities) {

            }

            @Override
            public void showAccountError(String message) {
                hideProgress();
                MGDUtils.showStoredAlert(activity, "ERROR", message);
            }
        });
        CreateCustomerRequestModel request = new CreateCustomerRequestModel();
        request.setCustomerId( PreferenceStore.getInstance(getActivity()).getString("Customer ID"));
        request.setSessionToken(sessionToken);
        request.setCountryNameCode(countryCode);
        request.setMgdCustomerId(customerId);
        createCustomerPresenter.createCustomer(request);
    }

    private void setClickListeners() {
        // Every button is wired to one handler here. This must run after ButterKnife.bind.
        infoButton.setOnClickListener((view -> onInfoClick(view)));
        btnEditEmail.setOnClickListener((view -> onEditEmailClick(view)));//editEmail
        btnEditGender.setOnClickListener((view -> onEditGenderClick(view)));//editGender
        btnResidentialAddress.setOnClickListener((view -> onEditAddressClick(view)));//editAddress
        btnUnlink.setOnClickListener((view -> onUnlinkClick(view)));//unlinkAccount
        btnCancel.setOnClickListener((view -> onCancelClick(view)));//cancel
    }

    /**
     * Uses the session token and customer id stored in PreferenceStore rather than the fragment
     * arguments. It unlinks the account whose id is the trimmed customer id in accountDetails, and
     * does nothing until details are loaded.
     */
    private void unlinkAccount() {
        String sessionTokenValue = PreferenceStore.getInstance(activity).getString("Session Token");
        String customerId = PreferenceStore.getInstance(activity).getString("Customer ID");
        if (accountDetails != null) {
            String accountId = accountDetails.getCustomerId().trim();
            activity.showProgress5();
            UnlinkAccountRequestModel request = new UnlinkAccountRequestModel(sessionTokenValue, customerId.trim(), accountId);
            new UnlinkAccountPresenter(activity, this).unlinkAccount(request, false);
        }
    }

    /**
     * Counts filled fields in the response: 17 that are always checked, plus one each for
     * nationality state and residence state when the matched country has states. It turns the
     * count into a percentage, averages it with the stored 'self' percentages, and saves the
     * result under key "1".
     */
    private void updateProfilePercentage(ViewAccountResponseModel viewAccountResponseModel) {
        int origin = 0;
        Boolean nationalityHasState = false;
        Boolean residentialHasState = false;
        List<LinkedAccountsModel> linkedModalList = PreferenceStore.getInstance(activity).getList("linked_accounts");

        /*To calculate the profile percentage*/
        if (viewAccountResponseModel.getData().getMobile() != null && !viewAccountResponseModel.getData().getMobile().isEmpty())
            origin++;
        // Each check needs a non-null, non-empty value. Gender, marital status and age bracket
        // also reject "unknown", and the dates are trimmed before the empty check.
        if (viewAccountResponseModel.getData().getSalutation() != null && !viewAccountResponseModel.getData().getSalutation().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getFirstName() != null && !viewAccountResponseModel.getData().getFirstName().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getLastName() != null && !viewAccountResponseModel.getData().getLastName().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getEmail() != null && !viewAccountResponseModel.getData().getEmail().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getOccupation() != null && viewAccountResponseModel.getData().getOccupation().getValue() != null && !viewAccountResponseModel.getData().getOccupation().getValue().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getNationality() != null && !viewAccountResponseModel.getData().getNationality().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getGender() != null && viewAccountResponseModel.getData().getGender().getValue() != null && !viewAccountResponseModel.getData().getGender().getValue().isEmpty() && !viewAccountResponseModel.getData().getGender().getValue().equalsIgnoreCase("unknown"))
            origin++;
        if (viewAccountResponseModel.getData().getBirthDate() != null && !viewAccountResponseModel.getData().getBirthDate().trim().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getMaritalStatus() != null && viewAccountResponseModel.getData().getMaritalStatus().getValue() != null && !viewAccountResponseModel.getData().getMaritalStatus().getValue().isEmpty() && !viewAccountResponseModel.getData().getMaritalStatus().getValue().equalsIgnoreCase("unknown"))
            origin++;
        if (viewAccountResponseModel.getData().getMarriageDate() != null && !viewAccountResponseModel.getData().getMarriageDate().trim().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getFestival() != null && viewAccountResponseModel.getData().getFestival().getValue() != null && !viewAccountResponseModel.getData().getFestival().getValue().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getAgeBracket() != null && viewAccountResponseModel.getData().getAgeBracket().getValue() != null && !viewAccountResponseModel.getData().getAgeBracket().getValue().isEmpty() && !viewAccountResponseModel.getData().getAgeBracket().getValue().equalsIgnoreCase("unknown"))
            origin++;
        if (viewAccountResponseModel.getData().getAddress1() != null && !viewAccountResponseModel.getData().getAddress1().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getZipCode() != null && !viewAccountResponseModel.getData().getZipCode().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getResidenceCountry() != null && !viewAccountResponseModel.getData().getResidenceCountry().isEmpty())
            origin++;
        if (viewAccountResponseModel.getData().getCity() != null && !viewAccountResponseModel.getData().getCity().isEmpty())
            origin++;
        // Ignores case here, unlike the exact checks elsewhere. Residence state can only add to
        // the count in the India case, through the India list.
        if (countryCode.equalsIgnoreCase("IND") || countryCode.equalsIgnoreCase("IN")) {
            if (indiaNationalityList == null) {
                indiaNationalityList = PreferenceStore.getInstance(activity).getNationalityList("nationality_india");
            }
            if (viewAccountResponseModel.getData().getResidenceCountry() != null && indiaNationalityList != null) {
                for (int i = 0; i < indiaNationalityList.getData().size(); i++) {
                    // Codes are compared without regard to case, so a lowercase residence country
                    // in the response still matches.
                    if (indiaNationalityList.getData().get(i).getCountryNameCode().toLowerCase(Locale.ROOT).equalsIgnoreCase(viewAccountResponseModel.getData().getResidenceCountry())) {
                        if (indiaNationalityList.getData().get(i).isStatesAvailable()) {
                            residentialHasState = true;
                            if (viewAccountResponseModel.getData().getResidenceState() != null && !viewAccountResponseModel.getData().getResidenceState().isEmpty()) {
                                origin++;
                            }
                        }
                    }
                }
            }
            if (viewAccountResponseModel.getData().getNationality() != null && indiaNationalityList != null) {
                for (int j = 0; j < indiaNationalityList.getData().size(); j++) {
                    if (indiaNationalityList.getData().get(j).getCountryNameCode().equalsIgnoreCase(viewAccountResponseModel.getData().getNationality())) {
                        if (indiaNationalityList.getData().get(j).isStatesAvailable()) {
                            nationalityHasState = true;
                            if (viewAccountResponseModel.getData().getState() != null && !viewAccountResponseModel.getData().getState().isEmpty()) {
                                origin++;
                            }
                        }
                    }
                }
            } else {
                // With no nationality or no list, the nationality state does not count toward the
                // denominator.
                nationalityHasState = false;
            }

        } else {
            if (globalNationalityList == null) {
                globalNationalityList = PreferenceStore.getInstance(activity).getNationalityList("nationality_global");
            }
            // Global case: only the nationality state can apply, so the denominator is at most 18.
            if (viewAccountResponseModel.getData().getNationality() != null && globalNationalityList != null) {
                for (int k = 0; k < globalNationalityList.getData().size(); k++) {
                    if (globalNationalityList.getData().get(k).getCountryNameCode().equalsIgnoreCase(viewAccountResponseModel.getData().getNationality())) {
                        if (globalNationalityList.getData().get(k).isStatesAvailable()) {
                            nationalityHasState = true;
                            if (viewAccountResponseModel.getData().getState() != null && !viewAccountResponseModel.getData().getState().isEmpty()) {
                                origin++;
                            }
                        }
                    }
                }
            }
        }

        // The denominator is 17 plus one for each state field that applies. For example, 12 filled
        // with neither state applying gives 1200/17 = 70, and 15 filled with both applying gives
        // 1500/19 = 78, because integer division truncates.
        int profilePercentage = 0;
        if (nationalityHasState && residentialHasState) {
            profilePercentage = (origin * 100) / 19;
        } else if (!nationalityHasState && !residentialHasState) {
            profilePercentage = (origin * 100) / 17;
        } else {
            profilePercentage = (origin * 100) / 18;
        }

        int updatePercentage = 0;
        int totalPercentage = 0;
        // Averages over every 'self' entry. The entry matching linkedCustomerId takes the new
        // value, and the others use their stored percentage; a null one adds 0 but still counts in
        // the divisor. For example, 70 and 90 give 160 / 2 = 80.
        for (int i = 0; i < linkedModalList.size(); i++) {
            if (linkedModalList.get(i).getRelationship().toLowerCase().equalsIgnoreCase("self")) {
                updatePercentage++;
                if (linkedModalList.get(i).getCustomerId().equalsIgnoreCase(linkedCustomerId)) {
                    totalPercentage = totalPercentage + profilePercentage;
                    linkedModalList.get(i).setPercentage(profilePercentage);
                    linkedModalList.get(i).setAccountDetails(viewAccountResponseModel.getData());
                } else {
                    if (linkedModalList.get(i).getPercentage() != null) {
                        totalPercentage = totalPercentage + linkedModalList.get(i).getPercentage();
                    }
                }
            }
        }
        PreferenceStore store = PreferenceStore.getInstance(activity);

        // Guards the division: with no 'self' entry, "0" is stored instead.
        if (updatePercentage == 0) {
            //if there is no account with self relationship show 0% progress
            store.putString("1", "0");
        } else {
            store.putString("1", "" + totalPercentage / updatePercentage);
        }

        // The greeting is refreshed after key "1" changes.
        activity.updateGreetings();
        // With no 'self' entry, "0" is written again and 'linked_accounts' is removed, and the
        // list is then written back under that key below.
        if (updatePercentage == 0) {
            PreferenceStore.getInstance(activity).putString("1", "0");
            PreferenceStore.getInstance(activity).remove("linked_accounts");
            activity.updateGreetings();
        }
        // Saves the list, with the matched entry's new percentage and details, as JSON through
        // PreferenceStore.toJson under 'linked_accounts'.
        String jsonLinkedAccount = PreferenceStore.getInstance(activity).toJson(linkedModalList);
        PreferenceStore.getInstance(activity).putString("linked_accounts", jsonLinkedAccount);

    }

    /**
     * Requests the list with "AE". On success it caches the list, then either loads the states for
     * the matching entry's stored nationality, which repopulates, or populates directly when none
     * is stored. On error it populates with what is cached.
     */
    private void loadGlobalNationalities() {
       new NationalityListPresenter(activity, new NationalityView() {
            @Override
            public void showNationalities(GetNationalityList nationalities) {
                globalNationalityList = nationalities;
                List<LinkedAccountsModel> linkedModalList = PreferenceStore.getInstance(activity).getList("linked_accounts");
                for (int i = 0; i < linkedModalList.size(); i++) {
                    if (linkedModalList.get(i).getCustomerId().trim().equals(customerId.trim())) {
                        if (linkedModalList.get(i).getAccountDetails() != null && linkedModalList.get(i).getAccountDetails().getNationality() != null) {
                            stateList = null;
                            ViewAccountFragment.this.loadStateList(linkedModalList.get(i).getAccountDetails().getNationality());
                        } else {
                            ViewAccountFragment.this.populateAccountViews();
                        }
                    }
                }
            }

            @Override
            public void showMessage(String message) {
                ViewAccountFragment.this.populateAccountViews();
            }

            @Override
            public void hideLoading() {

            }
        }).loadNationalities("AE");

    }

    /**
     * India variant, requested with "IN". For the matching stored entry it requests residence and
     * nationality state lists as each code is present, and each response repopulates.
     */
    private void loadIndiaNationalities() {
        NationalityListPresenter indiaNationalityListPresenter = new NationalityListPresenter(activity, new NationalityView() {
            @Override
            public void showNationalities(GetNationalityList nationalities) {
                indiaNationalityList = nationalities;
                List<LinkedAccountsModel> linkedModalList = PreferenceStore.getInstance(activity).getList("linked_accounts");
                for (int i = 0; i < linkedModalList.size(); i++) {
                    if (linkedModalList.get(i).getCustomerId().trim().equals(customerId.trim())) {
                        // With no stored details there is nothing to request, so it populates and
                        // moves on.
                        if (linkedModalList.get(i).getAccountDetails() == null) {
                            ViewAccountFragment.this.populateAccountViews();
                            continue;
                        }
                        if (linkedModalList.get(i).getAccountDetails().getResidenceCountry() != null) {
                            residentialStateList = null;
                            ViewAccountFragment.this.loadStateListFor(linkedModalList.get(i).getAccountDetails().getResidenceCountry(), true);
                        }
                        if (linkedModalList.get(i).getAccountDetails().getNationality() != null) {
                            stateList = null;
                            ViewAccountFragment.this.loadStateListFor(linkedModalList.get(i).getAccountDetails().getNationality(), false);
                        }
                        // When neither code is stored, no state response will repopulate, so the
                        // screen is populated here.
                        if (linkedModalList.get(i).getAccountDetails().getResidenceCountry() == null && linkedModalList.get(i).getAccountDetails().getNationality() == null) {
                            ViewAccountFragment.this.populateAccountViews();
                        }
                    }
                }

            }

            @Override
            public void showMessage(String message) {
                ViewAccountFragment.this.populateAccountViews();
            }

            @Override
            public void hideLoading() {

            }
        });
        indiaNationalityListPresenter.loadNationalities("IN");
    }

    /**
     * Maps "01" to "12" to short English month names. Blank or null input gives " ", other numbers
     * fall to the default " ", and non-numeric text throws NumberFormatException to the caller's
     * catch.
     */
    private String monthName(String month) {
        if (month == null || month.trim().isEmpty()) {
            return " ";
        } else {
            switch (Integer.parseInt(month)) {
                case 1:
                    return "Jan";
                case 2:
                    return "Feb";
                case 3:
                    return "Mar";
                case 4:
                    return "Apr";
                case 5:
                    return "May";
                case 6:
                    return "Jun";
                case 7:
                    return "Jul";
                case 8:
                    return "Aug";
                case 9:
                    return "Sep";
                case 10:
                    return "Oct";
                case 11:
                    return "Nov";
                case 12:
                    return "Dec";
                default:
                    return " ";
            }
        }
    }

    private void loadNationalityLists() {
        showProgress();
        // Chooses the India or global list by exact country code. Either response ends in
        // populateAccountViews, directly or through a state list request.
        if (countryCode.equals("IN") || countryCode.equals("IND")) {
            showProgress();
            loadIndiaNationalities();
        } else {
            showProgress();
            loadGlobalNationalities();
        }
    }

    public void setupToolbar() {
        // Hides the activity toolbar and installs this layout's toolbar as the support action bar.
        // requireNonNull throws if no action bar results.
        activity.hideToolbar();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ActionBar ab = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText("View Account");
        toolbar.hideNotificationCount();
        // The drawer is locked for this screen. Up navigation below follows the same rule as the
        // back key.
        activity.lockDrawer();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showProfileScreen) {
                    HomeNavigator.getInstance(activity).goHome();
                } else {
                    getFragmentManager().popBackStack();
                }

            }
        });
    }
}
