/*
 * A bar of six hot keys (home, offers, gold rate, store locator, my account and price check)
 * inflated from hotkey_panel and stretched to the screen width. The constructor first inflates and
 * binds the views and takes a HomeNavigator for the hosting activity, then attaches click
 * listeners, in that order because the listeners go on the bound layouts. A key click posts an
 * event on the default EventBus instead of navigating itself, so the registered subscribers decide
 * what happens. setButtonStateOfScreen highlights one key and, for every key but Home, stores a
 * "scroll_up" preference. The static callback and fromScreen fields are shared by all panels.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.eventbus.BackPressEvent;
import caltelin.qburst.com.caltelin.eventbus.GoldRateEvent;
import caltelin.qburst.com.caltelin.eventbus.MyAccountEvent;
import caltelin.qburst.com.caltelin.eventbus.OfferEvent;
import caltelin.qburst.com.caltelin.eventbus.QrKeyEvent;
import caltelin.qburst.com.caltelin.eventbus.StoreLocatorEvent;

import navigation.HomeNavigator;

import org.greenrobot.eventbus.EventBus;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.BrandsFragment;
import caltelin.qburst.com.caltelin.fragments.GoldRateFragment;
import caltelin.qburst.com.caltelin.fragments.HomeScreenFragment;
import caltelin.qburst.com.caltelin.fragments.StoreLocatorFragment;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class WebViewHotKeyPanel extends LinearLayout {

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
    LinearLayout priceSummaryLayout;

    private Context context;
    /**
     * Obtained once in inflateView from HomeNavigator.getInstance for the hosting activity.
     */
    private HomeNavigator hotKeyHelper;

    @BindView(R.id.home_key)
    ImageView homeKey;
    @BindView(R.id.offers_key)
    ImageView offerKey;
    @BindView(R.id.center_key)
    ImageView goldRateKey;
    @BindView(R.id.store_key)
    ImageView storeKey;
    @BindView(R.id.feedback_key)
    ImageView myAccountKey;
    @BindView(R.id.price_check_key)
    ImageView ivPriceCheck;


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
    FontTextView priceCheckKey;

    /**
     * The last type passed to setButtonStateOfScreen or setCurrentHotKey. setCurrentHotKey changes
     * only this field, not the key images.
     */
    private HotKeyPanel.ScreenType currentHotKey;
    /**
     * Static, so setCallback on any panel replaces the callback for every panel, and the value
     * outlives the panel that set it.
     */
    public static HotKeyCallback callback;
    /**
     * Static and written only by setFromScreen. It holds the last matched screen name across all
     * panels.
     */
    private static String fromScreen;


    public WebViewHotKeyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateView();
        // Must follow inflateView, which binds the layout fields; in the other order the listener
        // calls would dereference null.
        setupClickListeners();

    }

    private void setupClickListeners() {
        // Each listener forwards to a static handler that posts the same event whichever view
        // fires it.
        homeLayout.setOnClickListener(v -> onHomeClick(v));
        offersLayout.setOnClickListener(v -> onOffersClick(v));
        goldRateLayout.setOnClickListener(v -> onGoldRateClick(v));
        storeLocatorLayout.setOnClickListener(v -> onStoreLocatorClick(v));
        myAccountLayout.setOnClickListener(v -> onMyAccountClick(v));
        priceSummaryLayout.setOnClickListener(v -> onPriceSummaryClick(v));

    }

    private void inflateView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.hotkey_panel, null);
        // The inner view gets the full screen width explicitly and wraps its height, so its width
        // does not depend on how wide this LinearLayout is.
        int screenWidth = MGDUtils.getScreenWidth(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        addView(view);
        // Binds both the layout fields and the key image and text fields; all of them are null
        // before this call.
        ButterKnife.bind(this, view);
        // context must be an androidx.appcompat.app.AppCompatActivity instance, otherwise this cast throws.
        hotKeyHelper = HomeNavigator.getInstance((androidx.appcompat.app.AppCompatActivity) context);
    }

    /**
     * Each key handler posts a fresh event through EventBus.getDefault().post. The Home key posts a
     * BackPressEvent rather than a separate home event.
     */
    private static void onHomeClick(View view) {
        EventBus.getDefault().post(new BackPressEvent());
    }

    /**
     * Events carry no data, so subscribers tell keys apart only by event class.
     */
    private static void onOffersClick(View view) {
        EventBus.getDefault().post(new OfferEvent());
    }

    private static void onGoldRateClick(View view) {
        EventBus.getDefault().post(new GoldRateEvent());
    }

    private static void onStoreLocatorClick(View view) {
        EventBus.getDefault().post(new StoreLocatorEvent());
    }

    private static void onMyAccountClick(View view) {
        EventBus.getDefault().post(new MyAccountEvent());
    }

    private static void onPriceSummaryClick(View view) {
        // The price check key posts QrKeyEvent, so QR subscribers handle price check clicks.
        EventBus.getDefault().post(new QrKeyEvent());
    }

    /**
     * Keeps the last matched name. Any other fragment type, or null (instanceof is false for
     * null), leaves the previous value. For example, a HomeScreenFragment followed by an unrelated
     * fragment leaves "Home".
     */
    public static void setFromScreen(Fragment fragment) {
        if (fragment instanceof HomeScreenFragment) {
            fromScreen = "Home";
        } else if (fragment instanceof GoldRateFragment) {
            fromScreen = "Gold Rate";
        } else if (fragment instanceof StoreLocatorFragment) {
            fromScreen = "Store Locator";
        } else if (fragment instanceof BrandsFragment) {
            fromScreen = "Brands";
        }
    }

    /**
     * A null screenType throws NullPointerException at the switch. Only the chosen key gets its
     * selected icon and golden text, and the other keys keep whatever state they already had.
     */
    public void setButtonStateOfScreen(HotKeyPanel.ScreenType screenType) {

        currentHotKey = screenType;
        switch (screenType) {
            case Home:
                homeKey.setImageResource(R.drawable.ic_home_selected);
                homeKeyTextView.setTextColor(getResources().getColor(R.color.hotkey_golden));
                break;
            case Promotions:
                offerKey.setImageResource(R.drawable.ic_promotions_selected);
                // Promotions, GoldRate, StoreLocator, MyAccount and PriceCheck all write the same
                // "homescreen_navigation" = "scroll_up" entry. Home writes nothing, so a value
                // left by an earlier key stays in the store.
                PreferenceStore.getInstance(context).putString("homescreen_navigation", "scroll_up");
                offerKeyTextView.setTextColor(getResources().getColor(R.color.hotkey_golden));
                break;
            case GoldRate:
                goldRateKey.setImageResource(R.drawable.ic_gold_rate_icon_selected);
                PreferenceStore.getInstance(context).putString("homescreen_navigation", "scroll_up");
                centerKeyTextView.setTextColor(getResources().getColor(R.color.hotkey_golden));
                break;
            case StoreLocator:
                storeKey.setImageResource(R.drawable.ic_store_locator_selected);
                PreferenceStore.getInstance(context).putString("homescreen_navigation", "scroll_up");
                storeKeyTextView.setTextColor(getResources().getColor(R.color.hotkey_golden));
                break;
            case MyAccount:
                myAccountKey.setImageResource(R.drawable.ic_my_account_selected);
                PreferenceStore.getInstance(context).putString("homescreen_navigation", "scroll_up");
                accountKeyTextView.setTextColor(getResources().getColor(R.color.hotkey_golden));
                break;
            case PriceCheck:
                ivPriceCheck.setImageResource(R.drawable.ic_price_check_selected);
                PreferenceStore.getInstance(context).putString("homescreen_navigation", "scroll_up");
                priceCheckKey.setTextColor(getResources().getColor(R.color.hotkey_golden));
                break;
        }
    }

    public void setCallback(HotKeyCallback callback) {
        // Assigns the static field, so the last panel to call this wins for all panels.
        WebViewHotKeyPanel.callback = callback;
    }

    public void setCurrentHotKey(HotKeyPanel.ScreenType currentHotKey) {
        this.currentHotKey = currentHotKey;
    }

    /**
     * Declares no methods; setCallback only stores an instance.
     */
    public interface HotKeyCallback {
    }
}
