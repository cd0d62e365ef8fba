/*
 * Lets the user pick a country through Google Places autocomplete, then a state and a city, and
 * reports a submit to a listener only once the country counts as resolved. Callers configure it
 * through setters before the view exists; onCreateView inflates the layout, binds views, applies
 * any preset or default country in setupViews and wires handlers in setupListeners. Choosing a
 * prediction geocodes the place and records the coordinates and validated text; an optional
 * place-details lookup fills resolvedCountry. showLocations turns presenter data into state and
 * city maps.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.adapters.PlacesAutoCompleteAdapter;
import app.payment.fragment.BaseFragment;
import app.presenter.GeocodePresenter;
import app.presenter.GooglePlaceDetailsPresenter;
import app.ui.callbacks.LocationView;
import app.ui.callbacks.LocationsView;
import app.ui.callbacks.PlaceDetailView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.AvailableLocationsResponseModel;
import caltelin.qburst.com.caltelin.models.GooglePlaceDetailsResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

/**
 * Reusable fragment for location selection with Google Places autocomplete.
 *
 * Features can be customized via public setter methods before onCreateView().
 */
public class LocationSelectorFragment extends BaseFragment implements LocationsView, PlaceDetailView {

    @BindView(R.id.heading)
    FontTextView heading;
    @BindView(R.id.country)
    CustomACTextView actCountry;
    @BindView(R.id.state)
    CustomACTextView actState;
    @BindView(R.id.city)
    CustomACTextView actCity;
    @BindView(R.id.submit)
    CustomButton btnSubmit;

    private Context context;
    private View rootView;
    private CustomProgressDialog progressDialog;
    private PlacesAutoCompleteAdapter countryAdapter;
    private List<AvailableLocationsResponseModel.LocationModel> locationModels;
    private List<String> countryNames = new ArrayList<>();
    /**
     * Keyed by country name; each value is the list of state names built in loadStatesFor.
     */
    private Map<String, List<String>> statesByCountry = new TreeMap<>();
    /**
     * Keyed by state name alone, so a state named the same in two countries keeps only the cities
     * written last.
     */
    private Map<String, List<String>> citiesByState = new TreeMap<>();
    /**
     * State text the city options were last loaded for; a change away from it triggers
     * resetCityForState.
     */
    private String lastState = "";

    // Customization fields (set by caller before onCreateView)
    private String submitLabel;
    /**
     * When non-null, setupViews locks the country field.
     */
    private String presetCountry;
    /**
     * Shown in the locked country field instead of presetCountry; when non-empty on its own it
     * also locks the field.
     */
    private String defaultCountry;
    /**
     * Set from presetCountry or by showPlaceDetails; resetCountry writes it back into the country
     * field.
     */
    private String resolvedCountry;
    private String headingText = "";
    private int layoutResId = -1; // -1 means use default R.layout.available_location

    /**
     * Country text last accepted as valid, empty when none; submit also passes when the field
     * matches it, ignoring case.
     */
    private String lastValidatedCountry = "";
    /**
     * Set by a preset or default country or by the geocode callback, and cleared after each
     * accepted submit.
     */
    private boolean locationResolved;
    private LatLng resolvedLatLng;
    private String countryHint;
    private String emptyText = "";
    /**
     * Gates the extra place-details lookup after a prediction is chosen.
     */
    private Boolean autoLookupEnabled = false;
    private CountryResolvedListener countryListener;
    private SelectionListener selectionListener;

    /** Callback for submit and country selection events */
    public interface SelectionListener {
        /**
         * Called when submit validation passes.
         */
        void onSubmit();
        /**
         * Called after a country prediction is picked, before any place-details lookup.
         */
        void onItemSelected();
    }

    public interface CountryResolvedListener {
        /**
         * Called after showPlaceDetails has stored the country name, which resetCountry can then
         * put into the field.
         */
        void onCountryResolved();
    }

