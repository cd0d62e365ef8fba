/*
 * Connects OffersRecyclerView's heading, title and pager fields to views in the inflated
 * offers_homescreen layout by id, and sets them to null on unbind. A missing id or a view of the
 * wrong type makes findRequiredViewAsType fail during binding.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;

public class OffersRecyclerView_ViewBinding implements Unbinder {
    private OffersRecyclerView target;

    /**
     * Built by ButterKnife.bind(this, view) in OffersRecyclerView.initView, so offersHorizontalRV
     * is set before setRVForOffers runs.
     */
    public OffersRecyclerView_ViewBinding(OffersRecyclerView target, View source) {
        this.target = target;

        target.llHeading = Utils.findRequiredViewAsType(source, R.id.ll_heading, "field 'llHeading'", LinearLayout.class);
        target.offersHorizontalRV = Utils.findRequiredViewAsType(source, R.id.offers_horizontal_view, "field 'offersHorizontalRV'", ViewPagerCustomDuration.class);
        target.offerTitleFirst = Utils.findRequiredViewAsType(source, R.id.offer_title1, "field 'offerTitleFirst'", FontTextView.class);
        target.offerTitleSecond = Utils.findRequiredViewAsType(source, R.id.offer_title2, "field 'offerTitleSecond'", FontTextView.class);
    }

    @Override
    public void unbind() {
        OffersRecyclerView target = this.target;
        // The first unbind clears target, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHeading = null;
        target.offersHorizontalRV = null;
        target.offerTitleFirst = null;
        target.offerTitleSecond = null;
    }
}
