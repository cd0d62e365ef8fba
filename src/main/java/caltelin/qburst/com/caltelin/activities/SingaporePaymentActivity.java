/*
 * Runs one hosted-gateway payment inside a WebView and returns its outcome to the calling screen.
 * onCreate binds the views and prepares the WebView. initViews then reads the screen name and the
 * CheckoutSessionRequest from the intent, and startPayment asks SingaporeCheckoutPresenter for a
 * session. The presenter answers through the PaymentStatusView methods: the gateway URL and the
 * transaction id arrive first, and after the return redirect a status request reuses that id, so
 * the two calls must come in that order. Back and the home arrow both go through a confirm-cancel
 * dialog.
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.presenter.SingaporeCheckoutPresenter;

import app.ui.callbacks.PaymentStatusView;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.SingaporePaymentStatusRequest;
import caltelin.qburst.com.caltelin.models.SingaporePaymentStatusResponse;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

/**
 * S2BPAY gateway. A checkout session from the backend gives the gateway page, which is shown in
 * the WebView. When the page redirects to s2bpay://payment, the backend is asked for the payment
 * status, and that status goes back to the payment screen as TRANSACTION_RESULT with RESULT_OK.
 * A session or status request that fails returns RESULT_CANCELED.
 */
public class SingaporePaymentActivity extends CommonActivity implements MGDToolBarLayout.ToolbarListener,
        CustomDialog.DialogListener, PaymentStatusView {

    @BindView(R.id.web_view)
    WebView paymentWebView;
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    private static String returnUrl = "s2bpay://payment";

    private String screenName;
    private String transactionId;
    private CheckoutSessionRequest checkoutRequest;
    /**
     * Created in startPayment and reused by requestPaymentStatus, so a status request needs
     * startPayment to have run first.
     */
    private SingaporeCheckoutPresenter presenter;

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgress();
            }

            // The gateway hands control back through the s2bpay:// return URL; the outcome is
            // then read from the backend rather than from the URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("URLS", url);
                // Hiding the WebView keeps the gateway page out of reach while the status is
                // fetched. Returning true stops the WebView from trying to open the custom scheme
                // itself.
                if (url.startsWith(returnUrl)) {
                    paymentWebView.setVisibility(View.INVISIBLE);
                    requestPaymentStatus();
                    return true;
                }
                // Every other link loads in this same WebView instead of leaving for a browser;
                // true is returned because the load has already started here.
                view.loadUrl(url);
                return true;
            }
        };
    }

    private void setupWebView() {
        paymentWebView.setVisibility(View.VISIBLE);
        paymentWebView.setWebChromeClient(new WebChromeClient());
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        MGDUtils.clearCookies(this);
        paymentWebView.setWebViewClient(createWebViewClient());
    }

    private void startPayment() {
        presenter = new SingaporeCheckoutPresenter(this, this);
        showProgress();
        presenter.requestSingaporeCheckoutSession(checkoutRequest);
    }

    /**
     * Uses the transactionId stored by showPaymentError and the country from the intent's checkout
     * request, so both must be set by the time the redirect arrives.
     */
    private void requestPaymentStatus() {
        showProgress();
        presenter.requestSingaporePaymentStatus(new SingaporePaymentStatusRequest(transactionId, checkoutRequest.getCountry()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singapore_payment);
        ButterKnife.bind(this);
        // The WebView client must be attached before initViews starts the payment, because the
        // gateway page can load as soon as the presenter answers.
        setupWebView();
        initViews();
    }

    private void initViews() {
        setSupportActionBar(toolbar);
        toolbar.hideNotificationCount();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both values come only from the intent; the toolbar title and the checkout session
        // request are built from them.
        if (getIntent() != null) {
            screenName = getIntent().getStringExtra("Screen name");
            checkoutRequest = getIntent().getParcelableExtra("Checkout session request");
        }
        toolbar.setToolbarText(screenName);
        toolbar.setNotificationCount(MGDUtils.getNotificationCount(this));
        toolbar.setListener(this);
        startPayment();
    }

    /**
     * OK on this dialog reaches onDialogOk and closes the screen; cancel reaches onDialogCancel
     * and leaves the payment open.
     */
    private void confirmCancel() {
        Bundle alertDialogData = new Bundle();
        alertDialogData.putString("alertTitle", "Payment");
        alertDialogData.putString("alertText", "Do you want to cancel the payment?");
        alertDialogData.putBoolean("Is cancelable", false);
        MGDUtils.showAlertFromBundle(this, this, alertDialogData);
    }

    private void finishWithResult(String transactionResult) {
        Intent intent = new Intent();
        intent.putExtra("TRANSACTION_RESULT", transactionResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Called by the presenter with the gateway page of a new checkout session and its transaction
     * id.
     */
    @Override
    public void showPaymentError(String paymentUrl, String transactionId) {
        // The id is kept in the field for the later status request and also in preferences under
        // "payment transaction id".
        this.transactionId = transactionId;
        PreferenceStore.getInstance(this).putString("payment transaction id", transactionId);
        paymentWebView.loadUrl(paymentUrl);
    }

    /**
     * A status without data is reported as "API ERROR", which the payment screen shows as an
     * error.
     */
    @Override
    public void showPaymentStatus(SingaporePaymentStatusResponse response) {
        dismissProgress();
        String status = null;
        if (response != null && response.getData() != null) {
            status = response.getData().getStatus();
        }
        // Example: a status of "PENDING" is returned as it is, while a null response, missing
        // data, or a status that isNotEmpty rejects is returned as "API ERROR".
        finishWithResult(MGDUtils.isNotEmpty(status) ? status : "API ERROR");
    }

    @Override
    public void showPaymentCancelled() {
        dismissProgress();
        // An empty Intent comes back with RESULT_CANCELED, so the caller gets no
        // TRANSACTION_RESULT.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void showPaymentSuccess() {
        dismissProgress();
        finishWithResult("SUCCESS");
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    /**
     * Taps on the toolbar's notification icon are ignored on this screen.
     */
    @Override
    public void onNotificationClick() {
    }

    @Override
    public void onDialogOk() {
        // Finishes without setResult, so the caller sees the Activity default of RESULT_CANCELED
        // with no data.
        finish();
    }

    @Override
    public void onDialogCancel() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmCancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves the payment without going through the confirm
        // dialog.
        confirmCancel();
    }
}
