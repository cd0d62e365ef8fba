/*
 * Supplies ViewPager pages that each show one brand image, sized as a square of screen width
 * divided by the column count. Each page takes 1/columns of the pager width. Each image's touch
 * listener reports taps and cancellations to the StateView callback, timing them with one
 * touch-down field shared by all pages.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.callbacks.StateView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.BrandDetailsModel;
import caltelin.qburst.com.caltelin.models.BrandModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

public class BrandPagerAdapter extends PagerAdapter {

    private final Context context;
    private BrandModel brands;
    private CustomImageView brandImage;
    private int columns;
    private StateView listener;
    /**
     * A touch held for less than this many milliseconds between down and up counts as a tap.
     */
    private final int tapTimeoutMs = 1000;
    private long touchDownTime = 0;

    /**
     * parametrized constructor.
     */

    public BrandPagerAdapter(Context context, BrandModel brands, int columns, StateView listener) {
        this.context = context;
        this.brands = brands;
        this.columns = columns;
        this.listener = listener;
    }

    /**
     * Makes the current brandImage a square whose side is the screen width divided by columns,
     * e.g. 1080 px and 3 columns give 360 px. It must run after brandImage is set for the page
     * being built, and columns must be non-zero.
     */
    private void applyImageSize() {
        ViewGroup.LayoutParams params = brandImage.getLayoutParams();
        int width = MGDUtils.getScreenWidth(context);
        int size = width / columns;
        params.width = size;
        params.height = size;
        brandImage.setLayoutParams(params);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RelativeLayout) object);

    }

    @Override
    public int getCount() {
        return brands.getBrandDetails().size();
    }

    @Override
    public float getPageWidth(int position) {
        // E.g. 4 columns give 0.25, so four pages share the pager width.
        return (1f / (float) columns);
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.brands_list_item, container, false);
        // The field is overwritten for every page, and applyImageSize reads it, so the two calls
        // must stay in this order.
        brandImage = view.findViewById(R.id.brand_image);
        applyImageSize();

        // Each brand detail is cast to BrandDetailsModel before its image URL is read.
        brandImage.loadImage(context, ((BrandDetailsModel) brands.getBrandDetails().get(position)).getImageUrl());
        brandImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownTime = SystemClock.elapsedRealtime();
                    listener.refreshState();
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Reports a tap when down-to-up took under tapTimeoutMs, e.g. 300 ms reports
                    // true with this page's position.
                    long clickDuration = SystemClock.elapsedRealtime() - touchDownTime;
                    listener.setVisibilityState(clickDuration < tapTimeoutMs, position);
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    listener.setVisibilityState(false, -1);
                    return false;
                } else {
                    return false;
                }

            }
        });
        // The view is returned as the page key that isViewFromObject compares by identity.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
