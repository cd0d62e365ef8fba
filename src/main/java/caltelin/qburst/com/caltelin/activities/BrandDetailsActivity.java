/*
 * Shows one brand's details and lets the user switch brands from a horizontal strip of brand
 * images. onCreate reads the brand id from the intent, then starts two independent loads that
 * share one progress dialog: BrandDetailsPresenter answers through the BrandDetailView callbacks,
 * and ImagesPresenter answers through an anonymous BannerView. A loaded detail fills the heading,
 * the hero image and the description. The collections list is built only after the description is
 * in place, which for HTML content means after the WebView finishes loading. An enquiry from a
 * collection either opens the product catalog or goes through login first, and a broadcast
 * receiver keeps the toolbar's notification count current while the screen is resumed.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.AnalyticsHelper;
import app.presenter.BrandDetailsPresenter;
import app.presenter.ImagesPresenter;
import app.ui.callbacks.BannerView;
import app.ui.callbacks.BrandDetailView;
import app.ui.callbacks.IndexedMessageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.adapters.BrandCollectionsAdapter;
import caltelin.qburst.com.caltelin.adapters.BrandsDetailScreenAdapter;
import caltelin.qburst.com.caltelin.models.BackgroundImageData;
import caltelin.qburst.com.caltelin.models.BrandImageData;
import caltelin.qburst.com.caltelin.models.OfferDetailResponseModel;
import caltelin.qburst.com.caltelin.models.SingleBrandDetail;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

/**
 * Implements BrandDetailView for the detail load, IndexedMessageView for storing a notification
 * count, and the toolbar listener for the notification icon.
 */
public class BrandDetailsActivity extends CommonActivity implements BrandDetailView, MGDToolBarLayout.ToolbarListener, IndexedMessageView {

    /**
     * pageReady and linkClicked together decide, inside the WebView client set up in
     * showBrandDescription, whether a finished page load should rebuild the collections list.
     */
    boolean pageReady = true;

