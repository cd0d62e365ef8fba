/*
 * Runs a help screen where a signed-in user reports an issue, optionally with a cropped
 * screenshot. On creation it fills name, email and phone from PreferenceStore and asks
 * AdvancePurchasePresenter for the location list. Picking a location loads that location's issue
 * types through IssueTypePresenter. Submitting validates location, type and description, then
 * shows one of two confirmation popups depending on whether screenshotFile is set. submitReport
 * sends a ReportIssueModel, while submitReportWithImage sends multipart fields through
 * SchemeBookingPresenter; both read the shared locations list and selectedLocationIndex, which the
 * dropdown handlers keep up to date.
 */
package caltelin.qburst.com.caltelin.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.presenter.AdvancePurchasePresenter;
import app.presenter.IssueTypePresenter;
import app.presenter.ReportIssuePresenter;
import app.presenter.SchemeBookingPresenter;
import app.ui.callbacks.AdvancePurchaseView;
import app.ui.callbacks.RetryView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.hbb20.CountryCodePicker;

import app.image.AnalyticsHelper;
import app.image.AppHelper;
import app.image.PermissionHelper;
import app.image.SafeClickListener;

import preferences.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.IssueReportConfirmationPopUpFragment;
import caltelin.qburst.com.caltelin.fragments.IssueReportWithImageConfirmationPopUpFragment;
import caltelin.qburst.com.caltelin.fragments.ReportIssueSuccessPopUp;
import caltelin.qburst.com.caltelin.models.AdvanceCheckCustomerData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStateList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStoresList;
import caltelin.qburst.com.caltelin.models.GetIssueType;
import caltelin.qburst.com.caltelin.models.ReportIssueModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GetHelpActivity extends CommonActivity implements AdvancePurchaseView, RetryView {
    /**
     * Profile values are read from PreferenceStore in loadUserDetails; populateFields later trims
     * mobile's dial code before submitReport sends it.
     */
    private String firstName;
    private String lastName;
    private String countryCode;
    private String mobile;
    private String email;
    private String remark;
    /**
     * issueType and description are captured from the form by onSubmitClick and read by both
     * submit methods, so a submit click must come before either of them runs.
     */
    private String location;
    private String issueType;
    private String description;
    /**
     * The cropped screenshot saved by setScreenshotImage; null means no attachment, which selects
     * the plain confirmation popup.
     */
    private File screenshotFile = null;
    /**
     * The position picked in the location dropdown, used as an index into locations; it stays 0
     * until a location is picked.
     */
    private int selectedLocationIndex;
    /**
     * Holds the gallery pick, then the cropper's output, then the file URI of the saved copy, in
     * that order.
     */
    private Uri imageUri;

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.first_name)
    CustomFontEditText etFirstName;

    @BindView(R.id.last_name)
    CustomFontEditText etLastName;

    @BindView(R.id.advance_country_code_picker)
    CountryCodePicker countryCodePicker;

    @BindView(R.id.advance_mobile_no)
    CustomFontEditText etMobile;

    @BindView(R.id.email)
    CustomFontEditText etEmail;

    @BindView(R.id.btn_back)
    CustomButton btnCancel;

    @BindView(R.id.btn_submit)
    CustomButton btnSubmit;

    @BindView(R.id.select_location)
    CustomACTextView etselectLocation;

    @BindView(R.id.select_type)
    CustomACTextView etSelectType;

    @BindView(R.id.rl_govt_proof_wrapper)
    RelativeLayout rlScreenshotWrapper;

    @BindView(R.id.im_proof)
    AppCompatImageView imScreenshot;

    @BindView(R.id.rl_image_wrapper)
    RelativeLayout rlImageWrapper;

    @BindView(R.id.ll_close)
    LinearLayoutCompat llImageClose;

    @BindView(R.id.upload_text)
    FontTextView tvUploadScreenshot;

    @BindView(R.id.tvDescription)
    FontTextView tvDescription;

    @BindView(R.id.issue_description)
    CustomFontEditText etIssueDescription;

    /**
     * Filled by showCountries in the same order as the dropdown entries, so a dropdown position
     * maps to its country code; it is null until that call returns.
     */
    private List<AdvancePurchaseCountryData> locations;

    private CustomProgressDialog progressDialog;

    /**
     * Registered in a field initializer because AndroidX needs launchers registered before the
     * activity starts. A successful pick stores the URI and goes straight to cropping; a cancel or
     * an empty result does nothing.
     */
    private final ActivityResultLauncher<Intent> galleryLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            Uri selectedImage = result.getData().getData();
                            imageUri = selectedImage;
                            startCropImage();
                        }
                    }
            );

    /**
     * On success the image is saved and shown through setScreenshotImage; on failure the error is
     * only logged, so any earlier screenshot stays attached.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropLauncher =
            registerForActivityResult(new CropImageContract(), result -> {
                if (result.isSuccessful()) {
                    imageUri = result.getUriContent();
                    setScreenshotImage();
                } else {
                    Exception exception = result.getError();
                    if (exception != null) {
                        Log.e("CropError", "Cropping failed: " + exception.getMessage());
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadUserDetails must run before populateFields, which writes those values into the
        // views. The progress shown last stays up until showCountries, showLoadError or another
        // presenter callback dismisses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_help);
        ButterKnife.bind(this);
        AnalyticsHelper.logEvent(GetHelpActivity.this,"View_GetHelp");
        loadUserDetails();
        populateFields();
        setupListeners();
        fetchHelpData();
        showProgress();
    }

    /**
     * Reads the signed-in user's stored details; remark is always sent empty.
     */
    private void loadUserDetails() {
        firstName = PreferenceStore.getInstance(this).getString("First Name");
        lastName = PreferenceStore.getInstance(this).getString("Last Name");
        countryCode = PreferenceStore.getInstance(this).getString("Country Name Code");
        mobile = PreferenceStore.getInstance(this).getString("User's phone number");
        email = PreferenceStore.getInstance(this).getString("Email");
        remark = "";
    }

    /**
     * Requests the location list under the HELP key; the answer arrives in showCountries or in one
     * of the error callbacks.
     */
    private void fetchHelpData() {
        AdvancePurchasePresenter presenter = new AdvancePurchasePresenter(this, this);
        presenter.loadCountries("HELP");
    }

    private void populateFields() {
        // Created here, before the views are filled, so it exists when onCreate shows progress.
        progressDialog = new CustomProgressDialog(this);
        setupToolbar();
        etFirstName.setText(firstName);
        etLastName.setText(lastName);
        etEmail.setText(email);
        // Selects the picker's country from the stored name code, so its dial code can be compared
        // with the stored number below.
        countryCodePicker.setCountryForNameCode(countryCode);
        // Drop the dial code prefix from the stored number
        if (mobile.contains(countryCodePicker.getSelectedCountryCodeWithPlus())) {
            // Removes as many leading characters as the dial code has. With +91 and a stored
            // +919876543210, three substring(1) calls leave 9876543210.
            String phoneNumAfterRemove = mobile;
            for (int i = 0; i < countryCodePicker.getSelectedCountryCodeWithPlus().length(); i++) {
                phoneNumAfterRemove = phoneNumAfterRemove.substring(1);
            }
            mobile = phoneNumAfterRemove;
        }
        etMobile.setText(mobile);
        etSelectType.setClickable(true);
        etselectLocation.setSelected(false);
        // Also sets the description hint, which the focus listener below resizes.
        setUploadText();
        // Applies the book font to both the picker's selected-country text and its search dialog.
        TextView selectedCountry = countryCodePicker.getTextView_selectedCountry();
        Typeface bookLang = Typeface.createFromAsset(getAssets(), getString(R.string.book));
        selectedCountry.setTypeface(bookLang);
        countryCodePicker.setDialogTypeFace(bookLang);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // Captured once and shared by both dropdown touch listeners.
        final InputMethodManager imm =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Cancel and the toolbar's up arrow both leave the screen through onBackPressed.
        btnCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onBackPressed();
            }
        });
        // The hint works as a floating label: on focus it shrinks to 9sp and the underline takes
        // the focused tint. Both revert only if the field is left empty.
        etIssueDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvDescription.setTextSize(9);
                    etIssueDescription.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.scheme_hint)));
                } else {
                    if (etIssueDescription.getText().toString().isEmpty()) {
                        tvDescription.setTextSize(15);
                        etIssueDescription.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.input_hint)));
                    }
                }
            }
        });
        // Returning true consumes every touch, so the field never takes typed input. The keyboard
        // is hidden on each event, and the list opens only when the finger lifts.
        etselectLocation.setOnTouchListener((v, event) -> {
            imm.hideSoftInputFromWindow(etselectLocation.getWindowToken(), 0);
            if (event.getAction() == MotionEvent.ACTION_UP)
                showDropdown(etselectLocation);
            return true;
        });

        // Issue types are offered only after a location is chosen; otherwise the location field
        // shows its missing-location error. Each opening fetches types again for the current
        // location.
        etSelectType.setOnTouchListener((v, event) -> {
            imm.hideSoftInputFromWindow(etSelectType.getWindowToken(), 0);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!etselectLocation.getText().toString().isEmpty()) {
                    fetchIssueTypes();
                    showDropdown(etSelectType);
                } else {
                    MGDUtils.validateRequired(etselectLocation, getString(R.string.missing_location_error));
                }
            }
            return true;
        });

        etIssueDescription.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                etIssueDescription.requestFocus();
            }
        });

        // Stores the picked position, reloads issue types for it and clears any type chosen for
        // the previous location. The progress dialog stays up for a fixed 1000 ms, whenever the
        // issue-type call returns.
        etselectLocation.setOnItemClickListener((parent, view, position, id) -> {
            selectedLocationIndex = position;
            fetchIssueTypes();
            etSelectType.setText("");
            showProgress();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                }
            }, 1000);
        });

        etSelectType.setOnItemClickListener((parent, view, position, id) -> {
            // Clears any missing-type error left by validateInputs once a type is chosen.
            etSelectType.setError(null);
        });
        rlScreenshotWrapper.setOnClickListener(v -> onScreenshotClick(v));
        llImageClose.setOnClickListener(v -> onImageCloseClick(v));

        btnSubmit.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onScreenshotClick(View view) {
        openImagePicker();
    }

    /**
     * Drops the attachment so submit takes the no-image path, and swaps the preview back for the
     * upload tile.
     */
    private void onImageCloseClick(View view) {
        screenshotFile = null;
        rlImageWrapper.setVisibility(View.GONE);
        rlScreenshotWrapper.setVisibility(View.VISIBLE);
    }


    /**
     * Trims and stores the form values first, since both submit methods read these fields.
     * Validation runs in either branch; the branch only decides which confirmation popup appears.
     */
    private void onSubmitClick(View view) {
        location = etselectLocation.getText().toString().trim();
        issueType = etSelectType.getText().toString().trim();
        description = etIssueDescription.getText().toString().trim();

        if (screenshotFile != null) {
            if (validateInputs()) {
                showConfirmationWithImagePopup();
            }
        } else {
            if (validateInputs()) {
                showConfirmationPopup();
            }
        }
    }

    /**
     * Opens the cropper on imageUri with rotation allowed; the result comes back to cropLauncher.
     */
    private void startCropImage() {
        CropImageOptions options = new CropImageOptions();
        options.allowRotation = true;
        options.activityTitle = "Crop Image";
        options.backgroundColor = getResources().getColor(R.color.color_transparent_shadow);
        CropImageContractOptions cropOptions = new CropImageContractOptions(imageUri, options);
        cropLauncher.launch(cropOptions);
    }

    /**
     * Focuses the field and clears the location error, then opens the list after a 100 ms delay
     * posted on the current thread's looper.
     */
    private void showDropdown(CustomACTextView dropdown) {
        dropdown.requestFocus();
        clearLocationError();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dropdown.showDropDown();
            }
        }, 100);
    }

    private void clearLocationError() {
        etselectLocation.setError(null);
    }

    /**
     * Builds the entries from each item's getCountry text, keeping list order so positions line up
     * with locations.
     */
    private void setLocationAdapter(CustomACTextView locationView, List<AdvancePurchaseCountryData> locationList) {
        List<String> locationListStr = new ArrayList<>();
        for (int i = 0; i < locationList.size(); i++) {
            locationListStr.add(locationList.get(i).getCountry());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.registration_spinner, locationListStr);
        locationView.setAdapter(adapter);
    }

    /**
     * Each map's IssueType value becomes one entry, in list order; a map without that key adds a
     * null entry.
     */
    private void setIssueTypeAdapter(CustomACTextView issueView, List<Map<String, String>> typeList) {
        List<String> typeNameList = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            typeNameList.add(typeList.get(i).get("IssueType"));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.registration_spinner, typeNameList);
        issueView.setAdapter(adapter);
    }

    /**
     * Copies the cropped image through AppHelper, points imageUri at the saved file and shows it
     * in the preview. If saving throws, the exception is printed and the upload tile stays
     * visible.
     */
    private void setScreenshotImage() {
        try {
            screenshotFile = AppHelper.saveCroppedImage(this, imageUri);
            imageUri = Uri.fromFile(screenshotFile);
            imScreenshot.setImageURI(imageUri);
            rlImageWrapper.setVisibility(View.VISIBLE);
            rlScreenshotWrapper.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setUploadText() {
        // The label is 28 characters long. Indices 0 to 17 cover Upload Screenshot (17 characters)
        // in the hint colour and light font. Indices 18 to 28 cover (Optional) in the input-hint
        // colour, italic, in the light italic font at 12dp. The space at index 17 falls outside
        // every span.
        SpannableString spannableString = new SpannableString("Upload Screenshot (Optional)");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.scheme_hint)), 0, 17, 0);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.input_hint)), 18, 28, 0);
        spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 18, spannableString.length(), 0);
        Typeface fontItalic = Typeface.createFromAsset(getAssets(), getString(R.string.light_italic));
        Typeface fontNormal = Typeface.createFromAsset(getAssets(), getString(R.string.light));
        spannableString.setSpan(new MGDUtils.CustomTypefaceSpan("", fontItalic), 18, 28, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new MGDUtils.CustomTypefaceSpan("", fontNormal), 0, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 18, 28, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvUploadScreenshot.setText(spannableString);
        tvDescription.setText(getString(R.string.get_help_issue_description_hint));
    }


    /**
     * Shows a CustomAlert whose dismiss listener does nothing, so closing it just returns to the
     * form.
     */
    private void showAlert(String title, String message) {
        MGDUtils.showAlertWithListener(this, new CustomAlert.DismissListener() {
            @Override
            public void onDismiss() {

            }
        }, title, message);
    }

    private boolean validateInputs() {
        // Because && stops at the first failure, only one field is flagged per attempt, in the
        // order location, type, description.
        return MGDUtils.validateRequired(etselectLocation, getString(R.string.missing_location_error)) &&
                MGDUtils.validateRequired(etSelectType, getString(R.string.missing_type_error)) &&
                MGDUtils.validateRequired(etIssueDescription, getString(R.string.missing_field_error));
    }

    /**
     * Returns null instead of throwing when locations is still null or the index is out of range;
     * the exception is printed.
     */
    private String getSelectedLocationId() {
        try {
            return locations.get(selectedLocationIndex).getCountryCode();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the selected location id, which is null if locations has not arrived yet. Success
     * fills the type dropdown. The error callback dismisses progress and shows the message, and
     * hideLoading shows the no-connection alert.
     */
    public void fetchIssueTypes() {
        IssueTypePresenter presenter = new IssueTypePresenter(this, new IssueTypePresenter.IssueTypeView() {
            @Override
            public void showIssueTypes(GetIssueType response) {
                setIssueTypeAdapter(etSelectType, response.getData());
            }

            @Override
            public void showError(String message) {
                dismissProgress();
                MGDUtils.showStoredAlert(GetHelpActivity.this, "Fetch failed", message);
            }

            @Override
            public void hideLoading() {
                dismissProgress();
                MGDUtils.showNoInternetAlert(GetHelpActivity.this);
            }
        });
        presenter.fetchIssueTypes(getSelectedLocationId());
    }

    public void submitReport() {
        // Session errors ("Invalid Session Token" or "Invalid User Id") send the user home; other
        // errors show a Fetch failed alert. On success the soft-input mode is fixed before the
        // success popup opens, and the reported event is logged.
        ReportIssuePresenter.ReportIssueView view = new ReportIssuePresenter.ReportIssueView() {
            @Override
            public void showError(String message) {
                if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
                    resetToHome();
                } else {
                    dismissProgress();
                    MGDUtils.showStoredAlert(GetHelpActivity.this, "Fetch failed", message);
                }
            }

            @Override
            public void onReportSuccess() {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                ReportIssueSuccessPopUp reportIssueSuccessPopUp = new ReportIssueSuccessPopUp();
                reportIssueSuccessPopUp.show(getFragmentManager(), "");
                AnalyticsHelper.logEvent(GetHelpActivity.this,"View_GetHelpIssueReported");
                dismissProgress();
            }

            @Override
            public void hideLoading() {
                dismissProgress();
                MGDUtils.showNoInternetAlert(GetHelpActivity.this);
            }
        };

        ReportIssuePresenter presenter =
                new ReportIssuePresenter(this, view);

        // The picker's dial code with plus, such as +91, fills the country slot; the location sent
        // is the selected entry's country code, read straight from locations by index.
        String countryName = countryCodePicker.getSelectedCountryCodeWithPlus();
        ReportIssueModel model = new ReportIssueModel(
                firstName,
                lastName,
                countryName,
                mobile,
                email,
                locations.get(selectedLocationIndex).getCountryCode(),
                issueType,
                description,
                remark = ""
        );
        model.setFName(remark = "");
        // Progress is shown just before the request, and every callback above dismisses it except
        // the session-reset path.
        showProgress();
        presenter.reportIssue(model);
    }

    public void submitReportWithImage() {
        SchemeBookingPresenter presenter = new SchemeBookingPresenter(this, this);
        RequestBody imageField = RequestBody.create(MediaType.parse("image/*"), screenshotFile);
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", screenshotFile.getName(), imageField);
        // The profile parts are read again from PreferenceStore rather than from the form or
        // fields, so the phone number is sent as stored, without the dial-code trimming done in
        // populateFields.
        RequestBody firstName = RequestBody.create(MediaType.parse("text/plain"), PreferenceStore.getInstance(this).getString("First Name"));
        RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), PreferenceStore.getInstance(this).getString("Last Name"));
        RequestBody phoneNo = RequestBody.create(MediaType.parse("text/plain"), PreferenceStore.getInstance(this).getString("User's phone number"));
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), PreferenceStore.getInstance(this).getString("Email"));
        // The location code again comes from locations at selectedLocationIndex, and the dial code
        // from the picker.
        RequestBody countryCode = RequestBody.create(MediaType.parse("text/plain"), locations.get(selectedLocationIndex).getCountryCode());
        RequestBody countryCodePhn = RequestBody.create(MediaType.parse("text/plain"), countryCodePicker.getSelectedCountryCodeWithPlus());
        RequestBody issueTypeField = RequestBody.create(MediaType.parse("text/plain"), issueType);
        RequestBody descriptionField = RequestBody.create(MediaType.parse("text/plain"), description);
        showProgress();
        // Results come back through this activity's view callbacks; onRetry is treated as the
        // success path.
        presenter.bookScheme(
                image,
                firstName,
                lastName,
                countryCodePhn,
                phoneNo,
                email,
                countryCode,
                issueTypeField,
                descriptionField
        );
    }

    public void setupToolbar() {
        this.setSupportActionBar(toolbar);
        // Shows the up arrow, whose click is routed to onBackPressed below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.get_help));
        toolbar.hideNotificationCount();
        toolbar.hideSearchView();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void showConfirmationPopup() {
        // SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing the layout beneath the popup.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        IssueReportConfirmationPopUpFragment reportIssueSuccessPopUp = new IssueReportConfirmationPopUpFragment();
        reportIssueSuccessPopUp.show(getFragmentManager(), "");
    }

    public void showConfirmationWithImagePopup() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        IssueReportWithImageConfirmationPopUpFragment reportIssueSuccessWithImagePopUp = new IssueReportWithImageConfirmationPopUpFragment();
        reportIssueSuccessWithImagePopUp.show(getFragmentManager(), "");
    }

    @Override
    public void showCountries(AdvancePurchaseCountryList countries) {
        setLocationAdapter(etselectLocation, countries.getData());
        locations = countries.getData();
        dismissProgress();
    }

    @Override
    public void showStates(AdvancePurchaseStateList stateList) {
    }

    @Override
    public void showStores(AdvancePurchaseStoresList storeList) {
    }

    @Override
    public void showLoadError(String message) {
        dismissProgress();
    }

    @Override
    public void showCustomerCheck(AdvanceCheckCustomerData checkCustomer) {
    }

    @Override
    public void showEmptyState(String message) {
    }

    @Override
    public void showApiError(String message) {
    }

    @Override
    public void showMessage(String message) {
        dismissProgress();
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            resetToHome();
        } else {
            MGDUtils.showStoredAlert(this, "Fetch failed", message);
        }
    }

    @Override
    public void showFieldError(String field, String message) {
    }

    @Override
    public void showStoresError(String message) {
    }

    @Override
    public void showOtpError(String message) {

    }

    @Override
    public void onRetry() {
        dismissProgress();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        AnalyticsHelper.logEvent(GetHelpActivity.this,"View_GetHelpIssueReported");
        ReportIssueSuccessPopUp reportIssueSuccessPopUp = new ReportIssueSuccessPopUp();
        reportIssueSuccessPopUp.show(getFragmentManager(), "");
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && etIssueDescription.isFocused()) {
            Rect outRect = new Rect();
            etIssueDescription.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                etIssueDescription.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) etIssueDescription.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(etIssueDescription.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
        MGDUtils.showNoInternetAlert(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.cameraRequestCode) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                showAlert("", getString(R.string.enable_camera_permission_message));
                return;
            }
        } else if (requestCode == PermissionHelper.readStorageRequestCode) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                showAlert("", getString(R.string.enable_storage_permission_message));
                return;
            }
        } else if (requestCode == PermissionHelper.writeStorageRequestCode) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                showAlert("", getString(R.string.enable_storage_permission_message));
                return;
            }
        } else {
            return;
        }
        openImagePicker();
    }

    /**
     * Asks for read storage first, then write storage, and opens the gallery only once both are
     * held. Each request returns through onRequestPermissionsResult.
     */
    public void openImagePicker() {
        if (!PermissionHelper.hasStoragePermission(this)) {
            PermissionHelper.requestStoragePermission(this);
        } else if (!PermissionHelper.hasWriteStoragePermission(this)) {
            PermissionHelper.requestWriteStoragePermission(this);
        } else {
            launchGallery();
        }
    }

    public void launchGallery() {
        // ACTION_PICK on the external images collection lets the user choose one image; the result
        // goes to galleryLauncher.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryLauncher.launch(galleryIntent);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
