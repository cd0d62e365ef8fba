/*
 * Hosts the app's main screen: a drawer with an expandable navigation menu, a custom toolbar and a
 * fragment container whose screens are opened through HomeNavigator. onCreate may first route to a
 * screen named by an intent extra, then binds the views, builds a default menu from string arrays
 * and adds a headless location-finder fragment. onResume refreshes the notification badge,
 * registers the notification receiver, and either handles a notification intent or picks a start
 * screen and checks location. Presenter callbacks feed back into the activity: CMS data rebuilds
 * the drawer menu, unread counts update the badges, and linked-account details are scored into a
 * profile-completion percentage shown in the drawer header. Much shared state lives in
 * PreferenceStore under string keys, and login is started for a result whose request code
 * onActivityResult later uses to decide which screen to open.
 */
package caltelin.qburst.com.caltelin.activities;

import android.app.Activity;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.presenter.AccountPresenter;
import app.presenter.CmsPresenter;
import app.presenter.CreateCustomerPresenter2;
import app.presenter.ProfileDetailPresenter;
import app.presenter.UnreadCountPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.ui.callbacks.AccountView;
import app.ui.callbacks.BaseView;
import app.ui.callbacks.CmsView;
import app.ui.callbacks.EmptyStateView;
import app.ui.callbacks.IndexedMessageView;
import app.ui.callbacks.LinkedAccountsRefreshView;
import app.ui.callbacks.SimpleActionView;

import app.adapters.DrawerMenuAdapter;
import navigation.HomeNavigator;
import preferences.PreferenceStore;
import app.image.PermissionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import caltelin.qburst.com.caltelin.app.MGDConstants;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.adapters.InvoiceAdapter;
import caltelin.qburst.com.caltelin.fragments.BrandsFragment;
import caltelin.qburst.com.caltelin.fragments.CreateAppointmentFragment;
import caltelin.qburst.com.caltelin.fragments.CreateDeliverySlipFragment;
import caltelin.qburst.com.caltelin.fragments.GoldNotificationFragment;
import caltelin.qburst.com.caltelin.fragments.HomeScreenFragment;
import caltelin.qburst.com.caltelin.fragments.MySchemesFragment;
import caltelin.qburst.com.caltelin.fragments.NotificationFragment;
import caltelin.qburst.com.caltelin.fragments.OffersFragment;
import caltelin.qburst.com.caltelin.fragments.SchemesFragment;
import caltelin.qburst.com.caltelin.fragments.SettingsFragment;
import caltelin.qburst.com.caltelin.fragments.StoreLocatorFragment;
import caltelin.qburst.com.caltelin.models.CMSResponseModel;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;
import caltelin.qburst.com.caltelin.models.LogoutRequestModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.LocationFinderFragment;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

/*
 * Main screen activity displayed when user launches the application or clicks on notifications.
 * It loads home screen as it's fragment,
 * It holds navigation drawer, toolbar and menu items associated in it..
 * User interactions are handled here too,and event handlings are done here.
 */
