/*
 * Runs a hosted-session card payment inside a WebView. onCreate configures the WebView and then
 * setupToolbar, which reads the screen name and checkout request and creates the progress dialog.
 * startPayment runs next, shows the dialog and asks the presenter for a hosted session. The
 * presenter answers through showDetails with the session HTML, a transaction ID and a success URL.
 * The ID is stored in preferences and the HTML is loaded under a base URL chosen by the request's
 * country. Navigations to the cancel URL, the error URL or any URL containing the success URL end
 * the activity, and clearDetails removes the stored ID and cancels.
 */
package caltelin.qburst.com.caltelin.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.presenter.CheckoutPresenter;
import app.ui.callbacks.ActionMessageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

public class QatarPaymentActivity extends CommonActivity implements ActionMessageView, MGDToolBarLayout.ToolbarListener, CustomAlert.DismissListener, CustomDialog.DialogListener {

    @BindView(R.id.web_view)
    WebView paymentWebView;

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.hot_keys)
    WebViewHotKeyPanel hotKeyPanel;

    @BindView(R.id.progressDialog)
    RelativeLayout progressbar_webview;

    CheckoutPresenter presenter;

    private CustomProgressDialog progressDialog;

    private static String CANCELLED_URL = "gatewaysdk://mpgs?cancelled=true";
    private static String ERROR_URL = "gatewaysdk://mpgs?error=true";

    private CheckoutSessionRequest checkoutRequest;
    private String successUrl;
    private String screenName;
    private String transactionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        ButterKnife.bind(this);

        setupWebView();
        // setupToolbar must come before startPayment: showProgress needs the dialog it creates,
        // and createHostedSession needs the checkout request it reads.
        setupToolbar();
        startPayment();
    }

    @SuppressLint({"SetJavaScriptEnabled", "RestrictedApi"})
    private void setupWebView() {

        MGDUtils.clearCookies(this);
        paymentWebView.setWebChromeClient(new WebChromeClient());
        paymentWebView.getSettings().setDomStorageEnabled(true);
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        paymentWebView.setWebViewClient(createWebViewClient());
        paymentWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    private void cancelPayment() {

        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    private void startPayment() {

        showProgress();
        presenter = new CheckoutPresenter(this, this);
        presenter.createHostedSession(checkoutRequest);
    }

    private void setupToolbar() {

        hotKeyPanel.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        toolbar.hideNotificationCount();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent() != null) {
            screenName = getIntent().getStringExtra("Screen name");
            checkoutRequest = getIntent().getParcelableExtra("Checkout session request");
        }
        progressDialog = new CustomProgressDialog(this);

        toolbar.setToolbarText(screenName);
        toolbar.setNotificationCount(MGDUtils.getNotificationCount(this));
        toolbar.setListener(this);
    }

    @Override
    public void onNotificationClick() {
    }

    private void showCancelDialog() {

        Bundle bundle = new Bundle();
        bundle.putString("alertTitle", "Payment");
        bundle.putString("alertText", "Do you want to cancel the payment?");
        bundle.putBoolean("Is cancelable", false);
        MGDUtils.showAlertFromBundle(this, this, bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The home button always asks for confirmation, with no WebView back navigation.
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
    public void onDialogCancel() {
    }

    @Override
    public void onDialogOk() {
        // This class does not override onBackPressed, so confirming runs the inherited back
        // handling and not cancelPayment.
        onBackPressed();
    }

    @Override
    public void onDismiss() {
        finish();
    }

    public void showProgress() {

        progressDialog.show();
    }

    /**
     * Stores the success URL and transaction ID that the WebView client later uses to recognise
     * and report a completed payment.
     */
    @Override
    public void showDetails(String session, String transactionId, String successUrl) {

        dismissProgress();
        this.successUrl = successUrl;
        this.transactionId = transactionId;
        PreferenceStore.getInstance(this).putString("payment transaction id", transactionId);
        loadPaymentPage(session);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void clearDetails() {

        dismissProgress();
        PreferenceStore.getInstance(this).remove("payment transaction id");
        cancelPayment();
    }

    @Override
    public void hideLoading() {

        dismissProgress();
        MGDUtils.showNoInternetAlert(this);
    }

    WebViewClient createWebViewClient() {

        return new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The cancel and error URLs are checked before the success URL. A cancel takes the
                // inherited back path, while an error returns RESULT_CANCELED directly.
                if (url.contains(CANCELLED_URL)) {

                    onBackPressed();
                    return true;
                } else if (url.contains(ERROR_URL)) {

                    cancelPayment();
                    return true;
                } else if (url.contains(successUrl)) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("TRANSACTION_ID", transactionId);
                    resultIntent.putExtra("TRANSACTION_RESULT", "SUCCESS");
                    setResult(RESULT_OK, resultIntent);
                    finish();
                    return true;
                }
                // Other URLs load in this WebView, and returning true keeps them out of external
                // apps.
                view.loadUrl(url);
                return true;
            }
        };
    }

    public void dismissProgress() {

        progressDialog.dismiss();
    }

    /**
     * html is the session content from showDetails, loaded as inline HTML so that its relative
     * links resolve against the chosen base URL.
     */
    void loadPaymentPage(String html) {

        paymentWebView.setVisibility(View.GONE);
        progressbar_webview.setVisibility(View.VISIBLE);
        Base64.encodeToString(html.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
        // An exact, case-sensitive match on "BH" picks the first base URL. Every other country
        // code, including "bh", uses the second.
        if (checkoutRequest.getCountry().equals("BH")) {
            paymentWebView.loadDataWithBaseURL("https://eazypay.gateway.mastercard.com/", html, "text/html", "utf-8", null);

        } else {
            paymentWebView.loadDataWithBaseURL("https://cbq.gateway.mastercard.com", html, "text/html", "utf-8", null);

        }
        // Reveals the page and hides both progress indicators after a fixed 5800 ms, whether or
        // not loading has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                dismissProgress();
                paymentWebView.setVisibility(View.VISIBLE);
                progressbar_webview.setVisibility(View.GONE);
            }
        }, 5800);
    }

}
