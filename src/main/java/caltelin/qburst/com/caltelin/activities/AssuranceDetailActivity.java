/*
 * Shows the details of one assurance item and a strip of related items above them. onCreate reads
 * the intent extras. It then builds either a paging slider or a single card from the passed list,
 * and asks AssuranceDetailsPresenter for the details using the stored country, state and city. The
 * presenter answers through showAssuranceDetail, showAssuranceError or hideLoading, which fill a
 * WebView or a RecyclerView. A Timer-driven auto-slide advances the pager; touches and drags stop
 * it, and a six-second delayed restart resumes it. While the screen is resumed, a notification
 * broadcast increments the unread count kept in PreferenceStore and shown on the toolbar.
 */
package caltelin.qburst.com.caltelin.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.AssurancePagerAdapter;
import app.presenter.AssuranceDetailsPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.AssuranceView;
import app.ui.callbacks.IndexedMessageView;
import app.ui.callbacks.StateView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.adapters.AssuranceDetailAdapter;
import caltelin.qburst.com.caltelin.models.AssuranceDetailsModel;
import caltelin.qburst.com.caltelin.models.AssuranceDetailsResponseModel;
import caltelin.qburst.com.caltelin.models.AssuranceRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomFontTextView;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextViewWrap;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.ViewPagerCustomDuration;

public class AssuranceDetailActivity extends CommonActivity implements AssuranceView, MGDToolBarLayout.ToolbarListener, IndexedMessageView {

    /**
     * Shared by the detail request, slider taps and WebView page loads. Show and dismiss are
     * wrapped in try blocks, so exceptions from the dialog are only logged.
     */
    private CustomProgressDialog progressDialog2;
    /**
     * Comes from the intent. More than one entry builds the slider, exactly one builds the single
     * card, and onResume starts auto-slide only for more than one.
     */
    private List<AssuranceDetailsModel> details;

