package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

public class OfferSlidingView_ViewBinding implements Unbinder {
    private OfferSlidingView target;

    public OfferSlidingView_ViewBinding(OfferSlidingView target, View source) {
        this.target = target;

        target.llHeading = r0.c_2.d(source, R.id.ll_heading, "field 'llHeading'", LinearLayout.class);
        target.slidingOffers = r0.c_2.d(source, R.id.offers_sliding, "field 'slidingOffers'", ViewPagerCustomDuration.class);
        target.offerTitleFirst = r0.c_2.d(source, R.id.offer_title1, "field 'offerTitleFirst'", FontTextView.class);
        target.offerTitleSecond = r0.c_2.d(source, R.id.offer_title2, "field 'offerTitleSecond'", FontTextView.class);
        target.prevIcon = r0.c_2.d(source, R.id.prev, "field 'prevIcon'", ImageView.class);
        target.nextIcon = r0.c_2.d(source, R.id.next, "field 'nextIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        OfferSlidingView target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is nulled, so the view must not touch them after unbind.
        target.llHeading = null;
        target.slidingOffers = null;
        target.offerTitleFirst = null;
        target.offerTitleSecond = null;
        target.prevIcon = null;
        target.nextIcon = null;
    }
}
