/*
 * Shows a pager of offer images from a LayoutsModel, with several images per page as given by the
 * first detail's image number, under an optional heading, and turns it automatically.
 * setRVForOffers sizes the pager, installs an OffersPagerAdapter whose StateView callbacks pause
 * auto-scroll on touch and pass taps to handleOfferClick, locks swiping when there are fewer items
 * than a page holds, then attaches listeners and starts the timer. Auto-scroll posts advanceSlide
 * from a Timer to a Handler and steps by itemsPerPage. It stops when the view is detached from the
 * window and starts again on reattach once an adapter is set.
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
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.StateView;

import java.util.Timer;
import java.util.TimerTask;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.PromotionDetailActivity;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;
import caltelin.qburst.com.caltelin.models.LayoutsModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class OffersRecyclerView extends LinearLayout {
    private Context context;

    @BindView(R.id.offer_title1)
    FontTextView offerTitleFirst;

    @BindView(R.id.offer_title2)
    FontTextView offerTitleSecond;

    @BindView(R.id.ll_heading)
    LinearLayout llHeading;

    @BindView(R.id.offers_horizontal_view)
    public ViewPagerCustomDuration offersHorizontalRV;

    /**
     * Non-null only while a slideshow timer is scheduled; it guards startAutoScroll and
     * resumeAutoScroll against creating a second timer.
     */
    private TimerTask update;
    private Timer timerSlider;
    private Handler handler = new Handler();
    /**
     * Set only by the pager touch listener and read by the IDLE callback. userTouching, set by the
     * StateView callbacks, is the flag that startAutoScroll checks.
     */
    private boolean userTouchingFlag = false;
    private boolean pagerScrolling;
    private boolean userTouching;
    /**
     * Taken from the first layout detail. It divides the page height and is the step used by
     * advanceSlide; a value of 0 makes applyItemLayoutParams throw ArithmeticException.
     */
    public int itemsPerPage;

    public int currentPosition = 0;
    /**
     * adapter.getCount() - 1, so it follows the adapter's count rather than the size of the detail
     * list.
     */
    public int lastIndex;

    public OffersRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void hideHeading() {
        llHeading.setVisibility(View.GONE);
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
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.offers_homescreen, null);

        // The full screen width with no margin at this level; the side margins are applied to the
        // pager in applyItemLayoutParams.
        int width = MGDUtils.getScreenWidth(context);

        LinearLayout.LayoutParams linParam = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(linParam);
        addView(view);
        ButterKnife.bind(this, view);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setRVForOffers(final LayoutsModel layouts) {
        // layouts must contain at least one detail, otherwise get(0) throws.
        itemsPerPage = layouts.getLayoutDetails().get(0).getImageNumber();
        offersHorizontalRV.setScrollDurationFactor(5.0);
        // This cast requires the pager's parent in offers_homescreen to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) offersHorizontalRV.getLayoutParams();
        params = applyItemLayoutParams(params, itemsPerPage);
        offersHorizontalRV.setLayoutParams(params);
        OffersPagerAdapter adapter = new OffersPagerAdapter(context, layouts, new StateView() {
            @Override
            public void refreshState() {
                userTouching = true;
                stopAutoScroll();
            }

            @Override
            public void setVisibilityState(boolean isClicked, int position) {
                userTouching = false;
                if (pagerScrolling) {
                    return;
                }
                resumeAutoScroll();
                if (isClicked) {
                    Context context = OffersRecyclerView.this.context;
                    String screenTitle = layouts.getHeading();
                    handleOfferClick(layouts.getLayoutDetails().get(position), context, screenTitle);
                }
            }
        });
        lastIndex = adapter.getCount() - 1;
        // For example, 2 details with 3 per page fit on one page, so swiping is locked.
        offersHorizontalRV.setSwipeLocked(layouts.getLayoutDetails().size() < itemsPerPage);
        offersHorizontalRV.setAdapter(adapter);
        offersHorizontalRV.setVisibility(View.VISIBLE);
        setupListeners();
        startAutoScroll();
    }

    private LinearLayout.LayoutParams applyItemLayoutParams(LinearLayout.LayoutParams params, int itemsPerPage) {
        // Width is the screen width minus 5dp on each side, and height is that width divided by
        // itemsPerPage using integer division. For example, 1080 px at density 3 gives a 15 px
        // margin, a 1050 px width and, with 3 per page, a 350 px height. The same params object is
        // changed and returned.
        int width = MGDUtils.getScreenWidth(context);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                context.getResources().getDisplayMetrics());
        width = width - (margin * 2);
        int height = width / itemsPerPage;
        params.width = width;
        params.height = height;
        params.setMargins(margin, 0, margin, margin);
        return params;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // Returns false so that swiping still works. DOWN pauses the slideshow; UP or CANCEL
        // schedules a resume.
        offersHorizontalRV.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userTouchingFlag = true;
                    stopAutoScroll();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    userTouchingFlag = false;
                    resumeAutoScroll();
                }
                return false;
            }
        });
        offersHorizontalRV.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPagerCustomDuration.SCROLL_STATE_IDLE) {
                    if (pagerScrolling) {
                        pagerScrolling = false;
                        if (!userTouchingFlag) {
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
                currentPosition = position;
            }
        });
    }

    private void handleOfferClick(LayoutsModel.LayoutDetails item, Context context, String screenTitle) {
        // 1: promotion detail, 2: web link, 4: category
        int actionType = item.getTargetType();
        if (actionType == 1) {
            openPromotionDetail(item.getId());
        } else if (actionType == 2) {
            int target = item.getTargetBrowser();
            String urlToBeOpened = item.getUrl();
            if (target == 0) {
                String fullURL = MGDUtils.buildWebViewUrl(context, urlToBeOpened);
                MGDUtils.openUrl(context, fullURL);
            } else {
                openWebView(context, urlToBeOpened, screenTitle);
            }
        } else if (actionType == 4) {
            String catName = item.getInAppScreen();
            MGDUtils.sendToBaseActivity(context, catName);
        }
    }

    private void openPromotionDetail(int promoId) {
        Intent intent = new Intent(context, PromotionDetailActivity.class);
        intent.putExtra("Offer Id", promoId);
        context.startActivity(intent);
    }

    private void openWebView(Context context, String url, String screenTitle) {
        // The context parameter only builds the URL; the intent uses the view's own context.
        final String finalURL = MGDUtils.buildWebViewUrl(context, url);
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.putExtra("Web url", finalURL);
        intent.putExtra("Screen title", screenTitle);
        this.context.startActivity(intent);
    }

    private void resumeAutoScroll() {
        // Skips if a timer exists; otherwise startAutoScroll runs after 6000 ms, unless
        // stopAutoScroll removes the pending call first.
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
        // The Timer thread only posts advanceSlide to a Handler on the calling thread, first after
        // 3000 ms and then every 3800 ms.
        if (update == null && !pagerScrolling && !userTouching) {
            final Handler slideshowHandler = new Handler();
            final Runnable updateResults = () -> advanceSlide();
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
        // Pending delayed resumes are removed first, whether or not a timer is running.
        handler.removeCallbacksAndMessages(null);
        if (update == null) {
            return;
        }
        update.cancel();
        timerSlider.cancel();
        update = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (offersHorizontalRV.getAdapter() != null) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    private void advanceSlide() {
        // Steps by a whole page and wraps once past lastIndex. With itemsPerPage 2 and lastIndex
        // 4, the sequence is 0, 2, 4, 0 (6 > 4). The factor is 2 for the jump back to 0 and 5
        // otherwise.
        currentPosition = currentPosition + itemsPerPage;
        if (currentPosition > lastIndex) {
            currentPosition = 0;
        }
        offersHorizontalRV.setScrollDurationFactor(currentPosition > 0 ? 5 : 2);
        offersHorizontalRV.setCurrentItem(currentPosition, true);
    }

}
