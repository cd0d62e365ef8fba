/*
 * Supplies ViewPager pages for a list of assurance items, each showing a remote image and its
 * category text. Each page's width fraction is derived from the length and capitalisation of part
 * of that category text. instantiateItem picks a layout for first, last or middle pages, binds the
 * item, and installs a touch listener that reports taps and cancelled gestures to the StateView
 * callback. The touch-down time lives in one adapter field shared by every page's listener, and
 * getPageWidth writes the shared textScale field before returning it.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.callbacks.StateView;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.AssuranceDetailsModel;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.FontTextViewWrap;

public class AssurancePagerAdapter extends PagerAdapter {

    private final Context context;
    private List<AssuranceDetailsModel> items;
    private FontTextViewWrap descriptionView;
    private CustomImageView promiseLogo;
    private ConstraintLayout itemLayout;
    private int pageSize;
    private StateView listener;
    /**
     * A touch held for less than this many milliseconds between down and up counts as a tap.
     */
    private final int tapTimeoutMs = 1000;
    /**
     * Set on ACTION_DOWN by whichever page was touched; all pages share this one value, so only
     * the latest down is remembered.
     */
    private long touchDownTime = 0;
    /**
     * Last width computed by getPageWidth; it keeps its previous value when the weighted count
     * comes out as zero, because no branch below matches 0.
     */
    private float textScale = 0;

    /**
     * parametrized constructor.
     */
    public AssurancePagerAdapter(Context applicationContext, List<AssuranceDetailsModel> items, int pages, StateView listener) {
        this.context = applicationContext;
        this.items = items;
        this.pageSize = 1;
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Splits the category on runs of whitespace; the measured phrase starts as the full
        // category, which is what one-word categories keep.
        String[] testArray = items.get(position).getCategory().split("\\s+");
        String description = items.get(position).getCategory();
        int startIndex = 2;
        // With three or more words the leading phrase is two words, or three when the first two
        // don't both contain letters and any of the first three is under three characters. E.g.
        // "24 K Gold Coin": "24" has no letter and is short, so the phrase is "24 K Gold" and the
        // remainder is " Coin".
        if (testArray.length > 2) {
            if (testArray[0].matches(".*[a-zA-Z]+.*") && testArray[1].matches(".*[a-zA-Z]+.*")) {
                description = testArray[0] + " " + testArray[1];
            } else if (testArray[0].length() < 3 || testArray[1].length() < 3 || testArray[2].length() < 3) {
                description = testArray[0] + " " + testArray[1] + " " + testArray[2];
                startIndex = 3;
            } else {
                description = testArray[0] + " " + testArray[1];
            }
            String desc1 = "";
            // remaining words after the leading phrase
            for (int i = startIndex; i <= testArray.length - 1; i++) {
                desc1 = desc1 + " " + testArray[i];
            }
            // The longer of the leading phrase and the remainder is measured, and the remainder's
            // length includes its leading space. In the example above 9 is not less than 5, so "24
            // K Gold" stays.
            if (!desc1.isEmpty() && description.length() < desc1.length()) {
                description = desc1;
            }
        } else if (testArray.length == 2) {
            // With exactly two words only the longer word is measured; on a tie the second word
            // wins.
            description = testArray[0].length() > testArray[1].length() ? testArray[0] : testArray[1];
        }

        int capitalCount = 0;
        int smallCount = 0;
        // Upper-case characters are counted as capitals; every other character, including spaces
        // and digits, counts as small.
        for (int i = 0; i < description.length(); i++) {
            if (Character.isUpperCase(description.charAt(i))) {
                capitalCount++;
            } else
                smallCount++;

        }

        // Capitals weigh about 1.5 through integer halving. E.g. 5 capitals and 12 others give 5 +
        // 2 + 12 = 19, which maps to 0.59 below.
        int count = capitalCount + capitalCount / 2 + smallCount;

        // Counts above 25 fall into four bands, and counts 1 to 25 each have their own fraction of
        // the pager width.
        if (count > 40) {
            textScale = 0.85f;
        } else if (count > 35) {
            textScale = 0.80f;
        } else if (count > 30) {
            textScale = 0.78f;
        } else if (count > 25) {
            textScale = 0.75f;
        } else if (count == 25) {
            textScale = 0.68f;
        } else if (count == 24) {
            textScale = 0.67f;
        } else if (count == 23) {
            textScale = 0.66f;
        } else if (count == 22) {
            textScale = 0.65f;
        } else if (count == 21) {
            textScale = 0.64f;
        } else if (count == 20) {
            textScale = 0.62f;
        } else if (count == 19) {
            textScale = 0.59f;
        } else if (count == 18) {
            textScale = 0.57f;
        } else if (count == 17) {
            textScale = 0.56f;
        } else if (count == 16) {
            textScale = 0.55f;
        } else if (count == 15) {
            textScale = 0.50f;
        } else if (count == 14) {
            textScale = 0.49f;
        } else if (count == 13) {
            textScale = 0.48f;
        } else if (count == 12) {
            textScale = 0.46f;
        } else if (count == 11) {
            textScale = 0.44f;
        } else if (count == 10) {
            textScale = 0.42f;
        } else if (count == 9) {
            textScale = 0.40f;
        } else if (count == 8) {
            textScale = 0.38f;
        } else if (count == 7) {
            textScale = 0.36f;
        } else if (count == 6) {
            textScale = 0.34f;
        } else if (count == 5) {
            textScale = 0.33f;
        } else if (count == 4) {
            textScale = 0.3f;
        } else if (count == 3) {
            textScale = 0.29f;
        } else if (count == 2) {
            textScale = 0.28f;
        } else if (count == 1) {
            textScale = 0.25f;
        }

        // The last page gets 0.03 extra, so a count of 19 there gives 0.62.
        if (position == items.size() - 1) {
            textScale += 0.03;
        }
        return textScale;

    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view;

        // A single-item list takes the last-item layout, because position 0 is also the last
        // position.
        if (position == (items.size() - 1)) {
            view = LayoutInflater.from(context).inflate(R.layout.assurance_list_last_item, container, false);
        } else {
            view = LayoutInflater.from(context).inflate((position == 0) ? R.layout.assurance_list_first_item : R.layout.assurance_list_item, container, false);
        }
        // These view fields are overwritten for each page built, so they only ever refer to the
        // most recently instantiated page.
        promiseLogo = view.findViewById(R.id.iv_promise_logo);
        descriptionView = view.findViewById(R.id.tv_promise_description);
        itemLayout = view.findViewById(R.id.layout);

        promiseLogo.loadImage(context, items.get(position).getImageUrl());
        promiseLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        descriptionView.setText(items.get(position).getCategory());


        /*
        Check for user touch event on the layout view
         */
        itemLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true on down keeps this view receiving the rest of the gesture.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownTime = SystemClock.elapsedRealtime();
                    listener.refreshState();
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Reports whether down-to-up was shorter than tapTimeoutMs, together with this
                    // page's position. E.g. 300 ms reports true and 1200 ms reports false.
                    long clickDuration = SystemClock.elapsedRealtime() - touchDownTime;
                    listener.setVisibilityState(clickDuration < tapTimeoutMs, position);
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture reports false with position -1 rather than a page
                    // position.
                    listener.setVisibilityState(false, -1);
                    return false;
                } else {
                    return false;
                }

            }
        });


        // The inflated view is both added to the container and returned as the page key, which
        // isViewFromObject compares by identity and destroyItem removes.
        container.addView(view);
        return view;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
