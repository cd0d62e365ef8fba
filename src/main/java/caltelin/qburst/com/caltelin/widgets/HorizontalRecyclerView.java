/*
 * Brand carousel: a pager with adjustable scroll duration, sized to the screen, that advances a
 * fixed number of pages every few seconds and pauses while the user interacts. setRVForBrands
 * installs the adapter and listeners and starts auto-scrolling, where a Timer fires on its own
 * thread and posts advancePage to a handler. Touches, drags and adapter item callbacks stop the
 * timer through stopAutoScroll and later call scheduleResume, which restarts it after a delay. The
 * touching, pageScrolling and autoScrollTask fields are the state these paths check; attaching
 * restarts scrolling, detaching cancels the timer and pending resumes.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapters.BrandPagerAdapter;
import app.ui.callbacks.StateView;

import java.util.Timer;
import java.util.TimerTask;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BrandDetailsActivity;
import caltelin.qburst.com.caltelin.models.BrandModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class HorizontalRecyclerView extends LinearLayout {

    /**
     * Page now shown; onPageSelected keeps it in step with user swipes so automatic steps continue
     * from there.
     */
    public int currentPage = 0;
    /**
     * Pages per automatic step; also passed to the adapter and used as the divisor for the pager
     * height.
     */
    public int pageStep = 3;
    @BindView(R.id.brands_horizontal_view)
    public ViewPagerCustomDuration brandsHorizontalRV;
    /**
     * Last valid page index, set from the adapter's count in setRVForBrands.
     */
    private int maxIndex;
    private Context context;
    private boolean touching = false;
    /**
     * Uses the constructing thread's looper and only runs delayed resumes, so
     * removeCallbacksAndMessages(null) cancels pending resumes.
     */
    private Handler handler = new Handler();
    private TimerTask autoScrollTask;
    private Timer autoScrollTimer;
    private boolean pageScrolling;

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private LinearLayout.LayoutParams sizeLayout(LinearLayout.LayoutParams layoutParams, int count) {
        layoutParams.width = MGDUtils.getScreenWidth(context);
        // Example: a 1080 px wide screen and count 3 give a 1080 by 360 pager.
        layoutParams.height = MGDUtils.getScreenWidth(context) / count;
        return layoutParams;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        brandsHorizontalRV.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A finger down halts scrolling at once; lifting or cancelling waits for a delayed
                // resume. Returning false leaves the event to the pager so swiping still works.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touching = true;
                    stopAutoScroll();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    touching = false;
                    scheduleResume();
                }

                return false;
            }
        });

        brandsHorizontalRV.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Only a user drag sets pageScrolling, so the idle state after an automatic
                    // step schedules no resume.
                    if (pageScrolling) {
                        pageScrolling = false;
                        if (!touching) scheduleResume();
                    }
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    pageScrolling = true;
                    stopAutoScroll();
                }
            }

            @Override
            public void onPageSelected(int selectedPage) {
                currentPage = selectedPage;
            }
        });
    }

    private void initView() {
        View view = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.brands_homescreen,null);
        addView(view);
        ButterKnife.bind(this,view);
    }

    private void advancePage() {
        // Example with maxIndex 7 and pageStep 3: 0, 3, 6, then 9 exceeds 7 and wraps to 0.
        currentPage = currentPage + pageStep > maxIndex ? 0 : currentPage + pageStep;
        // Forward steps scroll with factor 5, the jump back to 0 with factor 2.
        brandsHorizontalRV.setScrollDurationFactor(currentPage > 0 ? 5d : 2d);
        brandsHorizontalRV.setCurrentItem(currentPage, true);
    }

    private void startAutoScroll() {
        // The null check keeps a single timer, and none starts during a drag or while a finger is
        // down.
        if (autoScrollTask == null && !pageScrolling && !touching) {
            final Handler uiHandler = new Handler();
            final Runnable runnable = () -> advancePage();

            autoScrollTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's thread, so the page change is posted to the
                    // handler created above on the thread that called startAutoScroll.
                    uiHandler.post(runnable);
                }
            };

            autoScrollTimer = new Timer();
            autoScrollTimer.schedule(autoScrollTask, 3000, 3800);
        }
    }

    private void scheduleResume() {
        // No resume while the timer runs; otherwise startAutoScroll runs after 6000 ms and
        // re-checks touching and pageScrolling then.
        if (autoScrollTask != null) return;
        
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAutoScroll();
            }
        }, 6000);
    }

    private void stopAutoScroll() {
        // Returns before clearing the handler when no timer exists, so pending resumes survive;
        // onDetachedFromWindow clears them separately.
        if (autoScrollTask == null) return;

        handler.removeCallbacksAndMessages(null);
        autoScrollTask.cancel();
        autoScrollTask = null;
        autoScrollTimer.cancel();
        autoScrollTimer = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only once setRVForBrands has installed an adapter, for example after the view
        // is re-attached.
        if (brandsHorizontalRV.getAdapter() != null) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setRVForBrands(final BrandModel brandBean) {
        BrandPagerAdapter adapter = new BrandPagerAdapter(getContext(), brandBean, pageStep, new StateView() {
            @Override
            public void refreshState() {
                // An adapter item interaction pauses the carousel like a touch; setVisibilityState
                // ends that pause.
                touching = true;
                stopAutoScroll();
            }

            @Override
            public void setVisibilityState(boolean reason, int position) {
                touching = false;
                // During a drag nothing happens here and no activity opens; the idle callback
                // resumes scrolling instead.
                if (pageScrolling) return;

                scheduleResume();
                if (reason) {
                    // context must be an Activity for the cast below; the result comes back with
                    // request code 4.
                    Intent brandIntent = new Intent(context, BrandDetailsActivity.class);
                    brandIntent.putExtra("Brand name", brandBean.getBrandDetails().get(position).getText());
                    brandIntent.putExtra("Brand_ID", brandBean.getBrandDetails().get(position).getBrandId());
                    ((Activity) context).startActivityForResult(brandIntent, 4);
                }
            }
        });

        // advancePage wraps against this index.
        maxIndex = adapter.getCount() - 1;
        brandsHorizontalRV.setScrollDurationFactor(5d);
        brandsHorizontalRV.setLayoutParams(sizeLayout((LinearLayout.LayoutParams) brandsHorizontalRV.getLayoutParams(), pageStep));
        // Fewer brands than one step of pages locks swiping.
        brandsHorizontalRV.setSwipeLocked(brandBean.getBrandDetails().size() < pageStep);
        brandsHorizontalRV.setAdapter(adapter);

        setupListeners();
        startAutoScroll();
    }
}