public class BaseActivity extends CommonActivity implements HomeScreenFragment.HomeScreenListener, CmsView, CustomDialog.DialogListener, CustomAlert.DismissListener, EmptyStateView, LocationFinderFragment.LocationListener, GoogleApiClient.OnConnectionFailedListener, MGDToolBarLayout.ToolbarListener, IndexedMessageView, BaseView, LinkedAccountsRefreshView {


    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null until setContentView
     * and bind have run. initViews, setSupportActionBar and setupListeners all come after bind for
     * that reason.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.frgmnt_layout)
    LinearLayout frgmntLayout;
    @BindView(R.id.nav_menu)
    ExpandableListView navigationMenu;
    @BindView(R.id.main_toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.notification_count)
    TextView mNotificationCount;
    @BindView(R.id.page_title)
    TextView pageTitle;
    /**
     * Replaced each time the menu is rebuilt: default menu, CMS menu or CMS error. Callers that
     * can run before any menu exists, such as showIndex and updateNotificationBadge, test it for
     * null first.
     */
    private DrawerMenuAdapter navigationAdapter;
    /**
     * Maps each top-level drawer title to its child titles. It is built as a TreeMap, so its keys
     * are sorted by name, and the adapter also receives the separate title list alongside it.
     */
    private Map<String, List<String>> menuMap;
    /**
     * Starts as an empty ArrayList, then loadMenuItems replaces it with an Arrays.asList view of
     * the guest or user string array. That view is fixed-size, so callers must not add or remove
     * entries.
     */
    private List<String> menuItems;
    /**
     * Kept as a field because handleFragmentBack reads and resets its navigating flag after a
     * Plans child click.
     */
    private ChildClickListener childClickListener;

    /**
     * The header views from here to the percentage text are found in the inflated drawer header in
     * initViews. updateGreetings shows or hides them by login state and linked accounts.
     */
    private ConstraintLayout greetingsLayout;
    private FontTextView greetingsText;
    private FontTextView viewAccountsText;
    private CircularProgressBar progressBar;
    private CardView progressBarBackground;
    private FontTextView progressBarText;
    private FontTextView percentageText;
    /**
     * Filled from the "Manual Selection" extra by readIntentExtras. It suppresses one GPS alert in
     * showGpsRequiredAlert, which clears it afterwards.
     */
    private boolean isFromNotification;
    /**
     * Static and shared by every instance: onStart sets it true and onStop sets it false.
     */
    public static boolean isActivityVisible;
    /**
     * Last count string received through showIndex or setNotificationCount. populateNavigationMenu
     * hands it to each newly built adapter, so the drawer badge survives a menu rebuild.
     */
    private String notificationCountText;
    private HomeNavigator navigationHelper;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Set once by checkLocationOnResume the first time permission is found missing, so that branch
     * only runs its body once per activity instance.
     */
    private boolean isLocationPermissionAsked;
    /**
     * Last CMS menu response. While it is non-null, resetMainScreen, refreshUserData and onResume
     * rebuild the drawer from it instead of from the string arrays.
     */
    private CMSResponseModel.CMSData cmsData;
    /**
     * Set true by promptLocationChange and read by onDialogCancel and handleLocationUpdate;
     * setLocationStatus also mirrors it to the "Location Status" preference.
     */
    private boolean isLocationSet;
    /**
     * Assigned through setPresenter. resetMainScreen calls onActionComplete on it first thing, so
     * it must have been set before any path that reaches resetMainScreen.
     */
    private SimpleActionView locationCallback;
    /**
     * The "From screen" extra; resolveStartScreen uses it to choose the first fragment when the
     * container is empty.
     */
    private String fromScreen;
    /**
     * Static, so another screen can set it through setPendingScreen before login.
     * handleResultSeven and handleLoginResult read it and reset it to null afterwards.
     */
    private static String pendingScreen;

    private boolean isNotificationRequired = true;
    /**
     * When true, back from MySchemesFragment pops the back stack instead of opening Plans;
     * handleFragmentBack resets it to false.
     */
    public Boolean isBackFromScheme = false;
    /**
     * requestInAppReview creates the manager and asks for review info asynchronously;
     * onReviewInfoReady stores the result in reviewInfo2. launchReviewFlow does nothing while
     * reviewInfo2 is still null.
     */
    ReviewManager reviewManager2;
    ReviewInfo reviewInfo2 = null;
    /**
     * Static progress dialog shared by every show/hide helper and also handed to InvoiceAdapter
     * for PDF downloads; initViews creates it with this activity.
     */
    public static CustomProgressDialog progressDialog5;
    /**
     * Set by onLocationChanged when a new fix differs from the stored one, and consumed and
     * cleared by handleLocationUpdate.
     */
    private boolean isGpsLocationChanged;
    /**
     * The latest fix from onLocationChanged; handleLocationUpdate writes these two values to
     * preferences as strings.
     */
    private double latitude;
    private double longitude;
    private boolean isOffersBackPending;
    /**
     * Set by showLinkedAccounts; fetchNationalityData and computeProfileCompletion both iterate
     * it, so it must be set before either runs.
     */
    List<LinkedAccountsModel> linkedAccounts;
    /**
     * Chosen in fetchNationalityData from the India or the global list in preferences;
     * computeProfileCompletion uses it to learn whether a country has states.
     */
    private GetNationalityList nationalityList;
    /**
     * nationalityCheckCount is the number of "self" linked accounts, processedCount the number of
     * scored responses, and totalPercentage the sum of their scores. The stored average is written
     * once the first two are equal.
     */
    private int nationalityCheckCount = 0;
    private int processedCount = 0;
    private int totalPercentage = 0;


    /**
     * Headless fragment added in showLocationFinder; checkLocationOnResume calls findLocation on
     * it, and it reports back through the LocationListener methods.
     */
    private LocationFinderFragment locationFinderDialog;

    /**
     * Loaded from preferences in fetchNotifications and turned into notification topic strings
     * there.
     */
    private String initialUserState;
    private String initialUserCity;


    private String initialUserCountry;

    /*
     * Receives new-notification broadcasts and increments the notification count shown in the toolbar and side bar.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resetting "notification_number" to "false" keeps onResume from counting this same
            // notification a second time.
            PreferenceStore.getInstance(BaseActivity.this).putString("notification_number", "false");
            refreshNotificationCount();

        }
    };


    /**
     * Routes to a screen named by the extra first, then sets up the layout. The extra switch runs
     * before setContentView, and extras that match no case fall through with no action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getStringExtra(getString(R.string.extra)) != null) {
            switch (getIntent().getStringExtra(getString(R.string.extra))) {
                case "openHomeFragment":
                    HomeNavigator.getInstance(this).openHome();
                    break;
                case "openStoreLocatorFragment":
                    HomeNavigator.getInstance(this).openStoreLocator();
                    break;
                case "openMyAccountFragment":
                    // An empty session token means nobody is logged in. Login is started with
                    // request code 5, and onActivityResult opens My Account when the result is
                    // also 5.
                    if (PreferenceStore.getInstance(this).getString("Session Token").isEmpty()) {
                        openLoginScreen(5);
                    } else {
                        HomeNavigator.getInstance(this).openMyAccount();
                    }

                    break;
                case "openBrandsFragment":
                    HomeNavigator.getInstance(this).openBrands();
                    break;
                case "openOfferFragment":
                    HomeNavigator.getInstance(this).openPromotions();
                    break;
                case "Gold Rate":
                    HomeNavigator.getInstance(this).openGoldRate();
                    break;
                case "openQrKeyFragment":
                    // Hands WebViewHotKeyPanel the fragment currently in the container before any
                    // price-summary or login screen is started.
                    WebViewHotKeyPanel.setFromScreen(getSupportFragmentManager().findFragmentById(R.id.container));

                    if (MGDUtils.isLoggedIn(this)) {
                        openPriceSummary();
                    } else {
                        // Logged-out users with camera permission go to login under code 11, whose
                        // result opens the price summary once logged in. Without permission the
                        // permission request comes first, and onRequestPermissionsResult picks
                        // login or price summary.
                        if (PermissionHelper.hasCameraPermission(this)) {
                            openLoginScreen(11);
                        } else {
                            PermissionHelper.requestCameraPermission(this);
                        }
                    }

                    break;
            }

        }


        // setContentView and bind must come before initViews, because initViews uses the bound
        // navigationMenu and toolbar.
        setContentView(R.layout.activity_home);

        ButterKnife.bind(this);

        initViews();
        // The toolbar becomes the action bar before setupDrawerToggle, which builds its toggle
        // around the same toolbar.
        setSupportActionBar(toolbar);
        setupListeners();
        // The location finder is added during onCreate, so locationFinderDialog is already set
        // when onResume calls checkLocationOnResume.
        showLocationFinder();
        setupDrawerToggle();
        // fromScreen and isFromNotification are read last; onResume runs after onCreate, so
        // resolveStartScreen and the GPS alert still see them.
        readIntentExtras();
    }

    /**
     * Returns the screen to a fresh state after a session error or an empty-state callback:
     * progress hidden, drawer unlocked and closed, session data cleared, badges refreshed,
     * greeting hidden, home opened. The menu is rebuilt after clearSessionData, so the login
     * checks inside the rebuild see the state left after clearing, for example "Login" rather than
     * "Log out".
     */
    private void resetMainScreen() {
        locationCallback.onActionComplete();
        hideProgress();
        unlockDrawer();
        clearSessionData();
        fetchNotifications();
        updateNotificationBadge();
        drawerLayout.closeDrawer(Gravity.START);
        hideGreetingsView();
        HomeNavigator.getInstance(this).openHome();

        if (cmsData != null) {
            populateMenuFromCms();
        } else {
            loadDefaultMenu();
        }

        registerNotificationToken();
    }

    /**
     * Links the drawer to the toolbar's hamburger icon. Opening or closing the drawer calls
     * invalidateOptionsMenu so the options menu is rebuilt for the new state.
     */
    private void setupDrawerToggle() {
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();
            }
        };

        drawerToggle.setDrawerIndicatorEnabled(true);

        drawerLayout.setDrawerListener(drawerToggle);
        // syncState sets the indicator to match whether the drawer is currently open, which the
        // toggle does not do on its own at creation.
        drawerToggle.syncState();
    }

    /**
     * Collapses every group whose index differs from position. Passing -1, as onDrawerSlide does,
     * matches no index, so every group is collapsed.
     */
    private void collapseOtherGroups(int position) {
        if (navigationAdapter != null) {
            for (int i = 0; i < navigationAdapter.getGroupCount(); i++) {
                if (position != i) {
                    navigationMenu.collapseGroup(i);
                }
            }
        }
    }

    /**
     * Builds the drawer header and the first menu. The header is inflated without a parent and
     * added to the list before loadDefaultMenu sets the adapter, and its child views must be found
     * before updateGreetings uses them.
     */
    private void initViews() {
        isLocationPermissionAsked = false;
        childClickListener = new ChildClickListener();
        menuItems = new ArrayList<>();
        progressDialog5 = new CustomProgressDialog(BaseActivity.this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View header = inflater.inflate(R.layout.nav_header_home, null);

        greetingsText = header.findViewById(R.id.greetings);

        greetingsLayout = header.findViewById(R.id.greetings_layout);
        viewAccountsText = header.findViewById(R.id.tv_view_accounts);

        progressBar = header.findViewById(R.id.progress_bar);
        progressBarBackground = header.findViewById(R.id.progress_bar_bg);
        progressBarText = header.findViewById(R.id.progress_bar_text);
        percentageText = header.findViewById(R.id.text_percentage);


        navigationMenu.addHeaderView(header);

        // Runs after every header view is assigned, because updateGreetings changes their
        // visibility and padding.
        updateGreetings();

        navigationHelper = HomeNavigator.getInstance(this);
        loadDefaultMenu();
        toolbar.showHomeLogo();

        viewAccountsText.setOnClickListener(v -> onViewAccountsClick(v));


    }


    /**
     * Builds the string-array menu: loadMenuItems picks the guest or user list, buildMenuMap
     * attaches child lists, and a new adapter replaces the old one.
     */
    private void loadDefaultMenu() {
        loadMenuItems();
        menuMap = buildMenuMap(menuItems);
        navigationAdapter = new DrawerMenuAdapter(menuMap, menuItems, BaseActivity.this);
        navigationMenu.setAdapter(navigationAdapter);
    }

    /**
     * Rebuilds the drawer from the cached CMS response without a network call; callers check
     * cmsData for null first.
     */
    private void populateMenuFromCms() {
        populateNavigationMenu(menuItems, cmsData);
    }

    /**
     * Fills the drawer header. For a logged-in user it shows the welcome text with the first name,
     * then shows the profile-completion widgets only when a "self" linked account exists and a
     * percentage has been stored. Any exception is printed and the remaining steps are skipped.
     */
    public void updateGreetings() {
        try {
            if (MGDUtils.isLoggedIn(this)) {
                greetingsText.setVisibility(View.VISIBLE);
                String customerName;
                greetingsLayout.setVisibility(View.VISIBLE);
                customerName = PreferenceStore.getInstance(this).getString("First Name");

                String greeting = getString(R.string.welcome) + " " + customerName;

                Typeface fontType = Typeface.createFromAsset(getAssets(), getString(R.string.medium));

                Spannable spannableString = new SpannableString(greeting);
                // The span starts at the first space in the greeting, so the first word keeps the
                // default font while the space and everything after it, the name included, use the
                // medium typeface.
                spannableString.setSpan(new MGDUtils.CustomTypefaceSpan("", fontType), greeting.indexOf(" "), greeting.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                greetingsText.setText(spannableString);


                List<LinkedAccountsModel> linkedAccounts;

                // Counts linked accounts whose relationship is "self", ignoring case;
                // fetchNationalityData uses the same rule to decide how many profiles to score.
                int countSelf = 0;
                linkedAccounts = PreferenceStore.getInstance(this).getLinkedAccounts("linked_accounts");
                if (!(linkedAccounts == null) && !linkedAccounts.isEmpty()) {

                    for (int i = 0; i < linkedAccounts.size(); i++) {
                        if (linkedAccounts.get(i).getRelationship().equalsIgnoreCase("self"))

                            countSelf++;

                    }

                    // With no "self" account, all completion widgets are hidden and the greeting
                    // gets the smaller top padding.
                    if (countSelf == 0) {
                        viewAccountsText.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        progressBarBackground.setVisibility(View.GONE);
                        progressBarText.setVisibility(View.GONE);
                        percentageText.setVisibility(View.GONE);
                        greetingsText.setPadding(3, 9, 0, 2);

                    } else {
                        // The widgets are shown only once "1" holds a stored percentage. While it
                        // is empty, the visibility and padding set earlier are left as they are.
                        if (!PreferenceStore.getInstance(this).getString("1").isEmpty()) {
                            viewAccountsText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.VISIBLE);
                            progressBarBackground.setVisibility(View.VISIBLE);
                            progressBarText.setVisibility(View.VISIBLE);
                            percentageText.setVisibility(View.VISIBLE);
                            greetingsText.setPadding(3, 48, 0, 5);


                            // The stored value must be integer text. For example, "77" sets the
                            // bar to 77 and the label to "77", while non-numeric text throws and
                            // lands in the catch below.
                            progressBar.setProgress(Integer.parseInt(PreferenceStore.getInstance(this).getString("1")));
                            progressBarText.setText("" + Integer.parseInt(PreferenceStore.getInstance(this).getString("1")));


                        }
                    }
                } else {
                    viewAccountsText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    progressBarBackground.setVisibility(View.GONE);
                    progressBarText.setVisibility(View.GONE);
                    percentageText.setVisibility(View.GONE);
                    greetingsText.setPadding(3, 9, 0, 2);
                }


            } else {

                greetingsText.setVisibility(View.GONE);
                greetingsLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the user or guest string array by login state; callers must rerun this after login or
     * logout for the list to change.
     */
    private void loadMenuItems() {

        boolean isLoggedIn = MGDUtils.isLoggedIn(this);
        menuItems = isLoggedIn ? Arrays.asList(getResources().getStringArray(R.array.drawer_main_menu_user))
                : Arrays.asList(getResources().getStringArray(R.array.drawer_main_menu_guest));
    }

    /**
     * Asks the CMS for the menu only when MGDUtils reports a known location or city, using the
     * stored country, state and city. showProgress5 runs before the request, and showCmsContent or
     * showCmsError hide it. With no location the menu is left unchanged.
     */
    @Override
    public void onHomeReady() {
        CmsPresenter presenter = new CmsPresenter(this, this);

        String country = PreferenceStore.getInstance(this).getString("User's country");
        String state = PreferenceStore.getInstance(this).getString("User's state");
        String city = PreferenceStore.getInstance(this).getString("User's city");

        if (MGDUtils.hasLocationOrCity(this)) {
            showProgress5();
            presenter.loadCmsContent(country, state, city);
        }
    }

    private void onViewAccountsClick(View v) {
        HomeNavigator.getInstance(this).openProfile();
        PreferenceStore.getInstance(this).putString("homescreen_navigation", "scroll_up");
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * When nobody is logged in, this opens login under request code 5 and closes the drawer. When
     * someone is logged in it opens My Account and leaves the drawer open, because
     * GroupClickListener does not close it for this item so the account sub-menu can be used.
     */
    private void onMyAccountClick() {
        if (PreferenceStore.getInstance(this).getString("Session Token").isEmpty()) {
            openLoginScreen(5);
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            HomeNavigator.getInstance(this).openMyAccount();
        }
    }

    /**
     * Stores the callback that resetMainScreen notifies first.
     */
    public void setPresenter(SimpleActionView locationPermissionView) {
        this.locationCallback = locationPermissionView;
    }

    /**
     * The same number is sent as the "To screen" extra and used as the request code, so
     * onActivityResult can tell which screen the user wanted. For example, code 9 from the gift
     * voucher action returns to the request-code-9 branch, which opens gift vouchers if login
     * succeeded.
     */
    private void openLoginScreen(int resultCode) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("To screen", resultCode);
        startActivityForResult(intent, resultCode);
    }

    /**
     * The price summary needs the camera. Without permission, only the request is made, and
     * onRequestPermissionsResult opens the screen when permission is granted.
     */
    private void openPriceSummary() {
        if (PermissionHelper.hasCameraPermission(BaseActivity.this)) {
            Intent intent = new Intent(this, PriceSummaryActivity.class);
            startActivity(intent);
        } else {
            PermissionHelper.requestCameraPermission(BaseActivity.this);
        }
    }

    private void openQrCode() {
        Intent intent = new Intent(this, QRCodeActivity.class);
        startActivity(intent);
    }

    /**
     * Stores the unread count as a string and repaints the badges. A count of 0 clears the toolbar
     * text while the adapter still receives "0", and when no adapter exists yet only the
     * preference and the toolbar are updated.
     */
    @Override
    public void showIndex(int notificationCount) {
        notificationCountText = Integer.toString(notificationCount);
        PreferenceStore.getInstance(this).putString("Notification count", notificationCountText);

        if (!notificationCountText.equals("0")) {
            toolbar.setNotificationCount(notificationCountText);
            if (navigationAdapter == null) return;
            navigationAdapter.refreshNotificationCount(notificationCountText);
        } else {
            toolbar.setNotificationCount("");
            if (navigationAdapter == null) return;
            navigationAdapter.refreshNotificationCount(notificationCountText);
        }
    }

    /**
     * With location permission, a fix is requested if any provider is on; if none is on, the GPS
     * alert is shown only on the home screen. Without permission, the only effect is to set
     * isLocationPermissionAsked once.
     */
    private void checkLocationOnResume() {
        if (hasLocationPermission()) {
            if (isLocationEnabled()) {
                locationFinderDialog.findLocation();
            } else {
                if (getCurrentFragment() instanceof HomeScreenFragment)
                    showGpsRequiredAlert();
            }
        } else {
            if (!isLocationPermissionAsked) {
                isLocationPermissionAsked = true;

            }
        }
    }

    /**
     * Builds the account children in a fixed order from the CMS flags; each title must match a
     * case in ChildClickListener, which switches on the clicked view's tag.
     */
    private List<String> buildAccountSubMenu(CMSResponseModel.CMSData cmsData) {
        List<String> subMenu = new ArrayList<>();
        if (cmsData.isProfileEnabled()) {
            subMenu.add("Profile");
        }
        if (cmsData.isInvoicesEnabled()) {
            subMenu.add("Invoices");
        }
        if (cmsData.isMyPlansEnabled()) {
            subMenu.add("Plans");
        }
        if (cmsData.isOrdersEnabled()) {
            subMenu.add("Orders");
        }
        if (cmsData.isGiftVouchersEnabled()) {
            subMenu.add("Gift Vouchers");
        }
        if (cmsData.isAdvancePaymentsEnabled()) {
            subMenu.add("Advance Payments");
        }
        return subMenu;
    }

    /**
     * Builds the top-level titles in the order listed here, keeping only those the CMS enables;
     * each title must match a case in navigateToMenuItem. The login item's text is fixed when the
     * menu is built, so the menu has to be rebuilt after login or logout to swap "Login" and "Log
     * out".
     */
    private List<String> buildMainMenu(CMSResponseModel.CMSData cmsData) {
        List<String> options = new ArrayList<>();
        if (cmsData.isNotificationsEnabled()) {
            options.add("Notifications");
        }
        if (cmsData.isGoldRateEnabled()) {
            options.add("Gold Rate");
        }
        if (cmsData.isMyAccountEnabled()) {
            options.add("My Account");
        }
        if (cmsData.isBrandsEnabled()) {
            options.add("Brands");
        }
        if (cmsData.isPlansEnabled()) {
            options.add("Plans");
        }
        if (cmsData.isContactUsEnabled()) {
            options.add("Contact Us");
        }
        if (cmsData.isAboutUsEnabled()) {
            options.add("About Us");
        }
        if (cmsData.isSettingsEnabled()) {
            options.add("Settings");
        }
        if (cmsData.isTermsEnabled()) {
            options.add("Terms and conditions");
        }
        if (cmsData.isStoreLocatorEnabled()) {
            options.add("Store Locator");
        }
        if (cmsData.isPromotionsEnabled()) {
            options.add("Promotions");
        }
        if (cmsData.isGetHelpEnabled()) {
            options.add("Get Help");
        }
        if (cmsData.isLoginEnabled()) {
            options.add(MGDUtils.isLoggedIn(this) ? "Log out" : "Login");
        }
        return options;
    }

    /**
     * Replaces the menu with the CMS-filtered one. The TreeMap sorts the keys, while
     * filteredOptions keeps the CMS order and is passed to the adapter separately.
     */
    private void populateNavigationMenu(List<String> menuItems, CMSResponseModel.CMSData cmsData) {
        menuMap = new TreeMap<>();
        List<String> accountChild = Arrays.asList(getResources().getStringArray(R.array.catalog_sub_menu));
        List<String> filteredOptions = buildMainMenu(cmsData);

        List<String> filteredSubmenu = buildAccountSubMenu(cmsData);

        for (String menuOption : filteredOptions) {

            switch (menuOption) {
                case "Product Catalog":
                    menuMap.put(menuOption, accountChild);
                    break;
                // The break sits inside the if, so for a logged-out user "My Account" falls
                // through to default and gets an empty child list, leaving a group with nothing to
                // expand.
                case "My Account":
                    if (MGDUtils.isLoggedIn(this)) {
                        menuMap.put(menuOption, filteredSubmenu);
                        break;
                    }
                default:
                    menuMap.put(menuOption, new ArrayList<>());
            }
        }

        navigationAdapter = new DrawerMenuAdapter(menuMap, filteredOptions, this);

        // A new adapter would otherwise lose the badge, so the last known count is copied onto it
        // before it is attached.
        if (notificationCountText != null) {
            navigationAdapter.setNotificationCount(notificationCountText);
        }

        navigationMenu.setAdapter(navigationAdapter);
        // Refreshes the header after the menu swap, since both depend on login state.
        updateGreetings();

    }

    /**
     * Caches the CMS data and also stores it as JSON under "Menu Data Response". A null response
     * falls back to the string-array menu, and either way the progress shown by onHomeReady is
     * hidden.
     */
    @Override
    public void showCmsContent(CMSResponseModel.CMSData cmsData) {
        this.cmsData = cmsData;

        if (cmsData != null) {
            Gson gson = new Gson();
            String responseText = gson.toJson(cmsData);
            PreferenceStore.getInstance(this).putString("Menu Data Response", responseText);
            populateNavigationMenu(menuItems, cmsData);
        } else {
            loadDefaultMenu();
        }

        hideProgress();
    }

    /**
     * A non-null menu is shown directly; null triggers a network request through onHomeReady.
     */
    @Override
    public void onMenuLoaded(CMSResponseModel.CMSData cmsData) {
        if (cmsData != null) {
            showCmsContent(cmsData);
        } else {
            onHomeReady();
        }
    }

    /**
     * Only the two session-failure messages do anything: they reset the main screen to home. Any
     * other message is ignored.
     */
    @Override
    public void showMessage(String message) {
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id"))
            restartMainScreen();
    }

    @Override
    public void showLinkedAccountsRefreshError(String message) {

    }

    /**
     * Presenter errors reset the whole screen to home with a rebuilt menu.
     */
    @Override
    public void showError(String message) {
        hideProgress();
        resetMainScreen();

    }

    /**
     * CMS failure keeps the app usable by rebuilding the string-array menu from the current
     * menuItems; unlike loadDefaultMenu, it does not reload the list by login state first.
     */
    @Override
    public void showCmsError(String message) {
        menuMap = buildMenuMap(menuItems);
        navigationAdapter = new DrawerMenuAdapter(menuMap, menuItems, BaseActivity.this);
        navigationMenu.setAdapter(navigationAdapter);
        hideProgress();

    }

    public void disableNotificationPrompt() {

        isNotificationRequired = false;
    }

    @Override
    public void showEmptyState() {
        resetMainScreen();
    }

    /**
     * Adds the location fragment with a tag but no container, so it has no view of its own and
     * only reports fixes through this activity's LocationListener methods. Each onCreate adds a
     * new one.
     */
    private void showLocationFinder() {

        locationFinderDialog = LocationFinderFragment.newInstance();
        locationFinderDialog.setListener(this);
        getSupportFragmentManager().beginTransaction().add(locationFinderDialog, "Location Finder").commit();
    }

    /**
     * Compares a new fix with the coordinates stored earlier and reacts only on the home screen:
     * in "auto detect" mode the fix is applied at once, otherwise the user is asked, subject to
     * the rate limit in promptLocationChange.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();

        // "Latitude" and "Longitude" must hold number text, because Double.parseDouble throws on
        // anything else.
        double oldLatitude = Double.parseDouble(PreferenceStore.getInstance(this).getString("Latitude"));
        double oldLongitude = Double.parseDouble(PreferenceStore.getInstance(this).getString("Longitude"));

        // While the first-time flag is set, a fix is not compared at all; it only clears the flag,
        // so the next fix is the first one compared.
        boolean locationChangedFirstTime = PreferenceStore.getInstance(this).getBoolean("Location Change for first time");

        // Coordinates are compared with exact inequality, so any difference at all counts as a
        // move.
        if (!locationChangedFirstTime && (oldLatitude != latitude || oldLongitude != longitude)) {
            isGpsLocationChanged = true;

            if (getCurrentFragment() instanceof HomeScreenFragment) {
                PreferenceStore.getInstance(this).putString("Topic changed", "true");
                String selectionMode = PreferenceStore.getInstance(this).getString("User set location");
                if (selectionMode.equals("auto detect")) {
                    handleLocationUpdate();
                } else {
                    promptLocationChange();
                }
            }
        } else if (locationChangedFirstTime) {
            PreferenceStore.getInstance(this).putBoolean("Location Change for first time", false);
        }
    }


    @Override
    public void onLastLocation(Location location) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * True when either the GPS or the network provider is on; with both off, checkLocationOnResume
     * takes the alert path.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Runs the action for a top-level drawer title. The search view is hidden first, and only
     * Store Locator shows it again. Each case returns except the three web pages, which break out
     * when there is no network so the alert below runs.
     */
    private void navigateToMenuItem(String navBack) {

        searchView.setVisibility(View.GONE);

        PreferenceStore.getInstance(this).putString("homescreen_navigation", "scroll_up");

        switch (navBack) {
            case "Store Locator":
                showStoreLocatorToolbar();
                HomeNavigator.getInstance(this).openStoreLocator();
                searchView.setVisibility(View.VISIBLE);
                return;

            case "Terms and conditions":
                if (MGDUtils.isNetworkAvailable(this)) {
                    Bundle uri = new Bundle();
                    // The page address goes through MGDUtils.buildWebViewUrl before being sent as
                    // "Web url"; the Contact Us case below sends its address unchanged.
                    uri.putString("Web url", MGDUtils.buildWebViewUrl(this, "https://customerapp.example/privacy/"));
                    uri.putString("Screen title", getString(R.string.title_terms_conditions));
                    HomeNavigator.getInstance(this).openTermsAndConditions(uri);
                    return;
                }
                break;

            case "About Us":
                if (MGDUtils.isNetworkAvailable(this)) {
                    Bundle uri = new Bundle();
                    uri.putString("Web url", MGDUtils.buildWebViewUrl(this, "https://www.store.example/media/wysiwyg/app/about-us/about-us.html"));
                    uri.putString("Screen title", getString(R.string.title_about_us));
                    HomeNavigator.getInstance(this).openAboutUs(uri);
                    return;
                }
                break;

            case "Contact Us":
                if (MGDUtils.isNetworkAvailable(this)) {
                    Bundle uri = new Bundle();
                    uri.putString("Web url", "https://customerapp.example/contactus/");
                    uri.putString("Screen title", getString(R.string.title_activity_contact_us));
                    HomeNavigator.getInstance(this).openContactUs(uri);
                    return;
                }
                break;

            case "Get Help":
                // Get Help needs a session; without one, login starts under request code 20.
                if (PreferenceStore.getInstance(this).getString("Session Token").isEmpty()) {
                    openLoginScreen(20);
                } else {
                    Intent intent = new Intent(this, GetHelpActivity.class);
                    startActivity(intent);
                }
                return;

            case "Gold Rate":
                HomeNavigator.getInstance(this).openGoldRate();
                return;

            case "Brands":
                HomeNavigator.getInstance(this).openBrands();

                return;

            case "Settings":

                HomeNavigator.getInstance(this).openSettings();
                return;

            case "Promotions":
                HomeNavigator.getInstance(this).openPromotions();

                return;

            case "Notifications":
                showStoreLocatorToolbar();
                HomeNavigator.getInstance(this).openNotifications();

                return;

            case "My Account":
                onMyAccountClick();
                return;

            case "Plans":
                HomeNavigator.getInstance(this).openPlans();
                return;

            case "Login":
                openLoginScreen(0);

                return;

            // Logout only shows progress and sends the session token to AccountPresenter, with
            // this activity as its view, from here; local state is not changed in this case.
            case "Log out":
                showProgress5();
                String sessionToken = PreferenceStore.getInstance(this).getString("Session Token");
                AccountPresenter presenter = new AccountPresenter(this, this);
                LogoutRequestModel model = new LogoutRequestModel(sessionToken);
                presenter.logout(model);
                return;

            default:
                return;
        }
        // Reached only when a web page was requested without a network connection.
        MGDUtils.showNoInternetAlert(this);
    }

    /**
     * Lets the drawer open again; onActivityResult calls this first for every returning screen.
     */
    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }


    /**
     * Keeps the drawer closed and blocks the swipe that would open it.
     */
    public void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Static so another screen can record where the user came from before this activity handles
     * the login result.
     */
    public static void setPendingScreen(String screen) {
        pendingScreen = screen;
    }

    /**
     * Handles the login result for Advance Payments. screenToOpen is the request code, 6 or 7,
     * passed on to openAdvancePayments. With resultCode 6 and an empty pendingScreen only the
     * first block runs; with pendingScreen "Home" both blocks run. pendingScreen is reset to null
     * at the end in every case.
     */
    private void handleResultSeven(int resultCode, int screenToOpen) {
        // A null pendingScreen becomes "" so the equals checks below cannot throw.
        if (pendingScreen == null) {
            pendingScreen = "";
        }

        if (resultCode == 6 || pendingScreen.equals("Home") || pendingScreen.equals("Register")) {
            if (MGDUtils.isLoggedIn(this)) {
                refreshUserData();
                HomeNavigator.getInstance(this).openAdvancePayments(screenToOpen);
            } else {
                setPendingScreen(null);
            }
        }
        if (resultCode == 7 || pendingScreen.equals("Home") || pendingScreen.equals("Register")) {
            if (MGDUtils.isLoggedIn(this)) {
                refreshUserData();
                HomeNavigator.getInstance(this).openAdvancePayments(screenToOpen);
            } else {
                setPendingScreen(null);
            }
        }
        setPendingScreen(null);
    }

    /**
     * Handles the login result for schemes: if logged in, it refreshes the menu and opens My
     * Schemes with the drawer closed. A pending "Register" or "Home" also sets isBackFromScheme,
     * so the next back press from that screen pops the back stack.
     */
    private void handleLoginResult(int resultCode) {
        if (pendingScreen == null) {
            pendingScreen = "";
        }
        if (pendingScreen.equals("Register") || pendingScreen.equals("Home")) {
            isBackFromScheme = true;
            setPendingScreen(null);
        }
        if (MGDUtils.isLoggedIn(this)) {
            refreshUserData();
            HomeNavigator.getInstance(this).openMySchemes();
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            setPendingScreen(null);
        }
    }


    /**
     * Handles clicks on drawer children by the clicked view's tag, which must match a title from
     * buildAccountSubMenu or the account_sub_menu array. The drawer is closed first, and returning
     * true marks the click as handled.
     */
    private class ChildClickListener implements ExpandableListView.OnChildClickListener {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            String menu = v.getTag().toString();
            drawerLayout.closeDrawer(Gravity.START);
            switch (menu) {
                case "Profile":
                    HomeNavigator.getInstance(BaseActivity.this).openProfile();
                    break;

                case "Invoices":
                    HomeNavigator.getInstance(BaseActivity.this).openInvoices();
                    break;

                case "Plans":
                    // The navigating flag set just below tells handleFragmentBack to pop the back
                    // stack on back, instead of opening Plans.
                    HomeNavigator.getInstance(BaseActivity.this).openMySchemes();

                    setNavigating(true);


                    break;

                case "Gift Vouchers":
                    HomeNavigator.getInstance(BaseActivity.this).openGiftVouchers();
                    break;

                case "Orders":
                    HomeNavigator.getInstance(BaseActivity.this).openOrders();
                    break;

                case "Advance Payments":
                    // Passes 7, the same value handleResultSeven forwards for request code 7.
                    HomeNavigator.getInstance(BaseActivity.this).openAdvancePayments(7);
                    break;

            }
            return true;
        }

        public boolean isNavigating() {
            return isNavigatingFlag;
        }

        public void setNavigating(boolean navigating) {
            isNavigatingFlag = navigating;
        }

        private boolean isNavigatingFlag;
    }

    /*
     * Handles clicks on the top-level items of the expandable navigation menu.
     */
    private class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        /**
         * Collapses the other groups and toggles this one, so at most one group is expanded.
         * Returning true stops ExpandableListView from applying its own expand or collapse on top
         * of toggleGroup.
         */
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            collapseOtherGroups(groupPosition);
            toggleGroup(groupPosition);

            // The drawer stays open only for "My Account", so its expanded children can still be
            // chosen.
            if (!v.getTag().toString().equals("My Account"))
                drawerLayout.closeDrawer(Gravity.START);

            String menuItem = v.getTag().toString();
            navigateToMenuItem(menuItem);
            // The keyboard is hidden after navigating, because a new screen may have focused a
            // field.
            MGDUtils.hideKeyboard(BaseActivity.this);

            return true;
        }
    }

    /**
     * Flips the group's expanded state; GroupClickListener calls it after collapseOtherGroups.
     */
    private void toggleGroup(int groupPosition) {
        if (navigationMenu.isGroupExpanded(groupPosition)) {
            navigationMenu.collapseGroup(groupPosition);
        } else {
            navigationMenu.expandGroup(groupPosition);
        }
    }

    @Override
    public void onLocationUnavailable() {
    }

    /**
     * Applies the new location, then switches the mode to "auto detect". Because onLocationChanged
     * checks that mode, later moves on the home screen are applied without asking.
     */
    @Override
    public void onDialogOk() {
        handleLocationUpdate();
        PreferenceStore.getInstance(this).putString("User set location", "auto detect");
    }

    /**
     * If promptLocationChange marked the location as set, the manual choice is kept and recorded.
     * Otherwise a stored alert explains that the manual location will be used.
     */
    @Override
    public void onDialogCancel() {

        if (isLocationSet) {

            setLocationStatus(true);
            PreferenceStore.getInstance(this).putString("User set location", "manual");

        } else {
            MGDUtils.showStoredAlert(this, "Location Fetch Failed", "You have disabled GPS.\nManually selected location will be used.");
        }

    }

    @Override
    public void onNotificationClick() {
        // openHomeScreen opens the notifications screen.
        openHomeScreen();
    }

    @Override
    public void onDismiss() {

    }

    public void hideToolbarTitle() {
        toolbar.hideTitle();
    }

    public void resetToolbar() {
        toolbar.reset();
    }

    /**
     * Keeps the field and the "Location Status" preference equal.
     */
    private void setLocationStatus(boolean locationStatus) {
        isLocationSet = locationStatus;
        PreferenceStore.getInstance(this).putBoolean("Location Status", isLocationSet);
    }

    public void hideSearchView() {
        searchView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Repaints both badges from the stored count, with the same zero rule as showIndex: "0" clears
     * the toolbar text while the adapter still gets "0".
     */
    private void updateNotificationBadge() {
        String notificationCount = PreferenceStore.getInstance(this).getString("Notification count");
        if (!notificationCount.equals("0")) {
            toolbar.setNotificationCount(notificationCount);
            if (navigationAdapter == null) return;
            navigationAdapter.refreshNotificationCount(notificationCount);
        } else {
            toolbar.setNotificationCount("");
            if (navigationAdapter == null) return;
            navigationAdapter.refreshNotificationCount(notificationCount);
        }
    }

    /**
     * Only an explicit PERMISSION_DENIED counts as missing; any other result is treated as
     * granted.
     */
    private boolean hasLocationPermission() {
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState != PackageManager.PERMISSION_DENIED;
    }

    /**
     * Wires the menu, toolbar and drawer listeners. The scrim is made transparent, so the content
     * behind an open drawer is not dimmed.
     */
    private void setupListeners() {
        navigationMenu.setOnGroupClickListener(new GroupClickListener());
        navigationMenu.setOnChildClickListener(childClickListener);
        toolbar.setListener(this);
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));


        // On each slide step the keyboard is hidden, the menu is scrolled to the top and every
        // group is collapsed, so the drawer always opens fully collapsed.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                MGDUtils.hideKeyboard(BaseActivity.this);
                navigationMenu.smoothScrollToPosition(0);
                collapseOtherGroups(-1);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });


        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (currentFragment instanceof StoreLocatorFragment) {
                    // On the store locator screen, the search view is closed again at once, the
                    // popup hidden and the "another store" panel flipped, so the search icon works
                    // as a panel toggle instead of opening a text field.
                    searchView.setIconified(true);
                    ((StoreLocatorFragment) currentFragment).setPopupVisible(false);
                    ((StoreLocatorFragment) currentFragment).setAnotherStoreVisible(!((StoreLocatorFragment) currentFragment).isAnotherStoreVisible());
                }
            }
        });
    }

    /**
     * Chooses the first screen when the container is empty. A recognised fromScreen opens that
     * screen, an unrecognised one leaves the container empty, and no fromScreen opens home. If
     * store locator is already showing, only the search view is shown; any other fragment is left
     * as it is.
     */
    private void resolveStartScreen() {
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment == null && fromScreen != null) {
            switch (fromScreen) {
                case "Home":
                    showHomeScreen();
                    break;
                case "Store Locator":
                    HomeNavigator.getInstance(this).openStoreLocator();
                    break;
                case "Gold Rate":
                    HomeNavigator.getInstance(this).openGoldRate();
                    break;
                case "Settings":
                    HomeNavigator.getInstance(this).openSettings();
                    break;
                case "Brands":
                    HomeNavigator.getInstance(this).openBrands();
                    break;
            }
        } else if (currentFragment instanceof StoreLocatorFragment) {
            searchView.setVisibility(View.VISIBLE);
        } else if (currentFragment == null) {
            HomeNavigator.getInstance(this).openHome();
        }
    }

    /**
     * Opens the screen named by the "Target ID" extra. A gift-voucher target opens only for a
     * logged-in user, and any other ID refreshes the counts and opens the notifications list.
     */
    private void handleNotificationIntent(Intent intent) {
        hideProgress();
        if (intent.hasExtra("Target ID")) {
            switch (intent.getStringExtra("Target ID")) {
                case "NC001":
                    HomeNavigator.getInstance(this).openPlans();
                    break;
                case "NC002":
                    HomeNavigator.getInstance(this).openPromotions();
                    break;
                case "NC003":
                    HomeNavigator.getInstance(this).openBrands();
                    break;
                case "gift_vouchers":
                    if (MGDUtils.isLoggedIn(this))
                        HomeNavigator.getInstance(this).openGiftVouchers();
                    break;
                default:
                    fetchNotifications();
                    HomeNavigator.getInstance(this).openNotifications();
                    break;
            }

            String notificationCount = PreferenceStore.getInstance(this).getString("Notification count");

            // The stored count is parsed, reduced by 0 and floored at 0, then stored again and
            // repainted through showIndex; for example, "3" stays "3". Empty or missing text skips
            // this step.
            if (!((notificationCount == null) || (notificationCount.isEmpty()))) {
                int currentCount = Integer.parseInt(notificationCount);
                int newCount = currentCount - 0;
                if (newCount < 0) newCount = 0;
                PreferenceStore.getInstance(this).putString("Notification count", Integer.toString(newCount));
                showIndex(newCount);
            }
        }
    }

    public void showSearchView() {
        searchView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests one linked account's details using the logged-in user's customer ID and session
     * token, plus the linked account's ID and country code. A successful response, matched by
     * "true" ignoring case, goes to computeProfileCompletion; a failed one shows the error and
     * hides progress without being counted.
     */
    private void fetchLinkedAccountDetails(String customerId, String countryCodeName) {
        CreateCustomerPresenter2 presenter = new CreateCustomerPresenter2(this, new AccountView() {
            @Override
            public void showError(String errorMessage) {
            }

            @Override
            public void showAccount(ViewAccountResponseModel account) {
                if (account.getSuccess().equalsIgnoreCase("true")) {
                    computeProfileCompletion(account);

                } else {
                    MGDUtils.showStoredAlert(BaseActivity.this, "ERROR", account.getErrorMessage());
                    hideProgress();
                }

            }

            @Override
            public void showNationalities(GetNationalityList nationalities) {

            }

            @Override
            public void showAccountError(String message) {
                hideProgress();
            }

        });

        CreateCustomerRequestModel details = new CreateCustomerRequestModel();
        details.setCustomerId(PreferenceStore.getInstance(BaseActivity.this).getString("Customer ID"));
        details.setSessionToken(PreferenceStore.getInstance(BaseActivity.this).getString("Session Token"));
        details.setCountryNameCode(countryCodeName);
        details.setMgdCustomerId(customerId);

        presenter.createCustomer(details);
        showProgress5();


    }

    /*
     * Counts the filled profile fields of a "self" account and adds its completion percentage to the total.
     * Once every "self" account is processed, the average is stored and shown in the drawer header.
     */
    private void computeProfileCompletion(ViewAccountResponseModel account) {
        // completed counts filled profile fields. The 17 unconditional checks below match the
        // divisor 17, and each available state field can add one more check.
        int completed = 0;

        // These decide the divisor at the end: each availability flag that is set adds one to it.
        Boolean isStateAvailable = false;
        Boolean isCityAvailable = false;

        // Counted before scoring, so the final check below fires on the response that completes
        // the set, whichever order the responses arrive in.
        processedCount++;


        // A text field counts as filled only when it is non-null and non-empty; the same rule
        // repeats for the other plain text fields.
        if (account.getData().getFirstName() != null && !account.getData().getFirstName().isEmpty())
            completed++;

        if (account.getData().getLastName() != null && !account.getData().getLastName().isEmpty())
            completed++;

        if (account.getData().getEmail() != null && !account.getData().getEmail().isEmpty())
            completed++;

        if (account.getData().getMobile() != null && !account.getData().getMobile().isEmpty())
            completed++;


        if (account.getData().getBirthDate() != null && !account.getData().getBirthDate().isEmpty())
            completed++;

        // Gender, and the value-holding fields that follow, count only when their inner value is
        // non-empty.
        if (account.getData().getGender() != null) {
            if (account.getData().getGender().getValue() != null && !account.getData().getGender().getValue().isEmpty())
                completed++;
        }

        if (account.getData().getCountry() != null && !account.getData().getCountry().isEmpty())
            completed++;

        if (account.getData().getMaritalStatus() != null) {
            // A name of "unknown", in any letter case, counts as unfilled, the same as null or
            // empty. Festival and age bracket follow the same rule.
            if (account.getData().getMaritalStatus().getValue() != null && !account.getData().getMaritalStatus().getValue().isEmpty() && !account.getData().getMaritalStatus().getValue().equalsIgnoreCase("unknown"))
                completed++;
        }

        if (account.getData().getMarriageDate() != null && !account.getData().getMarriageDate().isEmpty())
            completed++;

        if (account.getData().getFestival() != null) {
            if (account.getData().getFestival().getValue() != null && !account.getData().getFestival().getValue().isEmpty() && !account.getData().getFestival().getValue().equalsIgnoreCase("unknown"))
                completed++;
        }

        // Occupation goes through MGDUtils.isNotEmpty on its value rather than the inline null and
        // empty checks.
        if (account.getData().getOccupation() != null && MGDUtils.isNotEmpty(account.getData().getOccupation().getValue()))
            completed++;

        if (account.getData().getSalutation() != null) {
            if (account.getData().getSalutation() != null && !account.getData().getSalutation().isEmpty())
                completed++;
        }

        if (account.getData().getAgeBracket() != null) {
            if (account.getData().getAgeBracket().getValue() != null && !account.getData().getAgeBracket().getValue().isEmpty() && !account.getData().getAgeBracket().getValue().equalsIgnoreCase("unknown"))
                completed++;
        }

        if (account.getData().getAddress() != null && !account.getData().getAddress().isEmpty())
            completed++;

        if (account.getData().getZipCode() != null && !account.getData().getZipCode().isEmpty())
            completed++;

        if (account.getData().getResidenceCountry() != null && !account.getData().getResidenceCountry().isEmpty())
            completed++;

        if (account.getData().getCity() != null && !account.getData().getCity().isEmpty())
            completed++;
        int accountWeightage = 0;


        // Finds the linked account whose customer ID equals the response's, after trimming and
        // ignoring case. Only that account decides which state fields apply, and a response with a
        // null customer ID adds none.
        for (int i = 0; i < linkedAccounts.size(); i++) {
            if (account.getData().getCustomerId() != null) {
                if (linkedAccounts.get(i).getCustomerId() != null && linkedAccounts.get(i).getCustomerId().trim().equalsIgnoreCase(account.getData().getCustomerId().trim())) {

                    boolean isCountryIndia;
                    // A linked-account country code of "IND" or "IN" selects the branch that also
                    // checks residence state.
                    isCountryIndia = linkedAccounts.get(i).getCountryNameCode().equalsIgnoreCase("IND") || linkedAccounts.get(i).getCountryNameCode().equalsIgnoreCase("IN");

                    // Outside India, only the nationality country is looked up. A matching entry
                    // with states makes the state count toward the total, and a filled state adds
                    // one, while isCityAvailable stays false.
                    if (!isCountryIndia) {
                        isCityAvailable = false;
                        if (account.getData().getCountry() != null) {
                            for (int j = 0; j < nationalityList.getData().size(); j++) {

                                // The country code is matched against the nationality list
                                // ignoring case; the lowercasing on both sides does not change the
                                // result of equalsIgnoreCase.
                                if (nationalityList.getData().get(j).getCountryNameCode().toLowerCase(Locale.ROOT).equalsIgnoreCase(account.getData().getCountry().toLowerCase())) {
                                    if (nationalityList.getData().get(j).isStatesAvailable()) {
                                        isStateAvailable = true;
                                        if (account.getData().getState() != null) {
                                            if (!account.getData().getState().isEmpty())
                                                completed++;
                                        }
                                    }
                                }
                            }
                        } else {
                            isStateAvailable = false;

                        }

                    } else {
                        // For India, the residence country is looked up first: a match with states
                        // sets isCityAvailable, and a filled residence state adds one. The
                        // nationality country is then checked the same way as in the other branch.
                        if (account.getData().getResidenceCountry() != null) {
                            for (int j = 0; j < nationalityList.getData().size(); j++) {

                                if (nationalityList.getData().get(j).getCountryNameCode().toLowerCase(Locale.ROOT).equalsIgnoreCase(account.getData().getResidenceCountry())) {
                                    if (nationalityList.getData().get(j).isStatesAvailable()) {
                                        isCityAvailable = true;
                                        if (account.getData().getResidenceState() != null) {
                                            if (!account.getData().getResidenceState().isEmpty())
                                                completed++;
                                        }
                                    }
                                }
                            }
                        } else {
                            isCityAvailable = false;
                        }

                        if (account.getData().getCountry() != null) {
                            for (int j = 0; j < nationalityList.getData().size(); j++) {

                                if (nationalityList.getData().get(j).getCountryNameCode().toLowerCase(Locale.ROOT).equalsIgnoreCase(account.getData().getCountry().toLowerCase())) {
                                    if (nationalityList.getData().get(j).isStatesAvailable()) {

                                        isStateAvailable = true;
                                        if (account.getData().getState() != null) {
                                            if (!account.getData().getState().isEmpty())
                                                completed++;
                                        }

                                    }
                                }
                            }
                        } else {
                            isStateAvailable = false;
                        }
                    }
                }
            }
        }
        // The divisor is 17 plus one for each available state field, and integer division
        // truncates the result. For example, 16 filled with both available gives 1600/19 = 84, 12
        // with neither gives 1200/17 = 70, and 15 with one gives 1500/18 = 83.
        if (isStateAvailable && isCityAvailable) {
            accountWeightage = ((completed * 100) / 19);
        } else if (!isStateAvailable && !isCityAvailable) {
            accountWeightage = ((completed * 100) / 17);
        } else {
            accountWeightage = ((completed * 100) / 18);
        }

        // Scores add up across responses, and fetchNationalityData resets the sum before a new
        // round.
        totalPercentage = totalPercentage + accountWeightage;


        // Once every "self" account has been scored, the average is stored under "1" with integer
        // division; for example, 84 and 70 give 154/2 = 77. updateGreetings then reads it into the
        // header bar.
        if (nationalityCheckCount == processedCount) {
            PreferenceStore.getInstance(BaseActivity.this).putString("1", "" + totalPercentage / nationalityCheckCount);

            updateGreetings();

            progressDialog5.dismiss();
        }

    }

    /**
     * Keeps the accounts for scoring and also stores them serialized under "linked_accounts",
     * where updateGreetings reads them, then starts a new scoring round.
     */
    @Override
    public void showLinkedAccounts(List<LinkedAccountsModel> linkedAccounts) {

        this.linkedAccounts = linkedAccounts;
        String linkedAccount = PreferenceStore.getInstance(this).serializeLinkedAccounts(linkedAccounts);
        PreferenceStore.getInstance(this).putString("linked_accounts", linkedAccount);
        fetchNationalityData();

    }

    /**
     * Starts a scoring round. It resets the counters, picks the India or global nationality list
     * by the user's own country code, and counts the "self" accounts. With none, it stores 0 and
     * refreshes the header; otherwise it sends one detail request per "self" account, and
     * computeProfileCompletion finishes the round.
     */
    public void fetchNationalityData() {

        nationalityCheckCount = 0;
        processedCount = 0;
        totalPercentage = 0;

        showProgress5();
        nationalityCheckCount = 0;
        processedCount = 0;
        totalPercentage = 0;

        if (PreferenceStore.getInstance(this).getString("Country Name Code").equalsIgnoreCase("IN") || PreferenceStore.getInstance(this).getString("Country Name Code").equalsIgnoreCase("IND"))
            nationalityList = PreferenceStore.getInstance(this).getNationalityList("nationality_india");
        else
            nationalityList = PreferenceStore.getInstance(this).getNationalityList("nationality_global");
        int i;
        for (i = 0; i < linkedAccounts.size(); i++) {
            if (linkedAccounts.get(i).getRelationship().toLowerCase().equalsIgnoreCase("self"))
                nationalityCheckCount++;
        }
        if (nationalityCheckCount == 0) {
            PreferenceStore.getInstance(BaseActivity.this).putString("1", "" + 0);
            updateGreetings();
            progressDialog5.dismiss();

        } else {
            for (i = 0; i < linkedAccounts.size(); i++) {
                progressDialog5.show();
                if (linkedAccounts.get(i).getRelationship().toLowerCase().equalsIgnoreCase("self")) {
                    progressDialog5.show();
                    fetchLinkedAccountDetails(linkedAccounts.get(i).getCustomerId(), linkedAccounts.get(i).getCountryNameCode());
                }
            }
        }
    }

    /**
     * Requests the logged-in user's profile with the stored session token, trimmed customer ID and
     * country code; the dialog is shown before the request.
     */
    public void fetchProfileDetails() {
        progressDialog5.show();
        new ProfileDetailPresenter(this, this).fetchProfileDetail(new ProfileDetailRequestModel(
                PreferenceStore.getInstance(this).getString("Session Token"),
                PreferenceStore.getInstance(this).getString("Customer ID").trim(),
                PreferenceStore.getInstance(this).getString("Country Name Code")));
    }

    /**
     * Listens for the "New Notification received" action. RECEIVER_NOT_EXPORTED limits the
     * receiver to broadcasts from this app. onResume registers it outside the logout path, and
     * onStop unregisters it.
     */
    private void registerNotificationReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("New Notification received");
        registerReceiver(notificationReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
    }

    /**
     * Only a visible home fragment reloads; on any other screen the new location takes effect the
     * next time home loads its data.
     */
    private void refreshHomeFragment() {
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof HomeScreenFragment) {
            ((HomeScreenFragment) currentFragment).reloadHomeData();
        }
    }

    /**
     * Whole minutes since the epoch, as integer division drops the remainder; for example,
     * 1,830,000 ms gives 30. The location prompt and GPS alert compare these values.
     */
    private long currentTimeMinutes() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis() / (60 * 1000);
    }

    /**
     * Reads the start-screen name and the flag that suppresses the next GPS alert.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        fromScreen = intent.getStringExtra("From screen");
        isFromNotification = intent.getBooleanExtra("Manual Selection", false);
    }

    /**
     * A false default means intents without the extra are treated as non-notification launches.
     */
    private boolean hasNotificationExtra(Intent intent) {
        return intent.getBooleanExtra("Has notification", false);
    }

    public void openHomeScreen() {
        HomeNavigator.getInstance(this).openNotifications();
    }

    /**
     * Despite the method name, this opens the gold rate screen.
     */
    public void openHomeFromSession() {
        HomeNavigator.getInstance(this).openGoldRate();
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void restartMainScreen() {
        resetMainScreen();
        HomeNavigator.getInstance(BaseActivity.this).openHome();
    }

    /**
     * Any exception from dismiss is printed and swallowed, so callers can hide progress whether or
     * not it is showing.
     */
    public void hideProgress() {
        try {
            progressDialog5.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like hideProgress, this prints and swallows any exception from show.
     */
    public void showProgress5() {
        try {
            progressDialog5.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The hosted fragments pair showProgress with hideProgress, so both use progressDialog5.
     */
    @Override
    public void showProgress() {
        showProgress5();
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    /**
     * Shows the app bar with the primary colour and makes the drawer layout's background
     * transparent.
     */
    public void showStoreLocatorToolbar() {
        showAppBar();
        appBarLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        drawerLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));

    }

    public void showAppBar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void showToolbar() {
        toolbar.showHomeLogo();
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    public void hideToolbarBack() {
        toolbar.hideSearchView();
    }

    public void hideToolbarNotifications() {
        toolbar.hideNotificationCount();
    }

    /**
     * Sets the text view, then repaints both badges from the stored count rather than from the
     * text just set.
     */
    public void setNotificationText(String notificationCount) {
        mNotificationCount.setText(notificationCount);
        updateNotificationBadge();
    }

    /**
     * "Login" and "Log out" show the home logo instead, and the previous title text is left
     * unchanged.
     */
    public void setPageTitle(String title) {
        toolbar.showHomeTitle();
        if (!title.equals("Login") && !title.equals("Log out")) {
            pageTitle.setText(title);
        } else {
            toolbar.showHomeLogo();
        }
    }

    /**
     * Builds the string-array menu map, sorted by title. "My Account" gets the account children
     * only when logged in; otherwise it falls through to an empty child list, as in
     * populateNavigationMenu.
     */
    public Map<String, List<String>> buildMenuMap(List<String> menuItems) {
        Map<String, List<String>> menuStructure = new TreeMap<>();
        List<String> myAccountChild = Arrays.asList(getResources().getStringArray(R.array.account_sub_menu));
        List<String> productChild = Arrays.asList(getResources().getStringArray(R.array.catalog_sub_menu));

        for (String menuName : menuItems) {
            switch (menuName) {
                case "Product Catalog":
                    menuStructure.put(menuName, productChild);
                    break;

                case "My Account":
                    if (MGDUtils.isLoggedIn(this)) {
                        menuStructure.put(menuName, myAccountChild);
                        break;
                    }
                default:
                    menuStructure.put(menuName, new ArrayList<>());
            }

        }
        return menuStructure;
    }

    /**
     * Rebuilds from the cache only; without CMS data the current menu stays.
     */
    private void refreshMenuIfCmsPresent() {
        if (cmsData != null) {
            populateMenuFromCms();
        }
    }

    private void hideGreetingsView() {
        greetingsText.setVisibility(View.GONE);
    }

    /**
     * Offers to switch to the current location at most once every 30 minutes. On the first call
     * the time is stored, so the difference is 0 and no dialog appears. For example, a last prompt
     * at minute 1000 and a call at minute 1031 give 31, so the dialog opens and 1031 is stored.
     */
    public void promptLocationChange() {
        long currentTime = currentTimeMinutes();
        long lastPromptTime = PreferenceStore.getInstance(this).getLong("Location Time");

        if (lastPromptTime == 0) {
            PreferenceStore.getInstance(this).putLong("Location Time", currentTime);
            lastPromptTime = currentTime;
        }

        // This is set before the time check, so onDialogCancel treats the location as set even when no
        // dialog was shown.
        isLocationSet = true;
        long timeDifference = currentTime - lastPromptTime;

        if (timeDifference > 30) {
            Bundle dialogInfo = new Bundle();
            dialogInfo.putString("alertTitle", "Location Changed");
            dialogInfo.putString("alertText", "Do you want to use current location?");
            dialogInfo.putBoolean("Is cancelable", false);
            MGDUtils.showAlertFromBundle(this, this, dialogInfo);
            PreferenceStore.getInstance(this).putLong("Location Time", currentTime);
        }
    }

    /**
     * Requests the unread count through UnreadCountPresenter, with this activity as its view. Each
     * stored place name becomes a topic string: spaces are removed and "android_" is prefixed, and
     * a missing name becomes "". For example, "North Region" becomes "android_NorthRegion".
     */
    private void fetchNotifications() {
        String customerId = PreferenceStore.getInstance(this).getString("Customer ID");
        String sessionToken = PreferenceStore.getInstance(this).getString("Session Token");
        String deviceId = MGDUtils.getAndroidSecureId(this);

        initialUserCity = PreferenceStore.getInstance(this).getString("Initial user city");
        initialUserState = PreferenceStore.getInstance(this).getString("Initial user state");
        initialUserCountry = PreferenceStore.getInstance(this).getString("Initial user country");
        String cityValue = null, stateValue = null, countryValue = null;

        if (initialUserCountry == null || initialUserCountry.isEmpty()) {
            countryValue = "";
        } else {
            countryValue = "android_" + initialUserCountry.replace(" ", "");
        }

        if (initialUserState == null || initialUserState.isEmpty()) {
            stateValue = "";
        } else {
            stateValue = "android_" + initialUserState.replace(" ", "");
        }

        if (initialUserCity == null || initialUserCity.isEmpty()) {
            cityValue = "";
        } else {
            cityValue = "android_" + initialUserCity.replace(" ", "");
        }

        NotificationRequestModel requestModel = new NotificationRequestModel(
                customerId, sessionToken, deviceId, cityValue, stateValue, countryValue
        );

        new UnreadCountPresenter(this, this).loadUnreadCount(requestModel);
    }

    /**
     * A failed task leaves reviewInfo2 unchanged, so launchReviewFlow keeps doing nothing.
     */
    private void onReviewInfoReady(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            reviewInfo2 = task.getResult();
        }
    }

    /**
     * Launches the review only after requestInAppReview has produced review info; the completion
     * result is not used.
     */
    @Override
    public void launchReviewFlow() {
        if (reviewInfo2 != null) {
            Task<Void> flow = reviewManager2.launchReviewFlow(this, reviewInfo2);
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                }
            });
        }
    }



    /**
     * Routes each returning screen by request code, with the drawer unlocked first. The branches
     * are checked in order, so the GPS check comes first, and a result of 12 from any request that
     * matched no earlier branch reaches the notification-configuration branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        unlockDrawer();

        // On return from location settings, a provider that is still off gets the manual-location
        // alert.
        if (requestCode == MGDConstants.REQUEST_GPS && !isLocationEnabled()) {
            MGDUtils.showStoredAlert(this, "Location Fetch Failed", "You have disabled GPS.\nManually selected location will be used.");
        } else if (requestCode == 4 && resultCode == 4) {
            HomeNavigator.getInstance(this).openBrands();
        } else if (requestCode == 3) {
            handleLoginResult(resultCode);
        } else if (requestCode == 11) {
            if (MGDUtils.isLoggedIn(this)) {
                openPriceSummary();
            } else {
                HomeNavigator.getInstance(this).openHome();
            }
        } else if (requestCode == MGDConstants.CHANGE_PASSWORD_REQUEST) {

            // A change-password result of the same code hides the greeting and opens login under
            // code 1; the code-1 branch then opens the profile after a successful login.
            if (resultCode == MGDConstants.CHANGE_PASSWORD_REQUEST) {
                hideGreetingsView();
                openLoginScreen(1);
            } else {
                HomeNavigator.getInstance(this).openSettings();
                drawerLayout.closeDrawer(Gravity.START);
            }

        } else if (requestCode == 1) {
            if (resultCode == 1) {
                refreshUserData();
                HomeNavigator.getInstance(this).openProfile();
            } else {
                HomeNavigator.getInstance(this).openHome();
            }
            drawerLayout.closeDrawer(Gravity.START);
        } else if (requestCode == 2) {
            if (resultCode == 2) {
                refreshUserData();
                openQrCode();
            }
        } else if (requestCode == 5) {
            if (resultCode == 5) {
                refreshUserData();
                HomeNavigator.getInstance(this).openMyAccount();
            }
        } else if (requestCode == 6) {
            handleResultSeven(resultCode, 6);
        } else if (resultCode == 12  || requestCode==12){
            // Only a result other than RESULT_OK opens a screen: gold notification if
            // "Notification Setting" is on, otherwise settings with "notification configuration
            // requested" set to "true", which back navigation later reads.
            if (resultCode != Activity.RESULT_OK)
            {Fragment fragment = null;
            if (PreferenceStore.getInstance(BaseActivity.this).getBoolean("Notification Setting")) {
                fragment = new GoldNotificationFragment();
            } else {
                PreferenceStore.getInstance(BaseActivity.this).putString("notification configuration requested", "true");
                fragment = new SettingsFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();}
        } else if (requestCode == 7) {

            handleResultSeven(resultCode, 7);
        } else if (requestCode == 0 && resultCode == 0) {
            refreshUserData();
            HomeNavigator.getInstance(this).openHome();
        } else if (requestCode == 9) {

            if (MGDUtils.isLoggedIn(BaseActivity.this)) {
                HomeNavigator.getInstance(BaseActivity.this).showGiftVoucherScreen();
            } else {
                HomeNavigator.getInstance(this).openHome();
            }
        } else if (requestCode == 8) {

            // Request 8 opens the screen recorded by HomeNavigator for after login; if login did
            // not succeed, home opens instead.
            if (MGDUtils.isLoggedIn(BaseActivity.this)) {
                refreshUserData();
                HomeNavigator.getInstance(BaseActivity.this).openRequestedAfterLogin();
            } else {
                HomeNavigator.getInstance(this).openHome();
            }
        }
    }

    /**
     * Refreshes after a login-state change: the cached CMS data rebuilds the menu locally,
     * otherwise a CMS request is made through onHomeReady.
     */
    private void refreshUserData() {
        if (cmsData != null) {
            populateMenuFromCms();
        } else {
            onHomeReady();
        }
    }

    /**
     * Back from My Schemes: unless a Plans child click or a scheme flow set a flag, Plans opens.
     * Otherwise the framework back stack is popped, or default back runs when it is empty, and
     * both flags are cleared.
     */
    private void handleFragmentBack() {
        if (!childClickListener.isNavigating() && !isBackFromScheme) {
            HomeNavigator.getInstance(this).openPlans();
        } else {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStackImmediate();
            } else {
                super.onBackPressed();
            }
            childClickListener.setNavigating(false);
            isBackFromScheme = false;
        }
    }

    /**
     * Back handling is checked in this order: the close-on-back extra, an open drawer, then the
     * current fragment's type. Any type not listed hides search and opens home.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("Close on back press", false)) {
            finish();
        } else {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);

            } else {
                // From home, the device home screen is started instead of finishing, so this
                // activity stays alive in the background.
                if (getCurrentFragment() instanceof HomeScreenFragment) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                } else if (getCurrentFragment() instanceof MySchemesFragment)
                    handleFragmentBack();
                else if (getCurrentFragment() instanceof OffersFragment && isOffersBackPending) {
                    // The flag is switched off before opening the store locator, so the next back
                    // press from offers takes the default path.
                    isOffersBackPending = !isOffersBackPending;
                    HomeNavigator.getInstance(this).openStoreLocator();

                } else if (getCurrentFragment() instanceof NotificationFragment) {
                    HomeNavigator.getInstance(this).openNotifications();
                }
                else if (getCurrentFragment() instanceof StoreLocatorFragment &&
                    ((StoreLocatorFragment) getCurrentFragment()).isAnotherStoreVisible()) {
                ((StoreLocatorFragment) getCurrentFragment()).setAnotherStoreVisible(false);
        }
                else if (getCurrentFragment() instanceof GoldNotificationFragment) {
                    // An "Is Edit Notification Configuration" value of "true" reopens the gold
                    // notification screen once and resets the flag. A "notification configuration
                    // requested" value of "true" returns to gold rate and "true_home" to home, and
                    // the value is then reset to "false".
                    if (PreferenceStore.getInstance(BaseActivity.this).getString("Is Edit Notification Configuration").equalsIgnoreCase("true")) {
                        PreferenceStore.getInstance(BaseActivity.this).putString("Is Edit Notification Configuration", "false");
                        Fragment fragment = new GoldNotificationFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
                    } else if (PreferenceStore.getInstance(BaseActivity.this).getString("notification configuration requested").contains("true")) {
                        hideSearchView();
                        hideToolbarTitle();




                        if(PreferenceStore.getInstance(BaseActivity.this).getString("notification configuration requested").equalsIgnoreCase("true"))
                            HomeNavigator.getInstance(BaseActivity.this).openGoldRate();
                        else  if(PreferenceStore.getInstance(BaseActivity.this).getString("notification configuration requested").equalsIgnoreCase("true_home"))

                            HomeNavigator.getInstance(BaseActivity.this).openHome();
                        PreferenceStore.getInstance(BaseActivity.this).putString("notification configuration requested", "false");


                    }else {
                        HomeNavigator.getInstance(this).openSettings();
                    }
                } else if (getCurrentFragment() instanceof CreateAppointmentFragment) {
                    // Pops the framework back stack when it has entries, otherwise default back
                    // runs.
                    if (getFragmentManager().getBackStackEntryCount() > 0) {
                        getFragmentManager().popBackStackImmediate();
                    } else {

                        super.onBackPressed();
                    }
                } else if (getCurrentFragment() instanceof CreateDeliverySlipFragment) {
                    getSupportFragmentManager().popBackStackImmediate();
                } else {
                    hideSearchView();

                        HomeNavigator.getInstance(this).openHome();

                }
            }
        }
    }

    /**
     * Runs home-screen shortcuts. Logged-out users go to login with the code whose
     * onActivityResult branch resumes the action: advance 6, scheme 3, gift voucher 9, bar code
     * 11, notification settings 12. The "true_home" marker makes back from the settings screens
     * return home.
     */
    public void handleHomeAction(String action) {
        if (action.equals("advance")) {
            if (MGDUtils.isLoggedIn(this)) {
                HomeNavigator.getInstance(this).openAdvancePayments(6);
            } else {
                openLoginScreen(6);
            }
        } else if (action.equals("scheme")) {
            if (MGDUtils.isLoggedIn(this)) {
                isBackFromScheme = true;
                HomeNavigator.getInstance(this).openMySchemes();
            } else {
                openLoginScreen(3);
            }
        } else if (action.equals("gift_voucher")) {
            if (MGDUtils.isLoggedIn(this)) {
                HomeNavigator.getInstance(this).showGiftVoucherScreen();
            } else {
                openLoginScreen(9);
            }
        } else if (action.equals("bar_code")) {
            // The bar-code action requests camera permission before login, so login only starts
            // once the camera can be used.
            if (MGDUtils.isLoggedIn(this)) {
                openPriceSummary();
            } else if (!PermissionHelper.hasCameraPermission(this)) {
                PermissionHelper.requestCameraPermission(this);
            } else {
                openLoginScreen(11);
            }
        } else if (action.equals("notification_config")) {
            if (PreferenceStore.getInstance(this).getString("Session Token").isEmpty()) {
                PreferenceStore.getInstance(this).putString("notification configuration requested", "true_home");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("To screen", 12);
                intent.putExtra("From screen", "Home");
                startActivityForResult(intent, 12);
                return;
            }
            Fragment fragment;
            if (PreferenceStore.getInstance(this).getBoolean("Notification Setting")) {
                PreferenceStore.getInstance(this).putString("notification configuration requested", "true_home");
                fragment = new GoldNotificationFragment();
            } else {
                PreferenceStore.getInstance(this).putString("notification configuration requested", "true_home");
                fragment = new SettingsFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        }
    }

    /*
     * Clears focus and hides the keyboard when the user touches outside the focused text field.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The focused field's rectangle is in screen coordinates, matching the raw touch
        // coordinates. The event is still passed to super, so the touched view receives it as
        // well.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (currentFocus instanceof EditText) {
                Rect rect = new Rect();
                currentFocus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    currentFocus.clearFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // isActivityVisible is static, so other classes read this flag directly.
        isActivityVisible = true;
    }

    /**
     * Handles a notification delivered while the activity already exists. Because setIntent is not
     * called, getIntent still returns the earlier intent; removing the flag from it stops onResume
     * from handling that intent's notification again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        drawerLayout.closeDrawer(Gravity.START);
        MGDUtils.hideKeyboard(this);

        if (hasNotificationExtra(intent)) {

            handleNotificationIntent(intent);
            getIntent().removeExtra("Has notification");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    /**
     * Updates only the toolbar; the drawer adapter picks up the new count the next time the menu
     * is rebuilt.
     */
    @Override
    public void setNotificationCount(String notificationCount) {
        notificationCountText = notificationCount;

        if (!notificationCountText.equals("0")) {
            toolbar.setNotificationCount(notificationCountText);
        } else {
            toolbar.setNotificationCount("");
        }
    }

    /**
     * Starts the asynchronous review-info request; launchReviewFlow can only show the review after
     * onReviewInfoReady stores the result.
     */
    @Override
    public void requestInAppReview() {

        reviewManager2 = ReviewManagerFactory.create(this);
        Task<ReviewInfo> result = reviewManager2.requestReviewFlow();

        result.addOnCompleteListener(this::onReviewInfoReady);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // "notification received" means a notification was counted in preferences rather than
        // delivered to the receiver, so the count is incremented here; otherwise the badges are
        // just repainted.
        if (PreferenceStore.getInstance(this).getString("notification_number") != null &&
                PreferenceStore.getInstance(this).getString("notification_number").equalsIgnoreCase("notification received")) {
            PreferenceStore.getInstance(this).putString("notification_number", "false");
            refreshNotificationCount();
        } else updateNotificationBadge();

        // A logout extra is removed first so the reset runs only once; this path skips receiver
        // registration and screen resolution.
        String action = getIntent().getStringExtra("Logout");
        if (action != null && action.equals("Logout")) {
            getIntent().removeExtra("Logout");
            restartMainScreen();
        } else {
            registerNotificationReceiver();
            searchView.setVisibility(View.GONE);

            Intent intent = getIntent();

            // A notification launch loads the CMS menu and routes by target ID; otherwise counts
            // are fetched, the start screen resolved and location checked.
            if (hasNotificationExtra(intent)) {
                onHomeReady();
                handleNotificationIntent(intent);
                getIntent().removeExtra("Has notification");
            } else {
                fetchNotifications();
                resolveStartScreen();
                checkLocationOnResume();
            }

            // Runs on both non-logout paths so menu items that depend on login state match the
            // current session.
            refreshMenuIfCmsPresent();
        }

    }


    /**
     * Adds one to the stored count: for example, "4" shows "5" in the toolbar and is stored as
     * "5". An empty or missing count is not incremented, but the badges are still repainted at the
     * end.
     */
    private void refreshNotificationCount() {
        PreferenceStore.getInstance(this).putString("notification_number", "false");
        String notificationCount = PreferenceStore.getInstance(this).getString("Notification count");
        if (!(notificationCount == null || notificationCount.isEmpty())) {
            int currentCount = Integer.parseInt(notificationCount);
            toolbar.setNotificationCount(Integer.toString(++currentCount));
            PreferenceStore.getInstance(this).putString("Notification count", Integer.toString(currentCount));
            // Brands and Schemes screens show their own badge, so they are told to refresh it.
            if (getCurrentFragment() instanceof BrandsFragment) {
                ((BrandsFragment) getSupportFragmentManager().findFragmentById(R.id.container)).updateNotificationCount();
            } else if (getCurrentFragment() instanceof SchemesFragment) {
                ((SchemesFragment) getSupportFragmentManager().findFragmentById(R.id.container)).updateNotificationCount();
            }
        }
        updateNotificationBadge();
    }

    @Override
    protected void onStop() {
        // Unregistering fails when onResume took the logout path and never registered, so the
        // exception is logged rather than thrown.
        try {
            unregisterReceiver(notificationReceiver);
        } catch (Exception e) {
            Log.e("Unregister error", e.toString());
        }
        super.onStop();
        isActivityVisible = false;
    }

    /**
     * Saves the last fix, then: a changed GPS position updates the home data from GPS; a manually
     * set location updates it without GPS; otherwise location settings open under REQUEST_GPS, and
     * onActivityResult alerts if location stays off.
     */
    public void handleLocationUpdate() {
        PreferenceStore.getInstance(this).putString("Latitude", String.valueOf(latitude));
        PreferenceStore.getInstance(this).putString("Longitude", String.valueOf(longitude));

        if (isGpsLocationChanged) {
            PreferenceStore.getInstance(this).putBoolean("Used gps location", true);
            PreferenceStore.getInstance(this).putBoolean("Use land page id", false);
            PreferenceStore.getInstance(this).putString("New latitude", String.valueOf(latitude));
            PreferenceStore.getInstance(this).putString("New longitude", String.valueOf(longitude));
            refreshHomeFragment();
            setLocationStatus(false);
            isGpsLocationChanged = false;
        } else if (isLocationSet) {
            refreshHomeFragment();
            PreferenceStore.getInstance(this).putBoolean("Used gps location", false);
            PreferenceStore.getInstance(this).putBoolean("Use land page id", false);
            setLocationStatus(false);
        } else {
            PreferenceStore.getInstance(this).putBoolean("Used gps location", false);
            Intent gpsSettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(gpsSettingsIntent, MGDConstants.REQUEST_GPS);
        }
    }

    /**
     * Shows an alert when GPS is disabled, prompting the user to enable it.
     * The alert is shown at most once every ten minutes and only on the home screen.
     */
    private void showGpsRequiredAlert() {
        long currentTime = currentTimeMinutes();
        // A stored "App time" of 0, which promptLocationChange treats as never set, makes the
        // difference the whole current minute count, so the first check shows the alert.
        long lastAlertTime = PreferenceStore.getInstance(this).getLong("App time");
        long timeDifference = currentTime - lastAlertTime;

        if (timeDifference > MGDConstants.GPS_ALERT_INTERVAL && !isFromNotification) {

            if (getCurrentFragment() instanceof HomeScreenFragment) {
                MGDUtils.showAlert(this, this, "GPS Required", "Your GPS is disabled.\nPlease enable GPS.");
                PreferenceStore.getInstance(this).putLong("App time", currentTime);
            }
        }
        // The flag is cleared after every check, so a notification launch skips only one alert.
        isFromNotification = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isPermissionGranted;

        if (requestCode == MGDConstants.REQUEST_LOCATION) {
            // An empty grantResults, as when the request is cancelled, counts as denied.
            isPermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!isPermissionGranted) {
                MGDUtils.showStoredAlert(this, "Location Fetch Failed", "You have denied permission.\nManually selected location will be used.");
            }
        } else if (requestCode == PermissionHelper.cameraRequestCode) {
            isPermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (isPermissionGranted) {
                // Camera granted: without a session login opens under code 11, otherwise the price
                // summary opens.
                if (PreferenceStore.getInstance(this).getString("Session Token").isEmpty()) {
                    openLoginScreen(11);
                } else {
                    Intent intent = new Intent(this, PriceSummaryActivity.class);
                    startActivity(intent);
                }
            } else {
                MGDUtils.showStoredAlert(this, "", getString(R.string.enable_camera_permission_message));
            }
        } else if (requestCode == PermissionHelper.writeStorageRequestCode) {
            isPermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (isPermissionGranted) {
                // Storage granted: the PDF at InvoiceAdapter's static receiptUrl is fetched with
                // the shared progress dialog.
                InvoiceAdapter.downloadOrOpenPdf(this, InvoiceAdapter.receiptUrl, progressDialog5);
            } else {
                MGDUtils.showStoredAlert(this, "", getString(R.string.enable_storage_permission_message));
            }
        }
    }


    /**
     * Sets this activity as the home fragment's listener so onHomeReady and the other
     * HomeScreenListener calls arrive here; the transaction is added to the back stack.
     */
    private void showHomeScreen() {
        HomeScreenFragment homeFragment = HomeScreenFragment.newInstance();
        homeFragment.setListener(this);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, homeFragment)
                .addToBackStack(null)
                .commit();
    }


    /**
     * The fragment in the container, or null when none is showing; resolveStartScreen and
     * onBackPressed rely on that null.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

}
