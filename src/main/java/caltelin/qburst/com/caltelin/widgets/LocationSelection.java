/*
 * A dialog in which the user types a place, picks an autocomplete suggestion, has it turned into
 * coordinates, and saves them as the manually chosen location. The geocodeRequest counter and
 * locationSet flag work together. Every edit bumps the counter and clears the flag. Picking a
 * suggestion bumps the counter again and starts a geocode that remembers that number. The result
 * is kept only if the counter has not moved since, which discards results for older picks or for
 * text edited afterwards. Submit saves only when the field is non-empty and a result has been
 * accepted. An optional listener hears both the pick and the save.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.adapters.PlacesAutoCompleteAdapter;
import preferences.PreferenceStore;
import app.presenter.GeocodePresenter;
import app.ui.callbacks.LocationView;
import app.ui.callbacks.LocationsView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.AvailableLocationsResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class LocationSelection extends DialogFragment implements LocationsView {

    @BindView(R.id.storeLocation)
    CustomACTextView storeLocation;

    @BindView(R.id.submitBtn)
    CustomButton submitBtn;

    @BindView(R.id.close)
    ImageButton closeBtn;

    /**
     * Created in setupAdapter. onItemClick reads predictions from it by list position.
     */
    private PlacesAutoCompleteAdapter placesAdapter;

    /**
     * Written only by an accepted geocode result. Submit reaches saveLocation only when
     * locationSet is true, so this is non-null by then.
     */
    private LatLng location;

    private boolean locationSet;

    /**
     * Example: the counter is at 3 and a pick makes it 4, which the geocode callback captures.
     * Typing one letter makes it 5, so when the result for 4 arrives it is ignored and locationSet
     * stays false.
     */
    private int geocodeRequest;

    /**
     * May be null; every call site checks it first.
     */
    private LocationListener listener;

    public interface LocationListener {
        void onLocationPicked();
        void onLocationSaved();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_location_selection, null);
        dialog.setContentView(view);
        // Binding must come before setupAdapter and setupListeners, because both use the bound
        // views.
        ButterKnife.bind(this, view);
        setupAdapter();
        setupListeners();

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    // Adapter config
    private void setupAdapter() {
        this.placesAdapter = new PlacesAutoCompleteAdapter(getActivity(), android.R.layout.simple_list_item_1);
        storeLocation.setAdapter(placesAdapter);
        // Suggestions appear only once at least 4 characters are typed.
        storeLocation.setThreshold(4);
    }

    // Event listeners
    private void setupListeners() {

        storeLocation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up this clears any earlier error. When offline it shows an alert and
                // returns true to consume the touch; otherwise it returns false so the field
                // handles the touch normally.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    storeLocation.setError(null);
                    if (!MGDUtils.isNetworkAvailable(getContext())) {
                        MGDUtils.showNoInternetAlert(getContext());
                        return true;
                    }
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
                // Any edit makes an in-flight geocode stale and marks the current coordinates
                // unusable.
                geocodeRequest++;
                locationSet = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        storeLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the default Done handling run after the keyboard is hidden.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    MGDUtils.hideKeyboard(getActivity());
                }
                return false;
            }
        });

        storeLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                PlacesAutoCompleteAdapter.PlacePrediction item = placesAdapter.getItem(position);
                String placeId = String.valueOf(item.placeId);
                Log.i("Location Service", "Selected: " + item.description);
                // The pre-increment gives this pick a fresh number, and the callback compares
                // against it.
                final int request = ++geocodeRequest;
                locationSet = false;
                // Only showLocationSelected acts; showMessage and hideLoading ignore their calls.
                GeocodePresenter presenter = new GeocodePresenter(getActivity(), new LocationView() {
                    @Override
                    public void showMessage(String message) {

                    }

                    @Override
                    public void showLocationSelected(String placeId, double lattitude, double longitude) {
                        // A later edit or pick has moved the counter, so this result is dropped.
                        if (request != geocodeRequest) {
                            return;
                        }
                        location = new LatLng(lattitude, longitude);
                        locationSet = true;
                    }

                    @Override
                    public void hideLoading() {
                    }
                });
                presenter.geocodeAddress(placeId, getString(R.string.you_tube_key));

                // Fires as soon as the geocode starts, before any coordinates are known.
                if(listener != null) {
                    listener.onLocationPicked();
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
                // Text alone is not enough; until a matching geocode result sets locationSet,
                // submit shows the error instead.
                if(MGDUtils.validateEditTextNotEmpty(storeLocation) && locationSet){
                    saveLocation();
                    dismiss();
                } else {
                    showLocationError();
                }
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLocations(AvailableLocationsResponseModel response) {

    }

    private void showLocationError(){
        storeLocation.requestFocus();
        // The error stays until the next finger-up on the field clears it.
        storeLocation.setError("Location required");
    }

    /**
     * Coordinates are stored as Double.toString strings. The location is then marked "manual" and
     * "Topic changed" is set to "true" before the listener is told.
     */
    private void saveLocation(){
        PreferenceStore.getInstance(getContext()).saveString("Latitude", Double.toString(location.latitude));
        PreferenceStore.getInstance(getContext()).saveString("Longitude", Double.toString(location.longitude));
        PreferenceStore.getInstance(getContext()).saveString("User set location", "manual");

        PreferenceStore.getInstance(getContext()).saveString("Topic changed", "true");

        if(listener != null) {
            listener.onLocationSaved();
        }
    }


    @Override
    public void showLocationsError(String message) {

    }
}
