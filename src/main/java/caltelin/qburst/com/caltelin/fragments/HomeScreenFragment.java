/*
 * Shows the home screen: it builds a request from stored coordinates or stored landing-page IDs
 * and fetches it through HomescreenPresenter, or renders the cached JSON response when the device
 * is offline. The presenter answers through showHome, showHomeError or hideLoading. showHome turns
 * the response into a position-keyed map for HomeScreenAdapter, writes the returned location IDs
 * back to PreferenceStore, updates the info panel and keeps notification topic subscriptions in
 * step with the location. Most state is shared through PreferenceStore keys and the
 * previousCity/State/Country, usingLandPage, loadFromNetwork, topicChanged and skipNextLoad
 * fields. onAttach must run before onCreateView, because onCreateView sets context and binds the
 * views that restoreHomeScreen then uses.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.payment.fragment.BaseFragment;
import app.presenter.HomescreenPresenter;
import app.presenter.NotificationPresenter2;
import app.presenter.TopicRegistrationPresenter;

import app.ui.callbacks.HomeView;
import app.ui.callbacks.IndexedMessageView;
import app.ui.callbacks.SimpleActionView;

import app.image.AnalyticsHelper;

import preferences.PreferenceStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.ProductCatalogueDetailActivity;
import caltelin.qburst.com.caltelin.activities.YouTubeActivity;
import caltelin.qburst.com.caltelin.adapters.HomeScreenAdapter;
import caltelin.qburst.com.caltelin.models.AssuranceModel;
import caltelin.qburst.com.caltelin.models.CMSResponseModel;
import caltelin.qburst.com.caltelin.models.GoldRateResponseModel;
import caltelin.qburst.com.caltelin.models.HomeBaseResponseModel;
import caltelin.qburst.com.caltelin.models.HomeScreenRequestModel;
import caltelin.qburst.com.caltelin.models.LayoutsModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.models.OfferModel;
import caltelin.qburst.com.caltelin.models.ProductCatalogueModel;
import caltelin.qburst.com.caltelin.models.ProfileProgressModel;
import caltelin.qburst.com.caltelin.models.TopicRegistrationModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CurrentInfoPanel;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

/*
 * Activities that contain this fragment must implement the
 * {@link HomeScreenFragment.HomeScreenListener} interface
 * to handle interaction events.
 * Use the {@link HomeScreenFragment#newInstance} factory method to
 * create an instance of this fragment.
 **/
