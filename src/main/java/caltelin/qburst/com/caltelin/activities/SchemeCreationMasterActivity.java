/*
 * Drives a multi-step plan creation flow by stacking fragments in one container and holding the
 * data those steps share. onCreate parses scheme data from a JSON intent extra and shows customer
 * info part one; public show methods add each step's fragment to the back stack and set a numbered
 * toolbar title. Customer details, the create-customer request and the registration model are held
 * here behind setters and getters. Back presses go through handleBackNavigation, which either pops
 * a step or asks to cancel, and a confirmed cancel clears the session and finishes. Granted camera
 * or storage permissions resume the active fragment's image action.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.AppHelper;
import app.image.PermissionHelper;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.AddressAndBankDetailsFragment;
import caltelin.qburst.com.caltelin.fragments.SchemeAccountInfoFragment;
import caltelin.qburst.com.caltelin.fragments.SchemeCustomerInfoPartOneFragment;
import caltelin.qburst.com.caltelin.fragments.SchemeCustomerInfoPartTwoFragment;
import caltelin.qburst.com.caltelin.fragments.SchemeSubscriptionFragment;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.CustomerDetailsData;
import caltelin.qburst.com.caltelin.models.SchemeNewCreationData;
import caltelin.qburst.com.caltelin.models.SchemeRegistrationModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class SchemeCreationMasterActivity extends CommonActivity implements CustomDialog.DialogListener {

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    /**
     * customerDetails, createCustomerRequest and registrationModel stay null until their setters
     * run; schemeData is set in onCreate.
     */
    private CustomerDetailsData customerDetails;
    private SchemeNewCreationData schemeData;
    private CreateCustomerRequestModel createCustomerRequest;
    private SchemeRegistrationModel registrationModel;

    /**
     * Adds rather than replaces, so earlier steps stay under the new one, and tags the back stack
     * entry with the class simple name. If the active fragment already has that class, nothing is
     * added, so calling it twice for the same step adds the step once.
     */
    private void showFragment(Fragment fragment) {
        hideKeyboard();

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment activeFragment = fragmentManager.findFragmentById(R.id.manage_scheme_container);
        String fragmentTag = fragment.getClass().getSimpleName();

        if ((activeFragment == null) || !(fragmentTag.equals(activeFragment.getClass().getSimpleName()))) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.manage_scheme_container, fragment);
            fragmentTransaction.addToBackStack(fragmentTag);
            fragmentTransaction.commit();
        }
        // Runs the commit now, so findFragmentById in handleBackNavigation and
        // submitCurrentFragment sees the new step right away.
        fragmentManager.executePendingTransactions();

    }

    private void showAlert(String title, String msg) {
        // Dismissing the alert triggers nothing further.
        CustomAlert.DismissListener listener = new CustomAlert.DismissListener() {
            @Override
            public void onDismiss() {

            }
        };

        MGDUtils.showAlertWithListener(this, listener, title, msg);
    }

    /**
     * Called after a permission is granted, to repeat the image action of the two steps that
     * request images; any other active step is left alone.
     */
    private void submitCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment activeFragment = fragmentManager.findFragmentById(R.id.manage_scheme_container);

        if (activeFragment instanceof SchemeCustomerInfoPartTwoFragment) {
            ((SchemeCustomerInfoPartTwoFragment) activeFragment).requestProofImage();
        } else if (activeFragment instanceof AddressAndBankDetailsFragment) {
            ((AddressAndBankDetailsFragment) activeFragment).checkPermissionsAndPickImage();
        }
    }

    private void loadSchemeData() {
        // The extra must hold valid JSON for SchemeNewCreationData, because isIndianScheme and
        // setCustomerId dereference schemeData.
        String schemeDataString = getIntent().getStringExtra("scheme_manage_data");
        schemeData = MGDUtils.getGson().fromJson(schemeDataString, SchemeNewCreationData.class);
        showCustomerInfoPartOne();
    }

    private void setToolbarTitle(String title) {
        // Reinstalls the toolbar as the action bar on every title change, so each step gets the Up
        // arrow with the count and search hidden.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(title);
        toolbar.hideNotificationCount();
        toolbar.hideSearchView();
    }

    public void setCustomerDetails(CustomerDetailsData customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setRegistrationModel(SchemeRegistrationModel registrationModel) {
        this.registrationModel = registrationModel;
    }

    /**
     * Step numbers match setStepTitle: account info is 4, subscription 3, address and bank 2, and
     * both customer info parts share 1.
     */
    public void showAccountInfo() {
        setStepTitle(4);
        showFragment(SchemeAccountInfoFragment.newInstance());
    }

    public void showAddressBankDetails() {
        setStepTitle(2);
        showFragment(AddressAndBankDetailsFragment.newInstance());
    }

    public void showCustomerInfoPartOne() {
        setStepTitle(1);
        showFragment(SchemeCustomerInfoPartOneFragment.newInstance());
    }

    public void showCustomerInfoPartTwo() {
        setStepTitle(1);
        showFragment(SchemeCustomerInfoPartTwoFragment.newInstance());
    }

    public void showSubscription() {
        setStepTitle(3);
        showFragment(SchemeSubscriptionFragment.newInstance());
    }

    /**
     * Only Indian plans have the address and bank step after customer info.
     */
    public boolean hasNextStep() {
        return isIndianScheme();
    }

    public void showNextStep() {
        showAddressBankDetails();
    }

    /**
     * Customer info is complete, so the flow goes on to the subscription step.
     */
    public void completeRegistration() {
        showSubscription();
    }

    public void setCustomerId(String mgdCustomerId) {
        // Writes the id into both models; setCreateCustomerRequest must have run first, or the
        // second call throws a NullPointerException.
        schemeData.setMgdCustomerId(mgdCustomerId);
        createCustomerRequest.setMgdCustomerId(mgdCustomerId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_creation_master);
        ButterKnife.bind(this);

        // Read scheme creation data from the intent
        loadSchemeData();
    }

    @Override
    public void onDialogOk() {
        // OK on the cancel dialog clears the session through AppHelper and closes the flow.
        AppHelper.clearSession();
        finish();
    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                // This ID represents the Home or Up button.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a touch down outside the focused EditText's on-screen bounds, clears focus and hides
        // the keyboard; the event is still passed on, so the touched view receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The active step picks the branch. Address and bank asks to cancel, so the user cannot go
     * back to customer info from there. Subscription pops back to address and bank, titled 2, only
     * for Indian plans; other plans ask to cancel instead. Account info pops to subscription,
     * titled 3. A single back stack entry means part one is showing, so cancel is offered.
     * Otherwise the title is the count minus one, so part two with two entries pops to part one,
     * titled 1.
     */
    public void handleBackNavigation() {
        // Handling custom back press navigations.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment activeFragment = fragmentManager.findFragmentById(R.id.manage_scheme_container);

        if ((activeFragment instanceof AddressAndBankDetailsFragment)) {
            // Show cancel dialog if user pressed back from address and bank details fragment.
            showCancelDialog();

        } else if (activeFragment instanceof SchemeSubscriptionFragment) {
            if (isIndianScheme()) {
                setStepTitle(2);
                super.onBackPressed();
            } else {
                showCancelDialog();
            }

        } else if (activeFragment instanceof SchemeAccountInfoFragment) {
            setStepTitle(3);
            super.onBackPressed();

        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // Show cancel dialog if user pressed back from customer info part one.
            showCancelDialog();
        } else {
            setStepTitle(getSupportFragmentManager().getBackStackEntryCount()-1);
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press, from hardware or Up, goes through handleBackNavigation; the superclass
        // pop happens only inside its branches.
        handleBackNavigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        String msg = null;

        if (requestCode == PermissionHelper.cameraRequestCode) {
            boolean accessGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!accessGranted) {
                msg = getString(R.string.enable_camera_permission_message);
            }
        } else if (requestCode == PermissionHelper.readStorageRequestCode) {
            boolean accessGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!accessGranted) {
                msg = getString(R.string.enable_storage_permission_message);
            }
        } else if (requestCode == PermissionHelper.writeStorageRequestCode) {
            boolean accessGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!accessGranted) {
                msg = getString(R.string.enable_storage_permission_message);
            }
        } else {
            return;
        }

        if (msg != null) {
            showAlert("", msg);
        } else {
            submitCurrentFragment();
        }
    }

    public CustomerDetailsData getCustomerDetails() {
        return customerDetails;
    }

    public SchemeNewCreationData getSchemeData() {
        return schemeData;
    }

    public CreateCustomerRequestModel getCreateCustomerRequest() {
        return createCustomerRequest;
    }

    public SchemeRegistrationModel getRegistrationModel() {
        return registrationModel;
    }

    public void setCreateCustomerRequest(CreateCustomerRequestModel createCustomerRequest) {
        this.createCustomerRequest = createCustomerRequest;
    }

    public void setStepTitle(int step) {
        // Numbers outside 1 to 4 leave the toolbar title unchanged.
        int stringRes = 0;

        switch (step) {
            case 1:
                stringRes = R.string.customer_information;
                break;

            case 2:
                stringRes = R.string.address_bank_details;
                break;

            case 3:
                stringRes = R.string.subscription_details;
                break;

            case 4:
                stringRes = R.string.screen_name_account_info;
                break;

            default:
                return;
        }
        setToolbarTitle(getString(stringRes));
    }


    public void hideKeyboard() {
        MGDUtils.hideKeyboard(this);
    }

    public boolean isIndianScheme() {
        // Compares the purchase country code with IN ignoring case, so "in" also counts. This
        // decides hasNextStep and how back from subscription behaves.
        return schemeData.getPurchaseCountryCode().equalsIgnoreCase("IN");
    }

    public void showCancelDialog() {
        // The dialog is non-cancelable and routed to this activity: OK clears the session and
        // finishes, while Cancel does nothing and stays on the current step.
        Bundle args = new Bundle();
        args.putString("alertTitle", "New Plan");
        args.putString("alertText", "Do you want to cancel the New Plan?");
        args.putBoolean("Is cancelable", false);

        MGDUtils.showAlertFromBundle(this, this, args);
    }
}
