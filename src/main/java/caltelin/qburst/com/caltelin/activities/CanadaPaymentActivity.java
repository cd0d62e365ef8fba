/*
 * Runs a hosted card payment in a WebView and returns the outcome to the caller. onCreate reads
 * the screen name and CheckoutSessionRequest from the intent, prepares the WebView and asks
 * CanadaPaymentPresenter to start a session. The presenter answers with showDetails, whose HTML is
 * loaded and then revealed after a fixed delay. The WebView client watches navigated URLs for
 * success, cancelled or error and reports the outcome to a new presenter, using the stored gateway
 * reference as the ticket. The presenter's showMessage then finishes with RESULT_OK and the
 * transaction extras, while clearDetails, onRefresh and the cancel confirmation close the screen
 * without them.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.presenter.CanadaPaymentPresenter;
import app.ui.callbacks.ActionsView;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.MonerisRequest;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

import preferences.PreferenceStore;

/**
 * CustomDialog.DialogListener receives the answer to the cancel confirmation, and
 * CustomAlert.DismissListener closes the screen when an alert is dismissed.
 */
public class CanadaPaymentActivity extends CommonActivity implements ActionsView, MGDToolBarLayout.ToolbarListener, CustomAlert.DismissListener, CustomDialog.DialogListener {

    @BindView(R.id.web_view)
    WebView paymentWebView;

