/*
 * Shows a horizontally paging banner of offers with an optional two-part heading, previous and
 * next arrow icons, and a timed slideshow. setOffers sizes the pager from the first offer's aspect
 * ratio and installs an OffersPagerAdapter. The adapter's StateView callbacks pause the slideshow
 * on touch and route a tap by target type to a promotion screen, a browser, a web view or an
 * in-app screen; setOffers then starts auto-scroll. Auto-scroll is a Timer whose task posts
 * advanceSlide back to a Handler. The fields userTouching, pagerScrolling and update are shared by
 * the touch listeners, the page callbacks and the timer methods, and startAutoScroll creates a
 * timer only while update is null. A delayed resume restarts the slideshow 6 seconds after the
 * user lets go.
 */
package caltelin.qburst.com.caltelin.widgets;

import caltelin.qburst.com.caltelin.adapters.OffersPagerAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.StateView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.PromotionDetailActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;
import caltelin.qburst.com.caltelin.models.LayoutsModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class OfferSlidingView extends LinearLayout {
    private Context context;

    @BindView(R.id.offer_title1)
    FontTextView offerTitleFirst;

    @BindView(R.id.offer_title2)
    FontTextView offerTitleSecond;

    @BindView(R.id.ll_heading)
    LinearLayout llHeading;

    @BindView(R.id.offers_sliding)
    public ViewPagerCustomDuration slidingOffers;

    @BindView(R.id.prev)
    ImageView prevIcon;

    @BindView(R.id.next)
    ImageView nextIcon;

    /**
     * Non-null only while a slideshow timer is scheduled. startAutoScroll and resumeAutoScroll
     * test it so that no second timer is created, and stopAutoScroll sets it back to null.
     */
    private TimerTask update;
    private Timer timerSlider;
    /**
     * Only the delayed resume runnables are posted here, so removeCallbacksAndMessages(null) in
     * stopAutoScroll drops any pending resume without touching the slideshow posts.
     */
    private Handler handler = new Handler();
    /**
     * Set by the pager touch listener and by the StateView callbacks; while true, startAutoScroll
     * does nothing.
     */
    private boolean userTouching = false;
    /**
     * True from the DRAGGING state until the next IDLE; it also blocks startAutoScroll and makes
     * setVisibilityState skip its resume.
     */
    private boolean pagerScrolling;

    /**
     * Page index that the arrows and the timer step from. It is updated by onPageSelected after
     * swipes and by the slide methods before setCurrentItem.
     */
    public int currentPosition = 0;
    /**
     * Set to offers.size() - 1 in setOffers. advanceSlide wraps past it to 0, and updateArrows
     * hides the next arrow on it.
     */
    private int lastIndex;

    /**
     * Inflation and binding happen in the constructor, so the bound views exist before any setter
     * is called.
     */
    public OfferSlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setOfferHeadingFirst(String offerHeading) {
        offerTitleFirst.setText(offerHeading);
        llHeading.setVisibility(View.VISIBLE);
    }

    public void setOfferHeadingSecond(String offerHeading) {
        offerTitleSecond.setText(offerHeading);
        llHeading.setVisibility(View.VISIBLE);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then sized explicitly: screen width minus a
        // 10dp margin on each side. For example, a 1080 px screen at density 3 gives a 30 px
        // margin and a 1020 px width.
        View view = inflater.inflate(R.layout.sliding_layout, null);

        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        int width = (MGDUtils.getScreenWidth(context)) - (margin * 2);

        LinearLayout.LayoutParams linParam = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        linParam.setMargins(margin, 0, margin, margin);
        view.setLayoutParams(linParam);
        addView(view);
        ButterKnife.bind(this, view);
        // The pager starts at index 0, so there is nothing to go back to.
        prevIcon.setVisibility(View.GONE);
        setupListeners();
    }

    public void hideHeading() {
        llHeading.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOffers(final List<LayoutsModel.LayoutDetails> offers, final String screenTitle) {
        // This cast requires the pager's parent in sliding_layout to be a RelativeLayout; any
        // other parent throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slidingOffers.getLayoutParams();
        int width = MGDUtils.getScreenWidth(context);

        float height;
        // With a ratio, height = screen width × parsed ratio, so "0.5" on a 1080 px screen gives
        // 540. Without one, the offer_height dimension is used. A non-numeric ratio throws
        // NumberFormatException. Both branches use the full screen width.
        if (offers != null && !offers.isEmpty() && offers.get(0).getAspectRatio() != null
                && !offers.get(0).getAspectRatio().isEmpty()) {
            params.width = MGDUtils.getScreenWidth(context);
            height = (width * Float.parseFloat(offers.get(0).getAspectRatio()));
        } else {
            params.width = width;
            height = context.getResources().getDimension(R.dimen.offer_height);
        }
        params.height = (int) height;
        slidingOffers.setLayoutParams(params);
        slidingOffers.setVisibility(View.VISIBLE);
        // Starts at 7; advanceSlide later switches it between 7 and 3 depending on the target
        // page.
        slidingOffers.setScrollDurationFactor(7.0);
        OffersPagerAdapter adapter = new OffersPagerAdapter(context, offers, new StateView() {
            @Override
            public void refreshState() {
                userTouching = true;
                stopAutoScroll();
            }

            @Override
            public void setVisibilityState(boolean isClicked, final int position) {
                userTouching = false;
                if (pagerScrolling)
                    return;
                resumeAutoScroll();
                if (isClicked) {
                    // 1: promotion detail, 2: web link, 4: category
                    int actionType = offers != null ? offers.get(position).getTargetType() : -1;
                    if (actionType == 1) {
                        openPromotionDetail(offers.get(position).getId());
                    } else if (actionType == 2) {
                        if (offers.get(position).getTargetBrowser() == 0) {
                            String url = MGDUtils.buildWebViewUrl(context, offers.get(position).getUrl());
                            MGDUtils.openUrl(context, url);
                        } else {
                            openWebView(context, offers.get(position).getUrl(), screenTitle);
                        }
                    } else if (actionType == 4) {
                        String catName = offers.get(position).getInAppScreen();
                        MGDUtils.sendToBaseActivity(context, catName);
                    }
                }
            }
        });
        slidingOffers.setAdapter(adapter);
        // offers must be non-null by this point; an empty list gives -1, which makes advanceSlide
        // always wrap to 0.
        lastIndex = offers.size() - 1;
        // Each arrow acts only on ACTION_UP and returns true, consuming the whole gesture. A tap
        // stops the timer and schedules a resume 6 s later.
        prevIcon.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    slidePrevious();
                }
                return true;
            }
        });
        nextIcon.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    slideNext();
                }
                return true;
            }
        });
        // Creates a timer only if none exists and no touch or drag is active.
        startAutoScroll();
    }

    /**
     * The previous arrow is always hidden and the next arrow shows only for more than one item;
     * for example, count 1 hides both.
     */
    public void showArrowsForCount(int count) {
        prevIcon.setVisibility(View.GONE);
        if (count > 1) {
            nextIcon.setVisibility(View.VISIBLE);
        } else {
            nextIcon.setVisibility(View.GONE);
        }
    }

    private void openPromotionDetail(int promoId) {
        Intent intent = new Intent(context, PromotionDetailActivity.class);
        intent.putExtra("Offer Id", promoId);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // Returns false so the pager still receives the events and can swipe. DOWN pauses the
        // slideshow; UP or CANCEL schedules a resume.
        slidingOffers.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userTouching = true;
                    stopAutoScroll();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    userTouching = false;
                    resumeAutoScroll();
                }
                return false;
            }
        });
        slidingOffers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPagerCustomDuration.SCROLL_STATE_IDLE) {
                    if (pagerScrolling) {
                        pagerScrolling = false;
                        if (!userTouching) {
                            resumeAutoScroll();
                        }
                    }
                } else if (state == ViewPagerCustomDuration.SCROLL_STATE_DRAGGING) {
                    pagerScrolling = true;
                    stopAutoScroll();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition in step with swipes, so the arrows and the timer continue
                // from the page actually shown.
                currentPosition = position;
                updateArrows(currentPosition);
            }
        });
    }

    private void updateArrows(int position) {
        prevIcon.setVisibility((position != 0) ? View.VISIBLE : View.GONE);
        nextIcon.setVisibility((position != lastIndex) ? View.VISIBLE : View.GONE);
    }

    private void slidePrevious() {
        // The index is not clamped here; updateArrows hides the arrow that calls this method at
        // page 0.
        currentPosition = currentPosition - 1;
        restartAutoScroll();
        slidingOffers.setCurrentItem(currentPosition, true);
    }

    private void slideNext() {
        // The index is not clamped here; updateArrows hides the next arrow at lastIndex.
        currentPosition = currentPosition + 1;
        restartAutoScroll();
        slidingOffers.setCurrentItem(currentPosition, true);
    }

    private void openWebView(Context context, String url, String screenTitle) {
        // The parameter context is used only to build the URL; the intent is created and started
        // from the view's own context.
        final String finalURL = MGDUtils.buildWebViewUrl(context, url);
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.putExtra("Web url", finalURL);
        intent.putExtra("Screen title", screenTitle);
        this.context.startActivity(intent);
    }

    private void resumeAutoScroll() {
        // Nothing to do if a timer is already running. Otherwise startAutoScroll runs after 6000
        // ms and rechecks the touch and drag flags at that time, and any stopAutoScroll in between
        // removes the pending call.
        if (update != null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAutoScroll();
            }
        }, 6000);
    }

    private void startAutoScroll() {
        if (update == null && !pagerScrolling && !userTouching) {
            // Timer tasks run on the Timer's own thread, so each tick posts advanceSlide to a
            // Handler created on the thread that called this method. The first advance comes 3000
            // ms after start, then one every 3800 ms.
            final Handler slideshowHandler = new Handler();
            final Runnable updateResults = new Runnable() {

                public void run() {
                    advanceSlide();
                }
            };

            update = new TimerTask() { // Task for slide show
                public void run() {
                    slideshowHandler.post(updateResults);
                }
            };

            // Timer for slide show
            timerSlider = new Timer();
            timerSlider.schedule(update, 3000, 3800);
        }
    }

    private void stopAutoScroll() {
        // Pending resumes are removed even when no timer is running. update is then nulled so that
        // a later startAutoScroll can schedule a new timer.
        handler.removeCallbacksAndMessages(null);
        if (update == null) {
            return;
        }
        update.cancel();
        timerSlider.cancel();
        update = null;
    }

    private void advanceSlide() {
        // Steps forward one page and wraps past lastIndex; with lastIndex 2 the sequence is 0, 1,
        // 2, 0. The factor is 3 for the jump back to 0 and 7 otherwise.
        currentPosition = currentPosition + 1;
        if (currentPosition > lastIndex) {
            currentPosition = 0;
        }
        slidingOffers.setScrollDurationFactor(currentPosition > 0 ? 7 : 3);
        slidingOffers.setCurrentItem(currentPosition, true);
    }

    /**
     * The order matters: stopping first clears update, so the resume is actually scheduled and the
     * 6 s wait counts from now.
     */
    private void restartAutoScroll() {
        stopAutoScroll();
        resumeAutoScroll();
    }
}
