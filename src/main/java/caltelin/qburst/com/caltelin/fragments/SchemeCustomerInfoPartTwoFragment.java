/*
 * Collects the second part of a customer's details while a scheme is being set up: nationality and
 * its state, an optional origin country and its state, a government ID type and number, and a
 * cropped photo of the ID proof. On view creation it loads the reference lists through
 * ReferenceDataPresenter and prefills fields from the master activity's saved customer details. A
 * shared pendingRequests counter keeps the progress dialog up until every lookup has answered. On
 * submit it validates, maps the chosen names back to codes, writes them into the master activity's
 * request model and creates the customer, uploads the proof image, refreshes linked accounts, and
 * then moves to the next step or completes registration.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.payment.fragment.BaseFragment;
import app.ui.callbacks.AdvanceCustomerDetailsView;
import app.ui.callbacks.AdvanceCustomerInfoView;
import app.ui.callbacks.AdvanceCustomerListView;
import app.ui.callbacks.CountryDataView;
import app.ui.callbacks.LinkedAccountsRefreshView;
import app.image.AppHelper;
import app.image.PermissionHelper;
import app.image.SafeClickListener;
import app.presenter.AdvanceCustomerPresenter;
import app.presenter.CreateCustomerPresenter;
import app.presenter.CustomerCreatePresenter;
import app.presenter.ProfileDetailPresenter;
import app.presenter.ReferenceDataPresenter;
import preferences.PreferenceStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.activities.CustomSearchActivity;
import caltelin.qburst.com.caltelin.activities.SchemeCreationMasterActivity;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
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
import caltelin.qburst.com.caltelin.models.SuccessDataModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomAutoCompleteView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;

public class SchemeCustomerInfoPartTwoFragment extends BaseFragment implements CountryDataView, AdvanceCustomerListView, AdvanceCustomerDetailsView, AdvanceCustomerInfoView {

    /**
     * Set in onAttach and used for presenters, preferences and alerts, so no presenter or
     * preference call is valid before the fragment is attached.
     */
    private Context context;
    /**
     * The hosting activity, which owns the scheme data, the saved customer details, the shared
     * create-customer request, the progress dialog and step navigation.
     */
    private SchemeCreationMasterActivity masterActivity;
    /**
     * Holds the customer ID returned by the create call, and is pushed back to the master activity
     * on success and on error messages.
     */
    private String customerId;
    /**
     * Loaded in initViews and used as the title of the crop screen.
     */
    private String screenTitle;

    @BindView(R.id.govt_id_type)
    CustomACTextView govtIdTypeAtv;
    @BindView(R.id.govt_id_number)
    CustomFontEditText govtIdNumberET;
    @BindView(R.id.im_proof)
    AppCompatImageView imProof;
    @BindView(R.id.atv_nationality)
    CustomAutoCompleteView atvNationality;
    @BindView(R.id.atv_nationalityState)
    CustomAutoCompleteView atvNationalityState;
    @BindView(R.id.atv_originCountry)
    CustomAutoCompleteView atvOriginCountry;
    @BindView(R.id.atv_originState)
    CustomAutoCompleteView atvOriginState;
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.btn_submit)
    CustomButton btnSubmit;
    @BindView(R.id.nationality_state_wrapper)
    RelativeLayout nationalityStateWrapper;
    @BindView(R.id.origin_state_wrapper)
    RelativeLayout originStateWrapper;
    @BindView(R.id.origin_country_wrapper)
    RelativeLayout originCountryWrapper;
    @BindView(R.id.rl_image_wrapper)
    RelativeLayout rlImageWrapper;
    @BindView(R.id.rl_govt_proof_wrapper)
    RelativeLayout rlGovtProofWrapper;

    @BindView(R.id.ll_close)
    LinearLayoutCompat llImageClose;
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat bottomBar;

    /**
     * Reference lists from the latest lookups; they stay null until their response arrives, and
     * the touch listeners and code lookups read them in that state.
     */
    private List<GetOriginCountryListData> originCountries;
    private List<GetNationalityListData> nationalities;
    private List<GetStatesData> nationalityStates;
    private List<GetStatesData> originStates;
    private List<GetGovtIdCardTypesData> govtIdTypes;

    /**
     * Count of reference lookups still waiting for a reply; each fetch adds one and each success
     * or error callback takes one away. Example: with the origin section shown, the first load
     * starts three lookups, and the progress dialog closes only when the third reply brings the
     * count back to 0.
     */
    private int pendingRequests = 0;
    /**
     * Make sure the saved state is prefilled only from the first state list that arrives, so later
     * country changes show an empty state field instead of the old value.
     */
    private boolean nationalityStateLoaded = false;
    private boolean originStateLoaded = false;
    /**
     * Set from whether the ID type list has a default type.
     */
    private boolean govtIdNumberRequired = false;

    /**
     * The saved, cropped proof image; submission is blocked while it is null, and the close button
     * resets it.
     */
    private File proofFile = null;
    /**
     * The image currently being worked on: the camera output target, then the picked gallery
     * image, then the crop output, then the saved file.
     */
    private Uri imageUri;

    public SchemeCustomerInfoPartTwoFragment() {
    }

    /**
     * Takes no arguments; everything the fragment needs comes from the host activity in onAttach.
     */
    public static SchemeCustomerInfoPartTwoFragment newInstance() {
        return new SchemeCustomerInfoPartTwoFragment();
    }

    /**
     * Registered as a field initializer, because androidx requires result launchers to be
     * registered before the fragment is created; the crop result goes to onCropResult.
     */
    ActivityResultLauncher<CropImageContractOptions> cropLauncher =
            registerForActivityResult(new CropImageContract(), result -> {
                onCropResult(result);
            });

    // ----------------------------
    // INIT
    // ----------------------------

    private void initViews() {
        // Loaded here because getString needs the fragment to be attached, which is true by
        // onViewCreated.
        screenTitle = getString(R.string.customer_information);

        // The origin section is shown only when the scheme asks for it, and fetchInitialData reads
        // this visibility to decide whether origin countries are loaded at all.
        originCountryWrapper.setVisibility(
                masterActivity.getSchemeData().isToShowOrigin() ? View.VISIBLE : View.GONE
        );

        // The listeners are attached before the fetches start, so taps made while lookups are
        // running already open the search screens.
        setupTouchListeners();
        fetchInitialData();
    }

    public void fetchInitialData() {
        // Each fetch below adds to pendingRequests and shows progress, so two or three lookups can
        // run at once.
        fetchGovtIdTypes();

        if (originCountryWrapper.getVisibility() == View.VISIBLE) {
            fetchOriginCountries();
        }

        // The scheme's email is passed here, but the nationality lookup takes no argument.
        fetchNationalities(masterActivity.getSchemeData().getEmail());
    }

    // ----------------------------
    // LISTENERS
    // ----------------------------

    private void setupTouchListeners() {

        // The nationality and state fields open a full search screen on finger lift instead of
        // typing; returning false lets the view keep its normal touch handling. A list not loaded
        // yet gives an empty search list.
        atvNationality.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                List<String> names = new ArrayList<>();
                if (nationalities != null) for (GetNationalityListData d : nationalities) names.add(d.getName());
                // The ids 1 to 4 passed to openSearch come back with the search result and choose
                // the field in applySearchResult.
                openSearch(1, atvNationality, names);
            }
            return false;
        });

        atvNationalityState.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                List<String> names = new ArrayList<>();
                if (nationalityStates != null) for (GetStatesData d : nationalityStates) names.add(d.getName());
                openSearch(2, atvNationalityState, names);
            }
            return false;
        });

        atvOriginCountry.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                List<String> names = new ArrayList<>();
                if (originCountries != null) for (GetOriginCountryListData d : originCountries) names.add(d.getName());
                openSearch(3, atvOriginCountry, names);
            }
            return false;
        });

        atvOriginState.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                List<String> names = new ArrayList<>();
                if (originStates != null) for (GetStatesData d : originStates) names.add(d.getName());
                openSearch(4, atvOriginState, names);
            }
            return false;
        });

        // Returning true consumes the touch, so the ID type field's own handling does not run and
        // the drop-down is opened only by showGovtIdDropDown.
        govtIdTypeAtv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showGovtIdDropDown(govtIdTypeAtv);
            }
            return true;
        });

        btnSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The server-side code checks in validateAndSubmit run only after the local form
                // checks pass, including the proof image check.
                if (validateForm()) {
                    validateAndSubmit();
                }
            }
        });

        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                masterActivity.handleBackNavigation();
            }
        });

        rlGovtProofWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestProofImage();
            }
        });

        // Removing the image clears proofFile, so the form fails isProofAttached until a new image
        // is chosen.
        llImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proofFile = null;
                rlImageWrapper.setVisibility(View.GONE);
                rlGovtProofWrapper.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Maps the chosen display name to a code and shows the state field only if that nationality is
     * enabled for states. When it is, the state text is cleared and the state list for that code
     * is loaded; otherwise the state section is hidden and its old text stays.
     */
    private void onNationalitySelected(String name) {
        atvNationality.clearFocus();

        // The result is used as the nationality code, both for the enabled check and for the state
        // lookup.
        String code = AppHelper.findNationalityName(nationalities, name);

        if (AppHelper.isNationalityEnabled(nationalities, code)) {
            nationalityStateWrapper.setVisibility(View.VISIBLE);
            atvNationalityState.setText("");
            // The true flag marks the state list as the nationality one; the reply is stored by
            // showStates.
            fetchStates(code, true);
        } else {
            nationalityStateWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same as onNationalitySelected, for the origin country, and passes false so the
     * state list is loaded for the origin side.
     */
    private void onOriginCountrySelected(String name) {
        atvOriginCountry.clearFocus();

        String code = AppHelper.findOriginCountryName(originCountries, name);

        if (AppHelper.isOriginCountryEnabled(originCountries, code)) {
            originStateWrapper.setVisibility(View.VISIBLE);
            atvOriginState.setText("");
            fetchStates(code, false);
        } else {
            originStateWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Adds to the pending count before the call, so the progress dialog cannot close between
     * showing and the reply.
     */
    public void fetchNationalities(String customerId) {
        pendingRequests++;
        setLoading(true);

        new ReferenceDataPresenter(context, this)
                .loadNationalities();
    }

    public void fetchOriginCountries() {
        pendingRequests++;
        setLoading(true);

        new ReferenceDataPresenter(context, this)
                .loadOriginCountries();
    }

    /**
     * Shared by both state lookups; forNationality tells the presenter which list is being asked
     * for.
     */
    private void fetchStates(String countryCode, boolean forNationality) {
        pendingRequests++;
        setLoading(true);

        new ReferenceDataPresenter(context, this)
                .loadStates(countryCode, forNationality);
    }

    /**
     * ID types depend on the scheme's purchase country code.
     */
    public void fetchGovtIdTypes() {
        pendingRequests++;
        setLoading(true);

        new ReferenceDataPresenter(context, this)
                .loadGovtIdCardTypes(masterActivity.getSchemeData().getPurchaseCountryCode());
    }

    // Progress is dismissed only once every pending request has returned
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            masterActivity.showProgress();
        } else {
            if (pendingRequests == 0) {
                masterActivity.dismissProgress();
            }
        }
    }

    // ----------------------------
    // SUCCESS CALLBACKS
    // ----------------------------

    @Override
    public void showNationalities(GetNationalityList resp) {

        // A null response or data still falls through to the counter update below, so a failed
        // lookup never leaves progress showing.
        if (resp != null && resp.getData() != null) {

            nationalities = resp.getData();

            List<String> names = new ArrayList<>();
            for (GetNationalityListData d : nationalities) names.add(d.getName());

            // When saved customer details exist, the saved nationality code is mapped to its
            // display name and selected, which starts the nationality state lookup and so adds one
            // more pending request.
            if (!names.isEmpty() && masterActivity.getCustomerDetails() != null) {
                String findNationality = AppHelper.findNationalityValue(resp.getData(), masterActivity.getCustomerDetails().getNationality().getCode());
                // An empty result means the saved code is not in the list, and the field is left
                // blank.
                if (!findNationality.isEmpty()) {
                    atvNationality.setText(findNationality);
                    onNationalitySelected(findNationality);
                }
            }
        }

        // The decrement comes after the prefill, so a state lookup started by the prefill has
        // already raised the counter and progress stays up until it answers.
        --pendingRequests;
        setLoading(false);
    }

    @Override
    public void showOriginCountries(GetOriginCountryList response) {

        if (response != null && response.getData() != null) {

            originCountries = response.getData();

            List<String> names = new ArrayList<>();
            for (GetOriginCountryListData d : originCountries) names.add(d.getName());

            // Prefills the saved origin country the same way as the nationality, starting the
            // origin state lookup when that country is enabled.
            if (!names.isEmpty() && masterActivity.getCustomerDetails() != null) {
                String findOriginCountry = AppHelper.findOriginCountryValue(response.getData(), masterActivity.getCustomerDetails().getOriginCountry().getCode());
                if (!findOriginCountry.isEmpty()) {
                    atvOriginCountry.setText(findOriginCountry);
                    onOriginCountrySelected(findOriginCountry);
                }
            }
        }

        --pendingRequests;
        setLoading(false);
    }

    /**
     * Stores its reply as the nationality state list; the origin state list arrives through
     * showStateList.
     */
    @Override
    public void showStates(GetStates resp) {

        if (resp != null && resp.getData() != null) {

            nationalityStates = resp.getData();

            List<String> names = new ArrayList<>();
            for (GetStatesData d : nationalityStates) names.add(d.getName());

            // The loaded flag limits the saved state prefill to one time. Example: the saved
            // nationality's states arrive, the saved state is filled in and the flag is set; after
            // the user picks another nationality, the new list leaves the field empty.
            if (!names.isEmpty() && masterActivity.getCustomerDetails() != null && !nationalityStateLoaded) {
                String findNationalityState = AppHelper.findStateCodeByName(resp.getData(), masterActivity.getCustomerDetails().getNationalityState().getCode());
                if (!findNationalityState.isEmpty()) {
                    atvNationalityState.setText(findNationalityState);
                }
                // The flag is set even when the saved code is not found, so the prefill is tried
                // only on the first list.
                nationalityStateLoaded = true;
            }
        }

        --pendingRequests;
        setLoading(false);
    }

    @Override
    public void showStateList(GetStates resp) {

        if (resp != null && resp.getData() != null) {

            originStates = resp.getData();

            List<String> names = new ArrayList<>();
            for (GetStatesData d : originStates) names.add(d.getName());

            // The origin state list follows the same single prefill rule, guarded by its own flag.
            if (!names.isEmpty() && masterActivity.getCustomerDetails() != null && !originStateLoaded) {
                String findOriginState = AppHelper.findStateCodeByName(resp.getData(), masterActivity.getCustomerDetails().getOriginState().getCode());
                if (!findOriginState.isEmpty()) {
                    atvOriginState.setText(findOriginState);
                }
                originStateLoaded = true;
            }
        }

        --pendingRequests;
        setLoading(false);
    }

    @Override
    public void showIdCardTypes(GetGovtIdCardTypes resp) {

        if (resp != null && resp.getData() != null) {

            govtIdTypes = resp.getData();

            List<String> names = new ArrayList<>();
            for (GetGovtIdCardTypesData d : govtIdTypes) names.add(d.getName());

            // An empty ID type list leaves the adapter unset, so the drop-down has nothing to
            // show.
            if (!names.isEmpty()) {
                if (masterActivity.getCustomerDetails() != null) {
                    String findIdCard = AppHelper.findIdCardValue(resp.getData(), masterActivity.getCustomerDetails().getGovtIdType().getCode());
                    if (!findIdCard.isEmpty()) {
                        govtIdTypeAtv.setText(findIdCard);
                        // The saved ID number is filled in only when the saved ID type was found
                        // in the list.
                        govtIdNumberET.setText(masterActivity.getCustomerDetails().getGovtIdNumber());
                    }
                }
                govtIdNumberRequired = AppHelper.hasDefaultIdCardType(govtIdTypes);
                ArrayAdapter<String> adapter =
                        new ArrayAdapter<>(context,
                                R.layout.registration_spinner,
                                names);
                govtIdTypeAtv.setAdapter(adapter);
            }
        }

        --pendingRequests;
        setLoading(false);
    }


    /**
     * Hides the keyboard and clears all field errors before opening the ID type list.
     */
    private void showGovtIdDropDown(CustomACTextView autoCompleteTextView) {
        MGDUtils.hideKeyboard(masterActivity);
        clearErrors();

        autoCompleteTextView.requestFocus();

        // The drop-down is shown after 200 ms, giving the keyboard time to close and the focus
        // change time to settle before the list appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                autoCompleteTextView.showDropDown();
            }
        }, 200);
    }

    /**
     * Starts the search screen with request code 103; onActivityResult hands the returned text and
     * id to applySearchResult. The cast works because each caller builds its list as an ArrayList.
     */
    private void openSearch(int id, CustomAutoCompleteView view, List<String> items) {
        Intent intent = new Intent(getActivity(), CustomSearchActivity.class);
        intent.putStringArrayListExtra("search_items", (ArrayList<String>) items);
        intent.putExtra("Screen title", String.format(requireActivity().getString(R.string.search_title), view.getACHint()));
        intent.putExtra("search_view_id", id);
        startActivityForResult(intent, 103);
    }

    /**
     * Applies the text returned from the search screen to the field chosen by id: 1 nationality, 2
     * nationality state, 3 origin country, and any other value origin state. An empty result keeps
     * text already in the field, so backing out of the search does not clear a prior choice.
     */
    private void applySearchResult(String item, int id) {

        if (id == 1) {
            // Example: the field shows "India" and the search returns nothing, so item becomes
            // "India"; it matches the current text ignoring case, so no state reload happens, and
            // only the error is cleared.
            if (MGDUtils.isNotEmpty(atvNationality.getText().toString()) && !MGDUtils.isNotEmpty(item)) {
                item = atvNationality.getText().toString();
            }
            if (MGDUtils.isNotEmpty(item)) {
                // The selection handler runs only when the value really changes, because it clears
                // the state field and reloads states.
                if (!atvNationality.getText().toString().equalsIgnoreCase(item)) {
                    onNationalitySelected(item);
                }
                atvNationality.setText(item);
                atvNationality.setError(null);
            } else {
                atvNationality.setText("");
            }

        } else if (id == 2) {
            // A state choice sets only text and needs no further lookup.
            if (MGDUtils.isNotEmpty(atvNationalityState.getText().toString()) && !MGDUtils.isNotEmpty(item)) {
                item = atvNationalityState.getText().toString();
            }
            if (MGDUtils.isNotEmpty(item)) {
                atvNationalityState.setText(item);
                atvNationalityState.setError(null);
                atvNationalityState.clearFocus();
            } else {
                atvNationalityState.setText("");
            }

        } else if (id == 3) {
            // Same rule as the nationality branch, for the origin country and its states.
            if (MGDUtils.isNotEmpty(atvOriginCountry.getText().toString()) && !MGDUtils.isNotEmpty(item)) {
                item = atvOriginCountry.getText().toString();
            }
            if (MGDUtils.isNotEmpty(item)) {
                if (!atvOriginCountry.getText().toString().equalsIgnoreCase(item)) {
                    onOriginCountrySelected(item);
                }
                atvOriginCountry.setText(item);
                atvOriginCountry.setError(null);
            } else {
                atvOriginCountry.setText("");
            }

        } else {
            if (MGDUtils.isNotEmpty(atvOriginState.getText().toString()) && !MGDUtils.isNotEmpty(item)) {
                item = atvOriginState.getText().toString();
            }
            if (MGDUtils.isNotEmpty(item)) {
                atvOriginState.setText(item);
                atvOriginState.clearFocus();
                atvOriginState.setError(null);
            } else {
                atvOriginState.setText("");
            }

        }
    }

    /**
     * Opens AdvanceInfoFragment in its choose-image mode with a reference to this fragment,
     * through the platform fragment manager of the host activity.
     */
    private void showImagePicker() {
        final AdvanceInfoFragment advancedInfoDialog = new AdvanceInfoFragment();
        advancedInfoDialog.setState(AdvanceInfoFragment.DisplayMode.CHOOSE_IMAGE);
        advancedInfoDialog.setPartTwoFragment(this);
        advancedInfoDialog.show(getActivity().getFragmentManager(), "");
    }

    /**
     * Checks camera, then storage read, then storage write permission, and asks only for the first
     * one missing. In that case the picker is not opened in this call.
     */
    public void requestProofImage() {
        if (PermissionHelper.hasCameraPermission(context)) {
            if (PermissionHelper.hasStoragePermission(context)) {
                if (PermissionHelper.hasWriteStoragePermission(context)) {
                    showImagePicker();
                } else {
                    PermissionHelper.requestWriteStoragePermission(context);
                }
            } else {
                PermissionHelper.requestStoragePermission(context);
            }
        } else {
            PermissionHelper.requestCameraPermission(context);
        }

    }

    /**
     * The camera writes the photo to imageUri, which is kept in the field so the result for
     * request code 0 can crop it without reading anything from the returned intent.
     */
    public void launchCamera() {
        // create Intent to take a picture and return control to the calling application
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = AppHelper.getImageUri(context);
            // start the image capture Intent
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Grants read access on the output URI to the app handling the capture intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Request code 1 sends the picked image's URI to onActivityResult, which then starts the crop.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    // ----------------------------
    // VALIDATION
    // ----------------------------


    public boolean isNationalityValid(CustomAutoCompleteView nationalityATV, CustomAutoCompleteView nationalityStateATV, RelativeLayout nationalityWrapper) {
        // An empty nationality, or a hidden section, passes. Otherwise both the nationality and
        // its state field must pass MGDUtils.validateAutoComplete, and the && stops at the first
        // one that fails.
        if (!AppHelper.isNonEmpty(nationalityATV.getText().toString()) || nationalityWrapper.getVisibility() != View.VISIBLE) {
            return true;
        }
        if (MGDUtils.validateAutoComplete(nationalityATV) &&
                MGDUtils.validateAutoComplete(nationalityStateATV)) {
            return true;
        }
        return false;
    }

    public boolean isOriginValid(CustomAutoCompleteView originCountryATV, CustomAutoCompleteView originStateATV, RelativeLayout originCountryWrapper, RelativeLayout originStateWrapper) {
        // Passes when the origin country is empty or the origin state section is hidden; otherwise
        // both origin fields must pass MGDUtils.validateAutoComplete.
        if (!AppHelper.isNonEmpty(originCountryATV.getText().toString()) || originStateWrapper.getVisibility() != View.VISIBLE) {
            return true;
        }
        if (MGDUtils.validateAutoComplete(originCountryATV) &&
                MGDUtils.validateAutoComplete(originStateATV)) {
            return true;
        }
        return false;
    }

    /**
     * With no ID type chosen, the result is that of MGDUtils.validateEditTextNotEmpty on the type
     * field. With a type chosen and the number field hidden it passes; otherwise both the type and
     * the number must be non-empty.
     */
    private boolean isGovtIdValid(CustomACTextView govtIdType, CustomFontEditText govtIdNumber) {
        if (!AppHelper.isNonEmpty(govtIdType.getText().toString())) {
            return MGDUtils.validateEditTextNotEmpty(govtIdType);
        }

        if (govtIdNumber.getVisibility() != View.VISIBLE) {
            return true;
        }

        return MGDUtils.validateEditTextNotEmpty(govtIdType) && MGDUtils.validateEditTextNotEmpty(govtIdNumber);
    }

    private boolean validateForm() {
        // The checks run in this order and stop at the first failure, so the missing-proof alert
        // appears only when every field check has passed.
        return isNationalityValid(atvNationality, atvNationalityState, nationalityStateWrapper) &&
                isOriginValid(atvOriginCountry, atvOriginState, originCountryWrapper, originStateWrapper) &&
                isGovtIdValid(govtIdTypeAtv, govtIdNumberET) &&
                isProofAttached();
    }

    private boolean isProofAttached() {
        // A missing proof image shows a blocking alert whose dismissal does nothing, and the form
        // stays on this step.
        if (proofFile == null) {
            MGDUtils.showAlertWithListener(getActivity(), new CustomAlert.DismissListener() {
                @Override
                public void onDismiss() {
                }
            }, getString(R.string.new_scheme), getString(R.string.advance_proof_required));
            return false;
        }
        return true;
    }

    private void validateAndSubmit() {
        // Maps each displayed name back to its code through the loaded lists; a name not found in
        // its list gives an empty code, which the checks below treat as an invalid entry.
        String nationalityCode = AppHelper.findNationalityName(nationalities, atvNationality.getText().toString());
        String nationalityStateCode = AppHelper.findStateName(nationalityStates, atvNationalityState.getText().toString());
        String originCountryCode = AppHelper.findOriginCountryName(originCountries, atvOriginCountry.getText().toString());
        String originStateCode = AppHelper.findStateName(originStates, atvOriginState.getText().toString());
        String govtIdTypeName = AppHelper.findIdCardType(govtIdTypes, govtIdTypeAtv.getText().toString());

        // Marks the nationality field when it has text that matches no known nationality, or when
        // there is no code while the state section is visible and holds text. Example: typed text
        // "Xyz" gives an empty code, so the error is set and nothing is sent.
        if ((AppHelper.isNonEmpty(atvNationality.getText().toString()) && !MGDUtils.isNotEmpty(nationalityCode))
                || (!MGDUtils.isNotEmpty(nationalityCode) && nationalityStateWrapper.getVisibility() == View.VISIBLE && AppHelper.isNonEmpty(atvNationalityState.getText().toString()))) {
            atvNationality.setError(atvNationality.getACError());
            return;
        }

        // With a valid nationality and the state section visible, the state text must match a
        // state in the loaded list.
        if (AppHelper.isNonEmpty(atvNationality.getText().toString()) && nationalityStateWrapper.getVisibility() == View.VISIBLE && !MGDUtils.isNotEmpty(nationalityStateCode)) {
            atvNationalityState.setError(atvNationalityState.getACError());
            return;
        }
        // Same two rules for the origin country, but only while the origin section is visible, so
        // a hidden origin section never blocks submission.
        if ((AppHelper.isNonEmpty(atvOriginCountry.getText().toString()) && originCountryWrapper.getVisibility() == View.VISIBLE && !MGDUtils.isNotEmpty(originCountryCode))
                || (!MGDUtils.isNotEmpty(originCountryCode) && originCountryWrapper.getVisibility() == View.VISIBLE && originStateWrapper.getVisibility() == View.VISIBLE && AppHelper.isNonEmpty(atvOriginState.getText().toString()))) {
            atvOriginCountry.setError(atvOriginCountry.getACError());
            return;
        }

        // The origin state is required to match only when both the origin country and origin state
        // sections are visible.
        if (AppHelper.isNonEmpty(atvOriginCountry.getText().toString()) && originCountryWrapper.getVisibility() == View.VISIBLE && originStateWrapper.getVisibility() == View.VISIBLE && !MGDUtils.isNotEmpty(originStateCode)) {
            atvOriginState.setError(atvOriginState.getACError());
            return;
        }

        // Codes that are empty because their section was left blank are passed through as they
        // are.
        submitCustomer(nationalityCode, nationalityStateCode, originCountryCode, originStateCode, govtIdTypeName);
    }

    private void clearErrors() {
        atvNationality.setError(null);
        atvNationalityState.setError(null);
        atvOriginCountry.setError(null);
        atvOriginState.setError(null);
        govtIdTypeAtv.setError(null);
    }


    /**
     * Fills the master activity's shared request model with this step's codes and ID number, then
     * sends it. Any exception while building or sending is only logged, and no alert is shown.
     */
    private void submitCustomer(String nationalityCode, String nationalityStateCode, String originCountryCode, String originStateCode, String govtIdTypeName) {

        try {
            CreateCustomerRequestModel reqModel = masterActivity.getCreateCustomerRequest();

            reqModel.setNationality(nationalityCode);

            reqModel.setNationalityState(nationalityStateCode);

            reqModel.setOriginCountry(originCountryCode);

            reqModel.setOriginState(originStateCode);

            reqModel.setGovtIdType(govtIdTypeName);

            reqModel.setGovtIdNumber(govtIdNumberET.getText().toString());

            // This call shows progress without adding to pendingRequests, so the result callbacks
            // close it through setLoading(false) once the counter is 0.
            setLoading(true);

            // The scheme data's customer ID chooses the presenter: CreateCustomerPresenter when it
            // is non-empty, CustomerCreatePresenter when it is empty.
            if (AppHelper.isNonEmpty(masterActivity.getSchemeData().getCustomerId())) {
                new CreateCustomerPresenter(context, this).createCustomer(reqModel);
            } else {
                new CustomerCreatePresenter(context, this).createCustomer(reqModel);
            }

        } catch (Exception e) {
            Log.d("submitAdvanceCustomer", e.toString());
        }
    }


    // ----------------------------
    // CROP CALLBACK
    // ----------------------------

    private void onCropResult(CropImageView.CropResult result) {
        // A successful crop replaces imageUri with the cropped content URI and saves it. On
        // failure only the error is logged, and the earlier image stays in place.
        if (result.isSuccessful()) {
            // The cropping is successful
            imageUri = result.getUriContent();
            Log.e("uri", imageUri.toString());
            showSelectedImage();

        } else {
            // The cropping failed
            Exception exception = result.getError();
            if (exception != null) {
                // Handle the error
                Log.e("CropError", "Cropping failed: " + exception.getMessage());
            }
        }
    }

    /**
     * Starts the crop screen on whatever imageUri holds at that moment, the camera output or the
     * gallery pick, with rotation allowed and the step title shown.
     */
    private void startCrop() {
        CropImageOptions options = new CropImageOptions();
        options.allowRotation = true;
        options.activityTitle = screenTitle;
        options.backgroundColor = getResources().getColor(R.color.color_transparent_shadow);

        CropImageContractOptions cropOptions =
                new CropImageContractOptions(imageUri, options);
        cropLauncher.launch(cropOptions);
    }


    /**
     * Saves the cropped image to a file that becomes the proof to upload, then points imageUri at
     * that file and shows the preview in place of the add-proof area. If saving fails the
     * exception is only printed, proofFile is left as the save call left it, and the views do not
     * change.
     */
    private void showSelectedImage() {
        try {
            proofFile = AppHelper.saveCroppedImage(context, imageUri);
            imageUri = Uri.fromFile(proofFile);
            imProof.setImageURI(imageUri);
            rlImageWrapper.setVisibility(View.VISIBLE);
            rlGovtProofWrapper.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ----------------------------
    // ERROR / RETRY
    // ----------------------------


    private void uploadDocuments() {
        // Builds the multipart upload from the proof file as the "image" part, the scheme's
        // customer ID, the email and the ID type code. It relies on proofFile being set, which
        // isProofAttached ensures before any submit.
        final AdvanceCustomerPresenter advanceCustomerPresenter = new AdvanceCustomerPresenter(context, this);

        RequestBody requestBodyImage = RequestBody.create(MediaType.parse("image/*"), proofFile);

        MultipartBody.Part image = MultipartBody.Part.createFormData("image", proofFile.getName(), requestBodyImage);

        RequestBody requestrCustomerId = RequestBody.create(MediaType.parse("text/plain"), masterActivity.getSchemeData().getCustomerId());


        // A missing ID type code or email is sent as empty text rather than left out.
        String govtIdName = AppHelper.findIdCardType(govtIdTypes, govtIdTypeAtv.getText().toString());
        if (!MGDUtils.isNotEmpty(govtIdName)) {
            govtIdName = "";
        }
        RequestBody strGovtIDType = RequestBody.create(MediaType.parse("text/plain"), govtIdName);

        String email = masterActivity.getSchemeData().getEmail();
        if (!MGDUtils.isNotEmpty(email)) {
            email = "";
        }
        RequestBody strEmail = RequestBody.create(MediaType.parse("text/plain"), email);

        advanceCustomerPresenter.fetchAdvanceCustomer(image, requestrCustomerId, strEmail, strGovtIDType);
    }

    /**
     * Reloads profile data using the session token, customer ID and country code saved in
     * PreferenceStore. Every outcome closes progress, and all of them except an invalid session or
     * user go on to navigateNext.
     */
    private void refreshLinkedAccounts() {
        ProfileDetailRequestModel requestModel = new ProfileDetailRequestModel(PreferenceStore.getInstance(context).getString("Session Token"),
                PreferenceStore.getInstance(context).getString("Customer ID"), PreferenceStore.getInstance(context).getString("Country Name Code"));

        new ProfileDetailPresenter(context, new LinkedAccountsRefreshView() {
            @Override
            public void showLinkedAccounts(List<LinkedAccountsModel> linkedAccountsModels) {

                setLoading(false);
                if (linkedAccountsModels != null) {
                    // On success the linked accounts and a success marker are saved as JSON in
                    // PreferenceStore before moving on.
                    PreferenceStore.getInstance(context).putString("linked_accounts", PreferenceStore.getInstance(context).toJson(linkedAccountsModels));
                    PreferenceStore.getInstance(context).putString("success_data_customer", MGDUtils.getGson().toJson(new SuccessDataModel(true, "")));
                }
                navigateNext();
            }

            @Override
            public void showLinkedAccountsRefreshError(String message) {
                setLoading(false);
                // These two exact server messages send the user home instead of on to the next
                // step.
                if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
                    masterActivity.resetToHome();
                } else {
                    navigateNext();
                }
            }


            @Override
            public void hideLoading() {
                setLoading(false);
                navigateNext();
            }
        }).fetchProfileDetail(requestModel);
    }

    /**
     * Each reference lookup error path takes one off the pending count, in the same way as its
     * success callback.
     */
    @Override
    public void showError(String message) {
        --pendingRequests;
        setLoading(false);
    }

    @Override
    public void showInfo(String s) {
        --pendingRequests;
        setLoading(false);
    }

    @Override
    public void showStatesError(String s) {
        --pendingRequests;
        setLoading(false);
    }

    @Override
    public void showNoData(String message) {
        --pendingRequests;
        setLoading(false);
    }

    @Override
    public void showAdvanceCustomer(AdvanceCustomerResponseModel advanceCustomerResponseModel) {
        // Starts the proof upload as soon as this callback arrives.
        uploadDocuments();

        BaseActivity baseActivity = new BaseActivity();
        baseActivity.fetchProfileDetails();
    }

    @Override
    public void showMessage(String message) {
        // Restores the master activity's customer ID from this fragment's copy. An empty message
        // falls back to a generic error text before it is shown.
        setLoading(false);
        masterActivity.setCustomerId(customerId);
        if (!MGDUtils.isNotEmpty(message)) {
            message = context.getString(R.string.something_went_wrong);
        }
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            ((CommonActivity) requireActivity()).resetToHome();
        }
        MGDUtils.showStoredAlert(getActivity(), getString(R.string.new_scheme), message);
    }

    @Override
    public void showCustomerUpdateError(String message) {
        setLoading(false);
        // A session or user error goes home. Any other message is shown in an alert whose
        // dismissal only runs the empty onRetryDialogDismissed, so the user stays on this step and
        // can submit again.
        if (!message.equals("Invalid Session Token") && !message.equals("Invalid User Id")) {
            if (!MGDUtils.isNotEmpty(message)) {
                message = context.getString(R.string.something_went_wrong);
            }
            MGDUtils.showAlertWithListener(context, () -> SchemeCustomerInfoPartTwoFragment.onRetryDialogDismissed(), getString(R.string.new_scheme), message);
        } else {
            masterActivity.resetToHome();
        }
    }

    @Override
    public void showCustomerCreateError(String message) {
        setLoading(false);
        // Uses the same split as showCustomerUpdateError for failures to create a customer.
        if (!message.equals("Invalid Session Token") && !message.equals("Invalid User Id")) {
            if (!MGDUtils.isNotEmpty(message)) {
                message = context.getString(R.string.something_went_wrong);
            }
            MGDUtils.showAlertWithListener(context, () -> SchemeCustomerInfoPartTwoFragment.onErrorDialogDismissed(), getString(R.string.new_scheme), message);
        } else {
            masterActivity.resetToHome();
        }
    }

    @Override
    public void showNationalitiesError(String message) {
        --pendingRequests;
        setLoading(false);
    }

    private static void onErrorDialogDismissed() {
    }

    private static void onRetryDialogDismissed() {
    }

    /**
     * Records the new customer ID from the response, keeping the old value when the response or
     * its data is null. It passes the ID to the master activity and then uploads the proof.
     */
    @Override
    public void showCreatedCustomer(AdvanceCustomerResponseModel advanceCustomerResponseModel) {
        if (advanceCustomerResponseModel != null && advanceCustomerResponseModel.getData() != null) {
            customerId = advanceCustomerResponseModel.getData().getMgdCustomerId();
        }

        masterActivity.setCustomerId(customerId);

        BaseActivity baseActivity = new BaseActivity();
        baseActivity.fetchProfileDetails();

        uploadDocuments();
    }

    @Override
    public void showIdCardUploaded(AdvanceCustomerResponseModel advanceCustomerResponseModel) {
        // A finished proof upload goes on through handleCustomerCreated to the linked accounts
        // refresh and then to navigation.
        handleCustomerCreated();
    }

    /**
     * With an existing customer ID and no scheme ID, progress is closed here. Without a customer
     * ID, the one from the create response is stored. Both paths refresh linked accounts.
     */
    private void handleCustomerCreated() {
        if (MGDUtils.isNotEmpty(masterActivity.getSchemeData().getCustomerId())) {
            if (!MGDUtils.isNotEmpty(masterActivity.getSchemeData().getSchemeId())) {
                setLoading(false);
            }
        } else {
            masterActivity.setCustomerId(customerId);
        }
        refreshLinkedAccounts();
    }

    /**
     * Moves to the next step if the master activity has one; otherwise it completes registration.
     */
    private void navigateNext() {
        if (masterActivity.hasNextStep()) {
            masterActivity.showNextStep();
        } else {
            masterActivity.completeRegistration();
        }
    }

    /**
     * Sets the pending count to 0 so the progress dialog closes at once even while lookups are
     * still outstanding, then shows the no-internet alert.
     */
    @Override
    public void hideLoading() {
        pendingRequests = 0;
        setLoading(false);
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 is the gallery pick, which supplies the image URI in the intent; 0 is
        // the camera, whose URI was set before launch; 103 is the search screen. A cancelled
        // camera or gallery result does nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri = data.getData();
                    startCrop();
                }
                break;
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    startCrop();
                }
                break;
            case 103:
                // The search screen returns the chosen text under the same "search_items" key used
                // to send the list, with the field id echoed back.
                applySearchResult(data.getStringExtra("search_items"), data.getIntExtra("search_view_id", 0));
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException unless the host is a SchemeCreationMasterActivity,
        // and every step here uses that activity.
        masterActivity = (SchemeCreationMasterActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheme_customer_info_part_two, container, false);
        // Binds the @BindView fields to this layout; initViews, run later from onViewCreated,
        // relies on the binding having already been done.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so every view field used in initViews is
        // set.
        initViews();
    }


}
