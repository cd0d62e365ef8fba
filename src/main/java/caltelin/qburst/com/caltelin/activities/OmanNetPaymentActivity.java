/*
 * Runs a card payment inside a WebView. On start, an options dialog offers two card types. The
 * choice sets paymentType and asks the matching checkout presenter to start for the "amount"
 * extra. The presenter calls back with a page and a transaction id, and loadPaymentPage puts that
 * page into the WebView. The WebViewClient compares each redirect with fixed gateway URLs,
 * finishing with RESULT_OK and transaction extras on success or RESULT_CANCELED on failure.
 * paymentType is shared by selection, page loading and redirect checks, so it must be set before
 * any page loads.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.presenter.CyberSourceCheckoutPresenter;
import app.presenter.OmanNetCheckoutPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.OmanNetCheckoutView;
import app.ui.callbacks.ConfirmView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomOptionsDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

public class OmanNetPaymentActivity extends CommonActivity implements MGDToolBarLayout.ToolbarListener, CustomDialog.DialogListener,
    OmanNetCheckoutView, ConfirmView, CustomOptionsDialog.OptionListener {
  /**
   * Failure and cancel URLs are matched with contains, anywhere in the redirect. Success URLs are
   * matched with startsWith, so they must be the prefix.
   */
  private static String omanNetFailedUrl = "omannet://payment?status=failed";
  private static String omanNetSuccessUrl = "omannet://payment?status=CAPTURED";
  private static String cyberSourceCanceledUrl = "https://testsecureacceptance.cybersource.com/canceled";
  private static String cyberSourceSuccessUrl = "cybersource://payment?status=success";
  private static String cyberSourceTimeoutUrl = "https://testsecureacceptance.cybersource.com/session_timeout.html";
  private static String cyberSourceErrorUrl = "https://testsecureacceptance.cybersource.com/error";
  private static String cyberSourceFailedUrl = "cybersource://payment?status=failed";
  private OmanNetCheckoutPresenter omanNetPresenter;
  private CyberSourceCheckoutPresenter cyberSourcePresenter;
  /**
   * Set by the presenter callbacks just before the page loads; it is copied into the success
   * result.
   */
  String transactionId;
  private String screenName;
  private String amount;
  private CustomProgressDialog progressDialog;
  private MySchemesResponseModel.MySchemesDetails schemeDetails;
  private PaymentType paymentType;
  CustomOptionsDialog optionsDialog;

  @BindView(R.id.web_view)
  WebView paymentWebView;
  @BindView(R.id.toolbar)
  MGDToolBarLayout toolbar;
  @BindView(R.id.hot_keys)
  WebViewHotKeyPanel hotKeyPanel;

  /**
   * A new presenter is made for each start. The progress dialog stays up until onPageFinished or a
   * cancel path hides it.
   */
  private void startOmanNetPayment() {
    omanNetPresenter = new OmanNetCheckoutPresenter(this, this);
    showProgress();
    omanNetPresenter.startOmanNetCheckout(amount);
  }

  private void startCyberSourcePayment() {
    cyberSourcePresenter = new CyberSourceCheckoutPresenter(this, this);
    showProgress();
    cyberSourcePresenter.startCheckout(amount);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view);
    ButterKnife.bind(this);
    // The WebView client must be in place before initViews opens the options dialog, since a
    // choice there can load a page.
    setupWebView();
    initViews();
  }

  private void initViews() {
    hotKeyPanel.setVisibility(View.INVISIBLE);
    setSupportActionBar(toolbar);
    toolbar.hideNotificationCount();
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Falls back to the scheme payment title when no "Screen name" is passed.
    if (getIntent().hasExtra("Screen name"))
      screenName = getIntent().getStringExtra("Screen name");
    else
      screenName = getString(R.string.title_scheme_payment);
    progressDialog = new CustomProgressDialog(OmanNetPaymentActivity.this);
    toolbar.setToolbarText(screenName);
    toolbar.setNotificationCount(MGDUtils.getNotificationCount(OmanNetPaymentActivity.this));
    toolbar.setListener(this);
    schemeDetails = (MySchemesResponseModel.MySchemesDetails) getIntent().getSerializableExtra("Scheme Details");
    // Passed unchanged to the options dialog and to whichever presenter starts. A missing extra
    // arrives there as null.
    amount = getIntent().getStringExtra("amount");
    showPaymentOptions();
  }

  private void showCancelDialog() {
    Bundle bundle = new Bundle();
    bundle.putString("alertTitle", "Payment");
    bundle.putString("alertText", "Do you want to cancel the payment?");
    bundle.putBoolean("Is cancelable", false);
    // The alert cannot be dismissed by tapping outside. Its OK arrives at onDialogOk and its
    // cancel at the empty onDialogCancel.
    MGDUtils.showAlertFromBundle(this, this, bundle);
  }

  private WebViewClient createWebViewClient() {
    return new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every page, including intermediate redirects, so progress hides as soon as
        // the first gateway page appears.
        hideProgress();
      }

      // Watches gateway redirects: failure URLs cancel, success URLs return the transaction result.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("URLS", url);
        Intent resultIntent;
        // A null paymentType falls into the CyberSource branch.
        if (paymentType == PaymentType.DebitCards) {
          if (url.contains(omanNetFailedUrl)) {
            finishWithCancel();
            return true;
          } else if (url.startsWith(omanNetSuccessUrl)) {
            resultIntent = new Intent();
            resultIntent.putExtra("TRANSACTION_ID", transactionId);
            resultIntent.putExtra("TRANSACTION_RESULT", "SUCCESS");
            // The request code extra is 2266 for the debit-card gateway and 2277 for other cards,
            // so the caller can tell which gateway succeeded.
            resultIntent.putExtra("OMAN_REQUEST_CODE", 2266);
            setResult(RESULT_OK, resultIntent);
            finish();
            return true;
          }
        } else {
          if (url.contains(cyberSourceCanceledUrl) || url.contains(cyberSourceTimeoutUrl) ||
              url.contains(cyberSourceErrorUrl) || url.contains(cyberSourceFailedUrl)) {
            finishWithCancel();
            return true;
          } else if (url.startsWith(cyberSourceSuccessUrl)) {
            resultIntent = new Intent();
            resultIntent.putExtra("TRANSACTION_ID", transactionId);
            resultIntent.putExtra("TRANSACTION_RESULT", "SUCCESS");
            resultIntent.putExtra("OMAN_REQUEST_CODE", 2277);
            setResult(RESULT_OK, resultIntent);
            finish();
            return true;
          }
        }
        // Any unmatched URL is loaded into this same WebView and reported as handled, keeping the
        // whole gateway flow inside the activity.
        view.loadUrl(url);
        return true;
      }
    };
  }

  private void setupWebView() {
    paymentWebView.setWebChromeClient(new WebChromeClient());
    paymentWebView.getSettings().setJavaScriptEnabled(true);
    MGDUtils.clearCookies(this);
    paymentWebView.setWebViewClient(createWebViewClient());
  }

  private void showPaymentOptions() {
    optionsDialog = new CustomOptionsDialog(this, R.style.FragmentStyle);
    optionsDialog.listener = this;
    // The first label is DebitCards and the second OtherCards. onOptionSelected maps First and
    // Second in that same order, so the two must change together.
    optionsDialog.setItemLabels(PaymentType.DebitCards.getLabel(), PaymentType.OtherCards.getLabel());
    optionsDialog.setAmount(amount);
    optionsDialog.show();
  }

  private void finishWithCancel() {
    Intent resultIntent = new Intent();
    // An empty intent is attached, so the caller gets RESULT_CANCELED with no extras.
    setResult(RESULT_CANCELED, resultIntent);
    finish();
  }

  public void hideProgress() {
    progressDialog.dismiss();
  }

  @Override
  public void showConfirmError(String url, String transactionId) {
    // Same handling as showConfirmation: the id is stored and the given page is loaded.
    this.transactionId = transactionId;
    loadPaymentPage(url);
  }

  // Debit cards get a URL; other cards get an HTML page that is loaded as base64 data.
  void loadPaymentPage(String data) {
    if (paymentType == PaymentType.DebitCards)
      paymentWebView.loadUrl(data);
    else {
      // The HTML becomes one unwrapped base64 string without '=' padding, using the platform
      // default charset, which is UTF-8 on Android.
      String encoded = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP | Base64.NO_PADDING);
      paymentWebView.loadData(encoded, "text/html", "base64");
    }
  }

  @Override
  public void onDialogCancel() {

  }

  public void showProgress() {
    progressDialog.show();
  }

  @Override
  public void showConfirmation(String url, String transactionId) {
    this.transactionId = transactionId;
    loadPaymentPage(url);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The up arrow does not leave directly; it asks for confirmation first.
        showCancelDialog();

        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onOptionSelected(CustomOptionsDialog.PaymentOption option) {
    // The dialog is closed before the choice is acted on. The default case starts nothing and
    // leaves the WebView empty.
    optionsDialog.dismiss();
    switch (option) {
      case First:
        paymentType = PaymentType.DebitCards;
        startOmanNetPayment();
        break;
      case Second:
        paymentType = PaymentType.OtherCards;
        startCyberSourcePayment();
        break;
      default:
        break;
    }
  }

  @Override
  public void onNotificationClick() {

  }

  @Override
  public void onConfirmed() {
    // This and dismissConfirmation both end the screen as cancelled after hiding progress.
    hideProgress();
    finishWithCancel();
  }

  @Override
  public void onDialogOk() {
    // Leaving through back sets no result here, so the caller sees the default RESULT_CANCELED.
    onBackPressed();
  }

  @Override
  public void onCancel() {
    // Cancelling the options dialog ends the screen before any payment starts.
    finishWithCancel();
  }

  @Override
  public void dismissConfirmation() {
    hideProgress();
    finishWithCancel();
  }

  /**
   * Each type carries the label shown for it in the options dialog.
   */
  enum PaymentType {
    DebitCards("Oman Debit Card"),
    OtherCards("Other Card");

    private String label;

    PaymentType(String label) {
      this.label = label;
    }

    public String getLabel() {
      return label;
    }
  }
}
