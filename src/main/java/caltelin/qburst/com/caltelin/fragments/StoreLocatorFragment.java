/*
 * Shows stores on a Google map, with a summary popup, a details panel, dial, offers and directions
 * actions, and a search for stores near another location. onCreateView binds the views, wires the
 * buttons, creates the lists and the location selector, then requests the map, and onMapReady
 * starts a fetch from the saved coordinates. The presenter answers through showStores, which sends
 * the list to the search-result view when the another-store panel is open and to map markers
 * otherwise. A marker's tag is its store's index in stores, so stores and markers must grow
 * together. The summarised store's coordinates and phone numbers are kept in fields that the
 * buttons read later.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.StoreLocatorPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.StoreLocatorView;

import java.util.ArrayList;
import java.util.List;

import app.image.AnalyticsHelper;
import app.ui.callbacks.BaseView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.PromotionsActivity;
import caltelin.qburst.com.caltelin.adapters.DialerAdapter;
import caltelin.qburst.com.caltelin.adapters.SearchOtherStoreAdapter;
import caltelin.qburst.com.caltelin.adapters.StoreTimingsAdapter;
import caltelin.qburst.com.caltelin.models.StoreLocatorRequestModel;
import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel;
import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel.StoreData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomListDisplay;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import preferences.PreferenceStore;

public class StoreLocatorFragment extends BaseFragment implements OnMapReadyCallback, StoreLocatorView,
        LocationSelectorFragment.SelectionListener,BaseView,
        DialerAdapter.OnDialItemListener, GoogleMap.CancelableCallback {

    @BindView(R.id.showroom_name)
    FontTextView showroomNameTV;
    @BindView(R.id.address)
    FontTextView addressTv;
    @BindView(R.id.direction)
    Button directionBtn;
    @BindView(R.id.im_dialler)
    AppCompatImageView dialBtn;
    @BindView(R.id.store_offers)
    Button storeOffersBtn;
    @BindView(R.id.store_locator_popup_wrapper)
    LinearLayout storeLocatorPopupWrapperLayout;
    @BindView(R.id.another_store_wrapper)
    LinearLayout anotherStoreWrapperLayout;
    @BindView(R.id.search_result)
    RecyclerView searchResultRV;
    @BindView(R.id.direction_icon)
    ImageButton btnDirection;
    @BindView(R.id.storetimings_horizontal_view)
    RecyclerView storeTimingsRV;
    @BindView(R.id.storedetails_layout)
    RelativeLayout storeDetailsRL;
    @BindView(R.id.showroom_nameTV)
    FontTextView showroomName;
    @BindView(R.id.addressTV)
    FontTextView address;
    @BindView(R.id.services)
    FontTextView services;
    @BindView(R.id.services_title)
    FontTextView servicesTitle;
    @BindView(R.id.user_pointer_tap_guide)
    RelativeLayout tapGuideLayout;
    @BindView(R.id.hot_keys)
    HotKeyPanel hotKeyPanel;

    private GoogleMap map;
    private List<StoreData> stores;
    private List<StoreData> searchResults;
    private BaseActivity activity;
    private Context context;
    private LocationSelectorFragment locationSelector;
    private List<Marker> markers;
    /**
     * Next tag handed out by addStoreMarker, starting at 0 from initLists; it matches a store's
     * index only while stores and markers are appended in step.
     */
    private int markerCount;
    private String pendingAddress;
    private String pendingName;
    private String searchText;
    /**
     * Coordinates of the store last shown by showStoreSummary, kept as strings for the offers
     * intent and as the directions destination.
     */
    private String latitude;
    private String longitude;
    private String title;
    private boolean dataLoaded=false;
    private CustomListDisplay dialog;

    private StoreData selectedStore;
    private StoreTimingsAdapter timingsAdapter;
    /**
     * Holds the shown store's phone numbers, which dialStore reads.
     */
    private List<String> storeServices;
    /**
     * Set on a marker tap so the camera moves that follow do not hide the popup and the idle
     * listener shows it once, then clears it.
     */
    private boolean markerClicked = false;

    /**
     * Joins the four query parts onto the base URL without encoding; for example, origin
     * "1.0","2.0" and destination "3.0","4.0" give
     * ...?api=1&origin=1.0,2.0&destination=3.0,4.0&sensor=false&mode=driving, and a null string
     * part appears as the text "null".
     */
    private String buildDirectionsUrl(String sourceLat, String sourceLang, String destinationLat, String destinationLang) {
        final String KEY_ORIGIN = "origin="+sourceLat+","+sourceLang;
        final String KEY_DESTINATION = "destination="+destinationLat+","+destinationLang;
        final String KEY_SENSOR = "sensor=false";
        final String KEY_MODE = "mode=driving";
        final String others = KEY_ORIGIN + "&" + KEY_DESTINATION + "&" + KEY_SENSOR + "&" + KEY_MODE;

        final String BASE_URL = "https://www.google.com/maps/dir/?api=1&";
        return BASE_URL+others;
    }

    /**
     * Inflates the marker layout, rotates the selected-marker drawable by bearing and sets the
     * label, then renders that view to a bitmap; the null background means only the inflated view
     * is drawn.
     */
    private Bitmap createMarkerIcon(String label, float bearing) {
        IconGenerator iconFactory = new IconGenerator(context);
        View v= LayoutInflater.from(context).inflate(R.layout.layout_marker,null);
        final ImageView img = (ImageView) v.findViewById(R.id.img_marker);
        final TextView tvLabel = (TextView) v.findViewById(R.id.tv_label);
        img.setImageResource(R.drawable.ic_marker_selected);
        img.setRotation(bearing);
        tvLabel.setText(label);
        iconFactory.setContentView(v);
        iconFactory.setBackground(null);
        return  iconFactory.makeIcon(label);
    }

    /**
     * Searches around the place the selector resolved; with no resolved position it shows a toast
     * and sends no request, otherwise the answer comes back through showStores.
     */
    private void searchStoresAtLocation() {
        LatLng locationToSearch = locationSelector.getResolvedLatLng();
        if (locationToSearch != null) {
            StoreLocatorRequestModel storeLocatorRequestModel = new StoreLocatorRequestModel(String.valueOf(locationToSearch.latitude), String.valueOf(locationToSearch.longitude));
            activity.showProgress();
            new StoreLocatorPresenter(getContext(),this).fetchStoreLocator(storeLocatorRequestModel);
        } else {
            Toast.makeText(getActivity(), "Enter the valid location", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the coordinates stored under the "Latitude" and "Longitude" keys as they are, as
     * strings.
     */
    private void searchStoresAtSavedLocation(){
        String latitude = PreferenceStore.getInstance(getActivity()).getString("Latitude");
        String longitude = PreferenceStore.getInstance(getActivity()).getString("Longitude");
        StoreLocatorRequestModel storeLocatorRequestModel = new StoreLocatorRequestModel(latitude, longitude);
        activity.showProgress();
        new StoreLocatorPresenter(getContext(),this).fetchStoreLocator(storeLocatorRequestModel);
    }

    public static StoreLocatorFragment newInstance() {
        return new StoreLocatorFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws; later progress, title and
        // fragment-manager calls rely on it.
        activity = (BaseActivity) context;
        this.context = context;
    }



    private void addStoreMarker(StoreData store) {
        double latitude = store.getLatitude();
        double longitude = store.getLongitude();
        LatLng marker = new LatLng(latitude, longitude);
        MarkerOptions options = new MarkerOptions().position(marker);
        // Every marker gets the same brand label with the branch name in brackets, drawn
        // unrotated.
        options.icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon("Crestline Jewels &\nGems" + " (" + store.getBranchName() + ")", 0)));
        Marker storeMarker= map.addMarker(options);
        // the tag is the store's index in the stores list
        storeMarker.setTag(markerCount++);
        markers.add(storeMarker);
    }

    /**
     * Adds one marker per store in list order; the camera animation below reports to onFinish,
     * which opens the first marker's summary.
     */
    private void addStoreMarkers() {
        for (StoreData store : stores) {
            addStoreMarker(store);
        }
        // With no stores the map stays as it is. This fragment is passed as the callback.
        if (!markers.isEmpty())
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), 15), this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The no-internet alert only warns; the fetch below still runs.
        if(!MGDUtils.isNetworkAvailable(context) && getActivity()!=null){
            MGDUtils.showNoInternetAlert(context);
        }
        map = googleMap;
        btnDirection.setVisibility(View.GONE);
        searchStoresAtSavedLocation();
        // Returning true consumes the tap, so the map's own info window and camera move do not
        // happen; the code moves the camera itself.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                markerClicked = true;
                if((Integer)marker.getTag()!=-1) {
                        // This camera move fires the move and idle listeners; with markerClicked
                        // set, the move does not hide the popup and the idle shows it.
                        map.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                        showStoreSummary(marker);
                        showStoreDetails(marker);
                }else{
                    // A tag of -1 closes the popup instead of opening a store.
                    markerClicked=false;
                    setPopupVisible(false);
                }
                return true;
            }
        });
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                setPopupVisible(false);
                MGDUtils.hideKeyboard(getActivity());
                setAnotherStoreVisible(false);
            }
        });
        // A camera move not started by a marker tap, such as a user pan, hides the popup.
        map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                if(!markerClicked){
                    setPopupVisible(false);
                }
            }
        });
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if(markerClicked) {
                    setPopupVisible(true);
                    setAnotherStoreVisible(false);
                    markerClicked=false;
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        activity.hideProgress();
        if (getActivity()!=null)
            MGDUtils.showStoredAlert(getActivity(),getString(R.string.title_fragment_store_locator),  message);
    }

    private void setClickListeners() {
        dialBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialStore();
            }
        });
        storeOffersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the coordinates of the store shown last, so before any store is
                // summarised both extras are null.
                Intent in = new Intent(context, PromotionsActivity.class);
                in.putExtra("Latitude", latitude);
                in.putExtra("Longitude", longitude);
                context.startActivity(in);
            }
        });
        directionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The origin is the saved location and the destination is the shown store.
                    String urlString=buildDirectionsUrl(PreferenceStore.getInstance(getActivity()).getString("Latitude"),
                            PreferenceStore.getInstance(getActivity()).getString("Longitude"),latitude,longitude);
                    Uri gmmIntentUri = Uri.parse(urlString);
                    Log.e("MapsUri",gmmIntentUri.toString());
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Limits the intent to the Google Maps app; if it cannot be started the
                    // exception is caught and only logged.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                } catch (Exception e) {
                    Log.e("IOException", "Unable connect to Maps", e);
                }
            }
        });
    }

    /**
     * Places the selector inside the another-store wrapper. It must exist before
     * setAnotherStoreVisible, which calls clearFields on it.
     */
    private void showLocationSelector() {
        locationSelector = LocationSelectorFragment.newInstance();
        locationSelector.setLayoutResId(R.layout.available_location);
        locationSelector.setHeadingText(getString(R.string.search_another_store));
        locationSelector.setSelectionListener(this);
        locationSelector.setSubmitLabel(getString(R.string.search_store));
        activity.getSupportFragmentManager().beginTransaction().add(R.id.another_store_wrapper, locationSelector).commit();
    }

    /**
     * Looks the store up by the marker's tag, fills the popup and records the coordinates and
     * phone numbers that the buttons use.
     */
    private void showStoreSummary(Marker marker) {
        int id = (Integer)marker.getTag();
        StoreData store = stores.get(id);
        showroomNameTV.setText("Crestline Jewels & Gems");
        addressTv.setText(store.getShortAddress());
        storeServices = store.getPhoneNumbers();
        latitude = Double.toString(store.getLatitude());
        longitude = Double.toString(store.getLongitude());
    }

    /**
     * Joins non-blank entries, each followed by " | ", so ["A", " ", "B"] gives "A | B | ". When
     * no entry is non-blank, the text and its title are hidden.
     */
    private void showServices(List<String> services) {
        String serviceList = "";
        for (String service : services) {
            if (service != null && service.trim().length() > 0) {
                serviceList += service + " | ";
            }
        }
        if (serviceList.trim().length() > 0) {
            this.services.setText(serviceList);
        } else {
            this.services.setVisibility(View.GONE);
            servicesTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the details panel for the tapped store. A null services list hides that section, and
     * otherwise it is shown again before showServices decides.
     */
    private void showStoreDetails(Marker marker) {
        int id = (Integer)marker.getTag();
        StoreData store = stores.get(id);
        timingsAdapter = new StoreTimingsAdapter(getContext(), store.getTimings());
        storeTimingsRV.setAdapter(timingsAdapter);
        showroomName.setText(store.getShowroomName());
        address.setText(store.getAddress());
        storeServices = store.getPhoneNumbers();
        if (store.getServices() == null) {
            services.setVisibility(View.GONE);
            servicesTitle.setVisibility(View.GONE);
        } else {
            services.setVisibility(View.VISIBLE);
            servicesTitle.setVisibility(View.VISIBLE);
            showServices(store.getServices());
        }
    }

    /**
     * Shows stores.get(0) at once with tag 0 and a plain selected icon. The camera jumps without
     * animating, so onFinish is not triggered.
     */
    private void addFirstStoreMarker() {
        selectedStore = stores.get(0);
        double latitude = selectedStore.getLatitude();
        double longitude = selectedStore.getLongitude();
        LatLng marker = new LatLng(latitude, longitude);
        Marker storeMarker= map.addMarker(new MarkerOptions().position(marker));
        storeMarker.setTag(0);
        storeMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_selected));
        showStoreSummary(storeMarker);
        showStoreDetails(storeMarker);
        markers.add(storeMarker);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(marker,15));
    }

    /**
     * The details panel is hidden whichever way the popup is switched.
     */
    public void setPopupVisible(boolean visible) {
        if (visible){
            storeLocatorPopupWrapperLayout.setVisibility(View.VISIBLE);
        }
        else{
            storeLocatorPopupWrapperLayout.setVisibility(View.GONE);

        }
        storeDetailsRL.setVisibility(View.GONE);
    }

    /**
     * Always clears the selector and hides the result list; closing the panel also empties the
     * stored search strings.
     */
    public void setAnotherStoreVisible(boolean visible) {
        locationSelector.clearFields();
        searchResultRV.setVisibility(View.GONE);
        if (visible){
            anotherStoreWrapperLayout.setVisibility(View.VISIBLE);}
        else{
            anotherStoreWrapperLayout.setVisibility(View.GONE);
            clearSearchFields();
        }
    }

    /**
     * showStores reads this to decide whether a response holds search results or map stores.
     */
    public boolean isAnotherStoreVisible() {
        return anotherStoreWrapperLayout.getVisibility() == View.VISIBLE;
    }

    private void clearSearchFields() {
        searchText = pendingName = pendingAddress = "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseMap();
    }

    public void releaseMap() {
    }

    /**
     * The map fragment comes from the inflated layout; getMapAsync later calls onMapReady on this
     * fragment.
     */
    private void initMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
    }

    /**
     * Must run before the map is ready, because the fetch started there ends in addStoreMarkers,
     * which needs markers and stores.
     */
    private void initLists() {
        markerCount = 0;
        markers = new ArrayList<>();
        searchResultRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        stores = new ArrayList<>();
        searchResults = new ArrayList<>();
        showLocationSelector();
    }

    /**
     * Views are bound first because the listeners and lists touch them; the map is requested last,
     * after the lists exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_locator, container, false);
        ButterKnife.bind(this, view);
        setClickListeners();
        initLists();
        initMap();
        AnalyticsHelper.logEvent(getActivity(),"View_StoreLocator");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
        hotKeyPanel.setButtonStateOfScreen(HotKeyPanel.ScreenType.StoreLocator);
    }

    private void updateTitle() {
        title = getString(R.string.title_fragment_store_locator);
        activity.setPageTitle(title);
        activity.hideToolbarTitle();
        activity.showStoreLocatorToolbar();
    }

    /**
     * Progress is hidden even when detached, but nothing else is updated then. On the map path the
     * response list replaces stores before the markers are added.
     */
    @Override
    public void showStores(StoreLocatorResponseModel response) {
        activity.hideProgress();
        if(getActivity()!=null) {
            boolean anotherStoreVisible = isAnotherStoreVisible();
            List<StoreData> storeList = response.getStores();
            if (anotherStoreVisible) {
                searchResults = storeList;
                showSearchResults();
            } else {
                stores = storeList;
                addStoreMarkers();
            }
        }
    }
    /**
     * The analytics event is logged even when the fragment is detached and no search runs.
     */
    @Override
    public void onSubmit() {
        if (getActivity()!=null) {

            MGDUtils.hideKeyboard(getActivity());
            searchStoresAtLocation();
        }
        AnalyticsHelper.logEvent(getActivity(),"View_SearchOtherStore");
    }

    @Override
    public void onCancel() {

    }

    /**
     * Called when the camera animation from addStoreMarkers completes; onCancel does nothing, so
     * an interrupted animation opens no popup.
     */
    @Override
    public void onFinish() {
        showStoreSummary(markers.get(0));
        setPopupVisible(true);
    }

    /**
     * The store is appended before its marker, so the new tag equals its index and the last entry
     * in markers is the newest marker.
     */
    public void selectSearchResult(int id) {
        StoreData store = searchResults.get(id);
        stores.add(store);
        addStoreMarker(store);
        // Closing the panel here also means the next showStores response goes to the map path.
        setAnotherStoreVisible(false);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(markers.get(markers.size() - 1).getPosition(), 15));
        showStoreSummary(markers.get(markers.size() - 1));
        setPopupVisible(true);
    }
    /**
     * The fragment is handed to the adapter together with the current result list.
     */
    private void showSearchResults() {
        searchResultRV.setVisibility(View.VISIBLE);
        searchResultRV.setAdapter(new SearchOtherStoreAdapter(getActivity(), searchResults, this));
    }

    /**
     * One number asks for call confirmation; any other count, including none, opens the list
     * dialog.
     */
    private void dialStore(){
        if(storeServices.size()==1){
            MGDUtils.showCallConfirmation(getContext(),storeServices.get(0));
        }else{
            MGDUtils.showListDialog(getContext(),storeServices);
        }

    }
    @Override
    public void onItemSelected() {
        MGDUtils.hideKeyboard(getActivity());
    }

    /**
     * The position is not used: any selection dismisses an open dialog and shows the first store.
     */
    @Override
    public void onItemSelected(int itemPosition) {
        if (dialog != null) {
            dialog.dismiss();
        }
        addFirstStoreMarker();
    }
    /**
     * Also records that data has loaded.
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        dataLoaded=true;
    }
}