    /**
     * The session presenter is replaced by a new one for the Moneris step rather than reused.
     */
    CanadaPaymentPresenter paymentPresenter;

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.hot_keys)
    WebViewHotKeyPanel hotKeyPanel;

    private CustomProgressDialog progressDialog;

    @BindView(R.id.progressDialog)
    RelativeLayout progressbar_webview;

    private String screenName;
    /**
     * transactionId and gatewayReference are set by showDetails and copied into the result by
     * showMessage; gatewayReference is also the ticket sent in submitMonerisPayment.
     */
    private String transactionId;
    private CheckoutSessionRequest checkoutRequest;
    private String gatewayReference;
    /**
     * Runs the delayed page reveal; its callbacks are removed when a payment result starts and in
     * onDestroy.
     */
    private final Handler handler = new Handler();

    private void configureWebView() {

        // Cookies are cleared before any page is loaded, so the payment page starts without
        // cookies left by earlier visits.
        MGDUtils.clearCookies(CanadaPaymentActivity.this);

        paymentWebView.setWebChromeClient(new WebChromeClient());
        paymentWebView.getSettings().setDomStorageEnabled(true);
        paymentWebView.getSettings().setJavaScriptEnabled(true);

        paymentWebView.setWebViewClient(createPaymentClient());

        // Remote WebView debugging is turned on only when the app's debuggable flag is set.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Returns RESULT_CANCELED with an empty intent.
     */
    private void closeWithCancel() {

        Intent data = new Intent();

        setResult(RESULT_CANCELED, data);
        finish();
    }

    //---------------------------------------------------------
    // Private functions
    //---------------------------------------------------------

    private void startPaymentSession() {

        paymentPresenter = new CanadaPaymentPresenter(this, this);
        paymentPresenter.startCanadaPayment(checkoutRequest);
    }

    private void initViews() {

        hotKeyPanel.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
        toolbar.hideNotificationCount();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent() != null) {

            screenName = getIntent().getStringExtra("Screen name");
            checkoutRequest = getIntent().getParcelableExtra("Checkout session request");
        }

        progressDialog = new CustomProgressDialog(CanadaPaymentActivity.this);

        toolbar.setToolbarText(screenName);
        toolbar.setNotificationCount(MGDUtils.getNotificationCount(this));
        toolbar.setListener(CanadaPaymentActivity.this);

    }

    private void showCancelConfirmation() {

        Bundle dialogBundle = new Bundle();

        dialogBundle.putString("alertTitle", "Payment");
        dialogBundle.putString("alertText", "Do you want to cancel the payment?");
        // onDialogOk finishes the screen, and onDialogCancel leaves the payment page open.
        dialogBundle.putBoolean("Is cancelable", false);

        MGDUtils.showAlertFromBundle(this, this, dialogBundle);
    }

    private void submitMonerisPayment(String url, String status) {

        // Removing the pending reveal first keeps the delayed runnable from making the WebView
        // visible again after it is hidden below.
        handler.removeCallbacksAndMessages(null);

        showProgress();

        paymentPresenter = new CanadaPaymentPresenter(this, this);
        MonerisRequest request = new MonerisRequest();
        request.setTicket(gatewayReference);

        paymentPresenter.startMonerisPayment(status, request);

        paymentWebView.setVisibility(View.INVISIBLE);
    }

    //---------------------------------------------------------
    // ActionsView Callbacks
    //---------------------------------------------------------

    @Override
    public void showDetails(String finalHtml, String transactionId, String gatewayRefId) {

        this.transactionId = transactionId;

        this.gatewayReference = gatewayRefId;

        // The transaction id is also kept in preferences, and clearDetails removes it.
        PreferenceStore.getInstance(CanadaPaymentActivity.this)
                .putString("payment transaction id", this.transactionId);

        // Load Payment page
        loadPaymentPage(finalHtml);
    }

    @Override
    public void clearDetails() {

        hideProgress();

        PreferenceStore.getInstance(CanadaPaymentActivity.this)
                .remove("payment transaction id");

        closeWithCancel();
    }

    @Override
    public void hideLoading() {

        hideProgress();

        MGDUtils.showNoInternetAlert(this);
    }

    //---------------------------------------------------------
    // WebView Callbacks
    //---------------------------------------------------------

    WebViewClient createPaymentClient() {

        return new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {

                Log.e("URL", urlNewString);

                // The checks run in order, so a URL containing both error and success counts as
                // FAILED. On failure the method returns false and the WebView loads the URL
                // itself. A success is reported and then loaded here, like any other URL.
                if (urlNewString.contains("cancelled") || urlNewString.contains("error")) {

                    // Payment cancelled or failed
                    submitMonerisPayment(urlNewString, "FAILED");
                    return false;
                } else if (urlNewString.contains("success")) {

                    // Success
                    submitMonerisPayment(urlNewString, "SUCCESS");
                }
                view.loadUrl(urlNewString);
                return true;
            }
        };
    }

    //---------------------------------------------------------
    // Callback listeners
    //---------------------------------------------------------

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; it always asks for confirmation first.
        showCancelConfirmation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        ButterKnife.bind(this);

        // Set up toolbar and read intent extras
        initViews();

        // Configure webview
        configureWebView();

        // Start payment session
        startPaymentSession();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                showCancelConfirmation();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onNotificationClick() {

    }

    @Override
    public void onRefresh() {

        // Closes with RESULT_CANCELED after clearing the spinner.
        hideProgress();

        closeWithCancel();
    }

    @Override
    public void onDialogCancel() {
        // Ignore
    }

    @Override
    public void onDialogOk() {
        // Finishes without calling setResult, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    @Override
    public void onDismiss() {

        finish();
    }

    @Override
    public void showMessage(String status) {

        hideProgress();

        Intent data = new Intent();

        // TRANSACTION_RESULT carries the status string the presenter passes back, such as the
        // SUCCESS or FAILED sent in submitMonerisPayment.
        data.putExtra("TRANSACTION_RESULT", status);
        data.putExtra("TRANSACTION_ID", transactionId);
        data.putExtra("TRANSACTION_OTHER_REFERENCE", transactionId);
        data.putExtra("TRANSACTION_GATEWAY_REFERENCE", gatewayReference);

        setResult(RESULT_OK, data);

        finish();
    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    //------------------------------------------
    // Private function
    //------------------------------------------

    void loadPaymentPage(String htmlString) {

        // The WebView stays hidden behind the inline progress layout until the delayed runnable
        // reveals it 5800 ms later, whether or not the page has finished loading.
        paymentWebView.setVisibility(View.GONE);
        progressbar_webview.setVisibility(View.VISIBLE);

        paymentWebView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();

                paymentWebView.setVisibility(View.VISIBLE);
                progressbar_webview.setVisibility(View.GONE);
            }
        }, 5800);
    }

    public void showProgress() {
        progressDialog.show();
    }

    //---------------------------------------------------------
    // Lifecycle
    //---------------------------------------------------------

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending reveal so it cannot run against the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