    /**
     * Set when a link is followed while a page is still loading, so that the next finished load
     * skips the collections rebuild; onPageFinished then clears it.
     */
    boolean linkClicked = false;
    /**
     * productImageUrl and categoryId are captured from the last enquiry so openProductCatalog can
     * still use them after a round trip through login.
     */
    private String productImageUrl;
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.brand_details_header)
    TextView brandHeading;
    @BindView(R.id.brand_details_para)
    TextView brandPara;
    @BindView(R.id.brand_image)
    CustomImageView brandImg;
    @BindView(R.id.assurance_horizontal_list)
    RecyclerView brandImagesListView;
    @BindView(R.id.html_WebView)
    WebView htmlWebView;
    @BindView(R.id.rv_brand_collections)
    RecyclerView rvBrandCollections;
    @BindView(R.id.sv_brand_detail)
    NestedScrollView scrollView;

    private CustomProgressDialog progressDialog;
    private String brandName;
    /**
     * Starts as the intent's Brand_ID, or -1 when that extra is missing, and is replaced when
     * another brand is tapped in the strip.
     */
    private int brandId;
    /**
     * Position of the current brand in brandImages; it keeps its previous value, 0 at first, when
     * no image matches brandId.
     */
    private int selectedBrandIndex;

    private String categoryId;
    private ArrayList<BrandImageData> brandImages;
    /**
     * Location filters for the image request; they stay null unless MGDUtils.hasLocationOrCity
     * reports a stored location.
     */
    private String userCountry;
    private String userState;
    private String userCity;

    /**
     * Collections from the latest brand detail; they are null until a detail arrives, and
     * populateCollections does nothing while they are null.
     */
    private List<OfferDetailResponseModel.ImageData> collectionImages;
    /**
     * Registered in onResume and unregistered in onPause, so the count only updates while this
     * screen is in the foreground.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationCount();
        }
    };

    //---------------------------------------------------------
    // BrandDetailView Callbacks
    //---------------------------------------------------------

    @Override
    public void showBrandDetail(SingleBrandDetail brandDetail) {

        // A null detail is ignored. Otherwise the collections are stored before
        // showBrandDescription runs, because that method may build the collections list straight
        // away.
        if (brandDetail != null) {

            progressDialog.dismiss();

            scrollToTop();

            collectionImages = brandDetail.getBrandImages();

            showBrandDescription(brandDetail.getContent());

            // The image view is sized from the brand's ratio before the image is loaded into it.
            updateImageHeight(brandDetail.getBrandRatio());

            brandImg.loadImage(this, brandDetail.getImageUrl());

            // When the detail has no heading, the heading view is hidden rather than left blank.
            if (MGDUtils.isNotEmpty(brandDetail.getBrandHeading())) {
                brandHeading.setText(brandDetail.getBrandHeading());
                brandHeading.setVisibility(View.VISIBLE);
            } else {

                brandHeading.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void showBrandDetailError(String message) {
        progressDialog.dismiss();

        MGDUtils.showStoredAlert(this, "Fetch failed", message);
    }

    @Override
    public void showIndex(int index) {

        // Stored as a string under the same key that updateNotificationCount later reads and
        // increments.
        String updatedIndex = Integer.toString(index);

        PreferenceStore.getInstance(this).putString("Notification count", updatedIndex);
    }

    private void loadBrandDetail() {

        progressDialog.show();
        // A new presenter is created for every load, including each brand tap. progressDialog must
        // already exist, which onCreate ensures by creating it before the first call.
        BrandDetailsPresenter presenter = new BrandDetailsPresenter(this, this);
        presenter.loadBrandDetails(brandId);

    }

    @Override
    public void hideLoading() {

        // The spinner is cleared, then the no-internet alert is shown every time this callback
        // runs.
        progressDialog.dismiss();

        MGDUtils.showNoInternetAlert(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Load product catalog after login
        if (requestCode == 10) {

            if (resultCode != RESULT_OK && resultCode != RESULT_CANCELED) {

                // Uses the categoryId and productImageUrl captured by the enquiry that led to the
                // login.
                openProductCatalog();
            }
        }
    }

    //---------------------------------------------------------
    // Brand images
    //---------------------------------------------------------

    private void findBrandIndex(int brandId) {

        // Keeps the first image whose brand id matches; the break stops the search there.
        for (int index = 0; index < brandImages.size(); index++) {

            if (brandImages.get(index).getBrandId() == brandId) {

                selectedBrandIndex = index;
                break;
            }
        }
    }

    private int calculateCenterOffset() {

        // Offset that centres an item of the scaled width in the strip: with a strip 1080 wide and
        // a scaled width of 400, 540 - 200.0 gives 340. The strip width is halved in integer
        // arithmetic, and the strip must already be laid out for getWidth to be non-zero.
        return (int)((brandImagesListView.getWidth() / 2) - (MGDUtils.getScaledWidth(this) / 2.0));
    }

    private void updateImageHeight(String brandRatio) {

        RelativeLayout.LayoutParams layoutParams;
        layoutParams = (RelativeLayout.LayoutParams) brandImg.getLayoutParams();

        int screenWidth;
        screenWidth = MGDUtils.getScreenWidth(this);

        // The ratio is height over width as a decimal string parsed with Float.parseFloat, so a
        // non-numeric value throws NumberFormatException. On a 1080-wide screen, "0.75" gives a
        // height of 810, and a null or empty ratio falls back to half the width, 540.
        if (brandRatio != null && !brandRatio.isEmpty()) {

            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth * Float.parseFloat(brandRatio));
        } else {

            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth / 2;
        }

        // Setting the params back on the view is what requests a new layout with the changed size.
        brandImg.setLayoutParams(layoutParams);
    }

    /**
     * Handles a tap in the brand strip: it switches the current brand, logs the view, retitles the
     * toolbar, reloads the detail and centres the tapped item.
     */
    private void onBrandSelected(final LinearLayoutManager layoutManager,
                                 int brandId, String brandName, int index) {

        this.brandId = brandId;

        AnalyticsHelper.logViewItem(BrandDetailsActivity.this, "View_BrandDetail",
                "Brand_View", "Brand_id", "" + this.brandId);

        this.brandName = brandName;

        toolbar.setToolbarText(brandName);

        loadBrandDetail();

        layoutManager.scrollToPositionWithOffset(index, calculateCenterOffset());
    }

    private void scrollToSelectedBrand(LinearLayoutManager layoutManager) {
        // Used after the first image load, when selectedBrandIndex comes from findBrandIndex
        // rather than from a tap.
        layoutManager.scrollToPositionWithOffset(selectedBrandIndex, calculateCenterOffset());
    }

    /**
     * Request code 10 is the one onActivityResult checks before opening the catalog.
     */
    private void openLoginForResult() {

        Intent loginIntent = new Intent(BrandDetailsActivity.this, LoginActivity.class);

        loginIntent.putExtra("From screen", 10);
        loginIntent.putExtra("To screen", 10);

        startActivityForResult(loginIntent, 10);
    }

    /**
     * Chooses between the plain TextView and the WebView for the description. content must be
     * non-null, because isEmpty is called on it. Empty or plain content builds the collections at
     * once, while HTML content returns early and leaves that step to onPageFinished, so the
     * collections appear only after the page has loaded.
     */
    private void showBrandDescription(String content) {

        // Show brand content
        if (content.isEmpty() == false) {

            boolean containsHtmlTags = MGDUtils.containsHtmlTags(content);

            if (containsHtmlTags) {

                // Reveal webview
                brandPara.setVisibility(View.GONE);
                htmlWebView.setVisibility(View.VISIBLE);

                // The background uses the beige resource, and caching is switched off and the
                // cache cleared, so each brand's HTML is loaded without cached data.
                htmlWebView.setBackgroundColor(getResources().getColor(R.color.beige));
                htmlWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                htmlWebView.clearCache(true);
                htmlWebView.setSoundEffectsEnabled(false);
                htmlWebView.getSettings().setJavaScriptEnabled(true);
                htmlWebView.getSettings().setDomStorageEnabled(true);
                htmlWebView.getSettings().setLoadsImagesAutomatically(true);

                // Wraps the content in a page whose CSS uses the light font for body text and the
                // bold font for strong tags, both read from the app's asset fonts folder.
                String html_string = "<html>\n" +
                        "<head>\n" +
                        "<style type=\"text/css\">\n" +
                        "@font-face \n" +
                        "{\n" +
                        "font-family: GOTHAM_NORMAL;\n" +
                        "src: url(\"file:///android_asset/fonts/GOTHAMHTF-LIGHT_0.OTF\");\n" +
                        "font-weight: normal;\n" +
                        "font-style: normal;\n" +
                        "}\n" +
                        "@font-face \n" +
                        "{\n" +
                        "font-family: GOTHAM_BOLD;\n" +
                        "src: url(\"file:///android_asset/fonts/GOTHAMHTF-BOLD_0.OTF\");\n" +
                        "font-weight: normal;\n" +
                        "font-style: bold;\n" +
                        "}\n" +
                        "body {\n" +
                        "font-family: GOTHAM_NORMAL;\n" +
                        "}\n" +
                        "strong{\n" +
                        "font-family: GOTHAM_BOLD;\n" +
                        "font-weight: bold;\n" +
                        "}\n" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body>\n" +
                        "HTML_TO_REPLACE\n" +
                        "</body>\n" +
                        "</html>";

                String encodedHtml = html_string.replace("HTML_TO_REPLACE", content);

                htmlWebView.loadDataWithBaseURL(null, encodedHtml, "text/html", "utf-8", null);

                // A new client is set on every call, replacing the one set for the previous brand.
                htmlWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {

                        // Trace for the first load: onPageStarted clears pageReady, then here
                        // linkClicked is false, so pageReady becomes true and the collections are
                        // built. A link followed after that also ends with a rebuild. A link
                        // followed while a load is still running sets linkClicked, so its finish
                        // only resets the flag.
                        if (!linkClicked) {

                            pageReady = true;
                        }

                        if (pageReady && !linkClicked) {

                            populateCollections();
                        } else {

                            linkClicked = false;
                        }

                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {

                        pageReady = false;

                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // A link followed before the current page is ready marks the next finish
                        // to be skipped.
                        if (!pageReady) {

                            linkClicked = true;
                        }

                        pageReady = false;

                        // The link is loaded inside this WebView, and returning true tells the
                        // WebView that the navigation was handled here.
                        view.loadUrl(url);

                        return true;
                    }
                });

                // Collections are populated once the page has finished loading
                return;

            } else {

                brandPara.setVisibility(View.VISIBLE);
                htmlWebView.setVisibility(View.GONE);

                brandPara.setText(content);
            }
        }

        // Reached for empty content and for plain text; the HTML branch has already returned.
        populateCollections();
    }

    //---------------------------------------------------------
    // Private functions
    //---------------------------------------------------------

    private void openProductCatalog() {

        // Both extras come from the last enquiry and are null if no enquiry has happened yet.
        Intent intent = new Intent(BrandDetailsActivity.this, ProductCatalogEnquiryActivity.class);

        intent.putExtra("Category id", categoryId);
        intent.putExtra("product_image_url", productImageUrl);

        startActivity(intent);
    }

    private void registerNotificationReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("New Notification received");

        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        registerReceiver(notificationReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
    }

    private void scrollToTop() {

        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                // Scroll to top
                scrollView.smoothScrollTo(0, 0);
            }
        }, 50);

    }

    @Override
    public void onNotificationClick() {

        // This screen is finished before BaseActivity is started with the notification extras.
        finish();

        Intent data = new Intent(BrandDetailsActivity.this, BaseActivity.class);

        data.putExtra("Has notification", true);
        data.putExtra("Target ID", "default notification"); // Default target
        startActivity(data);
    }

    private void populateCollections() {

        // A new adapter and layout manager are set on every call, replacing any list built for the
        // previous brand.
        if (collectionImages != null) {

            BrandCollectionsAdapter adapter =
                    new BrandCollectionsAdapter(BrandDetailsActivity.this, collectionImages, new BrandCollectionsAdapter.BrandActionListener() {
                        @Override
                        public void onEnquiry(String categoryIdStr, String productImageUrlStr) {

                            // The category and image are kept in fields first so that, if login is
                            // needed, onActivityResult can still open the catalog with them.
                            categoryId = categoryIdStr;
                            productImageUrl = productImageUrlStr;

                            if (MGDUtils.isLoggedIn(BrandDetailsActivity.this)) {

                                openProductCatalog();
                            }
                            else {

                                openLoginForResult();
                            }
                        }

                        @Override
                        public void onVideoPlay(String youtubeId) {

                            Intent intent = new Intent(BrandDetailsActivity.this, YouTubeActivity.class);
                            intent.putExtra("youtube video id", youtubeId);
                            startActivity(intent);

                            overridePendingTransition(R.anim.fade_in, R.anim.face_out);
                        }
                    });

            LinearLayoutManager layoutManager = new LinearLayoutManager(BrandDetailsActivity.this);
            rvBrandCollections.setLayoutManager(layoutManager);
            rvBrandCollections.setAdapter(adapter);
        }
    }

    private void setupBrandImages() {

        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(BrandDetailsActivity.this, RecyclerView.HORIZONTAL, false);
        brandImagesListView.setLayoutManager(layoutManager);

        BrandsDetailScreenAdapter adapter;
        // The adapter receives the starting index and a tap callback; the callback captures this
        // layoutManager so a tap can scroll this same strip.
        adapter = new BrandsDetailScreenAdapter(BrandDetailsActivity.this, brandImages, selectedBrandIndex,
                (brandId, brandName, index) -> {

                    onBrandSelected(layoutManager, brandId, brandName, index);
                });

        brandImagesListView.setAdapter(adapter);

        // The first centring waits 500 ms to give the strip time to be laid out, because
        // calculateCenterOffset reads its width.
        new Handler().postDelayed(() -> {

            scrollToSelectedBrand(layoutManager);
        }, 500);

    }

    private void setupToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Seeds the badge from the stored count; updateNotificationCount raises it when a
        // broadcast arrives.
        String number = MGDUtils.getNotificationCount(this);
        toolbar.setNotificationCount(number);
        toolbar.setListener(this);
    }

    private void updateNotificationCount() {

        PreferenceStore.getInstance(BrandDetailsActivity.this)
                .putString("notification_number", "false");

        String numberStr;
        numberStr = PreferenceStore.getInstance(BrandDetailsActivity.this)
                .getString("Notification count");

        // With no stored count nothing changes. Otherwise the count goes up by one on both the
        // badge and in storage, so "3" becomes "4", and a non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        if (numberStr != null && !numberStr.isEmpty()) {

            int number = Integer.parseInt(numberStr);
            toolbar.setNotificationCount(Integer.toString(number + 1));

            PreferenceStore.getInstance(BrandDetailsActivity.this)
                    .putString("Notification count", Integer.toString(number + 1));
        }
    }

    /**
     * Fetches the strip's images, filtered by the stored location; results come back through the
     * anonymous BannerView.
     */
    public void loadBrandImages() {

        progressDialog.show();
        ImagesPresenter presenter = new ImagesPresenter(this, new BannerView() {
            @Override
            public void showBrandImages(BrandImageData[] brandImageData) {

                // This load and the detail load share progressDialog, so whichever response
                // arrives first dismisses the spinner for both.
                progressDialog.dismiss();

                // The array is copied into a list before the selected index is looked up and the
                // strip is built from it.
                brandImages = new ArrayList<>(Arrays.asList(brandImageData));

                brandImagesListView.setVisibility(View.VISIBLE);

                findBrandIndex(brandId);

                setupBrandImages();
            }

            @Override
            public void hideLoading() {

                progressDialog.dismiss();

                MGDUtils.showNoInternetAlert(BrandDetailsActivity.this);
            }

            @Override
            public void showMessage(String message) {

                progressDialog.dismiss();

                // A failed image fetch hides only the strip, and the rest of the detail screen
                // stays in place.
                brandImagesListView.setVisibility(View.GONE);

                MGDUtils.showStoredAlert(BrandDetailsActivity.this, "Fetch failed", message);
            }

            @Override
            public void showError(String message) { }

            @Override
            public void showBackgroundImage(BackgroundImageData backgroundImageData) { }
        });

        presenter.loadBrandImages(userCountry, userState, userCity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_details);

        // Binding must come before setupToolbar and every other use of the bound views.
        ButterKnife.bind(this);

        setupToolbar();

        requestInAppReview();


        Intent brandsIntent = getIntent();

        // The toolbar title stays unset when the intent has no brand name.
        if (brandsIntent.getStringExtra("Brand name") != null) {

            brandName = brandsIntent.getStringExtra("Brand name");

            toolbar.setToolbarText(brandName);
        }

        // When the extra is missing, -1 is used, and that value is sent to the analytics call and
        // to the detail request.
        brandId = brandsIntent.getIntExtra("Brand_ID", -1);

        AnalyticsHelper.logViewItem(BrandDetailsActivity.this, "View_BrandDetail",
                "Brand_View", "Brand_id", "" + brandId);

        if (MGDUtils.hasLocationOrCity(BrandDetailsActivity.this)) {

            userCountry = PreferenceStore.getInstance(this).getString("User's country");
            userState = PreferenceStore.getInstance(this).getString("User's state");
            userCity = PreferenceStore.getInstance(this).getString("User's city");
        }

        // Created before the two loads below, because both of them show and dismiss it.
        progressDialog = new CustomProgressDialog(this);

        loadBrandDetail();

        loadBrandImages();
    }

    //---------------------------------------------------------
    // Callback listeners
    //---------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The toolbar's up arrow behaves like the back button.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    //---------------------------------------------------------
    // Lifecycle
    //---------------------------------------------------------

    @Override
    protected void onResume() {

        super.onResume();

        // Paired with the unregister in onPause, so the receiver is registered only once per
        // resume.
        registerNotificationReceiver();

        // A stored Rating value of "true" launches the review flow and is then reset to "false",
        // so the flow runs once for each time the value is set.
        if (PreferenceStore.getInstance(BrandDetailsActivity.this)
                .getString("Rating")
                .equalsIgnoreCase("true")) {

            launchReviewFlow();

            PreferenceStore.getInstance(BrandDetailsActivity.this)
                    .putString("Rating", "false");
        }
    }

    @Override
    protected void onPause() {

        unregisterReceiver(notificationReceiver);
        super.onPause();
    }
}