public class HomeScreenFragment extends BaseFragment implements HomeView,
        CurrentInfoPanel.InfoPanelCallbacks, CustomAlert.DismissListener, IndexedMessageView, SimpleActionView {

    /**
     * Static cache filled by getInstance, so callers of getInstance share one fragment object.
     */
    private static HomeScreenFragment instance;
    @BindView(R.id.content_section)
    RecyclerView mContentSection;
    @BindView(R.id.info_panel)
    CurrentInfoPanel mInfoPanel;
    @BindView(R.id.hot_key_panel)
    HotKeyPanel mHotKeyPanel;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private String latitude;
    private String longitude;
    private HomeScreenListener listener;
    private String address;
    private Context context;
    private String previousCity;
    private String previousState;
    private String previousCountry;
    /**
     * Set by onActivityResult and read by restoreHomeScreen to suppress one network fetch. It is
     * reset after that fetch is skipped.
     */
    private boolean skipNextLoad = false;
    /**
     * Tells showHome where the response came from. When true it signals onHomeReady; when false it
     * replays the cached menu data to the listener.
     */
    private boolean loadFromNetwork = false;
    /**
     * True when the last request used the stored country/state/city IDs instead of coordinates.
     * showHome uses it to decide whether to show the default-landing-page alert and which location
     * values the info panel shows.
     */
    private boolean usingLandPage;
    private boolean usedGpsLocation;
    /**
     * When set, showHome re-registers the full topic set with the server and then clears it.
     * onDismiss and a location change made from settings set it.
     */
    private boolean topicChanged = false;
    /**
     * Home sections keyed by zero-based position, built by buildItemMap and passed to the adapter.
     */
    private Map<Integer, Object> homeItems;
    private BaseActivity activity;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static HomeScreenFragment getInstance() {

        if (instance == null) {
            instance = newInstance();
        }

        return instance;
    }

    private void initActivityUi() {

        activity.showToolbar();
        activity.showStoreLocatorToolbar();
        activity.hideToolbarTitle();
    }

    /**
     * Picks the most specific non-empty location line. For example, with address "" and city
     * "Pune", the city is shown, and with both empty the line is hidden. The state/country block
     * appears only when the landing page is not the default one. It shows "state\ncountry" when
     * state is non-empty, otherwise the country alone.
     */
    private void updateLocationPanel(String address, String city, String state, String country) {

        usedGpsLocation = PreferenceStore.from(context).getBoolean("Used gps location");
        setGpsIndicator(usedGpsLocation);


        if (address != null && !address.isEmpty()) {

            mInfoPanel.showCurrentLocation();
            mInfoPanel.setCurrentLocation(address);

        } else if (city != null && !city.isEmpty()) {

            mInfoPanel.showCurrentLocation();
            mInfoPanel.setCurrentLocation(city);

        } else {

            mInfoPanel.hideCurrentLocation();
        }


        if (!PreferenceStore.from(context).getBoolean("is default landpage")) {

            mInfoPanel.showStateCountry();


            if (state != null && !state.isEmpty()) {

                mInfoPanel.showStateCountry();

                String stateCountry = state + "\n" + country;
                mInfoPanel.setStateCountryValue(stateCountry);

            } else {
                mInfoPanel.setStateCountryValue(country);
            }


        } else {
            mInfoPanel.hideStateCountry();
        }
    }

    /**
     * Used when notifications are off: it records the location without subscribing to topics, so
     * that a later comparison has a baseline. The country key really begins with a space. Every
     * reader and writer of that key uses the same spelling, so all of them must change together.
     */
    private void savePreviousLocation() {

        PreferenceStore.from(context).putString(" Previous User's country", previousCountry);

        if (previousState != null) {
            PreferenceStore.from(context).putString("Previous User's state", previousState);
        }

        if (previousCity != null) {
            PreferenceStore.from(context).putString("Previous User's city", previousCity);
        }
    }

    private void setGpsIndicator(boolean use) {
        if (use) {
            mInfoPanel.showLocationHint();
        } else {
            mInfoPanel.hideLocationHint();
        }
    }

    /**
     * Runs on first launch, when no previous location is stored. Topic names are "android_" plus
     * the name with spaces removed, so "San Jose" becomes "android_SanJose". State and city are
     * optional, but previousCountry must be non-null here because replace is called on it.
     */
    private void subscribeLocationTopics() {

        AnalyticsHelper.subscribeTopic("android_general");
        AnalyticsHelper.subscribeTopic("android_" + previousCountry.replace(" ", ""));

        PreferenceStore.from(context).putString(" Previous User's country", previousCountry);

        if (previousState != null) {
            AnalyticsHelper.subscribeTopic("android_" + previousState.replace(" ", ""));
            PreferenceStore.from(context).putString("Previous User's state", previousState);
        }

        if (previousCity != null) {
            AnalyticsHelper.subscribeTopic("android_" + previousCity.replace(" ", ""));
            PreferenceStore.from(context).putString("Previous User's city", previousCity);
        }
    }

    /**
     * Compares the location returned by the last response with the one stored from an earlier
     * launch and handles only the broadest level that changed. A country change also resubscribes
     * the state and city. For example, if the country is the same and the state changed,
     * updateStateTopics runs, and it also swaps the city topic.
     */
    private void checkLocationChange() {

        // existing
        String existingCountry = PreferenceStore.from(context).getString(" Previous User's country");
        String existingState = PreferenceStore.from(context).getString("Previous User's state");
        String existingCity = PreferenceStore.from(context).getString("Previous User's city");

        if (!previousCountry.equals(existingCountry)) {
            // country change
            updateCountryTopics(existingCountry, existingState, existingCity);

        } else if (previousState != null && !previousState.equals(existingState)) {
            // state change
            updateStateTopics(existingState, existingCity);

        } else if (previousCity != null && !previousCity.equals(existingCity)) {
            // city change
            updateCityTopic(existingCity);
        }
    }

    /**
     * Chooses between a coordinate request and a landing-page-ID request, then fetches when online
     * or renders the cached response when offline.
     */
    private void loadHomeScreen() {

        HomescreenPresenter presenter = new HomescreenPresenter(context, this);

        String latitude = PreferenceStore.from(context).getString("Latitude");
        String longitude = PreferenceStore.from(context).getString("Longitude");

        String countryId = PreferenceStore.from(context).getString("User's country");
        String stateId = PreferenceStore.from(context).getString("User's state");
        String cityId = PreferenceStore.from(context).getString("User's city");

        // showHome sets this to true after every successful response and onDismiss sets it to
        // false, which switches the next request back to coordinates.
        boolean useLandingPage = PreferenceStore.from(context).getBoolean("Use land page id");

        // credentials received from gps location
        if (PreferenceStore.from(context).getBoolean("Used gps location")) {

            latitude = PreferenceStore.from(context).getString("New latitude");
            longitude = PreferenceStore.from(context).getString("New longitude");
        }

        HomeScreenRequestModel requestModel = new HomeScreenRequestModel(latitude, longitude);


        // without a stored landing page location, request by coordinates
        if (countryId.isEmpty() || !useLandingPage) {

            requestModel.setLocation(0, 0, 0);
            requestModel.setGPSRequest(true);
            usingLandPage = false;


        } else {

            requestModel.setLocation(Integer.parseInt(countryId), Integer.parseInt(stateId), Integer.parseInt(cityId));
            usingLandPage = true;
        }


        // Online requests go to the presenter; offline requests fall back to the last cached
        // response, and an alert is shown only when no cache exists.
        if (MGDUtils.isNetworkAvailable(context)) {

            presenter.fetchHomescreen(requestModel);
            // The progress indicator is hidden again by showHome, showHomeError or hideLoading
            // when the presenter answers.
            activity.showProgress5();

        } else {

            String reponse = PreferenceStore.from(context).getString("Home screen response");

            if (!reponse.isEmpty()) {

                // The cached path makes showHome replay the stored menu instead of waiting for
                // fresh data.
                loadFromNetwork = false;
                showHome(new Gson().fromJson(reponse, HomeBaseResponseModel.class));

            } else {

                MGDUtils.showNoInternetAlert(context);
            }
        }


    }

    /**
     * Each section is stored under its one-based position minus one, so position 3 becomes key 2.
     * The puts run in this order: assurance, brands, layouts, offers, catalogues, profile
     * progress. A later section that has the same position replaces an earlier one, and the
     * adapter relies on the keys as its ordering.
     */
    @SuppressLint("NewApi")
    private Map<Integer, Object> buildItemMap(HomeBaseResponseModel data) {

        Map<Integer, Object> map = new HashMap<>();

        if (data.getHomeScreenData().getAssurance() != null && data.getHomeScreenData().getAssurance().getAssuranceDetails() != null
                && !data.getHomeScreenData().getAssurance().getAssuranceDetails().isEmpty()) {

            map.put(data.getHomeScreenData().getAssurance().getPosition() - 1, data.getHomeScreenData().getAssurance());
        }


        // Unlike assurance, brands and their details are dereferenced without a null check, so the
        // response must carry them.
        if (!data.getHomeScreenData().getBrands().getBrandDetails().isEmpty()) {

            map.put(data.getHomeScreenData().getBrands().getPosition() - 1, data.getHomeScreenData().getBrands());
        }

        for (LayoutsModel model : data.getHomeScreenData().getLayouts()) {

            map.put(model.getPosition() - 1, model);
        }

        for (OfferModel model : data.getHomeScreenData().getOffers()) {

            map.put(model.getPosition() - 1, model);
        }

        List<ProductCatalogueModel> products = data.getHomeScreenData().getCatalogues();
        if (products != null) {
            for (ProductCatalogueModel model : products) {

                map.put(model.getPosition() - 1, model);
            }
        }


        // The profile progress card is added only for a logged-in user who has at least one linked
        // account with relationship "self"; that case returns early.
        ProfileProgressModel profileProgressModel = data.getHomeScreenData().getProfileProgress();

        if (data.getHomeScreenData().getProfileProgress() != null) {

            //  only shown to logged in users
            if (MGDUtils.isLoggedIn(activity)) {

                List<LinkedAccountsModel> accounts = PreferenceStore.from(activity).getList("linked_accounts");
                int selfAccount = 0;

                // Counting stops once a second "self" account is found. For example, with accounts
                // [self, spouse, self] the loop breaks at index 2 with selfAccount = 2. Only
                // selfAccount > 0 matters afterwards.
                for (int i = 0; i < accounts.size(); i++) {

                    // count accounts with relationship self, stop once more than one is found
                    if (accounts.get(i).getRelationship().equalsIgnoreCase("self") && ++selfAccount > 1) {

                        break;
                    }
                }

                // means user have an account with self relationship
                if (selfAccount > 0) {

                    map.put(data.getHomeScreenData().getProfileProgress().getPosition() - 1, profileProgressModel);

                    return map;
                }
            }

            // Map.remove(key, value) removes the entry only when the key currently maps to this
            // exact object. An entry placed at the same key by another section therefore stays.
            map.remove(data.getHomeScreenData().getProfileProgress().getPosition() - 1, profileProgressModel);
        }


        return map;
    }

    private boolean isNotificationEnabled() {
        return PreferenceStore.from(context).getBoolean("Notification Setting");
    }

    /**
     * True when any of the three previous-location values is non-empty. showHome uses it to tell a
     * first launch, where it subscribes, from a later launch, where it compares.
     */
    private boolean hasPreviousLocation() {

        return !PreferenceStore.from(context).getString("Previous User's city").isEmpty() ||
                !PreferenceStore.from(context).getString("Previous User's state").isEmpty() ||
                !PreferenceStore.from(context).getString(" Previous User's country").isEmpty();
    }

    /**
     * Both branches share the same UI and location setup. With a cached response the screen
     * renders at once from the cache; without one it fetches, unless skipNextLoad asks to skip
     * this one pass. The settings and navigation flags are then handled after either branch.
     */
    private void restoreHomeScreen() {

        String response = PreferenceStore.from(context).getString("Home screen response");
        HomeBaseResponseModel data = null;

        // offline mode
        if (response != null && !response.isEmpty()) {

            loadFromNetwork = false;

            initActivityUi();
            mHotKeyPanel.setButtonStateOfScreen(HotKeyPanel.ScreenType.Home);
            mInfoPanel.setInfoPanelCallbacks(this);

            if (MGDUtils.hasLocationOrCity(context)) {

                latitude = PreferenceStore.from(context).getString("Latitude");
                longitude = PreferenceStore.from(context).getString("Longitude");

                usedGpsLocation = PreferenceStore.from(context).getBoolean("Used gps location");
            }


            if (MGDUtils.isLocationEnabled(context)) {

                String locationPref = PreferenceStore.from(context).getString("User set location");

                // Compares the preference by exact string. Any value other than "auto detect"
                // makes the activity prompt for a location change.
                if (locationPref.equals("auto detect")) {

                    // credentials updated to sharedpreference
                    activity.handleLocationUpdate();

                } else {

                    // credentials updated to sharedpreference
                    activity.promptLocationChange();
                }
            }

            // Rendering from the cache goes through showHome with loadFromNetwork false, so the
            // listener receives the stored menu.
            data = new Gson().fromJson(response, HomeBaseResponseModel.class);


            showHome(data);


        } else {

            loadFromNetwork = true;

            initActivityUi();
            mHotKeyPanel.setButtonStateOfScreen(HotKeyPanel.ScreenType.Home);
            mInfoPanel.setInfoPanelCallbacks(this);

            if (MGDUtils.hasLocationOrCity(context)) {

                latitude = PreferenceStore.from(context).getString("Latitude");
                longitude = PreferenceStore.from(context).getString("Longitude");
                usedGpsLocation = PreferenceStore.from(context).getBoolean("Used gps location");
            }


            if (MGDUtils.isLocationEnabled(context)) {

                String locationPref = PreferenceStore.from(context).getString("User set location");

                if (locationPref.equals("auto detect")) {

                    // credentials updated to sharedpreference
                    activity.handleLocationUpdate();

                } else {

                    // credentials updated to sharedpreference
                    activity.promptLocationChange();
                }
            }

            // skipNextLoad suppresses exactly one fetch and is then cleared, so the next restore
            // without a cache fetches again.
            if (!skipNextLoad && (response == null || response.isEmpty())) {

                loadHomeScreen();

            } else {

                skipNextLoad = false;
            }

        }


        // A location change made in settings clears the rate labels and refetches by coordinates.
        // topicChanged makes the following showHome re-register topics. onResume later resets the
        // flag itself.
        if (PreferenceStore.from(context).getString("location_change_from_setting").equalsIgnoreCase("true")) {

            refreshInfoPanel();
            reloadHomeData();
            MGDUtils.dismissAlerts();
            topicChanged = true;
        }


        // "no_data_set" scrolls to the profile progress card. This needs a cached response whose
        // profile progress is present, because its position is read without a null check. The flag
        // is then set so that the scroll does not repeat.
        if (PreferenceStore.from(context).getString("homescreen_navigation").equalsIgnoreCase("no_data_set")) {

            response = PreferenceStore.from(context).getString("Home screen response");

            data = new Gson().fromJson(response, HomeBaseResponseModel.class);

            mContentSection.scrollToPosition(data.getHomeScreenData().getProfileProgress().getPosition() - 1);

            PreferenceStore.from(context).putString("homescreen_navigation", "no_scroll_required");
            Objects.requireNonNull(mContentSection.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Opens the video screen for a result. onActivityResult reads that result to decide whether
     * the next restore fetches.
     */
    private void openYouTube(String videoId) {

        Intent ytIntent = new Intent(getActivity(), YouTubeActivity.class);
        ytIntent.putExtra("youtube video id", videoId);

        startActivityForResult(ytIntent, YouTubeActivity.youTubeRequestCode);
        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.face_out);

    }

    /**
     * Clears the rate, currency and gold-rate label before a reload, so values for the old
     * location are not shown while the new data loads.
     */
    private void refreshInfoPanel() {
        mInfoPanel.hideCurrentRate();
        mInfoPanel.hideCurrencyCode();
        mInfoPanel.hideGoldRateLabel();
    }

    public HomeScreenFragment() {
    }

    /**
     * Attaches an empty arguments Bundle; no parameters are passed.
     */
    public static HomeScreenFragment newInstance() {

        HomeScreenFragment fragment = new HomeScreenFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The empty state argument makes unsubscribeLocationTopics drop only the old city topic before
     * the new city is subscribed and stored.
     */
    private void updateCityTopic(String existingCity) {

        unsubscribeLocationTopics("", existingCity);
        AnalyticsHelper.subscribeTopic("android_" + previousCity.replace(" ", ""));
        PreferenceStore.from(context).putString("Previous User's city", previousCity);
    }

    /**
     * Drops the old country, state and city topics, then subscribes and stores the new ones.
     * existingCountry must be non-null, and the stored state and city must be non-null strings,
     * because string methods are called on them.
     */
    private void updateCountryTopics(final String existingCountry, final String existingState, final String existingCity) {

        AnalyticsHelper.unsubscribeTopic("android_" + existingCountry.replace(" ", ""));
        unsubscribeLocationTopics(existingState, existingCity);
        AnalyticsHelper.subscribeTopic("android_" + previousCountry.replace(" ", ""));
        PreferenceStore.from(context).putString(" Previous User's country", previousCountry);

        if (previousState != null) {
            AnalyticsHelper.subscribeTopic("android_" + previousState.replace(" ", ""));
            PreferenceStore.from(context).putString("Previous User's state", previousState);
        }

        if (previousCity != null) {
            AnalyticsHelper.subscribeTopic("android_" + previousCity.replace(" ", ""));
            PreferenceStore.from(context).putString("Previous User's city", previousCity);
        }

    }

    /**
     * Used when the country is unchanged: it swaps the state topic and resubscribes the current
     * city, since a city belongs to its state.
     */
    private void updateStateTopics(final String existingState, final String existingCity) {

        unsubscribeLocationTopics(existingState, existingCity);
        AnalyticsHelper.subscribeTopic("android_" + previousState.replace(" ", ""));
        PreferenceStore.from(context).putString("Previous User's state", previousState);

        if (previousCity != null) {
            AnalyticsHelper.subscribeTopic("android_" + previousCity.replace(" ", ""));
            PreferenceStore.from(context).putString("Previous User's city", previousCity);
        }
    }

    /**
     * Sends the full current topic set with the device ID to the server. A missing state or city
     * is sent as an empty string.
     */
    private void registerTopics() {

        TopicRegistrationModel model = new TopicRegistrationModel();
        model.setDeviceId(MGDUtils.getAndroidSecureId(context));

        model.setCountryTopic("android_" + previousCountry.replace(" ", ""));

        if (previousState != null) {

            model.setStateTopic("android_" + previousState.replace(" ", ""));

        } else {

            model.setStateTopic("");
        }

        if (previousCity != null) {

            model.setCityTopic("android_" + previousCity.replace(" ", ""));

        } else {

            model.setCityTopic("");
        }

        new TopicRegistrationPresenter(context).registerTopic(model);
    }

    /**
     * An empty name means that level has no topic, so no unsubscribe call is made for it.
     */
    private void unsubscribeLocationTopics(String state, String city) {

        if (!state.isEmpty()) {
            AnalyticsHelper.unsubscribeTopic("android_" + state.replace(" ", ""));
        }

        if (!city.isEmpty()) {
            AnalyticsHelper.unsubscribeTopic("android_" + city.replace(" ", ""));
        }


    }

    /**
     * Stores the details of the first AssuranceModel in the map as JSON; buildItemMap puts at most
     * one. When none exists, it writes an empty string, so that a list from an older response does
     * not linger.
     */
    private void storeAssuranceList(Map<Integer, Object> data) {

        for (Integer key : data.keySet()) {

            if (data.get(key) instanceof AssuranceModel) {

                AssuranceModel model = (AssuranceModel) data.get(key);
                PreferenceStore.from(activity).putString("assurance list", new Gson().toJson(model.getAssuranceDetails()));
                return;
            }
        }

        PreferenceStore.from(activity).putString("assurance list", "");
    }

    /**
     * The host must implement HomeScreenListener and extend BaseActivity, otherwise these casts
     * throw ClassCastException. The host also receives this fragment as its presenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (HomeScreenListener) context;
        this.activity = (BaseActivity) context;


        this.activity.setPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Every PreferenceStore call in this class reads this field, so the other methods work
        // only after this line has run.
        this.context = getContext();


        View contentView = inflater.inflate(R.layout.fragment_home_screen, container, false);

        // Views must be bound before restoreHomeScreen, because it calls methods on the info
        // panel, hot key panel and list.
        ButterKnife.bind(this, contentView);


        AnalyticsHelper.logEvent(getActivity(), "View_Home");
        AnalyticsHelper.setAnalyticsUser(getActivity());
        AnalyticsHelper.trackFirstInstall(getActivity());
        // On the first launch after install, this also sends the notification registration.
        checkFirstInstall(getActivity());

        restoreHomeScreen();

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // A pull-to-refresh repeats the restore setup and then always fetches, or falls back to
        // the cache when offline. The spinner is stopped at once, and the activity progress
        // indicator covers the request instead.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadFromNetwork = true;
                initActivityUi();
                mHotKeyPanel.setButtonStateOfScreen(HotKeyPanel.ScreenType.Home);
                mInfoPanel.setInfoPanelCallbacks(HomeScreenFragment.this);

                if (MGDUtils.hasLocationOrCity(context)) {

                    latitude = PreferenceStore.from(context).getString("Latitude");
                    longitude = PreferenceStore.from(context).getString("Longitude");

                    usedGpsLocation = PreferenceStore.from(context).getBoolean("Used gps location");
                }


                if (MGDUtils.isLocationEnabled(context)) {

                    String locationPref = PreferenceStore.from(context).getString("User set location");

                    if (locationPref.equals("auto detect")) {

                        // credentials updated to sharedpreference
                        activity.handleLocationUpdate();

                    } else {

                        // credentials updated to sharedpreference
                        activity.promptLocationChange();
                    }
                }

                loadHomeScreen();

                refreshLayout.setRefreshing(false);
            }
        });


        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();


        String response = PreferenceStore.from(context).getString("Home screen response");

        // Parsed before the branches; it can be null when no response has been cached, which the
        // scroll_up branch checks.
        HomeBaseResponseModel data = new Gson().fromJson(response, HomeBaseResponseModel.class);

        // restoreHomeScreen has already reloaded for a change made in settings, so this only
        // resets the navigation and settings flags.
        if (PreferenceStore.from(context).getString("location_change_from_setting").equalsIgnoreCase("true")) {
            PreferenceStore.from(context).putString("homescreen_navigation", "no_scroll_required");
            PreferenceStore.from(context).putString("location_change_from_setting", "false");
        } else if (PreferenceStore.from(context).getString("homescreen_navigation").equalsIgnoreCase("scroll_up")) {

            mContentSection.scrollToPosition(0);

            if (data != null) {

                PreferenceStore.from(context).putString("homescreen_navigation", "no_scroll_required");
                showHome(data);
                Objects.requireNonNull(mContentSection.getAdapter()).notifyDataSetChanged();
            }

            PreferenceStore.from(context).putString("homescreen_navigation", "no_scroll_required");
        }

    }

    public void setListener(HomeScreenListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the stored notification count to zero. The two session-error texts restart the main
     * screen, so those messages must match the server's wording exactly.
     */
    @Override
    public void showMessage(String message) {

        PreferenceStore.from(context).putString("Notification count", Integer.toString(0));


        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {

            activity.restartMainScreen();
        }
    }

    /**
     * Always sends a coordinate request with zero IDs and clears usingLandPage. As a result,
     * showHome may show the default-landing-page alert and overwrites the stored initial location
     * values.
     */
    public void reloadHomeData() {

        loadFromNetwork = true;

        activity.showProgress5();
        usingLandPage = false;

        usedGpsLocation = PreferenceStore.from(context).getBoolean("Used gps location");

        // credentials received from gps location
        if (usedGpsLocation) {

            latitude = PreferenceStore.from(context).getString("New latitude");
            longitude = PreferenceStore.from(context).getString("New longitude");

        } else {

            latitude = PreferenceStore.from(context).getString("Latitude");
            longitude = PreferenceStore.from(context).getString("Longitude");
        }

        HomescreenPresenter presenter = new HomescreenPresenter(context, this);

        HomeScreenRequestModel requestModel = new HomeScreenRequestModel(latitude, longitude);

        requestModel.setLocation(0, 0, 0);
        requestModel.setGPSRequest(true);

        presenter.fetchHomescreen(requestModel);

    }

    @Override
    public void showHomeError(String message) {

        activity.hideProgress();

        // The presenter can answer after the fragment has been detached; the view updates run only
        // while an activity is attached.
        if (getActivity() != null) {

            setGpsIndicator(false);

            mInfoPanel.hideCurrencyCode();
            mInfoPanel.hideGoldRateLabel();
            mInfoPanel.hideCurrentRate();

            MGDUtils.showAlertWithListener(context, new CustomAlert.DismissListener() {
                @Override
                public void onDismiss() {
                }
            }, "Fetch failed", message);
        }
    }

    /**
     * Entry point for both network responses and cached data; it renders the content and then
     * updates location preferences, the info panel and notification topics.
     */
    @Override
    public void showHome(HomeBaseResponseModel data) {

        activity.hideProgress();

        if (getActivity() != null) {

            homeItems = buildItemMap(data);
            storeAssuranceList(homeItems);


            // A new adapter is set on every call, so the list always reflects the latest map.
            // Product taps open the detail screen for a result that onActivityResult handles.
            mContentSection.setAdapter(new HomeScreenAdapter(homeItems, new HomeScreenAdapter.HomeScreenListener() {

                @Override
                public void onVideoSelected(String videoId) {

                    openYouTube(videoId);
                }

                @Override
                public void onProductSelected(ProductCatalogueModel model) {

                    Intent itemIntent = new Intent(getActivity(), ProductCatalogueDetailActivity.class);
                    itemIntent.putExtra("catalogue Id", model.getCatalogueId());
                    itemIntent.putExtra("catalogue name", model.getCatalogueName());

                    startActivityForResult(itemIntent, ProductCatalogueDetailActivity.REQUEST_CODE_LOGIN);
                }
            }, context));


            PreferenceStore.from(context).getString("Latitude");
            PreferenceStore.from(context).getString("Longitude");

            // The IDs are stored as strings for loadHomeScreen to parse. Setting "Use land page
            // id" to true makes the next loadHomeScreen request by these IDs instead of by
            // coordinates.
            PreferenceStore.from(context).putString("User's country", Integer.toString(data.getCountryId()));
            PreferenceStore.from(context).putString("User's state", Integer.toString(data.getStateId()));
            PreferenceStore.from(context).putString("User's city", Integer.toString(data.getCityId()));
            PreferenceStore.from(context).putBoolean("Use land page id", true);

            // landpage id
            PreferenceStore.from(context).putBoolean("is default landpage", data.isDefault());

            // These fields feed the topic subscription code and the initial-location values below.
            previousCity = data.getCity();
            previousState = data.getState();
            previousCountry = data.getCountry();
            address = data.getGpsLocation();

            MGDUtils.dismissAlerts();

            // showing default city landing page alert
            if (data.isDefault() && !usingLandPage) {

                String title = getString(R.string.home_screen);
                String msg = getString(R.string.landpage_is_default);


                MGDUtils.showStoredAlert(context, title, msg);
            }


            if (PreferenceStore.from(context).getBoolean("Used gps location")) {

                PreferenceStore.from(context).getString("New latitude");
                PreferenceStore.from(context).getString("New longitude");
            }

            // After a network load the listener's onHomeReady runs once, and the flag is reset.
            // After a cached load the stored menu is passed to onMenuLoaded, or onHomeReady runs
            // when no menu is cached.
            if (loadFromNetwork) {

                if (listener != null && MGDUtils.isNetworkAvailable(context)) {
                    listener.onHomeReady();
                }

                loadFromNetwork = false;

            } else {

                String response = PreferenceStore.from(context).getString("Gold Rate response");

                GoldRateResponseModel goldRateResponseModel = new Gson()
                        .fromJson(response, GoldRateResponseModel.class);


                if (listener != null) {

                    response = PreferenceStore.from(context).getString("Menu Data Response");
                    CMSResponseModel.CMSData data1 = new Gson().fromJson(response, CMSResponseModel.CMSData.class);

                    if (response == null || response.isEmpty()) {
                        listener.onHomeReady();
                    } else {
                        listener.onMenuLoaded(data1);
                    }
                }
            }


            // A coordinate request records the detected location as the initial values and shows
            // it. A landing-page request shows the initial values stored by an earlier coordinate
            // response instead.
            if (!usingLandPage) {
                PreferenceStore.from(context).putString("Initial user city", previousCity);
                PreferenceStore.from(context).putString("Initial user state", previousState);
                PreferenceStore.from(context).putString("Initial user country", previousCountry);
                PreferenceStore.from(context).putString("Initial user address", address);
                PreferenceStore.from(context).putBoolean("is default landpage", data.isDefault());

                updateLocationPanel(address, previousCity, previousState, previousCountry);
            } else {

                String initialCity = PreferenceStore.from(getContext()).getString("Initial user city");
                String initialState = PreferenceStore.from(getContext()).getString("Initial user state");
                String initialCountry = PreferenceStore.from(getContext()).getString("Initial user country");
                String initialAddress = PreferenceStore.from(getContext()).getString("Initial user address");
                updateLocationPanel(initialAddress, initialCity, initialState, initialCountry);
            }

            usedGpsLocation = PreferenceStore.from(context).getBoolean("Used gps location");

            setGpsIndicator(usedGpsLocation);

            // With notifications on, the first launch subscribes and later launches compare
            // against the stored location. With notifications off, only the stored location is
            // updated.
            if (isNotificationEnabled()) {

                if (!hasPreviousLocation()) {


                    // first time launch , after installation
                    subscribeLocationTopics();

                } else {
                    // subsequent launch
                    checkLocationChange();
                }

            } else {
                savePreviousLocation();
            }


            // check for topic change , then register all

            String topicChanged = PreferenceStore.from(context).getString("Topic changed");

            if (topicChanged.equalsIgnoreCase("true")) {
                this.topicChanged = true;
                PreferenceStore.from(context).putString("Topic changed", "false");
            }

            // Server registration happens at most once per set flag, because the field is cleared
            // right after.
            if (this.topicChanged) {
                registerTopics();
                this.topicChanged = false;
            }
        }
    }

    /**
     * Sends the device ID and the stored instance ID to the server, with an empty token string.
     */
    public void registerNotificationToken() {
        NotificationRequestModel requestModel = new NotificationRequestModel();
        requestModel.setToken("");
        requestModel.setDeviceId(MGDUtils.getAndroidSecureId(context));
        requestModel.setFirebaseInstanceId(PreferenceStore.from(context).getString("Firebase Instance id"));
        new NotificationPresenter2(context).sendNotification(requestModel);
    }

    /**
     * The marker is written before the registration call, so registration is attempted only on the
     * first launch, even if it fails.
     */
    public void checkFirstInstall(Context context) {

        if (PreferenceStore.from(context).getString("app_first_time_install").isEmpty()) {

            PreferenceStore.from(context).putString("app_first_time_install", "app_first_time_launch");

            registerNotificationToken();

        }
    }

    /**
     * Persists the unread count and forwards it as a string to the host, for example 4 becomes
     * "4".
     */
    @Override
    public void showIndex(int index) {

        PreferenceStore.from(context).putString("Notification count", Integer.toString(index));

        if (listener != null) {
            listener.setNotificationCount(Integer.toString(index));
        }

    }

    /**
     * Refreshes the current list, then re-renders from the cached response 500 ms later on the
     * main thread. The response is parsed before posting, so a cache write during the delay is not
     * picked up.
     */
    @Override
    public void onActionComplete() {

        Objects.requireNonNull(mContentSection.getAdapter()).notifyDataSetChanged();


        String response = PreferenceStore.from(context).getString("Home screen response");
        final HomeBaseResponseModel baseModel = new Gson().fromJson(response, HomeBaseResponseModel.class);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showHome(baseModel);
            }
        }, 500);
    }

    /**
     * Runs when the "Location Changed" alert is dismissed. Clearing "Use land page id" makes later
     * loads use coordinates, and the GPS flag follows the user's location preference. The info
     * panel is then cleared and the data reloaded, and topics are re-registered on the next
     * showHome.
     */
    @Override
    public void onDismiss() {


        PreferenceStore.from(context).putBoolean("Use land page id", false);

        String type = PreferenceStore.from(getContext()).getString("User set location");

        boolean usingAutoDetect = type.equals("auto detect");
        PreferenceStore.from(context).putBoolean("Used gps location", usingAutoDetect);


        refreshInfoPanel();
        reloadHomeData();

        topicChanged = true;
    }

    /**
     * Passes this fragment as the dismiss listener, so closing the alert triggers onDismiss and a
     * reload.
     */
    @Override
    public void onLocationOptionSelected() {

        MGDUtils.showAlertWithListener(context, this, "Location Changed", "Location changed successfully");
    }

    /**
     * Called when the request fails for lack of connectivity; it hides the progress indicator and
     * shows the no-internet alert only while attached.
     */
    @Override
    public void hideLoading() {

        activity.hideProgress();

        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(getActivity());
        }
    }

    /**
     * Returning from product details always skips the next fetch. Returning from the video screen
     * allows the next fetch when result data came back and skips it when none did. Any request
     * code other than the video one, including the product one, is passed on to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == ProductCatalogueDetailActivity.REQUEST_CODE_LOGIN) {

            skipNextLoad = true;
        }

        if (requestCode == YouTubeActivity.youTubeRequestCode) {

            if (data != null) {

                skipNextLoad = false;

            } else {

                skipNextLoad = true;
            }

        } else {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Callbacks the host activity provides: the unread notification count, a signal that fresh
     * home data is ready, and the replay of cached menu data.
     */
    public interface HomeScreenListener {

        void setNotificationCount(String notificationCount);

        void onHomeReady();

        void onMenuLoaded(CMSResponseModel.CMSData data);
    }
}
