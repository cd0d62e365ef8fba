/*
 * Binding class that ButterKnife.bind finds by name for CurrentInfoPanel. The constructor finds
 * each of the ten bound views in the inflated current_info tree by id and assigns it to the
 * matching panel field, and unbind drops the panel reference.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

public class CurrentInfoPanel_ViewBinding implements Unbinder {
    private CurrentInfoPanel target;

    /**
     * Each lookup throws if the id is absent or the view has another type. The panel binds in its
     * constructor, so such a mismatch makes constructing the panel fail.
     */
    public CurrentInfoPanel_ViewBinding(CurrentInfoPanel currentInfoPanel, View root) {
        this.target = currentInfoPanel;
        currentInfoPanel.locationWrapper = Utils.findRequiredViewAsType(root, R.id.location_wrapper, "field 'locationWrapper'", RelativeLayout.class);
        currentInfoPanel.mCurrentLocation = Utils.findRequiredViewAsType(root, R.id.current_location, "field 'mCurrentLocation'", FontTextView.class);
        currentInfoPanel.mGoldPurity = Utils.findRequiredViewAsType(root, R.id.gold_purity, "field 'mGoldPurity'", FontTextView.class);
        currentInfoPanel.mLastUpdated = Utils.findRequiredViewAsType(root, R.id.last_updated_date, "field 'mLastUpdated'", FontTextView.class);
        currentInfoPanel.mCurrentRate = Utils.findRequiredViewAsType(root, R.id.current_gold_rate, "field 'mCurrentRate'", FontTextView.class);
        currentInfoPanel.mCurrencyCode = Utils.findRequiredViewAsType(root, R.id.curreny_code, "field 'mCurrencyCode'", FontTextView.class);
        currentInfoPanel.locationHint = Utils.findRequiredViewAsType(root, R.id.location_hint, "field 'locationHint'", FontTextView.class);
        currentInfoPanel.stateCountry = Utils.findRequiredViewAsType(root, R.id.state_country, "field 'stateCountry'", FontTextView.class);
        currentInfoPanel.goldRateLabelHolder = Utils.findRequiredViewAsType(root, R.id.gold_rate_label_holder, "field 'goldRateLabelHolder'", LinearLayout.class);
        currentInfoPanel.mMoreButton = Utils.findRequiredViewAsType(root, R.id.more_button, "field 'mMoreButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        CurrentInfoPanel target = this.target;
        // Calling unbind twice throws; the panel's view fields are not cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    }
}
