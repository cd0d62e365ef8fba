/*
 * Hosts an advance flow of three fragments (plans listing, manage and account info) in one
 * container, under a toolbar whose title follows the screen shown. Each show method sets the title
 * and then stacks its fragment onto the back stack, unless a fragment of the same class is already
 * on top. Hardware back and the toolbar up arrow both go through handleBackNavigation. At depth 1
 * this asks for confirmation, and OK clears the session and finishes. Camera and storage
 * permission results either show a denial alert or ask the manage fragment to pick an image.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.AppHelper;
import app.image.PermissionHelper;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.AdvanceAccountInfoFragment;
import caltelin.qburst.com.caltelin.fragments.AdvanceManageFragment;
import caltelin.qburst.com.caltelin.fragments.AdvancePlansListingFragment;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class AdvanceMasterActivity extends CommonActivity implements CustomDialog.DialogListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so setupToolbar has to run
     * after bind.
     */
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_master);
        ButterKnife.bind(this);
        setupToolbar();
        // The first fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing back stack itself.
        if (savedInstanceState == null) {
            showPlansListing();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setupToolbar() {

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setToolbarText(getString(R.string.advance_master));
        toolbar.hideNotificationCount();
        toolbar.hideSearchView();
    }

    public void showAccountInfo() {
        // The numbers are screen codes for updateToolbarTitle: 1 listing, 2 manage, and 3 falls
        // through to the default account info title.
        updateToolbarTitle(3);
        replaceContainerFragment(AdvanceAccountInfoFragment.newInstance());
    }

    public void showPlansListing() {
        updateToolbarTitle(1);
        replaceContainerFragment(AdvancePlansListingFragment.newInstance());
    }

    public void showManageFragment() {
        updateToolbarTitle(2);
        replaceContainerFragment(AdvanceManageFragment.newInstance());
    }

    private void handleBackNavigation() {
        // Example: with listing, manage and info stacked, the count is 3, so the title for 2
        // (manage) is set and then info is popped. This assumes each screen always sits at its
        // fixed depth.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();

        // On the first screen back asks for confirmation, and the activity closes only through
        // onDialogOk.
        if (backStackCount == 1) {
            showCancelAlert();
        } else {
            updateToolbarTitle(backStackCount - 1);
            super.onBackPressed();
        }
    }

    // 1 = plans listing, 2 = manage, anything else = account info
    private void updateToolbarTitle(int backStackCount) {

        // Codes 0, negative values or anything above 2 also land on the account info title.
        switch (backStackCount) {

            case 1:
                toolbar.setToolbarText(getString(R.string.advance_master));
                break;

            case 2:
                toolbar.setToolbarText(getString(R.string.advance_manage));
                break;

            default:
                toolbar.setToolbarText(getString(R.string.advance_info));
                break;

        }
    }

    /**
     * Resumes image picking after a permission grant, but only when the fragment found in the
     * container is an AdvanceManageFragment. Otherwise nothing happens.
     */
    private void refreshManageFragment() {

        FragmentManager fm = getSupportFragmentManager();
        Fragment manageFragment = fm.findFragmentById(R.id.manage_advance_container);

        if (manageFragment instanceof AdvanceManageFragment) {

            AdvanceManageFragment fragment = (AdvanceManageFragment) manageFragment;
            fragment.pickImage();
        }
    }

    private void showCancelAlert() {

        Bundle bundle = new Bundle();
        bundle.putString("alertTitle", "New Advance");
        bundle.putString("alertText", "Do you want to cancel the New Advance?");
        bundle.putBoolean("Is cancelable", false);
        // This activity is passed both as the context and as the dialog listener, so the answer
        // arrives in onDialogOk or onDialogCancel.
        MGDUtils.showAlertFromBundle(this, this, bundle);
    }

    @Override
    public void onDialogOk() {
        // Confirming the cancel clears the AppHelper session before the activity closes.
        AppHelper.clearSession();
        finish();
    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow behaves exactly like back, including the confirmation on the first screen.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Adds rather than replaces, so earlier fragments stay in the container underneath and back
     * pops reveal them. Each entry is tagged with its class's simple name. Requesting the screen
     * already on top, for example showManageFragment while manage is shown, adds nothing.
     */
    private void replaceContainerFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment oldFragment = fragmentManager.findFragmentById(R.id.manage_advance_container);
        String fragmentTag = fragment.getClass().getSimpleName();
        if (oldFragment == null || !fragment.getClass().getSimpleName().equals(oldFragment.getClass().getSimpleName())) {

            FragmentTransaction ft = fragmentManager.beginTransaction()
                    .add(R.id.manage_advance_container, fragment);
            ft.addToBackStack(fragmentTag);
            ft.commit();
        }
        // Running the commit now makes the back stack count and findFragmentById reflect the new
        // fragment immediately.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean status;
        String message;
        if (requestCode == PermissionHelper.cameraRequestCode) {
            //Camera permission
            status = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!status) {
                message = getString(R.string.enable_camera_permission_message);
                showAlert("", message);
                return;
            }

        } else if (requestCode == PermissionHelper.readStorageRequestCode) {
            status = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!status) {
                message = getString(R.string.enable_storage_permission_message);
                showAlert("", message);
                return;
            }

        } else if (requestCode == PermissionHelper.writeStorageRequestCode) {
            status = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!status) {
                message = getString(R.string.enable_storage_permission_message);
                showAlert("", message);
                return;
            }
        } else {
            return;
        }
        refreshManageFragment();
    }

    private void showAlert(String title, String message) {

        // The dismiss listener does nothing, so the alert only informs.
        MGDUtils.showAlertWithListener(this, new CustomAlert.DismissListener() {
            @Override
            public void onDismiss() {

            }
        }, title, message);

    }
}
