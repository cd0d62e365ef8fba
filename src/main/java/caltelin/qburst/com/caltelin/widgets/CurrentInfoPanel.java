/*
 * Header panel that inflates the current_info layout at full screen width and shows the location,
 * gold purity label, rate, currency code and last-updated text. The host fills and toggles these
 * through the public set, show and hide methods; after inflation the currency code, rate, gold
 * rate label and location hint start hidden. Touching the gold rate label asks the host activity
 * to open home. Touching the location opens a LocationSelectionOptions dialog, and a save there is
 * forwarded to InfoPanelCallbacks. Both touch handlers cast the context, so it must be a
 * BaseActivity.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class CurrentInfoPanel extends RelativeLayout {


    /**
     * Optional; when it is null, a saved location is not reported.
     */
    private InfoPanelCallbacks infoPanelCallbacks;
    @BindView(R.id.location_hint)
    FontTextView locationHint;
    @BindView(R.id.state_country)
    FontTextView stateCountry;
    @BindView(R.id.gold_rate_label_holder)
    LinearLayout goldRateLabelHolder;

    private Context context;

    @BindView(R.id.location_wrapper)
    RelativeLayout locationWrapper;

    @BindView(R.id.current_location)
    FontTextView mCurrentLocation;

    @BindView(R.id.gold_purity)
    FontTextView mGoldPurity;

    @BindView(R.id.last_updated_date)
    FontTextView mLastUpdated;

    @BindView(R.id.current_gold_rate)
    FontTextView mCurrentRate;

    @BindView(R.id.curreny_code)
    FontTextView mCurrencyCode;

    @BindView(R.id.more_button)
    ImageView mMoreButton;


    public CurrentInfoPanel(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

        this.context = context;

        initViews();

        setupTouchListeners();
    }

    /**
     * Hides the keyboard only when the input method manager is active. HIDE_NOT_ALWAYS leaves it
     * open if the user explicitly asked for it.
     */
    private void hideKeyboard(View view){
        InputMethodManager inputMethodManager = (InputMethodManager)  context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void setupTouchListeners() {
        // Acts on the raw touch, not a click; returning false leaves the event unconsumed.
        this.goldRateLabelHolder.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((BaseActivity) CurrentInfoPanel.this.context).openHomeFromSession();
                ((BaseActivity) CurrentInfoPanel.this.context).setPageTitle("Gold Rate");
                return false;
            }
        });

        this.locationWrapper.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LocationSelectionOptions locationSelectionOptions = new LocationSelectionOptions();
                // Each touch creates a new dialog. Choosing search hides the keyboard through the
                // dialog window's decor view, and saving notifies the callbacks.
                locationSelectionOptions.setListener(new LocationSelectionOptions.LocationSelectionListener() {
                    @Override
                    public void onSearchLocationSelected() {
                        hideKeyboard(locationSelectionOptions.getDialog().getWindow().getDecorView());
                    }

                    @Override
                    public void onLocationSaved() {
                        if (CurrentInfoPanel.this.infoPanelCallbacks != null) {
                            CurrentInfoPanel.this.infoPanelCallbacks.onLocationOptionSelected();
                        }
                    }
                });
                // Shown through the host activity's support fragment manager under this tag.
                locationSelectionOptions.show(((BaseActivity) CurrentInfoPanel.this.context).getSupportFragmentManager(), "LocationSelectionOptions");
                return false;
            }
        });
    }

    private void initViews() {
        View inflated = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.current_info, null);
        int screenWidth = MGDUtils.getScreenWidth(this.context);
        // -2 is WRAP_CONTENT, so the panel spans the screen width and is as tall as its content.
        inflated.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -2));
        addView(inflated);
        ButterKnife.bind(this, inflated);
        // Of these four, only the location hint has a show method in this class.
        hideCurrencyCode();
        hideCurrentRate();
        hideGoldRateLabel();
        hideLocationHint();
    }

    public void hideCurrentLocation() {
        this.mCurrentLocation.setVisibility(GONE);
    }

    public void hideCurrencyCode() {
        this.mCurrencyCode.setVisibility(GONE);
    }

    public void hideCurrentRate() {
        this.mCurrentRate.setVisibility(GONE);
    }

    public void hideGoldRateLabel() {
        this.goldRateLabelHolder.setVisibility(View.GONE);
    }

    public String getCurrentLocation() {
        return this.mCurrentLocation.getText().toString();
    }

    public InfoPanelCallbacks getInfoPanelCallbacks() {
        return this.infoPanelCallbacks;
    }

    public void hideLocationHint() {
        this.locationHint.setVisibility(View.GONE);
    }

    public void hideStateCountry() {
        this.stateCountry.setVisibility(View.GONE);
    }

    public void showCurrentLocation() {
        this.mCurrentLocation.setVisibility(View.VISIBLE);
    }

    public void showLocationHint() {
        this.locationHint.setVisibility(View.VISIBLE);
    }

    public void showStateCountry() {
        this.stateCountry.setVisibility(View.VISIBLE);
    }

    public void setCurrencyCode(String currencyCode) {
        this.mCurrencyCode.setText(currencyCode);
    }

    public void setCurrentLocation(String currentLocation) {
        this.mCurrentLocation.setText(currentLocation);
    }

    public void setCurrentRate(String currentRate) {
        this.mCurrentRate.setText(currentRate);
    }

    /**
     * Appends a fixed suffix, e.g. 22K becomes 22K GOLD RATE; a null value gives null GOLD RATE.
     */
    public void setGoldPurity(String goldPurity) {
        StringBuilder sb = new StringBuilder();
        sb.append(goldPurity);
        sb.append(" GOLD RATE");
        this.mGoldPurity.setText(sb.toString());
    }

    public void setInfoPanelCallbacks(InfoPanelCallbacks infoPanelCallbacks) {
        this.infoPanelCallbacks = infoPanelCallbacks;
    }

    public void setLastUpdated(String lastUpdated) {
        this.mLastUpdated.setText(lastUpdated);
    }

    public void setStateCountryValue(String stateCountryValue) {
        this.stateCountry.setText(stateCountryValue);
    }

    /**
     * Implemented by the host to learn that the user saved a location in the dialog.
     */
    public interface InfoPanelCallbacks {
        void onLocationOptionSelected();
    }


}
