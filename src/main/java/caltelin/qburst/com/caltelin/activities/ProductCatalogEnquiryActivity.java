/*
 * Collects a product enquiry. The form is prefilled with name, email, country and mobile from
 * PreferenceStore, and the product image URL and category come from the intent. Next only proceeds
 * when a store has been chosen through the store-locator pop-up and a query is entered; it then
 * opens the agreement pop-up. submitEnquiry and onStoreSelected are public and are not called
 * inside this class. submitEnquiry builds the request from the current fields, sends it through
 * ProductEnquiryPresenter and shows the confirmation pop-up on success. Session errors reset to
 * home.
 */
package caltelin.qburst.com.caltelin.activities;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.presenter.ProductEnquiryPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hbb20.CountryCodePicker;

import app.image.AnalyticsHelper;
import app.image.SafeClickListener;

import java.util.Objects;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.ProductEnquiryAgreementPopUp;
import caltelin.qburst.com.caltelin.fragments.ProductEnquiryConfirmationPopUp;
import caltelin.qburst.com.caltelin.fragments.StoreLocatorPopUpFragment;
import caltelin.qburst.com.caltelin.models.ProductEnquiryRequest;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAutoCompleteView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import preferences.PreferenceStore;

public class ProductCatalogEnquiryActivity extends CommonActivity {

    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.et_first_name)
    CustomFontEditText etFirstName;
    @BindView(R.id.et_last_name)
    CustomFontEditText etLastName;
    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.et_mobile)
    CustomFontEditText etMobile;
    @BindView(R.id.et_email)
    CustomFontEditText etEmail;
    @BindView(R.id.atv_store)
    CustomAutoCompleteView atvStore;
    @BindView(R.id.query)
    CustomFontEditText query;
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.btn_next)
    CustomButton btnNext;

    private String firstName;
    private String lastName;
    private String countryCode;
    private String mobile;
    private String email;
    private String storeName;
    private String productImageUrl;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_catalog_enquiry);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);

        AnalyticsHelper.logEvent(this, "View_CatalogEnquiry");

        // Stored user details must be loaded before populateForm writes them into the fields.
        loadUserDetails();

        readIntentExtras();

        populateForm();

        setupListeners();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void readIntentExtras() {

        productImageUrl = getIntent().getStringExtra("product_image_url");
        categoryId = getIntent().getStringExtra("Category id");
    }

    private void loadUserDetails() {

        firstName = PreferenceStore.getInstance(this).getString("First Name");
        lastName = PreferenceStore.getInstance(this).getString("Last Name");
        countryCode = PreferenceStore.getInstance(this).getString("Country Name Code");
        mobile = PreferenceStore.getInstance(this).getString("User's phone number");
        email = PreferenceStore.getInstance(this).getString("Email");

    }

    private void populateForm() {

        // Assigns the progressDialog field inherited from CommonActivity.
        progressDialog = new CustomProgressDialog(this);

        toolbar.setToolbarText(getString(R.string.enquiry));
        toolbar.hideNotificationCount();
        toolbar.hideSearchView();

        TextView textViewSelectedCountry = countryCodePicker.getTextView_selectedCountry();
        // The font's asset path comes from the string resource R.string.book. It is applied both
        // to the selected-country label and to the picker's dialog.
        Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.book));
        textViewSelectedCountry.setTypeface(typeface);
        countryCodePicker.setDialogTypeFace(typeface);

        etFirstName.setText(firstName);
        etLastName.setText(lastName);
        etEmail.setText(email);
        // Must run before the stripping below, because getSelectedCountryCodeWithPlus reads the
        // country chosen here. Example: with "+968" selected, "+96891234567" loses four leading
        // characters and becomes "91234567".
        countryCodePicker.setCountryForNameCode(countryCode);
        // Drop one leading character per character of the dial code prefix
        if (mobile.contains(countryCodePicker.getSelectedCountryCodeWithPlus())) {
            for (int i = 0; i < countryCodePicker.getSelectedCountryCodeWithPlus().length(); i++) {
                mobile = mobile.substring(1);
            }
        }
        etMobile.setText(mobile);

        query.updateRequiredError();
        atvStore.updateRequiredError();

    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {

        // Hides the keyboard on every touch but opens the locator only on ACTION_UP. Returning
        // true consumes the event, so the store text is set only through onStoreSelected.
        atvStore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MGDUtils.hideKeyboard(ProductCatalogEnquiryActivity.this);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showStoreLocator();
                }
                return true;
            }
        });
        // A tap on the background clears the store error, takes focus from the fields and hides
        // the keyboard. The event is consumed.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    atvStore.setError(null);
                    rootView.requestFocus();
                    MGDUtils.hideKeyboard(ProductCatalogEnquiryActivity.this);
                }
                return true;
            }
        });
        btnNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (validateForm()) {
                    showAgreementPopUp();
                }
            }
        });
        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    private void showAgreementPopUp() {
        // The resize mode is switched to adjust-nothing before each pop-up is shown, and it is not
        // restored anywhere in this class.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        new ProductEnquiryAgreementPopUp().show(getFragmentManager(), "");
    }

    private void showStoreLocator() {
        // Without a connection, an alert is shown instead of the locator.
        if (MGDUtils.isNetworkAvailable(this)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            new StoreLocatorPopUpFragment().show(getFragmentManager(), "");
        } else {
            MGDUtils.showStoredAlert(this, "Not connected to internet", "Make sure that Wi-Fi or mobile data is turned on, then try again");
        }
    }

    private boolean validateForm() {
        // The store is checked before the query, so only the first empty field gets the error and
        // focus. Whitespace-only text counts as empty.
        if (atvStore.getText().toString().trim().length() == 0) {
            atvStore.setError(getString(R.string.preferred_store_is_required));
            atvStore.requestFocus();
            return false;

        }
        if (query.getText().toString().trim().length() == 0) {
            query.setError(getString(R.string.enter_your_query));
            query.requestFocus();
            return false;
        }
        return true;
    }

    public void submitEnquiry() {

        ProductEnquiryPresenter productEnquiryPresenter = new ProductEnquiryPresenter(this, new ProductEnquiryPresenter.ProductEnquiryView() {
            @Override
            public void showError(String error) {
                dismissProgress();
                // Only these two exact messages reset to home. Any other error text is shown in an
                // alert titled "Fetch failed".
                if (error.equals("Invalid Session Token") || error.equals("Invalid User Id")) {
                    resetToHome();
                } else {
                    MGDUtils.showStoredAlert(ProductCatalogEnquiryActivity.this, "Fetch failed", error);
                }
            }

            @Override
            public void showSuccess() {
                dismissProgress();
                AnalyticsHelper.logEvent(ProductCatalogEnquiryActivity.this, "View_CatalogEnquirySubmitted");
                showConfirmationPopUp();
            }

            @Override
            public void hideLoading() {
                // This callback is treated as a lost connection: the progress dialog closes and
                // the no-internet alert appears.
                dismissProgress();
                MGDUtils.showNoInternetAlert(ProductCatalogEnquiryActivity.this);
            }
        });
        // Names, mobile, email and query are read from the fields as the user left them. The
        // country code is the stored preference value rather than the picker's current selection,
        // and storeName is whatever onStoreSelected last set.
        ProductEnquiryRequest enquiryRequest = new ProductEnquiryRequest(PreferenceStore.getInstance(this).getString("Customer ID"),
                PreferenceStore.getInstance(this).getString("Session Token"), etFirstName.getText().toString(),
                etLastName.getText().toString(), etMobile.getText().toString(), etEmail.getText().toString(),
                storeName, countryCode, query.getText().toString(), productImageUrl, categoryId);
        showProgress();
        productEnquiryPresenter.enquireProduct(enquiryRequest);
    }

    public void onStoreSelected (String address, String storeName) {
        // The store name is kept for the request, while the field shows the address.
        this.storeName = storeName;
        atvStore.setText(address);
        atvStore.setError(null);
    }

    public void showConfirmationPopUp() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        new ProductEnquiryConfirmationPopUp().show(getFragmentManager(), "");
    }
}
