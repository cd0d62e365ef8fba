/*
 * A six-key navigation bar that inflates its own layout, binds the keys with ButterKnife and turns
 * each tap into a screen change in the host activity. Every tap handler first returns if
 * currentScreen already names that key. Otherwise it resets two notification-configuration
 * preference flags to "false", adjusts the host's toolbar title and search view, and opens the
 * target through HomeNavigator. currentScreen is written only by setButtonStateOfScreen, which
 * also highlights the matching key. My Account and Price Check first check the stored session
 * token and may launch LoginActivity for a result instead. The context is cast to
 * AppCompatActivity, BaseActivity and Activity, so the panel expects to be hosted by an activity
 * that is all three.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.PermissionHelper;
import app.image.SafeClickListener;
import preferences.PreferenceStore;
import navigation.HomeNavigator;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;
import caltelin.qburst.com.caltelin.activities.PriceSummaryActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;
import caltelin.qburst.com.caltelin.fragments.BrandsFragment;
import caltelin.qburst.com.caltelin.fragments.GoldRateFragment;
import caltelin.qburst.com.caltelin.fragments.HomeScreenFragment;
import caltelin.qburst.com.caltelin.fragments.StoreLocatorFragment;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class HotKeyPanel extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in initView from the inflated hotkey_panel root, so every ID
     * below must exist in that layout. The icons and labels are only recoloured by
     * setButtonStateOfScreen.
     */
    @BindView(R.id.home_key)
    ImageView homeKey;

    @BindView(R.id.offers_key)
    ImageView offerKey;

    @BindView(R.id.center_key)
    ImageView bookAppointmentKey;

    @BindView(R.id.store_key)
    ImageView storeKey;

    @BindView(R.id.feedback_key)
    ImageView myAccountKey;

    @BindView(R.id.price_check_key)
    ImageView priceCheckKey;

    @BindView(R.id.home_key_text)
    FontTextView homeKeyTextView;

    @BindView(R.id.offers_key_text)
    FontTextView offerKeyTextView;

    @BindView(R.id.center_key_text)
    FontTextView centerKeyTextView;

    @BindView(R.id.store_key_text)
    FontTextView storeKeyTextView;

    @BindView(R.id.account_key_text)
    FontTextView accountKeyTextView;

    @BindView(R.id.price_check_key_text)
    FontTextView priceCheckKeyTextView;

    /**
     * These row layouts, not the icons, are the tap targets wired in initListeners.
     */
    @BindView(R.id.home_layout)
    LinearLayout homeLayout;
    @BindView(R.id.offers_layout)
    LinearLayout offersLayout;
    @BindView(R.id.gold_rate_layout)
    LinearLayout goldRateLayout;
    @BindView(R.id.store_locator_layout)
    LinearLayout storeLocatorLayout;
    @BindView(R.id.my_account_layout)
    LinearLayout myAccountLayout;
    @BindView(R.id.price_check_layout)
    LinearLayout priceCheckLayout;

    private HomeNavigator navigator;
    /**
     * The hosting activity, kept so the handlers can cast it to BaseActivity or AppCompatActivity
     * when they run.
     */
    private Context context;

    private Callback callback;
    public interface Callback {
      ;
    }

    /**
     * One value per key; setButtonStateOfScreen maps each value to one icon and label pair.
     */
    public enum ScreenType {
        Home,
        Promotions,
        GoldRate,
        StoreLocator,
        MyAccount,
        PriceCheck;
    }

    /**
     * Stays null until setButtonStateOfScreen is called, and no handler matches null, so before
     * that no tap is ignored.
     */
    private ScreenType currentScreen;
    /**
     * The label of the fragment that was showing when My Account was tapped, sent to LoginActivity
     * as "From screen". It keeps its old value, or null, when that fragment is not one of the four
     * recognised types.
     */
    private String fromScreen;

    /**
     * initView must run before initListeners, because the listeners attach to layouts that only
     * exist after inflation and binding.
     */
    public HotKeyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initListeners();
    }

    private void initListeners() {
        homeLayout.setOnClickListener(this::onHomeClicked);
        offersLayout.setOnClickListener(this::onOffersClicked);
        priceCheckLayout.setOnClickListener(this::onPriceCheckClicked);
        // Gold Rate follows the same steps as the other handlers, but written inline in an
        // onSafeClick override rather than as a method reference.
        goldRateLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (currentScreen == ScreenType.GoldRate) {
                    return;
                }
                // Each handler clears these two notification-configuration flags before it leaves
                // the current screen.
                PreferenceStore.getInstance(context).saveString("Is Edit Notification Configuration", "false");
                PreferenceStore.getInstance(context).saveString("notification configuration requested", "false");
                ((BaseActivity) context).hideSearchView();
                ((BaseActivity) context).hideToolbarTitle();
                HomeNavigator.from((AppCompatActivity) context).openGoldRate();
            }
        });
        storeLocatorLayout.setOnClickListener(this::onStoreLocatorClicked);
        myAccountLayout.setOnClickListener(this::onMyAccountClicked);
    }

    public void onScreenReady() {
      ;
    }

    /**
     * The constructor throws ClassCastException here if the context is not an AppCompatActivity.
     */
    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's XML layout params, so the next steps set
        // width to the full screen width and height to wrap_content.
        View rootView = mInflater.inflate(R.layout.hotkey_panel,null);
        int width = MGDUtils.getScreenWidth(context);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(width,  LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(rootView);
        // Binding runs against rootView after addView, so the lookups search the inflated
        // hotkey_panel tree.
        ButterKnife.bind(this,rootView);
        navigator = HomeNavigator.from((AppCompatActivity) context);
    }

    private void onHomeClicked(View view) {

        if (currentScreen == ScreenType.Home) {
            return;
        }
        PreferenceStore.getInstance(context).saveString("Is Edit Notification Configuration", "false");
        PreferenceStore.getInstance(context).saveString("notification configuration requested", "false");
        ((BaseActivity) context).hideSearchView();
        ((BaseActivity) context).hideToolbarTitle();
        HomeNavigator.from((AppCompatActivity) context).openHome();
    }

    private void onOffersClicked(View view) {
        if (currentScreen == ScreenType.Promotions) {
            return;
        }
        PreferenceStore.getInstance(context).saveString("Is Edit Notification Configuration", "false");
        PreferenceStore.getInstance(context).saveString("notification configuration requested", "false");
        ((BaseActivity) context).hideSearchView();
        ((BaseActivity) context).hideToolbarTitle();
        HomeNavigator.from((AppCompatActivity) context).openPromotions();
    }

    private void onPriceCheckClicked(View view) {

        if (currentScreen == ScreenType.PriceCheck) {
            return;
        }
        PreferenceStore.getInstance(context).saveString("Is Edit Notification Configuration", "false");
        PreferenceStore.getInstance(context).saveString("notification configuration requested", "false");
        ((BaseActivity) context).hideSearchView();
        ((BaseActivity) context).hideToolbarTitle();
        openPriceCheck();
    }

    /**
     * Unlike the other keys, this one opens the target first and then shows the search view
     * instead of hiding it.
     */
    private void onStoreLocatorClicked(View view) {

        if (currentScreen == ScreenType.StoreLocator) {
            return;
        }
        PreferenceStore.getInstance(context).saveString("Is Edit Notification Configuration", "false");
        PreferenceStore.getInstance(context).saveString("notification configuration requested", "false");
        HomeNavigator.from((AppCompatActivity) context).openStoreLocator();
        ((BaseActivity) context).hideToolbarTitle();
        ((BaseActivity) context).showSearchView();
    }

    /**
     * Hides only the search view, not the toolbar title, then leaves the token check to
     * openMyAccount.
     */
    private void onMyAccountClicked(View view) {
        if (currentScreen == ScreenType.MyAccount) {
            return;
        }
        PreferenceStore.getInstance(context).saveString("Is Edit Notification Configuration", "false");
        PreferenceStore.getInstance(context).saveString("notification configuration requested", "false");
        ((BaseActivity) context).hideSearchView();
        openMyAccount();
    }

    /**
     * The origin is recorded first so that the login intent built next carries it.
     */
    private void openMyAccount() {
        setFromScreen(((BaseActivity) context).getSupportFragmentManager().findFragmentById(R.id.container));

        // An empty token sends the user to login with screen 5; otherwise My Account opens
        // directly.
        if (PreferenceStore.getInstance(context).getString("Session Token").isEmpty()) {
            startLoginActivity(5);
        } else {
            HomeNavigator.from((AppCompatActivity) context).openMyAccount();
        }
    }

    /**
     * screen is used as both the "To screen" extra and the request code, so the result arrives in
     * the host activity's onActivityResult with that same code.
     */
    private void startLoginActivity(int screen) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("To screen", screen);
        intent.putExtra("From screen", fromScreen);
        ((Activity) context).startActivityForResult(intent, screen);
    }

    /**
     * A null fragment falls through to the else branch, because instanceof is false for null.
     */
    private void setFromScreen(Fragment fragmentById) {

        String fromName;

        if (fragmentById instanceof HomeScreenFragment) {
            fromName = "Home";
        } else if (fragmentById instanceof GoldRateFragment) {
            fromName = "Gold Rate";
        } else if (fragmentById instanceof StoreLocatorFragment) {
            fromName = "Store Locator";
        } else if (fragmentById instanceof BrandsFragment) {
            fromName = "Brands";
        } else {
            return;
        }

        fromScreen = fromName;
    }

    /**
     * With camera permission: an empty token starts login with code 11, and a token opens
     * PriceSummaryActivity. Without permission, both branches fall through to the permission
     * request, so nothing opens on that tap.
     */
    private void openPriceCheck() {

        if (PreferenceStore.getInstance(context).getString("Session Token").isEmpty()) {
            boolean isPermissionGranted = PermissionHelper.hasCameraPermission(context);
            if (isPermissionGranted) {
                startLoginActivity(11);
                return;
            }

        } else {
            boolean isPermissionGranted2 = PermissionHelper.hasCameraPermission(context);
            if (isPermissionGranted2) {
                Intent priceSummaryIntent = new Intent(context, PriceSummaryActivity.class);
                context.startActivity(priceSummaryIntent);
                return;
            }
        }

        PermissionHelper.requestCameraPermission(context);
    }



    public void openWebView(String url, String title, Boolean isEnableHotKey) {
        // The URL is passed through MGDUtils.buildUrlWithLocation before it is stored under "Web
        // url".
        String newURL = MGDUtils.buildUrlWithLocation(context, url);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("Web url", newURL);
        intent.putExtra("Screen title", title);
        intent.putExtra("isEnableHotKey", isEnableHotKey);
        context.startActivity(intent);
    }

    /**
     * Called by the host screen to set currentScreen. It only gives one key the selected icon and
     * golden text; no other key is reset here.
     */
    public void setButtonStateOfScreen(ScreenType type) {

        currentScreen = type;

        // "Reload percentage" acts as a one-shot flag. When it is "true" in any case, it is set
        // back to "false" before the profile fetch, so a later call does not fetch again.
        if (PreferenceStore.getInstance(context).getString("Reload percentage") != null) {
            if (PreferenceStore.getInstance(context).getString("Reload percentage").equalsIgnoreCase("true")) {
                PreferenceStore.getInstance(context).saveString("Reload percentage", "false");
                ((BaseActivity) context).fetchProfileDetails();
            }
        }

        // unlockDrawer runs only when the host is a BaseActivity.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).unlockDrawer();
        }

        switch (type) {

            case Home:
                homeKey.setImageResource(R.drawable.ic_home_selected);
                homeKeyTextView.setTextColor(getResources().getColor(R.color.hotkey_golden));
                break;

            case Promotions:
                offerKey.setImageResource(R.drawable.ic_promotions_selected);
                offerKeyTextView.setTextColor(getResources().getColor(R.color.hotkey_golden));
                break;

            case GoldRate:
                bookAppointmentKey.setImageResource(R.drawable.ic_gold_rate_icon_selected);
                centerKeyTextView.setTextColor(getResources().getColor(R.color.hotkey_golden));
                // Every case except Home and Promotions also stores "scroll_up" under
                // "homescreen_navigation".
                PreferenceStore.getInstance(context).saveString("homescreen_navigation", "scroll_up");
                break;

            case StoreLocator:
                storeKey.setImageResource(R.drawable.ic_store_locator_selected);
                storeKeyTextView.setTextColor(getResources().getColor(R.color.hotkey_golden));
                PreferenceStore.getInstance(context).saveString("homescreen_navigation", "scroll_up");
                break;

            case MyAccount:
                myAccountKey.setImageResource(R.drawable.ic_my_account_selected);
                accountKeyTextView.setTextColor(getResources().getColor(R.color.hotkey_golden));
                PreferenceStore.getInstance(context).saveString("homescreen_navigation", "scroll_up");
                break;

            case PriceCheck:
                priceCheckKey.setImageResource(R.drawable.ic_price_check_selected);
                priceCheckKeyTextView.setTextColor(getResources().getColor(R.color.hotkey_golden));
                PreferenceStore.getInstance(context).saveString("homescreen_navigation", "scroll_up");
                break;

            default:
                break;
        }
    }
    public void release() {
        ;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
