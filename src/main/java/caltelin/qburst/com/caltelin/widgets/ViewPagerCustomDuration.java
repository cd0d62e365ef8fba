package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager whose page scroll duration can be scaled and whose swiping can be locked.
 */
public class ViewPagerCustomDuration extends ViewPager {
    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Swiping is allowed until setSwipeLocked(true) is called.
     */
    private Boolean swipeLocked = Boolean.FALSE;
    private DurationScroller scroller = null;

    /**
     * Scroller that multiplies every requested scroll duration by factor. A factor of 1 leaves it
     * unchanged. For example, 250 ms with factor 2 becomes 500, and with factor 0.5 becomes 125.
     * The product is truncated to int.
     */
    public class DurationScroller extends Scroller {

        private double factor = 1;

        public DurationScroller(Context context,
                                Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setFactor(double factor) {
            this.factor = factor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy,
                                int duration) {
            super.startScroll(startX, startY, dx, dy,
                    (int) (duration * factor));
        }
    }

    private void init() {
        initScroller();

    }

    // Replaces the pager's private scroller via reflection so the scroll duration can be scaled.
    private void initScroller() {
        try {
            // If either field lookup fails, the exception is only printed. scroller then stays
            // null and the pager keeps its own scroller.
            Field scrollerField = ViewPager.class
                    .getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class
                    .getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            // The interpolator field is read with a null target, so it must be a static field. Its
            // value is handed to the new scroller.
            scroller = new DurationScroller(getContext(),
                    (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * lock or unlock swipe
     *
     * @param mode true to block swiping
     */
    public void setSwipeLocked(Boolean mode) {
        // mode must be non-null, because it is unboxed on every touch event.
        swipeLocked = mode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While locked, both methods return false, so the pager neither intercepts nor consumes
        // touches.
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onTouchEvent(event);
    }

    /**
     * Set scroll duration
     *
     * @param factor multiplier for the scroll duration, 2 = twice as long
     */
    public void setScrollDurationFactor(double factor) {
        scroller.setFactor(factor);
    }
}
