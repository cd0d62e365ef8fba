/*
 * Runs a bank payment inside a WebView and returns the result to the caller. onCreate first
 * enables JavaScript and DOM storage on the WebView and clears cookies. It then sets up the
 * toolbar, which also reads the screen name and checkout request from the Intent, and starts a
 * checkout session through CheckoutPresenter. The presenter answers through the ActionMessageView
 * methods: showDetails loads the returned HTML, and the WebViewClient watches each navigation for
 * cancel, error or success URLs, then finishes the activity with a result. The transaction id is
 * shared between showDetails, the success branch and PreferenceStore.
 */
package caltelin.qburst.com.caltelin.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.presenter.CheckoutPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.ActionMessageView;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

public class MGDDohaBankPaymentActivity extends CommonActivity implements ActionMessageView, MGDToolBarLayout.ToolbarListener, CustomAlert.DismissListener, CustomDialog.DialogListener{


    @BindView(R.id.web_view)
    WebView paymentWebView;
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.hot_keys)
    WebViewHotKeyPanel hotKeyPanel;

    CheckoutPresenter presenter;

    private CustomProgressDialog progressDialog;

    /**
     * Navigations are compared to these two markers by substring, so any URL that contains one of
     * them counts as a match.
     */
    private static String cancelUrl = "gatewaysdk://doha?cancelled=true";
    private static  String errorUrl = "gatewaysdk://doha?error=true";
    /**
     * Set in showDetails, saved in PreferenceStore and sent back as the TRANSACTION_ID extra on
     * success.
     */
    private String transactionId;
    private String successUrl;
    private String screenName;
    private CheckoutSessionRequest checkoutRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setupWebView();
        setupToolbar();
        // The order matters: setupToolbar reads checkoutRequest from the Intent and creates
        // progressDialog, and startCheckout needs both.
        startCheckout();
    }

    private void setupWebView() {
        // Clearing cookies first means no cookies set by earlier pages go along with the payment
        // page's requests.
        MGDUtils.clearCookies(this);
        paymentWebView.setWebChromeClient(new WebChromeClient());
        paymentWebView.getSettings().setDomStorageEnabled(true);
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        paymentWebView.setWebViewClient(createWebViewClient());
    }


    /**
     * Returns RESULT_CANCELED with an empty Intent. It is used by the error URL branch and by
     * clearDetails.
     */
    private void returnCanceled(){
        Intent result = new Intent();
        setResult(Activity.RESULT_CANCELED, result);
        finish();
    }


    private void startCheckout () {
        showProgressDialog();
        // This activity is passed in as the presenter's view, so the outcome comes back through
        // showDetails, clearDetails or hideLoading below.
        presenter = new CheckoutPresenter(this, this);
        presenter.createCheckoutSession(checkoutRequest);
    }



    private void setupToolbar() {
        hotKeyPanel.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        toolbar.hideNotificationCount();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if(getIntent()!=null) {
            screenName = getIntent().getStringExtra("Screen name");
            checkoutRequest = getIntent().getParcelableExtra("Checkout session request");
        }
        progressDialog = new CustomProgressDialog(this);
        toolbar.setToolbarText(screenName);
        toolbar.setNotificationCount(MGDUtils.getNotificationCount(this));
        toolbar.setListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow opens a confirmation alert instead of leaving the screen directly.
        switch (item.getItemId()) {
            case android.R.id.home:
                showCancelDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showCancelDialog(){
        Bundle params = new Bundle();
        params.putString("alertTitle", "Payment");
        params.putString("alertText", "Do you want to cancel the payment?");
        params.putBoolean("Is cancelable", false);
        MGDUtils.showAlertFromBundle(this, this, params);
    }

    public void showProgressDialog() {
        progressDialog.show();

    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onDialogOk() {
        onBackPressed();
    }

    @Override
    public void onDialogCancel() { }

    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showDetails(String contentData, String txnId, String successURL) {
        hideProgress();
        successUrl = successURL;
        transactionId = txnId;
        PreferenceStore.getInstance(this).putString("payment transaction id", transactionId);
        loadPaymentHtml(contentData);
    }

    /**
     * Removes the stored transaction id so nothing from this session is kept, then closes with
     * RESULT_CANCELED.
     */
    @Override
    public void clearDetails() {
        hideProgress();
        PreferenceStore.getInstance(this).remove("payment transaction id");
        returnCanceled();
    }

    /**
     * Treated as a connectivity failure: the spinner is removed and the no-internet alert is
     * shown.
     */
    @Override
    public void hideLoading() {
        hideProgress();
        MGDUtils.showNoInternetAlert(this);
    }

    @Override
    public void showMessage(String text) {
        //Ignore
    }

    WebViewClient createWebViewClient(){
      return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                hideProgress();
                if (url.contains(cancelUrl)) {
                    onBackPressed();
                    return false;
                }else if (url.contains(errorUrl)) {
                    returnCanceled();
                    return false;
                }else if (url.contains(successUrl)) {
                    Intent result = new Intent();
                    result.putExtra("TRANSACTION_ID", transactionId);
                    result.putExtra("TRANSACTION_RESULT", "SUCCESS");
                    setResult(Activity.RESULT_OK, result);
                    finish();
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
            };
    }

    @Override
    public void onNotificationClick() {}

    void loadPaymentHtml(String html){
        // The HTML bytes use the platform default charset. They are Base64-encoded without padding
        // or line wraps, and loadData is told the encoding is base64, so characters such as '#' or
        // '%' in the markup are not read as URL syntax.
        String base64 = Base64.encodeToString(html.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
        paymentWebView.loadData(base64, "text/html", "base64");
    }



}
