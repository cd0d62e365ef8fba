/*
 * Custom LinearLayout that shows assurance items and an optional HTML promise note. setAdapter
 * picks the layout: two or more items go into a ViewPager that auto-scrolls, exactly one goes into
 * a static tappable layout, and zero leaves both sections as they are. Auto-scroll is driven by a
 * Timer whose task posts advancePage to the main thread, and a non-null autoScrollTask marks it as
 * running. Touches and drags stop it through stopAutoScroll, and scheduleAutoScroll restarts it
 * after a pause. Tapping an item opens AssuranceDetailActivity with the whole list.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.StateView;

import app.adapters.AssurancePagerAdapter;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.AssuranceDetailActivity;
import caltelin.qburst.com.caltelin.models.AssuranceDetailsModel;
import caltelin.qburst.com.caltelin.models.AssuranceModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class AssuranceGridView extends LinearLayout {

    @BindView(R.id.assurance_grid_list_wrapper)
    LinearLayoutCompat assuranceGridListWrapper;


    @BindView(R.id.assurance_horizontal_view)
    ViewPagerCustomDuration assuranceSliderRV;

    /**
     * Index of the page on screen; advancePage updates it, and so does onPageSelected when the
     * user swipes.
     */
    public int currentPage = 0;

    private CustomProgressDialog progressDialog;

    @BindView(R.id.tv_promise_description)
    FontTextViewWrap promiseDescription;

    @BindView(R.id.rv_assurance_list)
    RecyclerView rv_assurance_list;

    private Context context;

    /**
     * Pages moved per automatic step; setRVForAssurance locks swiping when there are fewer items
     * than this.
     */
    public int pageStep = 1;

    /**
     * Adapter count minus one, set in setRVForAssurance; advancePage wraps to 0 past it.
     */
    private int lastPage;

    private Handler handler;

    /**
     * elapsedRealtime of the last tap that opened the detail screen, used for a one-second
     * debounce.
     */
    private long lastClickTime;

    /**
     * Set while a drag is under way; auto-scroll will not start while it is true.
     */
    private boolean isDragging;

    /**
     * Set while a finger is down on the pager or on one of its pages.
     */
    private boolean isTouching;

    /**
     * Non-null only while auto-scroll is running; the start and schedule methods check it before
     * doing anything.
     */
    private TimerTask autoScrollTask;

    private Timer autoScrollTimer;

    @BindView(R.id.webview_promise_description)
    WebView promiseNote;

    @BindView(R.id.single_layout)
    LinearLayout singleLayout;

    @BindView(R.id.iv_promise_logo)
    CustomImageView promiseImage;

    public AssuranceGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.isTouching = false;
        this.handler = new Handler();
        lastClickTime = 0;
        this.context = context;
        inflateLayout();
    }

    /**
     * Example: with lastPage 3 and pageStep 1, page 3 becomes 4, which is past the end, so it
     * wraps to 0.
     */
    private void advancePage() {
        this.currentPage += this.pageStep;
        if (this.currentPage > this.lastPage) {
            this.currentPage = 0;
        }

        // Forward steps use factor 5.0, and the jump back to page 0 uses 2.0.
        this.assuranceSliderRV.setScrollDurationFactor(this.currentPage > 0 ? 5.0 : 2.0);
        this.assuranceSliderRV.setCurrentItem(this.currentPage, true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners(int size) {
        this.assuranceSliderRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // With one item or none, a touch locks swiping instead of controlling auto-scroll.
                if(size > 1) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        AssuranceGridView.this.isTouching = true;
                        AssuranceGridView.this.stopAutoScroll();
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                        AssuranceGridView.this.isTouching = false;
                        AssuranceGridView.this.scheduleAutoScroll();
                    }
                }else{
                    assuranceSliderRV.setSwipeLocked(Boolean.TRUE);
                }
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });
        this.assuranceSliderRV.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Auto-scroll resumes only when a drag has settled and no finger is still down.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        AssuranceGridView.this.isDragging = true;
                        AssuranceGridView.this.stopAutoScroll();
                    }

                } else if (AssuranceGridView.this.isDragging) {
                    AssuranceGridView.this.isDragging = false;
                    if (!AssuranceGridView.this.isTouching) {
                        AssuranceGridView.this.scheduleAutoScroll();
                    }
                }
            }

            // Keeping currentPage in sync lets the next automatic step continue from a page the
            // user swiped to.
            @Override
            public void onPageSelected(int position) {
                AssuranceGridView.this.currentPage = position;
            }
        });
    }

    private void inflateLayout() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.assurance_grid_list, null);
        this.addView(view);
        ButterKnife.bind(this, view);
        // Shown while the promise page loads and dismissed when it finishes.
        progressDialog = new CustomProgressDialog(this.context);

    }

    /**
     * The promise text is inserted as raw markup into the body of a template that declares the
     * bundled fonts. The asset base URL lets the font URLs resolve to files under assets/fonts.
     */
    private void loadPromiseHtml(WebView promiseNote, String promise) {
        promiseNote.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        promiseNote.clearCache(true);
        promiseNote.setSoundEffectsEnabled(false);
        promiseNote.setBackgroundColor(Color.TRANSPARENT);
        promiseNote.getSettings().setJavaScriptEnabled(true);
        promiseNote.getSettings().setDomStorageEnabled(true);
        promiseNote.getSettings().setLoadsImagesAutomatically(true);
        promiseNote.requestFocus();
        // Wraps the note in a page that uses the bundled Gotham fonts
        promiseNote.loadDataWithBaseURL("file:///android_asset/",
                "<html>\n<head>\n<style type=\"text/css\">\n@font-face \n{\nfont-family: GOTHAM_NORMAL;\nsrc: url(\"file:///android_asset/fonts/GOTHAMHTF-LIGHT_0.OTF\");\nfont-weight: normal;\nfont-style: normal;\n}\n@font-face \n{\nfont-family: GOTHAM_BOLD;\nsrc: url(\"file:///android_asset/fonts/GOTHAMHTF-BOLD_0.OTF\");\nfont-weight: normal;\nfont-style: bold;\n}\nbody {\nfont-family: GOTHAM_NORMAL;\n}\nstrong{\nfont-family: GOTHAM_BOLD;\nfont-weight: bold;\n}\n</style>\n</head>\n<body>\nHTML_TO_REPLACE\n</body>\n</html>"
                        .replace("HTML_TO_REPLACE", promise), "text/html", "utf-8", null);
        // Ties the progress dialog to the page load: shown on start, dismissed on finish. Errors
        // only reach the default handler.
        promiseNote.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String message) {
                super.onPageFinished(webView, message);

                progressDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);

                progressDialog.show();

            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
    }

    /**
     * Does nothing while a task is running. Otherwise it waits 6 seconds before trying to start,
     * which gives a pause after a touch or drag ends.
     */
    private void scheduleAutoScroll() {
        if (this.autoScrollTask != null) {
            return;
        }
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AssuranceGridView.this.startAutoScroll();
            }
        }, 6000L);
    }

    /**
     * Rechecks the touch and drag flags because a delayed start from scheduleAutoScroll may fire
     * while the user is holding the pager again.
     */
    private void startAutoScroll() {
        if (this.autoScrollTask == null && !this.isDragging && !this.isTouching) {
            // Timer runs its task on its own thread, so each step is posted through a Handler
            // bound to the thread that called startAutoScroll. For the view callbacks here, that
            // is the main thread.
            Handler mainHandler = new Handler();
            Runnable advanceRunnable = () -> AssuranceGridView.this.advancePage();
            this.autoScrollTask = new TimerTask() {
                @Override
                public void run() {
                    mainHandler.post(advanceRunnable);
                }
            };
            this.autoScrollTimer = new Timer();
            // The first step comes after 3 seconds, then one every 3.8 seconds.
            this.autoScrollTimer.schedule(this.autoScrollTask, 3000L, 3800L);
        }
    }

    private void stopAutoScroll() {
        if (this.autoScrollTask == null) {
            return;
        }
        // Clearing every handler callback also drops a pending delayed start from
        // scheduleAutoScroll.
        this.handler.removeCallbacksAndMessages(null);
        this.autoScrollTask.cancel();
        // Clearing the reference lets scheduleAutoScroll and startAutoScroll act again.
        this.autoScrollTask = null;
        if (this.autoScrollTimer != null) {
            this.autoScrollTimer.cancel();
            this.autoScrollTimer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On reattach, auto-scroll restarts only when an adapter is set and there is more than one
        // page.
        if (this.assuranceSliderRV.getAdapter() != null && this.lastPage > 0) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        // Also clears a pending delayed start when no task was running, because stopAutoScroll
        // returns early in that case.
        this.handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Expects a non-null assurance list. The promise note's visibility is set first because
     * buildSliderParams reads it to choose the top margin.
     */
    public void setAdapter(AssuranceModel model) {


        if(model.getPromiseNote() != null) {
            promiseNote.setVisibility(VISIBLE);
            loadPromiseHtml(promiseNote, model.getPromiseNote());
        }else{
            promiseNote.setVisibility(View.GONE);
        }

        if (model.getAssuranceDetails().size() > 1) {
            this.assuranceSliderRV.setVisibility(VISIBLE);
            this.singleLayout.setVisibility(GONE);
            setRVForAssurance(model.getAssuranceDetails());
        } else if (model.getAssuranceDetails().size() == 1) {

            this.assuranceSliderRV.setVisibility(GONE);
            this.singleLayout.setVisibility(VISIBLE);
            // The single-item layout takes the slider's own LayoutParams object after
            // buildSliderParams has resized it.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.assuranceSliderRV.getLayoutParams();
            params = buildSliderParams(params, this.pageStep);
            this.singleLayout.setLayoutParams(params);

            this.promiseImage.loadImage(context, model.getAssuranceDetails().get(0).getImageUrl());
            this.promiseImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            this.promiseDescription.setText(model.getAssuranceDetails().get(0).getCategory());

            this.singleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AssuranceDetailActivity.class);
                    intent.putExtra("assurance_category", model.getAssuranceDetails().get(0).getCategory());
                    intent.putExtra("assurance_id", model.getAssuranceDetails().get(0).getId());
                    // The cast requires the list's runtime class to implement Serializable.
                    intent.putExtra("assurance_details", (Serializable) model.getAssuranceDetails());
                    AssuranceGridView.this.context.startActivity(intent);
                }
            });
        }



    }

    /**
     * Width is the full screen width, and height is 62 dp in pixels, e.g. 124 px at density 2.0. A
     * 40 px top margin is added only when the promise note is hidden.
     */
    private LinearLayout.LayoutParams buildSliderParams(LinearLayout.LayoutParams paramsRV, int pageStep) {

        int screenWidth = MGDUtils.getScreenWidth(this.context);

        paramsRV.width = screenWidth;
        paramsRV.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62, getResources().getDisplayMetrics());

        if (this.promiseNote.getVisibility() == GONE) {
            paramsRV.setMargins(0, 40, 0, 0);
        }

        return paramsRV;

    }

    public void setRVForAssurance(List<AssuranceDetailsModel> assuranceDetails) {

        // refreshState is treated as a press: it marks the pager as touched and stops auto-scroll.
        AssurancePagerAdapter databaseAdapter = new AssurancePagerAdapter(getContext(), assuranceDetails, this.pageStep, new StateView() {
            @Override
            public void refreshState() {
                isTouching = true;
                stopAutoScroll();
            }

            // Treated as a release. During a drag it does nothing. Otherwise it schedules
            // auto-scroll and, when the flag is true, opens the detail screen for the item at
            // position.
            @Override
            public void setVisibilityState(boolean paramsRV, int position) {
                isTouching = false;
                if (isDragging) {
                    return;
                }
                scheduleAutoScroll();
                if (paramsRV) {
                    // Taps within 1000 ms of the last opening are dropped; e.g. a second tap 600
                    // ms later starts nothing.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }

                    lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(context, AssuranceDetailActivity.class);
                    intent.putExtra("assurance_category", assuranceDetails.get(position).getCategory());
                    intent.putExtra("assurance_id", assuranceDetails.get(position).getId());
                    intent.putExtra("assurance_details", (Serializable) assuranceDetails);
                    AssuranceGridView.this.context.startActivity(intent);
                }

            }
        });

        // For example, 4 pages give a lastPage of 3.
        lastPage = databaseAdapter.getCount() - 1;
        assuranceSliderRV.setScrollDurationFactor(5.0);

        LinearLayout.LayoutParams paramsRV = (LinearLayout.LayoutParams) this.assuranceSliderRV.getLayoutParams();
        paramsRV = buildSliderParams(paramsRV, this.pageStep);
        assuranceSliderRV.setLayoutParams(paramsRV);
        // With pageStep 1, swiping is locked only for an empty list.
        assuranceSliderRV.setSwipeLocked(assuranceDetails.size() < this.pageStep);
        assuranceSliderRV.setAdapter(databaseAdapter);
        // The touch rules depend on the item count passed here; auto-scroll starts right after.
        setupListeners(assuranceDetails.size());
        startAutoScroll();
    }
}
