package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

public class WebViewHotKeyPanel_ViewBinding implements Unbinder {
    private WebViewHotKeyPanel target;

    public WebViewHotKeyPanel_ViewBinding(WebViewHotKeyPanel target, View source) {
        this.target = target;

        target.homeKey = r0.c_2.d(source, R.id.home_key, "field 'homeKey'", ImageView.class);
        target.offerKey = r0.c_2.d(source, R.id.offers_key, "field 'offerKey'", ImageView.class);
        target.goldRateKey = r0.c_2.d(source, R.id.center_key, "field 'goldRateKey'", ImageView.class);
        target.storeKey = r0.c_2.d(source, R.id.store_key, "field 'storeKey'", ImageView.class);
        target.myAccountKey = r0.c_2.d(source, R.id.feedback_key, "field 'myAccountKey'", ImageView.class);
        target.ivPriceCheck = r0.c_2.d(source, R.id.price_check_key, "field 'ivPriceCheck'", ImageView.class);
        target.homeKeyTextView = r0.c_2.d(source, R.id.home_key_text, "field 'homeKeyTextView'", FontTextView.class);
        target.offerKeyTextView = r0.c_2.d(source, R.id.offers_key_text, "field 'offerKeyTextView'", FontTextView.class);
        target.centerKeyTextView = r0.c_2.d(source, R.id.center_key_text, "field 'centerKeyTextView'", FontTextView.class);
        target.storeKeyTextView = r0.c_2.d(source, R.id.store_key_text, "field 'storeKeyTextView'", FontTextView.class);
        target.accountKeyTextView = r0.c_2.d(source, R.id.account_key_text, "field 'accountKeyTextView'", FontTextView.class);
        target.priceCheckKey = r0.c_2.d(source, R.id.price_check_key_text, "field 'priceCheckKey'", FontTextView.class);
        // The layouts are bound after the icons and labels. setupClickListeners depends only on
        // these six layout fields.
        target.homeLayout = r0.c_2.d(source, R.id.home_layout, "field 'homeLayout'", LinearLayout.class);
        target.offersLayout = r0.c_2.d(source, R.id.offers_layout, "field 'offersLayout'", LinearLayout.class);
        target.goldRateLayout = r0.c_2.d(source, R.id.gold_rate_layout, "field 'goldRateLayout'", LinearLayout.class);
        target.storeLocatorLayout = r0.c_2.d(source, R.id.store_locator_layout, "field 'storeLocatorLayout'", LinearLayout.class);
        target.myAccountLayout = r0.c_2.d(source, R.id.my_account_layout, "field 'myAccountLayout'", LinearLayout.class);
        target.priceSummaryLayout = r0.c_2.d(source, R.id.price_check_layout, "field 'priceSummaryLayout'", LinearLayout.class);
    }

}
