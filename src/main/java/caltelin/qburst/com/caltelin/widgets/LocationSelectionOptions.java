/*
 * Shows a dialog where the user either detects the device location or searches for a place, and
 * stores the chosen coordinates in PreferenceStore. onCreateDialog inflates and binds the layout,
 * opens the auto-detect panel and attaches a LocationFinderFragment, which reports back through
 * onLocationReceived, onLocationTimeout or onManualLocationRequired. The auto-detect path checks
 * network, then permission, then whether a location provider is on, before it starts the fetch
 * behind a progress dialog. The manual path geocodes the picked suggestion into selectedLatLng and
 * sets locationSelected, which submit requires. Both paths finish by calling
 * listener.onLocationSaved and dismissing the dialog.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import app.adapters.PlacesAutoCompleteAdapter;
import app.presenter.GeocodePresenter;
import preferences.PreferenceStore;
import app.ui.callbacks.LocationView;
import app.ui.callbacks.LocationsView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import java.util.Calendar;

import caltelin.qburst.com.caltelin.app.MGDConstants;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.AvailableLocationsResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class LocationSelectionOptions extends DialogFragment implements  LocationsView,
        CustomDialog.DialogListener, LocationFinderFragment.LocationFinderListener {

	public interface LocationSelectionListener {
		void onLocationSaved();
		void onSearchLocationSelected();
	}

	@BindView(R.id.close)
	ImageButton closeBtn;

	@BindView(R.id.store_location)
	CustomACTextView storeLocation;

	@BindView(R.id.submit)
	CustomButton submitBtn;

	@BindView(R.id.rl_auto_selection)
	RelativeLayout rlAutoSelection;

	@BindView(R.id.rl_manual_selection)
	RelativeLayout rlManualSelection;

	@BindView(R.id.auto_detect_option)
	CustomButton autoDetectOption;

	@BindView(R.id.manual_select_option)
	CustomButton manualSelectOption;

	/**
	 * Created only when the manual option is tapped, and created again on each tap; item clicks
	 * read their predictions from it.
	 */
	private PlacesAutoCompleteAdapter locationAdapter;
	private LocationSelectionListener listener;
	private CustomProgressDialog progressDialog;
	/**
	 * Filled by the geocode callback in the item-click listener and read by saveManualLocation; it
	 * is null until a geocode succeeds.
	 */
	private LatLng selectedLatLng;
	/**
	 * Cleared on every text change and set only by the geocode callback, so submit accepts the
	 * text only after a suggestion has been geocoded.
	 */
	private boolean locationSelected;
	/**
	 * Cached in onCreateDialog and used by the helpers for preferences, alerts and system
	 * services.
	 */
	private Activity activity;
	private LocationFinderFragment locationFinderDialog;

	public LocationSelectionOptions() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {

		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The views must be bound before toggleSelectionViews and setupListeners touch them, and
		// activity must be set before the progress dialog is built with it.
		Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
		View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_location_selection_options, null);
		dialog.setContentView(v);
		ButterKnife.bind(this, v);
		this.activity = getActivity();
		toggleSelectionViews(true);
		progressDialog = new CustomProgressDialog(activity);
		showLocationFinder();
		setupListeners();
		return dialog;
	}

	/**
	 * The checks run in order: a missing permission leads to a request, a disabled provider leads
	 * to the GPS alert, and only when both pass does the fetch start, with the progress dialog
	 * shown until a finder callback dismisses it.
	 */
	private void detectLocation() {
		if(hasLocationPermission()) {
			if (isLocationEnabled()) {
				locationFinderDialog.startLocationFetch();
				progressDialog.show();
			} else {
				showGpsRequiredDialog();
			}
		} else{
			// The permission is requested and then this dialog closes, so the user has to reopen
			// it to try detection again.
			requestLocationPermission();
			dismiss();
		}
	}

	private void showGpsRequiredDialog() {
		long presentTimeinMilis = Calendar.getInstance().getTimeInMillis();
		// Converts milliseconds to whole minutes by integer division; for example, 1,800,000 ms
		// becomes 30, and that value is stored under "App time".
		long currTime = presentTimeinMilis/(60*1000);
		Bundle dialogueData = new Bundle();
		dialogueData.putString("alertTitle", "GPS Required");
		dialogueData.putString("alertText", "Your GPS is disabled.\nPlease enable GPS.");
		// Marked as not cancelable, so the user must answer through onDialogOk or onDialogCancel.
		dialogueData.putBoolean("Is cancelable", false);
		MGDUtils.showAlertFromBundle(activity, this, dialogueData);
		PreferenceStore.getInstance(activity).putLong("App time", currTime);
	}

	private void requestLocationPermission() {
		ActivityCompat.requestPermissions(activity,
				new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
				MGDConstants.REQUEST_LOCATION);
		// Records that the user has been asked at least once.
		PreferenceStore.getInstance(activity).putBoolean("Permission requested", true);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == MGDConstants.REQUEST_LOCATION) {
			// An empty grantResults array counts as a denial.
			final boolean isPermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
			if (!isPermissionGranted) {
				MGDUtils.showStoredAlert(activity, "Location Fetch Failed", "You have denied permission.\nManually selected location will be used.");
			} else {
				// With the permission now granted, detection runs again and gets past the
				// permission check.
				detectLocation();
			}
		}
	}

	private void setupListeners() {
		storeLocation.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the finger-up event is checked; the field's error is cleared first.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					storeLocation.setError(null);
					if (!MGDUtils.isNetworkAvailable(getContext())) {
						MGDUtils.showNoInternetAlert(getContext());
						// Returning true consumes the touch, so the field does not react while
						// there is no network; returning false below keeps normal handling.
						return true;
					}
				}
				return false;
			}
		});

		storeLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					// Returning false after this lets the default Done handling run as well.
					MGDUtils.hideKeyboard(getActivity());
				}
				return false;
			}
		});

		storeLocation.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				locationSelected = false;
			}
		});

		storeLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressLint("LongLogTag")
			@Override
			public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
				// The suggestion's place id is passed to the geocoder, which resolves it to
				// coordinates.
				final PlacesAutoCompleteAdapter.PlacePrediction place = locationAdapter.getItem(i);
				String placeId = String.valueOf(place.placeId);
				Log.i("LocationSelectionOptions", "Selected: " + place.description);
				// Only showLocationSelected does anything; showMessage and hideLoading are empty,
				// so a failed geocode leaves locationSelected false and submit keeps reporting the
				// error.
				new GeocodePresenter(getActivity(), new LocationView() {
					@Override
					public void showLocationSelected(String description, double latitude, double longitude) {
						selectedLatLng = new LatLng(latitude, longitude);
						locationSelected = true;
					}

					@Override
					public void showMessage(String message) {

					}

					@Override
					public void hideLoading() {

					}
				}).geocodeAddress(placeId, getString(R.string.you_tube_key));
				// The listener hears of the selection at once, without waiting for the geocode
				// result.
				if (listener != null) {
					listener.onSearchLocationSelected();
				}
			}
		});

		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Submit needs both non-empty text and a geocoded suggestion; otherwise the field
				// gets focus and an error.
				if (!MGDUtils.validateEditTextNotEmpty(storeLocation) || !locationSelected) {
					showLocationRequiredError();
				} else {
					// Saving reads selectedLatLng, which the locationSelected check guarantees has
					// been set.
					saveManualLocation();
					dismiss();
				}
			}
		});
		autoDetectOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a network, the preference is left untouched and only the no-internet
				// alert appears.
				if (MGDUtils.isNetworkAvailable(activity)) {
					PreferenceStore.getInstance(activity).putString("User set location", "auto detect");
					detectLocation();
				}
				else
					MGDUtils.showNoInternetAlert(activity);
			}
		});
		manualSelectOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The adapter must be attached before the manual panel becomes visible so that
				// suggestions work from the first keystroke.
				setupAutoComplete();
				PreferenceStore.getInstance(activity).putString("User set location", "manual");
				toggleSelectionViews(false);
			}
		});
	}

	private void toggleSelectionViews(boolean isAutoSelection) {
		if (isAutoSelection) {
			rlAutoSelection.setVisibility(View.VISIBLE);
			rlManualSelection.setVisibility(View.GONE);

		} else {
			rlAutoSelection.setVisibility(View.GONE);
			rlManualSelection.setVisibility(View.VISIBLE);
		}
	}

	private void setupAutoComplete() {
		locationAdapter = new PlacesAutoCompleteAdapter(getActivity(), android.R.layout.simple_list_item_1);
		storeLocation.setAdapter(locationAdapter);
		// Suggestions appear only once at least four characters are typed.
		storeLocation.setThreshold(4);

	}


	private void showLocationFinder() {
		locationFinderDialog = LocationFinderFragment.newInstance();
		locationFinderDialog.setListener(this);
		// The finder is added with a tag and no container view, so it works through its listener
		// and shows no UI in this layout.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.add(locationFinderDialog, "Location Finder");
		ft.commit();
	}

	private void showLocationRequiredError() {
		storeLocation.requestFocus();
		storeLocation.setError("Location required");
	}

	/**
	 * Stores the coordinates as strings under the same "Latitude" and "Longitude" keys that the
	 * auto-detect path writes.
	 */
	private void saveManualLocation() {
		PreferenceStore.getInstance(getContext()).putString("Latitude", Double.toString(selectedLatLng.latitude));
		PreferenceStore.getInstance(getContext()).putString("Longitude", Double.toString(selectedLatLng.longitude));
		PreferenceStore.getInstance(getContext()).putString("User set location", "manual");
		PreferenceStore.getInstance(activity).putString("location_change_from_setting", "true");
		if (listener != null)
			listener.onLocationSaved();
	}

	@Override
	public void onLocationReceived(Location location) {
		progressDialog.dismiss();
		// The auto path writes the coordinates under both the plain and the "New" keys and sets
		// the flags that mark a GPS-sourced location.
		PreferenceStore.getInstance(activity).putString("Latitude", Double.toString(location.getLatitude()));
		PreferenceStore.getInstance(activity).putString("Longitude", Double.toString(location.getLongitude()));
		PreferenceStore.getInstance(activity).putString("New latitude", Double.toString(location.getLatitude()));
		PreferenceStore.getInstance(activity).putString("New longitude", Double.toString(location.getLongitude()));
		PreferenceStore.getInstance(activity).putBoolean("Used gps location", true);
		PreferenceStore.getInstance(activity).putBoolean("Use land page id", false);
		PreferenceStore.getInstance(activity).putBoolean("Location Change for first time", true);
		PreferenceStore.getInstance(activity).putString("location_change_from_setting", "true");
		if (listener != null)
			listener.onLocationSaved();
		// Dismissing here also ends the auto path; the progress dialog was closed first.
		dismiss();
	}

	@Override
	public void onLocationTimeout() {
		// On timeout the dialog stays open so the user can switch to manual selection.
		progressDialog.dismiss();
		MGDUtils.showStoredAlert(activity, "Location", getString(R.string.select_location_manually_alert));
	}

	private boolean isLocationEnabled() {
		LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// Either the GPS provider or the network provider is enough to count as enabled.
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	private boolean hasLocationPermission() {
		// Any result other than PERMISSION_DENIED counts as having the permission.
		return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED;
	}

	public void setListener(LocationSelectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDialogCancel() {
		MGDUtils.showStoredAlert(activity, "Location Fetch Failed", "You have disabled GPS.\nSelect a location manually.");
	}

	@Override
	public void onDialogOk() {
		// Opens the system location settings screen, with REQUEST_GPS as the request code.
		startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), MGDConstants.REQUEST_GPS);
	}

	@Override
	public void showLocationsError(String message) {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showLocations(AvailableLocationsResponseModel locationsResponseModel) {

	}

	/**
	 * Behaves like onLocationTimeout: closes the progress dialog and tells the user to choose a
	 * location manually.
	 */
	public void onManualLocationRequired() {
		progressDialog.dismiss();
		MGDUtils.showStoredAlert(activity, "Location", getString(R.string.select_location_manually_alert));
	}

}