    @BindView(R.id.view_container)
    RelativeLayout viewContainer;

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.assurance_detail_list)
    RecyclerView assuranceDetailRV;

    @BindView(R.id.assurance_web_view)
    WebView assuranceWebView;

    @BindView(R.id.tv_web_view_error)
    CustomFontTextView webViewError;
    private boolean isWebUrl = false;
    private boolean isPromoShown = false;

    @BindView(R.id.assurance_horizontal_view)
    ViewPagerCustomDuration assuranceSliderRV;

    @BindView(R.id.single_layout)
    LinearLayout singleLayout;

    @BindView(R.id.iv_promise_logo)
    CustomImageView promiseImage;

    @BindView(R.id.tv_promise_description)
    FontTextViewWrap promiseDescription;

    /**
     * Index of the last pager page, set in setupSlider to adapter count minus one; advanceSlide
     * wraps to page 0 once it is passed.
     */
    private int lastPosition;
    private String title;
    private int assuranceId;
    private String assuranceCategory;
    private String detailType;

    /**
     * A non-null task means auto-slide is running. startAutoSlide and scheduleAutoSlide return
     * early on it, and only stopAutoSlide sets it back to null.
     */
    private TimerTask sliderTimerTask;
    private Timer sliderTimer;
    /**
     * Set when the user starts dragging the pager and cleared at the next idle state. While set,
     * startAutoSlide does nothing and a tap release does not schedule a restart.
     */
    private boolean isPageSettling;
    private boolean isScrollingDown = false;

    /**
     * Kept in step with the pager by onPageSelected, so auto-advance continues from whichever page
     * the user swiped to.
     */
    public int currentPage = 0;

    /**
     * Pages moved per auto-advance. It is also passed to the pager adapter and compared with the
     * list size to lock swiping.
     */
    public int slideStep = 1;

    /**
     * True from finger down to finger up on the slider, or after the adapter's refreshState
     * callback; while true, auto-slide cannot start.
     */
    private boolean isTouchHeld = false;

    /**
     * Runs the delayed auto-slide restarts; removeCallbacksAndMessages(null) on it drops any
     * restart still pending.
     */
    private Handler handler = new Handler();

    private Context context;

    /**
     * elapsedRealtime of the last slider tap that triggered a reload, used to drop taps less than
     * one second apart.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assurance_detail);
        ButterKnife.bind(this);

        context = this;

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        progressDialog2 = new CustomProgressDialog(this);
        toolbar.setListener(this);

        toolbar.showPromiseLogo();

        // Must run first: the title uses assuranceCategory, bindPromiseViews uses details and
        // loadAssuranceDetails uses assuranceId.
        readIntentExtras();
        setToolbarTitle(assuranceCategory);
        bindPromiseViews();
        loadAssuranceDetails();
        configureWebView();
        setupWebViewClient();
        setupGestureDetector();
    }

    private void configureWebView() {
        WebSettings webSettings = assuranceWebView.getSettings();
        // Scale 1 together with overview mode and a wide viewport makes a page zoom out to fit the
        // screen width.
        assuranceWebView.setInitialScale(1);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * Shows the progress dialog, then requests details for assuranceId in the user's stored
     * location. The answer comes back through the AssuranceView callbacks of this activity.
     */
    private void loadAssuranceDetails() {
        showProgress2();
        String country = PreferenceStore.getInstance(this).getString("User's country");
        String state = PreferenceStore.getInstance(this).getString("User's state");
        String city = PreferenceStore.getInstance(this).getString("User's city");
        new AssuranceDetailsPresenter(this, this).loadAssuranceDetails(new AssuranceRequestModel(country, state, city, Integer.toString(assuranceId)));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        assuranceCategory = intent.getStringExtra("assurance_category");
        // Falls back to id 0 when the extra is absent.
        assuranceId = intent.getIntExtra("assurance_id", 0);
        details = (List<AssuranceDetailsModel>) intent.getSerializableExtra("assurance_details");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes this screen and opens BaseActivity with extras asking it to show the notification
     * view.
     */
    @Override
    public void onNotificationClick() {
        finish();
        Intent intent = new Intent(this, BaseActivity.class);
        intent.putExtra("Has notification", true);
        intent.putExtra("Target ID", "default notification");
        startActivity(intent);
    }

    /**
     * Registered in onResume and unregistered in onPause, so counts update only while the screen
     * is in front.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationCount();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        registerNotificationReceiver();
        // The slider exists only for more than one item, so auto-slide is started only in that
        // case.
        if (details != null && details.size() > 1) {
            startAutoSlide();
        }
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: the receiver is released, the timer is cancelled and any pending
        // delayed restart is dropped, so no slide fires while paused.
        unregisterReceiver(notificationReceiver);
        stopAutoSlide();
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * Sets width to the screen width and height to 62 dp in pixels, for example 124 px at density
     * 2.0. It changes the given params object in place and returns it.
     */
    private RelativeLayout.LayoutParams applySliderLayoutParams(RelativeLayout.LayoutParams layoutParams, int size) {
        layoutParams.width = MGDUtils.getScreenWidth(this);
        layoutParams.height =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62, getResources().getDisplayMetrics());
        return layoutParams;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupSliderListeners(int count) {

        assuranceSliderRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // count is fixed when the listener is attached; with one item or none, the first
                // touch locks swiping instead of pausing.
                if (count > 1) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        isTouchHeld = true;
                        stopAutoSlide();

                    } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL ||
                            motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        isTouchHeld = false;
                        scheduleAutoSlide();
                    }
                } else {
                    assuranceSliderRV.setSwipeLocked(true);
                }
                // Returning false leaves the touch to the ViewPager, so swiping still works.
                return false;
            }
        });

        assuranceSliderRV.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A restart is scheduled only when an idle state ends a user drag, and only if the
                // finger is up. Idle states after timer-driven scrolls leave isPageSettling false
                // and do nothing.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (isPageSettling) {
                        isPageSettling = false;
                        if (!isTouchHeld) {
                            scheduleAutoSlide();
                        }
                    }
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // A drag stops the timer at once and marks the pager as settling until the
                    // next idle state.
                    isPageSettling = true;
                    stopAutoSlide();
                }
            }
        });

    }

    /**
     * Moves slideStep pages forward and wraps to 0 past lastPosition. For example, with
     * lastPosition 2, currentPage 2 becomes 3, which wraps to 0. A forward move uses duration
     * factor 5; the jump back to page 0 uses 2, so it is quicker.
     */
    private void advanceSlide() {
        currentPage += slideStep;
        if (currentPage > lastPosition) {
            currentPage = 0;
        }
        assuranceSliderRV.setScrollDurationFactor(currentPage > 0 ? 5 : 2);
        assuranceSliderRV.setCurrentItem(currentPage, true);
    }

    private void registerNotificationReceiver() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("New Notification received");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
            registerReceiver(notificationReceiver,
                    intentFilter,
                    Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void showMessage(String string) {

    }

    /**
     * The stored title is later used as the heading of the error alert in showAssuranceError.
     */
    public void setToolbarTitle(String title) {
        this.title = title;
        toolbar.setToolbarText(title);
        String count = MGDUtils.getNotificationCount(this);
        toolbar.setNotificationCount(count);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showAssuranceDetail(AssuranceDetailsResponseModel.AssuranceDetailData assuranceDetailData) {

        try {
            progressDialog2.dismiss();
        } catch (Exception ex) {
            Log.e("error", ex.toString());
        }
        detailType = assuranceDetailData.getContentType();
        webViewError.setVisibility(View.GONE);
        // Content type "web_url" loads the URL of the first description entry in the WebView. Any
        // other type, or null, shows the entries in the list instead.
        if (detailType != null && detailType.equals("web_url")) {
            isWebUrl = true;
            assuranceWebView.setVisibility(View.VISIBLE);
            assuranceDetailRV.setVisibility(View.GONE);
            assuranceWebView.loadUrl(assuranceDetailData.getDescription().get(0).getWebUrl());
        } else {
            isWebUrl = false;
            isPromoShown = false;
            assuranceWebView.setVisibility(View.GONE);
            assuranceDetailRV.setVisibility(View.VISIBLE);
            AssuranceDetailAdapter adapter = new AssuranceDetailAdapter(this, assuranceDetailData);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            assuranceDetailRV.setLayoutManager(layoutManager);
            assuranceDetailRV.setAdapter(adapter);
        }
    }

    /**
     * More than one item shows the pager, and exactly one shows a static card sized like the
     * slider. An empty list changes no visibility.
     */
    private void bindPromiseViews() {

        if (details.size() > 1) {
            assuranceSliderRV.setVisibility(View.VISIBLE);
            singleLayout.setVisibility(View.GONE);
            setupSlider(details);
        } else if (details.size() == 1) {
            assuranceSliderRV.setVisibility(View.GONE);
            singleLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = applySliderLayoutParams((RelativeLayout.LayoutParams) assuranceSliderRV.getLayoutParams(), slideStep);
            singleLayout.setLayoutParams(layoutParams);
            promiseImage.loadImage(context, details.get(0).getImageUrl());
            promiseImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            promiseDescription.setText(details.get(0).getTitle());
            // Tapping the card reloads the details for that item's id and puts its title on the
            // toolbar.
            singleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String country = PreferenceStore.getInstance(context).getString("User's country");
                    String state = PreferenceStore.getInstance(context).getString("User's state");
                    String city = PreferenceStore.getInstance(context).getString("User's city");
                    showProgress2();
                    new AssuranceDetailsPresenter(context, (AssuranceDetailActivity) context).loadAssuranceDetails(new AssuranceRequestModel(country, state, city, Integer.toString(details.get(0).getId())));
                    ((AssuranceDetailActivity) context).setToolbarTitle(details.get(0).getTitle());
                }
            });
        }
    }

    /**
     * Does nothing if a task is already running, a drag is settling or a finger is down. The timer
     * thread cannot touch views, so each tick posts advanceSlide to a Handler created on the
     * calling thread. The first tick comes after 3000 ms and then every 3800 ms.
     */
    private void startAutoSlide() {
        if (sliderTimerTask != null || isPageSettling || isTouchHeld) {
            return;
        }
        // Separate from the handler field, so clearing that field's callbacks does not remove
        // advance posts already queued here; cancelling the timer stops new ones.
        final Handler handler = new Handler();
        final Runnable toastRunnable = () -> advanceSlide();
        sliderTimerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(toastRunnable);
            }
        };

        sliderTimer = new Timer();
        int startSlidingAfterTime = 3000; // in ms
        int scrollRate = 3800; // vary the speed
        // Executes every scrollRate ms
        sliderTimer.schedule(sliderTimerTask, startSlidingAfterTime, scrollRate);
    }

    /**
     * Records the vertical scroll direction of the detail list in isScrollingDown; positive
     * distanceY means the finger moved up the screen. Returning false lets the RecyclerView keep
     * scrolling normally.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupGestureDetector() {
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
                isScrollingDown = distanceY > 0 ? true : false;
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
                return false;
            }
        });


        assuranceDetailRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });

    }

    /**
     * Shows progress when a page starts loading and dismisses it when loading finishes. A failed
     * main page hides both content views and shows the error text.
     */
    private void setupWebViewClient() {

        assuranceWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewError.setVisibility(View.GONE);
                showProgress2();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for subresources such as images or scripts are ignored; only a failure of
                // the page itself swaps in the error text.
                if (request.isForMainFrame()) {
                    assuranceWebView.setVisibility(View.GONE);
                    assuranceDetailRV.setVisibility(View.GONE);
                    webViewError.setVisibility(View.VISIBLE);
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    progressDialog2.dismiss();
                } catch (Exception ex) {
                    Log.e("error", ex.toString());
                }
            }
        });
    }

    /**
     * If auto-slide is not running, starts it after 6000 ms. Repeated calls can queue several
     * restarts, but the guard in startAutoSlide lets only the first one start a timer.
     */
    private void scheduleAutoSlide() {
        if (sliderTimerTask != null) {
            return;
        }
        /** Set the timer to start sliding **/
        handler.postDelayed(new Runnable() {
            public void run() {
                startAutoSlide();
            }
        }, 6000);
    }

    /**
     * Acts only while a task exists: it drops pending restarts and cancels both the task and its
     * timer. Nulling the task is what allows startAutoSlide and scheduleAutoSlide to run again.
     */
    private void stopAutoSlide() {
        if (sliderTimerTask == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);

        sliderTimerTask.cancel();
        sliderTimer.cancel();
        sliderTimerTask = null;
    }

    /**
     * Adds one to the stored unread count and writes the result to the toolbar and back to the
     * store, for example "4" becomes "5". A null or empty count leaves both unchanged, and a
     * non-numeric count makes Integer.parseInt throw.
     */
    private void updateNotificationCount() {
        PreferenceStore.getInstance(this).putString("notification_number", "false");
        String count = PreferenceStore.getInstance(this).getString("Notification count");
        if (count != null && !count.isEmpty()) {
            int numberOfUnreadNotifications = Integer.parseInt(count);
            toolbar.setNotificationCount(Integer.toString(numberOfUnreadNotifications + 1));
            PreferenceStore.getInstance(this).putString("Notification count", Integer.toString(numberOfUnreadNotifications + 1));
        }
    }

    public void setupSlider(List<AssuranceDetailsModel> assuranceSliderDetails) {
        AssurancePagerAdapter adapter = new AssurancePagerAdapter(this, assuranceSliderDetails, slideStep, new StateView() {
            @Override
            public void refreshState() {
                // The adapter reports a press on a page; auto-slide is held and stopped until
                // setVisibilityState reports the release.
                isTouchHeld = true;
                stopAutoSlide();
            }

            @Override
            public void setVisibilityState(boolean isClick, int position) {
                // On release, a drag still in progress leaves the restart to the scroll-state
                // listener. Otherwise a restart is scheduled whether or not the release was a tap.
                isTouchHeld = false;
                if (isPageSettling) return;
                scheduleAutoSlide();
                if(isClick) {
                    // ignore repeated taps within one second
                    if(SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                    // For example, taps at 10000 ms and 10600 ms: the second is within 1000 ms and
                    // is ignored.
                    lastClickTime = SystemClock.elapsedRealtime();
                    String country = PreferenceStore.getInstance(context).getString("User's country");
                    String state = PreferenceStore.getInstance(context).getString("User's state");
                    String city = PreferenceStore.getInstance(context).getString("User's city");
                    showProgress2();
                    new AssuranceDetailsPresenter(context, (AssuranceDetailActivity) context).loadAssuranceDetails(new AssuranceRequestModel(country, state, city, Integer.toString(assuranceSliderDetails.get(position).getId())));
                    ((AssuranceDetailActivity) context).setToolbarTitle(assuranceSliderDetails.get(position).getTitle());
                }
            }
        });
        // For example, 4 pages give lastPosition 3.
        lastPosition = adapter.getCount() - 1;
        assuranceSliderRV.setScrollDurationFactor(5);
        RelativeLayout.LayoutParams layoutParams = applySliderLayoutParams((RelativeLayout.LayoutParams) assuranceSliderRV.getLayoutParams(), slideStep);
        assuranceSliderRV.setLayoutParams(layoutParams);
        // Swiping locks when there are fewer items than slideStep; with a step of 1 and more than
        // one item, it stays unlocked.
        assuranceSliderRV.setSwipeLocked(assuranceSliderDetails.size() < slideStep);
        assuranceSliderRV.setAdapter(adapter);
        setupSliderListeners(assuranceSliderDetails.size());
        // Called here during onCreate; the later call from onResume finds sliderTimerTask set and
        // returns.
        startAutoSlide();
    }

    public void showProgress2() {
        try {
            progressDialog2.show();
        } catch (Exception ex) {
            Log.e("error", ex.toString());
        }
    }

    @Override
    public void showIndex(int index) {
        // The index becomes the stored unread count that updateNotificationCount later increments.
        String count = Integer.toString(index);
        PreferenceStore.getInstance(this).putString("Notification count", count);
    }

    @Override
    public void showAssuranceError(String message) {
        try {
            progressDialog2.dismiss();
        } catch (Exception ex) {
            Log.e("error", ex.toString());
        }
        // An adapter with null data replaces the current list, and the alert uses the title last
        // set by setToolbarTitle.
        AssuranceDetailAdapter adapter = new AssuranceDetailAdapter(this, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        assuranceDetailRV.setLayoutManager(layoutManager);
        assuranceDetailRV.setAdapter(adapter);
        MGDUtils.showStoredAlert(this, title, message);
    }

    @Override
    public void hideLoading() {
        try {
            progressDialog2.dismiss();
        } catch (Exception ex) {
            Log.e("error", ex.toString());
        }
        MGDUtils.showNoInternetAlert(this);
        // Same as showAssuranceError, except that a generic failure message is shown instead of the
        // server's text.
        AssuranceDetailAdapter adapter = new AssuranceDetailAdapter(this, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        assuranceDetailRV.setLayoutManager(layoutManager);
        assuranceDetailRV.setAdapter(adapter);
    }
}
