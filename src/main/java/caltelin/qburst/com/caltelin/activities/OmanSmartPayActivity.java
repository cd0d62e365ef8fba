package caltelin.qburst.com.caltelin.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.presenter.CheckoutSessionPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.CheckoutView;

import preferences.PreferenceStore;

import java.net.URLDecoder;
import java.net.URLEncoder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.CheckoutSessionResponse;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

public class OmanSmartPayActivity extends CommonActivity implements MGDToolBarLayout.ToolbarListener, CustomDialog.DialogListener, CheckoutView {

    /**
     * Matched with startsWith, so a URL that carries more query parameters after the status, such
     * as order_id or amount, still matches.
     */
    private static String SUCCESS_URL = "smartpay://payment?status=success";
    private static String FAILED_URL = "smartpay://payment?status=failed";
    private static String ABORTED_URL = "smartpay://payment?status=aborted";
    private String screenName;
    @BindView(R.id.web_view)
    WebView paymentWebView;
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.hot_keys)
    WebViewHotKeyPanel hotKeyPanel;
    /**
     * Created in setupToolbar just before startCheckout shows it, so showLoadingDialog and
     * hideProgress depend on setupToolbar having run.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Read from the intent extra "Checkout session request" and handed to the presenter unchanged;
     * it stays null if there is no intent.
     */
    private CheckoutSessionRequest checkoutRequest;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        // The WebView client must be installed before setupToolbar, because setupToolbar ends by
        // starting checkout, and that eventually posts into this WebView.
        setupPaymentWebView();
        setupToolbar();
    }

    private void setupPaymentWebView() {

        paymentWebView.setVisibility(View.VISIBLE);
        paymentWebView.setWebChromeClient(new WebChromeClient());
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        MGDUtils.clearCookies(this);
        paymentWebView.setWebViewClient(createWebViewClient());
    }

    @Override
    public void onNotificationClick() {

    }

    private WebViewClient createWebViewClient() {

        return new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, so the dialog shown by startCheckout is dismissed
                // on the gateway's first page and again on later ones.
                hideProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("URLS", url);
                if (url.startsWith(FAILED_URL)) {
                    returnCanceled();
                }

                if (url.startsWith(ABORTED_URL)) {
                    paymentWebView.setVisibility(View.INVISIBLE);
                    finish();
                }

                if (url.startsWith(SUCCESS_URL)) {
                    handlePaymentResult(url, "SUCCESS");
                }
                view.loadUrl(url);
                return true;
            }
        };
    }

    /**
     * Shared exit for the failed URL, a pending payment and a failed post. The intent carries no
     * extras, so the caller sees only RESULT_CANCELED.
     */
    private void returnCanceled() {

        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void startCheckout() {

        showLoadingDialog();
        // The activity is passed both as context and as the CheckoutView, so the outcome comes
        // back through showCheckoutSession or showPaymentPending.
        new CheckoutSessionPresenter(this, this).createCheckoutSession(checkoutRequest);
    }

    private void setupToolbar() {

        hotKeyPanel.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        toolbar.hideNotificationCount();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extras must be read here, before startCheckout below uses checkoutRequest and before
        // the toolbar title is set from screenName.
        if (getIntent() != null) {
            screenName = getIntent().getStringExtra("Screen name");
            checkoutRequest = getIntent().getParcelableExtra("Checkout session request");
        }

        loadingDialog = new CustomProgressDialog(this);

        toolbar.setToolbarText(screenName);
        toolbar.setNotificationCount(MGDUtils.getNotificationCount(this));
        toolbar.setListener(this);

        startCheckout();
    }

    @Override
    public void onBackPressed() {

        // Back never leaves directly; only onDialogOk finishes. It sets no result, so the caller
        // gets the default RESULT_CANCELED.
        showCancelDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            showCancelDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showCancelDialog() {

        Bundle bundle = new Bundle();
        bundle.putString("alertTitle", "Payment");
        bundle.putString("alertText", "Do you want to cancel the payment?");
        bundle.putBoolean("Is cancelable", false);

        MGDUtils.showAlertFromBundle(this, this, bundle);
    }

    @Override
    public void onDialogOk() {

        finish();
    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public void showPaymentPending() {

        // Removes the id stored by showCheckoutSession before the activity cancels.
        PreferenceStore.getInstance(this).remove("payment transaction id");
        hideProgress();
        returnCanceled();
    }

    @Override
    public void showCheckoutSession(CheckoutSessionResponse.CheckOutResponseData responseData) {

        // The transaction id is saved before the gateway page is posted, so it stays in
        // preferences even if the activity is closed mid-payment.
        PreferenceStore.getInstance(this).putString("payment transaction id", responseData.getTransactionId());
        postPaymentRequest(responseData);

    }

    @Override
    public void hideLoading() {

    }

    void postPaymentRequest(CheckoutSessionResponse.CheckOutResponseData responseData) {

        try {
            // Each value is trimmed and then URL-encoded as UTF-8, giving a form body such as
            // "encRequest=a+b&access_code=c". Any exception, including a null field, hides the
            // dialog and cancels.
            String postData = "encRequest=" + URLEncoder.encode(responseData.getEncRequest().trim(), "UTF-8") +
                    "&access_code=" + URLEncoder.encode(responseData.getAccessCode().trim(), "UTF-8");

            paymentWebView.postUrl(responseData.getAction().trim(), postData.getBytes());
        } catch (Exception e) {
            Log.d("OmanSmartWeb", e.toString());
            hideProgress();
            returnCanceled();
        }
    }

    private void handlePaymentResult(String url, String transResult) {

        String amount = "", paymentId = "", gatewayRef = "", orderId = "";
        try {

            // The whole URL is decoded before parsing, so percent-encoded separators in the query
            // become real ones. If decoding throws, all four values stay "". A missing key gives
            // null from getQueryParameter.
            Uri uri = Uri.parse(URLDecoder.decode(url, "UTF-8"));
            orderId = uri.getQueryParameter("order_id");
            amount = uri.getQueryParameter("amount");
            paymentId = uri.getQueryParameter("tracking_id");
            gatewayRef = uri.getQueryParameter("bank_ref_no");
        } catch (Exception e) {
            e.printStackTrace();
        }

        paymentWebView.setVisibility(View.INVISIBLE);
        Intent intent = new Intent();
        intent.putExtra("TRANSACTION_RESULT", transResult);
        intent.putExtra("PAYMENT_AMOUNT", amount);
        intent.putExtra("TRANSACTION_OTHER_REFERENCE", orderId);
        // Fall back to the order id when the bank reference is missing
        if (MGDUtils.isNotEmpty(gatewayRef)) {
            intent.putExtra("TRANSACTION_ID", gatewayRef);
        } else {
            intent.putExtra("TRANSACTION_ID", orderId);
        }
        intent.putExtra("TRANSACTION_GATEWAY_REFERENCE", paymentId);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void showLoadingDialog() {

        loadingDialog.show();
    }

    public void hideProgress() {

        loadingDialog.dismiss();
    }
}
