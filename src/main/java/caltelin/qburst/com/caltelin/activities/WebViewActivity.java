/*
 * Shows a web page passed in the intent inside a WebView, with a toolbar, a hot-key panel and a
 * progress indicator that follows page loads. onCreate binds views, picks between a dialog and an
 * inline progress view, reads extras, installs the page client and settings, then loads the URL.
 * While started, it listens for a new-notification broadcast that bumps the stored count. It also
 * subscribes to EventBus events that reopen BaseActivity on another screen. Back steps through web
 * history, except on feedback pages.
 */
package caltelin.qburst.com.caltelin.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.eventbus.BackPressEvent;
import caltelin.qburst.com.caltelin.eventbus.GoldRateEvent;
import caltelin.qburst.com.caltelin.eventbus.MyAccountEvent;
import caltelin.qburst.com.caltelin.eventbus.OfferEvent;
import caltelin.qburst.com.caltelin.eventbus.QrKeyEvent;
import caltelin.qburst.com.caltelin.eventbus.StoreLocatorEvent;

import preferences.PreferenceStore;

import app.ui.callbacks.IndexedMessageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

public class WebViewActivity extends CommonActivity implements MGDToolBarLayout.ToolbarListener, IndexedMessageView {

  /**
   * Points at the most recently created instance; onDestroy clears it only if it still points at
   * that instance, so a newer one's reference is kept.
   */
  public static Activity currentActivity;
  private String screenTitle;
  private String webUrl;

  /**
   * Created only when the isEnableHotKey extra is false; while null, every show and hide uses the
   * inline progressDialogView instead.
   */
  private CustomProgressDialog progressDialog32;

  @BindView(R.id.web_view)
  WebView webView;

  @BindView(R.id.hot_keys)
  WebViewHotKeyPanel hotKeyPanel;

  @BindView(R.id.toolbar)
  MGDToolBarLayout toolbar;

  @BindView(R.id.searchView)
  SearchView searchView;

  @BindView(R.id.progressDialog)
  RelativeLayout progressDialogView;

  private String feedbackUrl;

  private boolean hotKeyPanelActive;

