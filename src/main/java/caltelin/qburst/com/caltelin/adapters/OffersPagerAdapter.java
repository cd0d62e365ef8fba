/*
 * Feeds a ViewPager with one offer-image page per list entry and decides what a touch on a page
 * does. Without a StateView, a click opens the offer details or a web view according to the
 * entry's target type. With one, raw presses and releases are forwarded to it and no navigation
 * happens here. The constructor that takes a LayoutsModel also narrows each page so several offers
 * show at once. The press time is kept in one field shared by every page, so timing assumes one
 * touch at a time.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import app.ui.callbacks.StateView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.PromotionDetailActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;
import caltelin.qburst.com.caltelin.models.LayoutsModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class OffersPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<LayoutsModel.LayoutDetails> offersList;
    private String layoutHeading;
    /**
     * When set, touches on a page are reported to it as presses and releases, and the caller opens
     * the tapped offer.
     */
    private StateView listener;
    /**
     * Fraction of the pager width one page takes; 1 means a page fills the pager.
     */
    private float pageWidth = 1f;
    /**
     * A press held this long or longer is reported as not a tap.
     */
    private final int tapTimeoutMs = 1000;
    private long touchDownTime = 0;

    public OffersPagerAdapter(Context mContext, List<LayoutsModel.LayoutDetails> offersList) {
        this.mContext = mContext;
        this.offersList = offersList;
    }

    public OffersPagerAdapter(Context mContext, List<LayoutsModel.LayoutDetails> offersList, StateView listener) {
        this(mContext, offersList);
        this.listener = listener;
    }

    /**
     * The first entry's image number of offers fit across the pager.
     */
    public OffersPagerAdapter(Context mContext, LayoutsModel layouts, StateView listener) {
        this(mContext, layouts.getDetails(), listener);
        // An image number of 4 gives a width of 0.25, so four pages sit side by side. The details
        // list must hold at least one entry, because get(0) is read.
        this.pageWidth = 1f / layouts.getDetails().get(0).getImageNumber();
    }

    /**
     * The heading becomes the web view's screen title; until it is set, the title is null.
     */
    public void setLayoutHeading(String layoutHeading) {
        this.layoutHeading = layoutHeading;
    }

    @Override
    public int getCount() {
        return offersList.size();
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.offers_sliding, container, false);
        CustomImageView offerImage = (CustomImageView) view.findViewById(R.id.offer_image);
        offerImage.loadImage(mContext, offersList.get(position).getImageUrl());

        // A page gets either touch reporting or click handling, never both.
        if (listener != null) {
            reportTouches(view, position);
        } else {
            setTarget(view, position);
        }
        // The page is added to the container before it is returned, and that same view serves as
        // the key that isViewFromObject compares.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of offers_sliding to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    private void setTarget(View view, final int position) {
        // The target type is read once when the page is built, while the id and URL are read at
        // click time.
        final int targetType = offersList.get(position).getTargetType();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetType == 1) {
                    showOfferDetails(offersList.get(position).getId());
                } else if (targetType == 2) {
                    loadWebView(mContext, offersList.get(position).getTargetImageUrl(), layoutHeading);
                }
            }
        });
    }

    private void reportTouches(View view, final int position) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Returning true claims the gesture, so the later UP or CANCEL events reach
                    // this listener.
                    touchDownTime = SystemClock.elapsedRealtime();
                    listener.refreshState();
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A release 300 ms after the press gives 300 < 1000 and is reported as a tap
                    // at this position; a release after 1500 ms is reported as false.
                    long clickDuration = SystemClock.elapsedRealtime() - touchDownTime;
                    listener.setVisibilityState(clickDuration < tapTimeoutMs, position);
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture, such as the pager taking over a swipe, is reported as
                    // no tap with position -1.
                    listener.setVisibilityState(false, -1);
                    return false;
                } else {
                    return false;
                }
            }
        });
    }

    private void loadWebView(Context context, String targetUrl, String title) {
        String webUrl = MGDUtils.buildWebViewUrl(context, targetUrl);

        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("Web url", webUrl);
        intent.putExtra("Screen title", title);
        mContext.startActivity(intent);
    }

    private void showOfferDetails(int offerId) {
        Intent intent = new Intent(mContext, PromotionDetailActivity.class);
        intent.putExtra("Offer Id", offerId);
        mContext.startActivity(intent);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
