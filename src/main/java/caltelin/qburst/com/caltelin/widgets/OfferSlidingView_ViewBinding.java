/*
 * Connects OfferSlidingView's six view fields to the views in the inflated layout by id, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails if the id is
 * missing or the view is of the wrong type.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class OfferSlidingView_ViewBinding implements Unbinder {
    private OfferSlidingView target;

    /**
     * ButterKnife.bind(this, view) in OfferSlidingView.initView builds this binding, with the
     * inflated sliding_layout as source, so all fields are set before setOffers runs.
     */
    public OfferSlidingView_ViewBinding(OfferSlidingView target, View source) {
        this.target = target;

        target.llHeading = Utils.findRequiredViewAsType(source, R.id.ll_heading, "field 'llHeading'", LinearLayout.class);
        target.slidingOffers = Utils.findRequiredViewAsType(source, R.id.offers_sliding, "field 'slidingOffers'", ViewPagerCustomDuration.class);
        target.offerTitleFirst = Utils.findRequiredViewAsType(source, R.id.offer_title1, "field 'offerTitleFirst'", FontTextView.class);
        target.offerTitleSecond = Utils.findRequiredViewAsType(source, R.id.offer_title2, "field 'offerTitleSecond'", FontTextView.class);
        target.prevIcon = Utils.findRequiredViewAsType(source, R.id.prev, "field 'prevIcon'", ImageView.class);
        target.nextIcon = Utils.findRequiredViewAsType(source, R.id.next, "field 'nextIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        OfferSlidingView target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHeading = null;
        target.slidingOffers = null;
        target.offerTitleFirst = null;
        target.offerTitleSecond = null;
        target.prevIcon = null;
        target.nextIcon = null;
    }
}
