/*
 * Shows one product catalogue: it reads the catalogue id and name from the launching intent, asks
 * ProductCataloguePresenter to load it, and fills a RecyclerView of product images and an optional
 * buy-now button from the result. The presenter reports back through the ProductCatalogueView
 * callbacks, and each of them dismisses the progress shown before the load. Enquiry taps from the
 * adapter either open the enquiry screen directly or go through login first, with the chosen
 * category and image kept in fields across that detour. A broadcast receiver, active between
 * onStart and onStop, raises the toolbar's notification badge and the stored count.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.ProductCataloguePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.IndexedMessageView;
import app.ui.callbacks.ProductCatalogueView;

import app.image.AnalyticsHelper;
import app.image.SafeClickListener;

import preferences.PreferenceStore;

import java.util.ArrayList;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.adapters.ProductCatalogueAdapter;
import caltelin.qburst.com.caltelin.models.ProductCatalogueResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class ProductCatalogueDetailActivity extends CommonActivity
  implements ProductCatalogueView, MGDToolBarLayout.ToolbarListener,
  IndexedMessageView {

  public static int REQUEST_CODE_LOGIN = 102;

  @BindView(R.id.toolbar)
  MGDToolBarLayout toolbar;

  @BindView(R.id.rv_product_catalogue)
  RecyclerView rvProductCatalogue;

  @BindView(R.id.ll_bottom_layout)
  LinearLayoutCompat llBottomLayout;

  @BindView(R.id.bt_buy_now)
  CustomButton btBuyNow;

  /**
   * Created once in setupViews with an empty list. Images arrive later through updateImages.
   */
  private ProductCatalogueAdapter adapter;
  private String catalogueName;

  /**
   * Category of the product last enquired about. openEnquiry reads it, including when it runs
   * after the login screen returns.
   */
  private String categoryId;

  private String productImageUrl;

  private int catalogueId;

  /**
   * Registered in onStart and unregistered in onStop.
   */
  private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {

      onNotificationReceived();
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_product_catalogue_detail);
    ButterKnife.bind(this);
    // Falls back to -1 when the extra is absent. That value is still logged and sent to the
    // presenter.
    catalogueId = getIntent().getIntExtra("catalogue Id", -1);

    catalogueName = getIntent().getStringExtra("catalogue name");
    // Runs after the extras are read because the toolbar title uses catalogueName. It runs before
    // the load because the adapter must exist when results arrive.
    setupViews();

    AnalyticsHelper.logViewItem(this, "View_ProductCatalog", "Catalog_View",
      "catalogue_id", "" + catalogueId);

    loadCatalogueDetails();
    requestInAppReview();
  }

  /**
   * Shows the catalogue data and wires up the buy-now button.
   *
   * @param productData The product data returned from the server.
   */
  private void showCatalogueData(ProductCatalogueResponseModel.ProductCatalogueData productData) {

    // The whole bottom bar stays hidden unless the server enables buy-now.
    llBottomLayout.setVisibility(productData.getEnableBuyNow() ? View.VISIBLE : View.GONE);
    btBuyNow.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {

        // A missing or empty target type leaves -1, so a tap does nothing. "1" opens the in-app
        // web view titled with the catalogue name, "2" hands the built URL to MGDUtils.openUrl,
        // and any other number is ignored.
        int targetTypeId = -1;
        if (MGDUtils.isNotEmpty(productData.getTargetType())) {

          targetTypeId = Integer.parseInt(productData.getTargetType());
        }
        if (targetTypeId == 1) {

          openWebView(productData.getBuyNowUrl(), productData.getCatalogueName());
        } else if (targetTypeId == 2) {

          MGDUtils.openUrl(ProductCatalogueDetailActivity.this,
            MGDUtils.buildWebViewUrl(ProductCatalogueDetailActivity.this, productData.getBuyNowUrl()));
        }
      }
    });
    // Null images leave the adapter's current list in place.
    if (productData.getProductImages() != null) {

      adapter.updateImages(productData.getProductImages());
    }
  }

  /**
   * Loads the product catalogue.
   */
  private void loadCatalogueDetails() {

    // The progress shown here is dismissed in showProductCatalogue, showCatalogueError or
    // hideLoading, whichever one the presenter calls.
    showProgress();
    new ProductCataloguePresenter(this, this).loadProductCatalogue(catalogueId);
  }

  /**
   * One-time setting up the toolbar and adapter.
   */
  private void setupViews() {

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setToolbarText(catalogueName);

    String notificationCount = MGDUtils.getNotificationCount(this);

    toolbar.setNotificationCount(notificationCount);
    toolbar.setListener(this);

    adapter = new ProductCatalogueAdapter(this, new ArrayList<>(), new ProductCatalogueAdapter.ProductActionListener() {
      @Override
      public void onEnquiry(String categoryId, String url) {

        // Saved before the login check, because the login path reaches openEnquiry only later,
        // through onActivityResult.
        ProductCatalogueDetailActivity.this.categoryId = categoryId;
        ProductCatalogueDetailActivity.this.productImageUrl = url;
        if (MGDUtils.isLoggedIn(ProductCatalogueDetailActivity.this)) {

          openEnquiry();
        } else {

          openLogin();
        }
      }

      @Override
      public void onVideoPlay(String url) {

        // The URL string from the adapter is passed unchanged as the video-id extra.
        Intent intent = new Intent(ProductCatalogueDetailActivity.this, YouTubeActivity.class);
        intent.putExtra("youtube video id", url);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.face_out);
      }
    });
    rvProductCatalogue.setLayoutManager(new LinearLayoutManager(this));
    rvProductCatalogue.setAdapter(adapter);
  }

  // Start the LoginActivity
  private void openLogin() {

    Intent intent = new Intent(this, LoginActivity.class);
    intent.putExtra("From screen", 10);
    intent.putExtra("To screen", 10);
    // Request code 10 is the one onActivityResult checks.
    startActivityForResult(intent, 10);
  }

  /**
   * Opens the given url in the in-app web view.
   *
   * @param url        The url to open.
   * @param screenName The screen name.
   */
  private void openWebView(String url, String screenName) {

    // The raw URL is rewritten by buildWebViewUrl before it goes into the intent extra.
    url = MGDUtils.buildWebViewUrl(this, url);
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("Web url", url);
    intent.putExtra("Screen title", screenName);
    startActivity(intent);
  }

  // Opens the enquiry activity.
  private void openEnquiry() {

    Intent intent = new Intent(this, ProductCatalogEnquiryActivity.class);
    intent.putExtra("Category id", categoryId);
    intent.putExtra("product_image_url", productImageUrl);
    startActivity(intent);
  }

  // Sets up the broadcast receiver.
  private void registerNotificationReceiver() {

    IntentFilter filter = new IntentFilter();
    filter.addAction("New Notification received");
    // Registered as not exported, so broadcasts from other apps are not delivered to this
    // receiver.
    registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  // Called when a new notification broadcast is received.
  private void onNotificationReceived() {

    // Adds one to the stored count and shows it: a stored "4" becomes "5" in both the toolbar and
    // preferences. A null or empty stored value leaves both unchanged.
    PreferenceStore.getInstance(this).putString("notification_number", "false");
    String sampleString = PreferenceStore.getInstance(this).getString("Notification count");
    if (sampleString != null && !sampleString.isEmpty()) {

      int notificationCount = Integer.parseInt(sampleString);
      toolbar.setNotificationCount(Integer.toString(++notificationCount));
      PreferenceStore.getInstance(this).putString("Notification count", Integer.toString(notificationCount));
    }
  }

  @Override
  public void showProductCatalogue(ProductCatalogueResponseModel.ProductCatalogueData catalogue) {

    dismissProgress();
    if (catalogue != null) {

      showCatalogueData(catalogue);
    }
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showIndex(int index) {

    String index1 = Integer.toString(index);
    // Overwrites the stored notification count with the given number, so 7 is saved as "7". The
    // toolbar is not updated here.
    PreferenceStore.getInstance(this).putString("Notification count", index1);
  }

  @Override
  public void showCatalogueError(String message) {

    dismissProgress();
    String title = "Fetch failed";
    // A null or empty server message falls back to the generic something-went-wrong text.
    String error = MGDUtils.isNotEmpty(message) ? message : getString(R.string.something_went_wrong);
    MGDUtils.showStoredAlert(this, title, error);
  }

  @Override
  public void hideLoading() {

    dismissProgress();
    // Besides hiding progress, this path also shows the no-internet alert.
    MGDUtils.showNoInternetAlert(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    // Only results from the login screen started by openLogin are handled.
    if (requestCode == 10) {

      if (resultCode != RESULT_OK && resultCode != RESULT_CANCELED) {

        openEnquiry();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {

      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  // Register the broadcast receiver.
  @Override
  protected void onStart() {

    super.onStart();
    registerNotificationReceiver();
  }

  @Override
  protected void onResume() {

    super.onResume();
    // When the stored flag asks for a rating, the review flow is launched and the flag is reset,
    // so it does not run again on the next resume.
    if (PreferenceStore.getInstance(this).getString("Rating").equalsIgnoreCase("true")) {

      launchReviewFlow();
      PreferenceStore.getInstance(this).putString("Rating", "false");
    }
  }

  @Override
  protected void onStop() {

    // Undoes the registration made in onStart.
    unregisterReceiver(notificationReceiver);
    super.onStop();
  }

  @Override
  public void onNotificationClick() {

    // Finishes this screen before starting BaseActivity with the notification extras, so back
    // navigation does not return here.
    finish();
    Intent intent = new Intent(this, BaseActivity.class);
    intent.putExtra("Has notification", true);
    intent.putExtra("Target ID", "default notification");
    startActivity(intent);
  }
}
