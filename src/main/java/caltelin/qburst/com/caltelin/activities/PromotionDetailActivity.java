/*
 * Shows one promotional offer: it reads the offer id from the intent, loads it through
 * OfferDetailPresenter, then shows the banner, the description and a list of offer collections. A
 * description that contains HTML tags is rendered in a WebView inside a font template; any other
 * description goes into a plain text view. The presenter answers through the OfferDetailView
 * callbacks, and each of them dismisses the progress dialog shown in fetchOffer. An offer that
 * comes back null shows an expiry alert whose dismissal finishes the activity, and a receiver
 * active between onStart and onStop keeps the toolbar badge in step with the stored count.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.OfferDetailPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.IndexedMessageView;
import app.ui.callbacks.OfferDetailView;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.adapters.OfferCollectionsAdapter;
import caltelin.qburst.com.caltelin.models.OfferDetailResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class PromotionDetailActivity extends CommonActivity
  implements OfferDetailView, MGDToolBarLayout.ToolbarListener,
  CustomAlert.DismissListener, IndexedMessageView {

  @BindView(R.id.toolbar)
  MGDToolBarLayout toolbar;

  @BindView(R.id.banner_image)
  CustomImageView bannerImage;

  @BindView(R.id.offer_html_WebView)
  WebView htmlWebView;

  @BindView(R.id.offer_description)
  FontTextView offerDescription;

  @BindView(R.id.promotions_list)
  RecyclerView promotionsList;

  /**
   * Stays -1 when the intent lacks the extra, which loadOffer treats as invalid.
   */
  private int offerId;

  /**
   * The promotions title, set in setupViews. It is used as the alert title and as the toolbar text
   * after a load error.
   */
  private String title;

  private CustomProgressDialog progressDialog;

  private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {

      onNotificationReceived();
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_promotion_detail);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // setupViews must run before loadOffer, because the load path uses the progressDialog and
    // title that setupViews creates.
    setupViews();
    loadOffer();
  }

  // Loads the offer after reading the offer id.
  private void loadOffer() {

    offerId = getIntent().getIntExtra("Offer Id", -1);
    // With no id the offer is never requested; instead the stored alert reports it as invalid.
    if (offerId != -1) {

      fetchOffer();
    } else {

      MGDUtils.showStoredAlert(this, title, "Offer seems to be to invalid");
    }
  }

  // Loads the details of the offer.
  private void fetchOffer() {

    progressDialog.show();
    new OfferDetailPresenter(this, this).loadOfferDetail(offerId);
  }


  /**
   * One-time view initialization.
   */
  private void setupViews() {

    progressDialog = new CustomProgressDialog(this);
    title = getString(R.string.title_promotions);
    // The toolbar starts blank and the banner hidden. Both are filled only once an offer arrives.
    toolbar.setToolbarText("");

    String notificationCount = MGDUtils.getNotificationCount(this);
    toolbar.setNotificationCount(notificationCount);
    toolbar.setListener(this);
    bannerImage.setVisibility(View.GONE);
  }

  // Sets up the broadcast receiver.
  private void registerNotificationReceiver() {

    IntentFilter filter = new IntentFilter();
    filter.addAction("New Notification received");
    registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  @Override
  public void onNotificationClick() {

    finish();
    Intent intent = new Intent(this, BaseActivity.class);
    intent.putExtra("Has notification", true);
    intent.putExtra("Target ID", "default notification");
    startActivity(intent);
  }

  @Override
  protected void onStart() {

    super.onStart();
    registerNotificationReceiver();
  }

  @Override
  protected void onResume() {

    super.onResume();
  }

  @Override
  protected void onStop() {

    unregisterReceiver(notificationReceiver);
    super.onStop();
  }

  @Override
  public void showOfferDetail(OfferDetailResponseModel.OfferDetails offer) {

    progressDialog.dismiss();
    if (offer != null) {

      bannerImage.setVisibility(View.VISIBLE);
      toolbar.setToolbarText(offer.getTitle());
      promotionsList.setNestedScrollingEnabled(false);
      promotionsList.addItemDecoration(new SpacingDecoration());
      OfferCollectionsAdapter adapter =
        new OfferCollectionsAdapter(this, offer.getCollections(), R.layout.offer_images);
      // The banner is made visible even when no image URL is present; for a null URL only the
      // image load is skipped.
      if (offer.getBannerImage() != null) {
        bannerImage.loadImage(this, offer.getBannerImage());
      }
      boolean isHtmlDescription = MGDUtils.containsHtmlTags(offer.getDescription());
      // HTML goes through loadHtml and the text view is hidden, and the collections adapter is
      // attached 500 ms later by a Handler on the current thread's looper. Plain text is set
      // directly and the adapter is attached at once.
      if (isHtmlDescription) {

        loadHtml(htmlWebView, offer.getDescription());
        offerDescription.setVisibility(View.GONE);
        htmlWebView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {

            promotionsList.setAdapter(adapter);
          }
        }, 500);
      } else {

        offerDescription.setText(offer.getDescription());
        offerDescription.setVisibility(View.VISIBLE);
        htmlWebView.setVisibility(View.GONE);
        promotionsList.setAdapter(adapter);
      }
    } else {

      // This activity is passed as the alert's listener, so onDismiss finishes the screen once the
      // alert is dismissed.
      MGDUtils.showAlertWithListener(this, this, getString(R.string.title_promotions),
        getString(R.string.offer_expired));
    }
  }

  @Override
  public void showMessage(String message) {

  }

  /**
   * Renders the given HTML inside a page template that uses the app's fonts.
   *
   * @param view       The webview to render html in.
   * @param htmlString The html string to set as rendered content.
   */
  private void loadHtml(WebView view, String htmlString) {

    // The template declares two asset fonts: the light face for body text and the bold face for
    // strong elements. HTML_TO_REPLACE marks where the offer HTML is inserted.
    String html = "<html>\n" + "<head>\n" + "<style type=\"text/css\">\n"
      + "@font-face \n" + "{\n" + "font-family: GOTHAM_NORMAL;\n"
      + "src: url(\"file:///android_asset/fonts/GOTHAMHTF-LIGHT_0.OTF\");\n"
      + "font-weight: normal;\n" + "font-style: normal;\n" + "}\n" + "@font-face \n"
      + "{\n" + "font-family: GOTHAM_BOLD;\n"
      + "src: url(\"file:///android_asset/fonts/GOTHAMHTF-BOLD_0.OTF\");\n"
      + "font-weight: normal;\n" + "font-style: bold;\n" + "}\n" + "body {\n"
      + "font-family: GOTHAM_NORMAL;\n" + "}\n" + "strong{\n" + "font-family: GOTHAM_BOLD;\n"
      + "font-weight: bold;\n" + "}\n" + "</style>\n" + "</head>\n" + "<body>\n"
      + "HTML_TO_REPLACE\n" + "</body>\n" + "</html>";

    // Caching is disabled and the existing WebView cache cleared, so each load renders the content
    // fresh.
    view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    view.clearCache(true);
    view.setSoundEffectsEnabled(false);
    // A transparent background lets the layout behind the WebView show through.
    view.setBackgroundColor(Color.TRANSPARENT);
    view.getSettings().setJavaScriptEnabled(true);
    view.getSettings().setDomStorageEnabled(true);
    view.getSettings().setLoadsImagesAutomatically(true);
    view.requestFocus();
    // The description replaces the placeholder inside body, so "<p>Sale</p>" ends up between the
    // template's body tags.
    String summary = html.replace("HTML_TO_REPLACE", htmlString);
    // A null base URL with text/html in UTF-8 loads the assembled string as the page content.
    view.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);
  }

  // Called when a new notification broadcast is received.
  private void onNotificationReceived() {

    // Adds one to the stored count: a stored "2" is shown and saved as "3". A null or empty value
    // changes nothing.
    PreferenceStore.getInstance(this).putString("notification_number", "false");
    String sampleString = PreferenceStore.getInstance(this).getString("Notification count");
    if (sampleString != null && !sampleString.isEmpty()) {

      int notificationCount = Integer.parseInt(sampleString);
      toolbar.setNotificationCount(Integer.toString(++notificationCount));
      PreferenceStore.getInstance(this).putString("Notification count", Integer.toString(notificationCount));
    }
  }

  @Override
  public void showIndex(int index) {

    String index1 = Integer.toString(index);
    // Replaces the stored count with the given index, without updating the toolbar.
    PreferenceStore.getInstance(this).putString("Notification count", index1);
  }

  @Override
  public void onDismiss() {

    finish();
  }

  @Override
  public void showOfferDetailError(String message) {

    progressDialog.dismiss();
    MGDUtils.showStoredAlert(this, title, message);
    // setupViews left the toolbar blank, so the promotions title is shown after a failed load.
    toolbar.setToolbarText(title);
  }

  @Override
  public void hideLoading() {

    // Also shows the no-internet alert after hiding the dialog.
    progressDialog.dismiss();
    MGDUtils.showNoInternetAlert(this);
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

  // Add some space below each item in the recycler view.
  private class SpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * 10 dp converted to pixels once, when the decoration is created.
     */
    private int padding = MGDUtils.dpToPx(10);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {

      // Only the bottom edge is offset; the other sides stay 0.
      outRect.bottom = padding;
    }
  }
}