  /**
   * JavaScript, DOM storage and databases are enabled for loaded pages; overview mode with a wide
   * viewport lays the page out to the screen width.
   */
  private void configureWebSettings() {
    WebSettings settings = webView.getSettings();
    webView.setInitialScale(1);
    settings.setJavaScriptEnabled(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void onBackPressed() {
    // Because && binds tighter than ||, the activity is left when the URL equals the stored
    // feedback URL, when it is the fixed feedback-category page, or when there is no history.
    // Otherwise back goes one page back inside the WebView.
    if(feedbackUrl != null && feedbackUrl.equals(webView.getUrl()) || (this.webView.getUrl() != null
        && this.webView.getUrl().equals("https://app.example/feedback/feedbackcategory.aspx"))
        || !webView.canGoBack()) {
      super.onBackPressed();
    } else {
      webView.goBack();
    }
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    webUrl = intent.getStringExtra("Web url");
    screenTitle = intent.getStringExtra("Screen title");
    // A missing extra shows the panel; only an explicit false hides it.
    hotKeyPanelActive = intent.hasExtra("hot key panel active") ?
        intent.getBooleanExtra("hot key panel active",false) : true;
    if(hotKeyPanelActive){
     hotKeyPanel.setVisibility(View.VISIBLE) ;

    }else{
      hotKeyPanel.setVisibility(View.GONE);

    }
    // A Feedback title records the starting URL as feedbackUrl, which onBackPressed uses to leave
    // instead of going back; with no title the toolbar shows the home logo.
    if(screenTitle != null){
      if(screenTitle.equals("Feedback")){
        this.feedbackUrl = this.webUrl;

      }
      toolbar.setToolbarText(screenTitle);
    }else toolbar.showHomeLogo();
  }

  private void loadWebUrl() {
    // Without a network, only the alert is shown; a null URL loads nothing and shows no indicator.
    if (MGDUtils.isNetworkAvailable(this)){
      if(webUrl != null){
        webView.loadUrl(webUrl);
        if(progressDialog32 != null){
          progressDialog32.show();
        }else {
          progressDialogView.setVisibility(View.VISIBLE);
        }
      }
    } else {
      MGDUtils.showNoInternetAlert(this);
    }
  }

  //Set up the toolbar
  private void setupToolbar(Boolean isNotificationMenu) {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // With the notification menu on, the toolbar shows the stored count and gets this activity as
    // its listener; otherwise notification and search are hidden.
    if (isNotificationMenu) {
    String notificationCount = MGDUtils.getNotificationCount(WebViewActivity.this);
    toolbar.setNotificationCount(notificationCount);
    toolbar.setListener(this);
  } else {
    toolbar.hideNotificationAndSearch();
  }

  }

  private void setupWebViewClient() {
    // These callbacks run for every page, including links followed inside the view, so the
    // indicator tracks each navigation, not just the first load. Load errors are only logged.
    webView.setWebViewClient(new WebViewClient(){
     @Override
     public void onPageFinished(WebView webView, String url) {
       super.onPageFinished(webView,url);
       if(progressDialog32 != null){
         progressDialog32.dismiss();
       }else {
         progressDialogView.setVisibility(View.GONE);
       }

     }

     @Override
     public void onPageStarted(WebView view, String url, Bitmap favicon) {
       super.onPageStarted(view, url, favicon);
       if(progressDialog32 != null){
         progressDialog32.show();
       }else {
         progressDialogView.setVisibility(View.VISIBLE);
       }
     }

     @Override
     public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
       super.onReceivedError(view, request, error);
       Log.d("WebViewLoadError",error.toString());

     }
   });
  }

  //Load the receiver to refresh the notification count
  private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      //Refresh notification count
      refreshNotificationCount();
    }
  };

  //Register receiver for notification updates
  private void registerNotificationReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("New Notification received");
    registerReceiver(notificationReceiver, intentFilter, 4);
  }

  //Update notification count based in receiver intent received
  private void refreshNotificationCount() {
    // Example: a stored count of "3" makes the toolbar show 4 and stores "4". A null or empty
    // count, as left by clearSessionData, changes nothing, and non-numeric text makes parseInt
    // throw.
    PreferenceStore.getInstance(this).putString("notification_number", "false");
    String count = PreferenceStore.getInstance(this).getString("Notification count");
    if(count != null && !count.isEmpty()) {
      int currentCount = Integer.parseInt(count);
      toolbar.setNotificationCount(Integer.toString(currentCount + 1));
      PreferenceStore.getInstance(this).putString("Notification count", Integer.toString(currentCount + 1));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    currentActivity = this;
    setContentView(R.layout.activity_web_view);
    // Bind before any setup step, since every later call touches the bound views.
    ButterKnife.bind(this);
    setupToolbar(getIntent().getBooleanExtra("isNotificationMenu",true));
    // This extra, true when absent, only decides the progress indicator; panel visibility comes
    // from a separate extra in readIntentExtras.
    Boolean mIsHotKeyPanelVisible = getIntent().getBooleanExtra("isEnableHotKey",true);
    if(mIsHotKeyPanelVisible){
      progressDialogView.setVisibility(View.GONE);
    }else {
      progressDialog32 = new CustomProgressDialog(this);
    }
    readIntentExtras();
    // The client and settings are installed before loadWebUrl so the first load already gets the
    // indicator callbacks and JavaScript.
    setupWebViewClient();
    configureWebSettings();
    loadWebUrl();
  }

  @Override
  public void showIndex(int index) {
    // Stores the count as text, e.g. index 5 becomes "5", which refreshNotificationCount later
    // reads and increments.
    String notificationCount = Integer.toString(index);
    //Save notification count to preference store
    PreferenceStore.getInstance(WebViewActivity.this).putString("Notification count", notificationCount);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume() {
    // The receiver is registered in onStart and unregistered in onStop.
    super.onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
    //Register the receiver to update the notification count
    registerNotificationReceiver();
    // EventBus rejects registering the same subscriber twice, so registration is checked first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onStop() {
    unregisterReceiver(notificationReceiver);
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onDestroy() {
    if(progressDialog32 != null){
      progressDialog32.dismiss();
    }
    if(currentActivity == this){
      currentActivity = null;
    }
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(GoldRateEvent event) {
    // Each navigation event starts BaseActivity with NEW_TASK and CLEAR_TASK, which clears the
    // task it starts in, and names the target screen in the extra keyed by R.string.extra. Search
    // is made visible only for the MyAccount and StoreLocator events.
    Intent intent = new Intent(this, BaseActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra(getString(R.string.extra),"Gold Rate");
    startActivity(intent);
    searchView.setVisibility(View.GONE);
    toolbar.showNotificationCount();
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(BackPressEvent event) {
    // Goes through onBackPressed, so the same history and feedback rules apply as for the back
    // key.
    WebViewActivity.this.onBackPressed();
    searchView.setVisibility(View.GONE);
    toolbar.showNotificationCount();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MyAccountEvent event) {

    Intent intent = new Intent(this, BaseActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra(getString(R.string.extra),"openMyAccountFragment");
    startActivity(intent);
    searchView.setVisibility(View.VISIBLE);
    toolbar.showNotificationCount();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(OfferEvent event) {
    Intent intent = new Intent(this, BaseActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra(getString(R.string.extra),"openOfferFragment");
    startActivity(intent);
    searchView.setVisibility(View.GONE);
    toolbar.showNotificationCount();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(QrKeyEvent event) {
    Intent intent = new Intent(this, BaseActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra(getString(R.string.extra),"openQrKeyFragment");
    startActivity(intent);
    searchView.setVisibility(View.GONE);
    toolbar.showNotificationCount();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(StoreLocatorEvent event) {
    Intent intent = new Intent(this, BaseActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra(getString(R.string.extra),"openStoreLocatorFragment");
    startActivity(intent);
    searchView.setVisibility(View.VISIBLE);
    toolbar.showNotificationCount();
  }

  @Override
  public void onNotificationClick() {
    // Closes this page and opens BaseActivity marked as having a notification, with target
    // "default notification".
    finish();
    Intent intent = new Intent(this, BaseActivity.class);
    intent.putExtra("Has notification", true);
    intent.putExtra("Target ID", "default notification");
    startActivity(intent);
  }
}
