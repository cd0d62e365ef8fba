package caltelin.qburst.com.caltelin.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.image.ApiConfig;
import app.presenter.CheckoutPresenter;
import app.ui.callbacks.ActionMessageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import preferences.PreferenceStore;

import java.net.URLDecoder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

public class QatarDebitCardPaymentActivity extends CommonActivity implements ActionMessageView, MGDToolBarLayout.ToolbarListener, CustomAlert.DismissListener, CustomDialog.DialogListener {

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

    /**
     * The outcomes are found with contains, so any URL that embeds one of these strings counts,
     * even with extra parameters. The match is case-sensitive: only "status=CAPTURED" means
     * success.
     */
    private static String CANCELLED_URL = "qpay://payment?status=cancelled";
    private static String ERROR_URL = "qpay://payment?status=Error";
    private static String FAILED_URL = "qpay://payment?status=failed";
    private static String SUCCESS_URL = "qpay://payment?status=CAPTURED";

    private CheckoutSessionRequest checkoutRequest;
    private String screenName;
    private String transactionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        ButterKnife.bind(this);

        setupToolbar();
        setupWebView();
        initPresenter();
    }

    private void finishWithResult(String url, String status) {

        String confirmId = "";
        String amount = "";
        String pun = "";
        try {
            String decodedUrl = URLDecoder.decode(url, "UTF-8");
            Uri uri = Uri.parse(decodedUrl);
            confirmId = uri.getQueryParameter("confirmation_id");
            amount = uri.getQueryParameter("amount");
            pun = uri.getQueryParameter("pun");
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Hides the page so the gateway's redirect content is not shown while the activity closes.
        paymentWebView.setVisibility(View.INVISIBLE);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("TRANSACTION_RESULT", status);
        resultIntent.putExtra("TRANSACTION_OTHER_REFERENCE", pun);
        resultIntent.putExtra("TRANSACTION_GATEWAY_REFERENCE", confirmId);
        resultIntent.putExtra("PAYMENT_AMOUNT", amount);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @SuppressLint({"SetJavaScriptEnabled", "RestrictedApi"})
    private void setupWebView() {

        MGDUtils.clearCookies(this);
        paymentWebView.setWebChromeClient(new WebChromeClient());
        paymentWebView.getSettings().setDomStorageEnabled(true);
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        paymentWebView.setWebViewClient(createWebViewClient());
        // Remote WebView debugging is on only when the app is built with the debuggable flag.
        paymentWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    private void cancelPayment() {

        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    private void initPresenter() {

        presenter = new CheckoutPresenter(this, this);
        presenter.completeAuthNetPayment(checkoutRequest);
    }

    private void setupToolbar() {

        hotKeyPanel.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        toolbar.hideNotificationCount();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both extras are read here, and initPresenter passes checkoutRequest on as read.
        // setupToolbar must therefore run before initPresenter.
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
    public void onBackPressed() {

        // The back key moves back inside the WebView only on a terms-and-conditions page that has
        // history. Everywhere else it asks to confirm cancelling the payment.
        if (paymentWebView.canGoBack() && paymentWebView.getUrl().contains("terms-and-conditions")) {

            paymentWebView.goBack();
        } else {
            showCancelDialog();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                if (paymentWebView.canGoBack() && paymentWebView.getUrl().contains("terms-and-conditions")) {

                    paymentWebView.goBack();
                } else {
                    showCancelDialog();
                }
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
        // Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED
        // unless a result was set earlier.
        finish();
    }

    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    public void showDetails(String session, String s1, String s2) {
    }

    @Override
    public void showMessage(String message) {

        // Here the presenter's message is the transaction ID, not display text. It is kept in
        // preferences under "payment transaction id" until clearDetails removes it.
        transactionId = message;
        PreferenceStore.getInstance(this).putString("payment transaction id", transactionId);
        String baseUrl = ApiConfig.BASE_URL;
        String url = baseUrl.replace("api/v1/","") + "mgd/#/qpay?transaction_id=" + transactionId;
        loadPaymentUrl(url);
    }

    void loadPaymentUrl(String url) {

        // The WebView stays hidden behind the inline progress layout until onPageFinished's
        // delayed runnable reveals it.
        paymentWebView.setVisibility(View.GONE);
        progressbar_webview.setVisibility(View.VISIBLE);
        paymentWebView.loadUrl(url);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 5800);
    }

    @Override
    public void clearDetails() {

        // The presenter has cleared the checkout, so the stored transaction ID is dropped and the
        // caller receives RESULT_CANCELED.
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
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished page, redirects included, schedules its own reveal 5800 ms later.
                // A page can therefore be shown before later redirects complete.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        paymentWebView.setVisibility(View.VISIBLE);
                        dismissProgress();
                        progressbar_webview.setVisibility(View.GONE);
                    }
                };
                // Show the page only after a fixed delay.
                handler.postDelayed(runnable, 5800);
                Log.d("WebView", "Page finished loading: " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The failure statuses are checked before success, and every other URL is loaded
                // into this same WebView. Returning true keeps all navigation out of external
                // apps.
                if (url.contains(CANCELLED_URL) || url.contains(ERROR_URL) || url.contains(FAILED_URL)) {

                    cancelPayment();
                    return true;
                } else if (url.contains(SUCCESS_URL)) {

                    finishWithResult(url, "SUCCESS");
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        };
    }

    public void dismissProgress() {

        progressDialog.dismiss();
    }
}
