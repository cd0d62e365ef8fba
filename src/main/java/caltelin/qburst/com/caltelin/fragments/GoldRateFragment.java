/*
 * Shows 22- and 24-carat gold rates with their rate codes, update time and location, and lets the
 * user fetch rates for another place chosen in an embedded LocationSelectorFragment. Rates for the
 * stored latitude and longitude are cached in PreferenceStore together with a fetch time and the
 * coordinates used. loadGoldRates reuses that cache for fifteen minutes while the coordinates
 * match; otherwise it asks a new GoldRatePresenter, whose response arrives in showGoldRate. The
 * shared fromCurrentLocation flag decides whether a response is written back to the cache. Two
 * buttons navigate onward or open a notification screen, going through LoginActivity first when no
 * session token is stored.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.fragment.BaseFragment;
import preferences.PreferenceStore;
import app.presenter.GoldRatePresenter;
import app.image.AnalyticsHelper;
import app.ui.callbacks.GoldRateView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Optional;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;
import caltelin.qburst.com.caltelin.models.GoldRateResponseModel;
import caltelin.qburst.com.caltelin.models.StoreLocatorRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

import navigation.HomeNavigator;

public class GoldRateFragment extends BaseFragment
    implements GoldRateView, LocationSelectorFragment.SelectionListener {

  @BindView(R.id.gold_rate_screen)
  FrameLayout goldRateScreen;
  @BindView(R.id.location_selector_container)
  RelativeLayout mLocationSelector;

  @BindView(R.id.GoldRate_22K_Layout)
  FontTextView ttktLabel;

  @BindView(R.id.GoldRate_24K_Layout)
  FontTextView tfktLabel;

  @BindView(R.id.gold_rate_22_carat_value)
  FontTextView goldRateTwentyTwoKaratHolder;
  @BindView(R.id.gold_rate_24_carat_value)
  FontTextView goldRateTwentyFourKaratHolder;
  @BindView(R.id.rate_code_22_carat)
  FontTextView rateCodeTwentyTwoCarat;
  @BindView(R.id.rate_code_24_carat)
  FontTextView rateCodeTwentyFourCarat;
  @BindView(R.id.current_location_label)
  TextView mCurrentLocationLabel;
  @BindView(R.id.date_time_holder)
  FontTextView lastUpdatedDate;
  @BindView(R.id.btn_new_advance)
  CustomButton btnNewAdvance;
  @BindView(R.id.btn_set_alert)
  CustomButton btnSetAlert;
  @BindView(R.id.hot_keys)
  HotKeyPanel mHotKeys;
  @BindView(R.id.gold_rate_scrollview) ScrollView goldRateScrollView;

  private Context context;
  private LocationSelectorFragment locationSelector;

  private BaseActivity activity;

  /**
   * True means the next showGoldRate result does not overwrite the cache. The cache path and
   * fetchRatesForLocation set it, and each loadGoldRates resets it at its start.
   */
  private Boolean fromCurrentLocation = false;

  public GoldRateFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    // The host must be a BaseActivity, or this cast throws.
    activity = (BaseActivity) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_gold_rate, container, false);
    ButterKnife.bind(this, view);

    // Runs after binding because it uses the bound views and embeds the location selector.
    setupViews();

    mHotKeys.setButtonStateOfScreen(HotKeyPanel.ScreenType.GoldRate);

    AnalyticsHelper.logEvent(getActivity(), "View_GoldRate");
    return view;
  }

  @Override
  public void onDestroyView() {
    // Restores ADJUST_PAN, undoing the ADJUST_RESIZE that setupViews set, before the view goes
    // away.
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    super.onDestroyView();
    mHotKeys.onScreenReady();
  }

  @Override
  public void onResume() {
    super.onResume();

    setupToolbar();
    // Called on every resume, so each return to the screen reloads rates from the cache or the
    // network.
    loadGoldRates();

    mHotKeys.setButtonStateOfScreen(HotKeyPanel.ScreenType.GoldRate);
  }

  private void loadGoldRates() {
    fromCurrentLocation = false;

    String currentLat = PreferenceStore.getInstance(context).getString("Latitude");
    String currentLng = PreferenceStore.getInstance(context).getString("Longitude");
    String lastFetchTime = PreferenceStore.getInstance(context).getString("gold_rate_last_fetch");
    String lastFetchedLatitude = PreferenceStore.getInstance(context).getString("LAST_FETCHED_LATITUDE");
    String lastFetchedLongitude = PreferenceStore.getInstance(context).getString("LAST_FETCHED_LONGITUDE");

    // Data counts as stale until a parsable fetch time proves otherwise. The location counts as
    // changed only when both current coordinates exist and either one differs from the last
    // fetched pair.
    boolean isDataStale = true;
    boolean isLocationChanged = false;

    if (currentLat != null && currentLng != null) {
      if (!currentLat.equals(lastFetchedLatitude) || !currentLng.equals(lastFetchedLongitude)) {
        isLocationChanged = true;
      }
    }

    if (lastFetchTime != null && !lastFetchTime.isEmpty()) {
      try {
        long lastFetch = Long.parseLong(lastFetchTime);
        long currentTime = System.currentTimeMillis();

        // 15 × 60 × 1000 = 900000 ms. A fetch stored at 1000000 with a current time of 1600000
        // gives 600000, under the limit, so the cache is fresh; at 1900000 the gap equals the
        // limit and the data is stale.
        long fifteenMinutesMillis = 15 * 60 * 1000;

        if ((currentTime - lastFetch) < fifteenMinutesMillis) {
          isDataStale = false;
        }
      } catch (NumberFormatException e) {
        // A fetch time that is not a number forces a network fetch.
        isDataStale = true;
      }
    }

    // Reuse the cached response while it is fresh and the location is unchanged
    if (!isDataStale && !isLocationChanged) {
      String cachedResponse = PreferenceStore.getInstance(context).getString("gold_rate_response");

      if (cachedResponse != null && !cachedResponse.isEmpty()) {
        Gson gson = new Gson();
        GoldRateResponseModel goldRateResponse =
            gson.fromJson(cachedResponse, GoldRateResponseModel.class);
        // Shown without writing it back, so the cached fetch time is kept.
        fromCurrentLocation = true;
        showGoldRate(goldRateResponse);
        // Reset so that later presenter responses are cached again.
        fromCurrentLocation = false;
        return;
      }
    }

    // Reached when the data is stale, the location changed or no cached response exists; the
    // request uses the stored coordinates as they are, even if null.
    activity.showProgress();

    StoreLocatorRequestModel request = new StoreLocatorRequestModel(currentLat, currentLng);
    GoldRatePresenter performer = new GoldRatePresenter(this, context);
    performer.fetchStoreLocator(request);
  }

  private void fetchRatesForLocation(LatLng latLng) {
    if (latLng != null) {
      // Rates for a picked location are shown but not cached, so the cache keeps describing the
      // stored Latitude and Longitude that loadGoldRates compares against. The flag stays true
      // until the next loadGoldRates.
      fromCurrentLocation = true;

      activity.showProgress();

      StoreLocatorRequestModel request =
          new StoreLocatorRequestModel(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
      GoldRatePresenter performer = new GoldRatePresenter(this, context);
      performer.fetchStoreLocator(request);
    } else {
      // With no resolved point no request is sent, and only a toast appears.
      Toast.makeText(context, "Location not found", Toast.LENGTH_SHORT).show();
    }
  }

  private void openLoginForResult(int screen) {
    Intent loginIntent = new Intent(context, LoginActivity.class);
    loginIntent.putExtra("To screen", screen);
    loginIntent.putExtra("From screen", 7);
    // The target screen is also the request code, which onActivityResult checks; the origin is
    // sent as 7.
    startActivityForResult(loginIntent, screen);
  }

  public static GoldRateFragment newInstance() {
    GoldRateFragment fragment = new GoldRateFragment();
    return fragment;
  }

  private void showCurrentLocation(String country, String state, String city) {
    String currentLocation = city + ", " + state + ", " + country;
    mCurrentLocationLabel.setText(currentLocation);
  }

  private void setupToolbar() {
    String title = getString(R.string.title_gold_rate);

    activity.setPageTitle(title);
    activity.showStoreLocatorToolbar();
    activity.hideToolbarTitle();

    mHotKeys.release();
  }

  private void setupViews() {
    locationSelector = new LocationSelectorFragment();
    // The selector uses the gold-rate layout and reports back to this fragment through onSubmit
    // and onItemSelected.
    locationSelector.setLayoutResId(R.layout.location_selector_gold_rate);
    locationSelector.setSelectionListener(this);
    locationSelector.setSubmitLabel(getString(R.string.check_gold_rate));

    // The replace runs in the activity's fragment manager and puts the selector into
    // location_selector_container inside this fragment's view.
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.location_selector_container, locationSelector).commit();
    // ADJUST_RESIZE shrinks the window when the keyboard opens, and the layout listener below
    // relies on that shrink to detect the keyboard.
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    goldRateScreen.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Example: a root of 2000 px over a screen view of 1100 px gives 900, so the hot keys hide
        // whenever 200 dp converts to fewer pixels than that.
        int heightDiff = goldRateScreen.getRootView().getHeight() - goldRateScreen.getHeight();

        // A large height difference means the soft keyboard is showing
        if (heightDiff > MGDUtils.dpToPx(200)) {
          mHotKeys.setVisibility(View.GONE);
        } else {

          // Each layout pass without the keyboard posts another delayed show.
          showHotKeysDelayed();
        }
      }
    });

    btnNewAdvance.setOnClickListener(new View.OnClickListener() {
      @Override
      @Optional
      public void onClick(View view) {
        // An empty session token sends the user through login with screen 7; otherwise
        // HomeNavigator goes straight to screen 12.
        if (PreferenceStore.getInstance(context).getString("Session Token").isEmpty()) {
          openLoginForResult(7);
        }
        else {
          HomeNavigator.with((AppCompatActivity) context).navigateTo(12);
        }
      }
    });

    btnSetAlert.setOnClickListener(new View.OnClickListener() {
      @Override
      @Optional
      public void onClick(View view) {
        if (PreferenceStore.getInstance(context).getString("Session Token").isEmpty()) {
          // Every branch of this listener stores the same "true" flag before leaving the screen.
          PreferenceStore.getInstance(context).putString("notification configuration requested", "true");
          Intent loginIntent = new Intent(context, LoginActivity.class);
          loginIntent.putExtra("To screen", 12);
          loginIntent.putExtra("From screen", "Home");
          // Request code 12 returns the login result to onActivityResult, which may click this
          // button again.
          startActivityForResult(loginIntent, 12);
        }
        else {
          // The stored Notification Setting picks GoldNotificationFragment when true and
          // SettingsFragment otherwise; both replace the activity container and join the back
          // stack.
          if(PreferenceStore.getInstance(context).getBoolean("Notification Setting")){
            PreferenceStore.getInstance(context).putString("notification configuration requested", "true");
            (((AppCompatActivity) view.getContext()).getSupportFragmentManager())
                    .beginTransaction()
                    .replace(R.id.container, new GoldNotificationFragment())
                    .addToBackStack(null)
                    .commit();
          }else{
            PreferenceStore.getInstance(context).putString("notification configuration requested", "true");
            (((AppCompatActivity) view.getContext()).getSupportFragmentManager())
                    .beginTransaction()
                    .replace(R.id.container, new SettingsFragment())
                    .addToBackStack(null)
                    .commit();
          }


        }
      }
    });
  }

  private void showHotKeysDelayed() {
    // new Handler() binds to the calling thread's looper, which here is the UI thread running
    // onGlobalLayout.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        mHotKeys.setVisibility(View.VISIBLE);
      }
    }, 100);
  }

  @Override
  public void showGoldRate(GoldRateResponseModel goldRate) {
    // Uses the cached activity to dismiss progress even after detaching; no views are touched in
    // that case.
    if (getActivity() == null) {
      activity.hideProgress();
      return;
    }

    // Only network responses for the stored location reach this block. It saves the JSON, the
    // current time in milliseconds and the stored coordinates that loadGoldRates later compares.
    if (!fromCurrentLocation) {
      Gson gson = new Gson();
      String goldRateJson = gson.toJson(goldRate);
      PreferenceStore.getInstance(context).putString("gold_rate_response", goldRateJson);

      String currentFetchTime = String.valueOf(System.currentTimeMillis());
      PreferenceStore.getInstance(context).putString("gold_rate_last_fetch",
                             currentFetchTime);

      String currentLat = PreferenceStore.getInstance(context).getString("Latitude");
      String currentLng = PreferenceStore.getInstance(context).getString("Longitude");

      PreferenceStore.getInstance(context).putString("LAST_FETCHED_LATITUDE", currentLat);
      PreferenceStore.getInstance(context).putString("LAST_FETCHED_LONGITUDE", currentLng);
    }

    GoldRateResponseModel.GoldRateData goldRateData = goldRate.getData();

    ttktLabel.setVisibility(View.VISIBLE);
    tfktLabel.setVisibility(View.VISIBLE);

    goldRateTwentyTwoKaratHolder.setText(goldRateData.getGoldRateTwentyTwoKarat());
    goldRateTwentyFourKaratHolder.setText(goldRateData.getGoldRateTwentyFourKarat());
    // Both carat rows show the single rate code from the response.
    rateCodeTwentyTwoCarat.setText(goldRateData.getRateCode());
    rateCodeTwentyFourCarat.setText(goldRateData.getRateCode());

    // Without a timestamp, the previous "Last updated" text stays as it is.
    if (goldRateData.getLastUpdatedDateTime() != null) {
      String lastUpdatedDateString =
          "Last updated: " + goldRateData.getLastUpdatedDateTime();
      lastUpdatedDate.setText(lastUpdatedDateString);
    }

    // The label reads "city, state, country".
    showCurrentLocation(goldRateData.getCountry(),
        goldRateData.getState(),
        goldRateData.getCity());

    activity.hideProgress();
  }

  @Override
  public void onSubmit() {
    // Shows the hot keys and hides the keyboard before reading the selector's resolved point.
    mHotKeys.setVisibility(View.VISIBLE);
    MGDUtils.hideKeyboard(activity);

    LatLng selectedLatLng = locationSelector.getResolvedLatLng();
    fetchRatesForLocation(selectedLatLng);
  }

  @Override
  public void onItemSelected() {
    MGDUtils.hideKeyboard(activity);
  }

  @Override
  public void hideLoading() {
    activity.hideProgress();
    if (getActivity() == null) {
      return;
    }
    // While attached, the no-internet alert follows the progress dismissal.
    MGDUtils.showNoInternetAlert(getActivity());
  }

  @Override
  public void showMessage(String errorMessage) {
    if (getActivity() == null) {
      activity.hideProgress();
      return;
    }

    // Here the alert appears before progress is dismissed; in the attached case both happen.
    MGDUtils.showStoredAlert(context, "Rate Fetch Failed", errorMessage);

    activity.hideProgress();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request or result code 12 with a result other than RESULT_OK replays the Set Alert click.
    // Failing that, a stored session with request 7 and a non-OK result navigates to screen 12.
    if ((resultCode == 12 ||
            requestCode == 12) &&
            resultCode != Activity.RESULT_OK) {
      btnSetAlert.performClick();
    }
    else if (!PreferenceStore.getInstance(context).getString("Session Token").isEmpty() && resultCode != Activity.RESULT_OK &&
            requestCode == 7) {
      HomeNavigator.with((AppCompatActivity) context).navigateTo(12);
    }
  }
}
