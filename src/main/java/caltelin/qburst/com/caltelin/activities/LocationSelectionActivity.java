package caltelin.qburst.com.caltelin.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.app.MGDConstants;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.LocationSelectionOptions;

/**
 * First-run screen: BaseActivity needs a stored location, so until one exists the user chooses it
 * here through LocationSelectionOptions (detect or search). Once a location is stored the main
 * screen opens with this screen's extras (a tapped notification's "Has notification" and
 * "Target ID") and this screen closes. With a location already stored it opens the main screen
 * at once.
 */
public class LocationSelectionActivity extends CommonActivity implements LocationSelectionOptions.LocationSelectionListener {

    @BindView(R.id.select_location)
    CustomButton selectLocationBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MGDUtils.storeAndroidId(this);
        if (MGDUtils.hasLocationOrCity(this)) {
            openMainScreen(false);
            return;
        }
        setContentView(R.layout.activity_location_selection);
        ButterKnife.bind(this);
        // The options dialog can be closed without a choice; the button opens it again.
        selectLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLocationOptions();
            }
        });
        if (savedInstanceState == null) {
            showLocationOptions();
        }
    }

    private void showLocationOptions() {
        LocationSelectionOptions locationSelectionOptions = new LocationSelectionOptions();
        locationSelectionOptions.setListener(this);
        locationSelectionOptions.show(getSupportFragmentManager(), "LocationSelectionOptions");
    }

    /**
     * manualSelection tells the main screen that a location was just chosen by hand, which skips
     * its first GPS prompt.
     */
    private void openMainScreen(boolean manualSelection) {
        Intent intent = new Intent(this, BaseActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("Manual Selection", manualSelection);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLocationSaved() {
        openMainScreen("manual".equals(PreferenceStore.getInstance(this).getString("User set location")));
    }

    @Override
    public void onSearchLocationSelected() {
        MGDUtils.hideKeyboard(this);
    }

    /**
     * The options dialog asks for the location permission with request 9001 and closes; it is
     * shown again with the answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MGDConstants.REQUEST_LOCATION) {
            boolean isPermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!isPermissionGranted) {
                MGDUtils.showStoredAlert(this, "Location Fetch Failed", "You have denied permission.\nSelect a location manually.");
            }
            showLocationOptions();
        }
    }
}