    /**
     * Takes no arguments; configuration lives only in fields set through the setters.
     */
    public static LocationSelectorFragment newInstance() {
        return new LocationSelectorFragment();
    }

    // --- Public setters for customization ---

    public void setSubmitLabel(String label) {
        this.submitLabel = label;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setPresetCountry(String country) {
        this.presetCountry = country;
    }

    public void setDefaultCountry(String country) {
        this.defaultCountry = country;
    }

    public void enableAutoLookup() {
        this.autoLookupEnabled = true;
    }

    public void setHeadingText(String text) {
        this.headingText = text;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setCountryListener(CountryResolvedListener listener) {
        this.countryListener = listener;
    }

    // --- Public accessors ---

    public String getCountry() {
        // The accessors read bound views, so they need onCreateView to have run.
        return actCountry.getText().toString().trim();
    }

    public String getState() {
        return actState.getText().toString().trim();
    }

    public String getCity() {
        return actCity.getText().toString().trim();
    }

    public LatLng getResolvedLatLng() {
        return resolvedLatLng;
    }

    public CustomACTextView getCountryView() {
        return actCountry;
    }

    /**
     * Marks the restored text as validated so the next submit accepts it without a new geocode.
     */
    public void resetCountry() {
        actCountry.clearFocus();
        actCountry.setText(resolvedCountry);
        lastValidatedCountry = actCountry.getText().toString();
    }

    /**
     * Only clears text; lastValidatedCountry and locationResolved keep their values. heading is an
     * optional binding, hence the null check.
     */
    public void clearFields() {
        actCountry.setText("");
        actState.setText("");
        actCity.setText("");
        if (heading != null) {
            heading.requestFocus();
        }
    }

    /**
     * This fragment is the PlaceDetailView, so the result comes back through showPlaceDetails,
     * which dismisses the dialog. progressDialog must already exist from setupViews.
     */
    public void lookupPlaceCountry(String placeId, String apiKey) {
        progressDialog.show();
        GooglePlaceDetailsPresenter detailsPresenter = new GooglePlaceDetailsPresenter(getContext(), LocationSelectorFragment.this);
        detailsPresenter.fetchPlaceDetails(placeId, apiKey);
    }

    // --- Lifecycle ---

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the progress dialog and the city adapter, both built outside onAttach.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // -1 is the sentinel for no custom layout.
        int resId = layoutResId != -1 ? layoutResId : R.layout.available_location;
        rootView = inflater.inflate(resId, container, false);
        // Binding must come first because setupViews and setupListeners use the bound fields.
        ButterKnife.bind(this, rootView);
        setupViews();
        setupListeners();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // --- Setup ---

    private void setupViews() {
        countryAdapter = new PlacesAutoCompleteAdapter(getActivity(), android.R.layout.simple_list_item_1);
        actCountry.setAdapter(countryAdapter);
        // Suggestions appear only after four characters are typed.
        actCountry.setThreshold(4);
        actCountry.setHint(countryHint);
        actCountry.setHintTextColor(getResources().getColor(R.color.white));

        if (submitLabel == null) {
            submitLabel = getString(R.string.submit);
        }

        if (heading != null) {
            heading.setText(headingText);
        }

        progressDialog = new CustomProgressDialog(context);
        btnSubmit.setText(submitLabel);

        // Preset with no default: shows the preset and stores it as resolvedCountry. Preset plus
        // default: shows the default, leaving resolvedCountry untouched. Default alone: shows the
        // default. For example, preset "India" with default "" shows India. Every locked case
        // counts as already resolved.
        if (presetCountry != null) {
            if (defaultCountry == null || defaultCountry.isEmpty()) {
                actCountry.setText(presetCountry);
                lastValidatedCountry = actCountry.getText().toString();
                resolvedCountry = presetCountry;
            } else {
                actCountry.setText(defaultCountry);
                lastValidatedCountry = actCountry.getText().toString();
            }
            actCountry.setEnabled(false);
            locationResolved = true;
        } else if (defaultCountry != null && !defaultCountry.isEmpty()) {
            actCountry.setText(defaultCountry);
            lastValidatedCountry = actCountry.getText().toString();
            actCountry.setEnabled(false);
            locationResolved = true;
        } else {
            actCountry.setEnabled(true);
        }
    }

    /**
     * Runs from onCreateView and again from showLocations. The set-style listeners replace earlier
     * ones, but addTextChangedListener adds one more watcher to actState on each call.
     */
    private void setupListeners() {
        // Touch anywhere to clear errors and focus root view
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clearErrors();
                    rootView.requestFocus();
                }
                // Every touch on the root is consumed, so it takes focus away from the fields.
                return true;
            }
        });

        // Country AutoComplete field touch
        actCountry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Errors clear on every touch event. On a tap release with no network, the alert
                // shows and returning true keeps the field from handling the tap; otherwise false
                // lets normal editing proceed.
                clearErrors();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        && !MGDUtils.isNetworkAvailable(getContext())) {
                    MGDUtils.showNoInternetAlert(getContext());
                    return true;
                }
                return false;
            }
        });

        // Country selection from autocomplete
        actCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // Position i indexes the adapter's current predictions.
                PlacesAutoCompleteAdapter.PlacePrediction prediction = countryAdapter.getItem(i);
                final String placeId = String.valueOf(prediction.placeId);
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG);
                String API_KEY = getResources().getString(R.string.google_places_api_key);
                Log.i("Location Service", "Selected: " + prediction.description);

                GeocodePresenter geocodePresenter = new GeocodePresenter(getActivity(), new LocationView() {
                    @Override
                    public void showMessage(String message) {
                    }

                    @Override
                    public void showLocationSelected(String address, double latitude, double longitude) {
                        // By the time this runs, the field holds the chosen prediction text, which
                        // becomes the validated value.
                        resolvedLatLng = new LatLng(latitude, longitude);
                        locationResolved = true;
                        lastValidatedCountry = actCountry.getText().toString();
                    }

                    @Override
                    public void hideLoading() {
                    }
                });
                geocodePresenter.geocodeAddress(placeId, getString(R.string.you_tube_key));

                // The place-details lookup runs only when a selection listener is set and auto
                // lookup was enabled.
                if (selectionListener != null) {
                    selectionListener.onItemSelected();
                    if (autoLookupEnabled) {
                        lookupPlaceCountry(placeId, API_KEY);
                    }
                }
            }
        });

        // Keyboard "done" action on country field
        actCountry.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false after hiding the keyboard leaves the default DONE handling in
                // place.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    actCountry.clearFocus();
                }
                return false;
            }
        });

        // State text changed - reset city
        actState.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                String state = editable.toString();
                // Setting the same state text again leaves the chosen city alone;
                // resetCityForState updates lastState.
                if (!lastState.equals(state)) {
                    resetCityForState();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // City dropdown touch
        actCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The dropdown opens only when country and state pass the required checks. The
                // touch is always consumed, so the city field never gets its normal touch
                // handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (MGDUtils.validateRequired(actCountry, getString(R.string.country_required))
                            && MGDUtils.validateRequired(actState, getString(R.string.state_required))) {
                        showCityDropdown(actCity);
                    }
                }
                return true;
            }
        });

        // Submit button
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepts either a resolved selection with a listener and non-empty country, or
                // text matching lastValidatedCountry. For example, with lastValidatedCountry
                // "India", typing "india" passes even without a listener.
                if ((selectionListener != null && locationResolved
                        && MGDUtils.validateEditTextNotEmpty(actCountry))
                        || (!lastValidatedCountry.isEmpty()
                            && lastValidatedCountry.equalsIgnoreCase(actCountry.getText().toString()))) {
                    if (selectionListener != null) {
                        selectionListener.onSubmit();
                    }
                    // Clearing the flag means a later submit needs a new resolution or matching
                    // validated text.
                    locationResolved = false;
                    actCountry.clearFocus();
                } else {
                    actCountry.requestFocus();
                    actCountry.setError("Nearest store required");
                }
            }
        });
    }

    // --- Helpers ---

    private void clearErrors() {
        actCountry.setError(null);
        actState.setError(null);
        actCity.setError(null);
    }

    private void resetCityForState() {
        actCity.setText("");
        // An unknown state yields an empty list, so the adapter never gets null.
        List<String> cities = citiesByState.get(actState.getText().toString());
        setCityOptions(actCity, cities != null ? cities : new ArrayList<String>());
        lastState = actState.getText().toString();
    }

    private void showCityDropdown(CustomACTextView autoCompleteTextView) {
        clearErrors();
        autoCompleteTextView.requestFocus();
        autoCompleteTextView.showDropDown();
    }

    private void loadStatesFor(String country) {
        // Needs locationModels set first. Every model with this country rebuilds the state list,
        // and the last match's list is the one kept.
        for (AvailableLocationsResponseModel.LocationModel countryModel : locationModels) {
            if (countryModel.getCountry().equals(country)) {
                List<String> states = new ArrayList<>();
                for (int i = 0; i < countryModel.getStates().size(); i++) {
                    String state = countryModel.getStates().get(i).getState();
                    states.add(state);
                    List<String> cities = countryModel.getStates().get(i).getCities();
                    citiesByState.put(state, cities);
                }
                statesByCountry.put(countryModel.getCountry(), states);
            }
        }
    }

    private void setCityOptions(CustomACTextView actvCity, List<String> cities) {
        // The city field shows entries using the registration_spinner row layout.
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(context, R.layout.registration_spinner, cities);
        actvCity.setAdapter(cityAdapter);
    }

    // --- Presenter callbacks ---

    @Override
    public void showLocations(AvailableLocationsResponseModel availableLocations) {
        progressDialog.dismiss();
        // countryNames dedupes, so loadStatesFor runs once per distinct country even when the data
        // repeats it.
        locationModels = availableLocations.getData();
        for (AvailableLocationsResponseModel.LocationModel locModel : locationModels) {
            if (!countryNames.contains(locModel.getCountry())) {
                countryNames.add(locModel.getCountry());
                loadStatesFor(locModel.getCountry());
            }
        }
        // Listeners are wired again after the data arrives.
        setupListeners();
    }

    @Override
    public void showLocationsError(String message) {
        progressDialog.dismiss();
        // getString and the alert need an attached fragment, so nothing shows once detached.
        if (getActivity() != null) {
            MGDUtils.showStoredAlert(context, getString(R.string.title_activity_default_user_location), message);
        }
    }

    @Override
    public void showPlaceDetails(GooglePlaceDetailsResponseModel placeDetails) {
        List<GooglePlaceDetailsResponseModel.Result.AddressComponents> components
                = placeDetails.getResult().getAddressComponents();
        // Defaults to 0, so when no component has type "country" the first component's long name
        // is used. An empty list makes get(0) throw.
        int countryIndex = 0;
        for (int i = 0; i < components.size(); i++) {
            List<String> types = components.get(i).getTypes();
            if (types.contains("country")) {
                countryIndex = i;
                break;
            }
        }
        resolvedCountry = components.get(countryIndex).getLongName();
        progressDialog.dismiss();
        if (countryListener != null) {
            countryListener.onCountryResolved();
        }
        Log.d("Country", resolvedCountry);
    }

    @Override
    public void showMessage(String message) {
        Log.d("error", message);
    }

    @Override
    public void hideLoading() {
        // The presenter's hideLoading always ends with the no-internet alert while attached.
        progressDialog.dismiss();
        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
        }
    }
}
