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

import app.presenter.BenefitCheckoutPresenter;

import app.ui.callbacks.ResultView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.URLDecoder;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

public class BenefitPaymentActivity extends CommonActivity implements MGDToolBarLayout.ToolbarListener,
        CustomDialog.DialogListener, ResultView {
    @BindView(R.id.web_view)
    WebView paymentWebView;
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.hot_keys)
    WebViewHotKeyPanel hotKeyPanel;
    private String screenName;
    private CustomProgressDialog progressDialog6;

    /**
     * These are matched with contains, so a status URL only has to appear somewhere in the
     * navigated URL. Failure and error are checked before success.
     */
    private static String failedUrl = "benefit://payment?status=failed";
    private static String successUrl = "benefit://payment?status=CAPTURED";
    private static String errorUrl = "benefit://payment?status=error";

    private CheckoutSessionRequest sessionRequest;
    /**
     * Holds the transaction id from showResult and is returned as TRANSACTION_OTHER_REFERENCE. It
     * is null if a success URL arrives before showResult has run.
     */
    private String otherReference;

    private BenefitCheckoutPresenter paymentPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must come first, because setupWebView and initToolbar both use the bound views.
        ButterKnife.bind(BenefitPaymentActivity.this);
        setupWebView();
        initToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        showCancelDialog();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                showCancelDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onNotificationClick() {
        // Do nothing
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            // Hides the progress shown by initPresenter once a page finishes loading.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                hideProgress();
            }
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("URLS",url);
                if (url.contains(errorUrl) || url.contains(failedUrl)) {
                    finishWithCancel();
                    return true;
                }
                if (url.contains(successUrl)) {
                    finishWithResult(url,"SUCCESS");
                    return true;
                }
                // Any other URL is loaded in the same view. Returning true means the WebView does
                // not handle the navigation itself, so the page stays inside this screen.
                view.loadUrl(url);
                return true;
            }
        };
    }

    private void setupWebView() {
        paymentWebView.setVisibility(View.VISIBLE);
        WebChromeClient wv = new WebChromeClient();
        paymentWebView.setWebChromeClient(wv);
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        MGDUtils.clearCookies(this);
        paymentWebView.setWebViewClient(createWebViewClient());
    }

    private void finishWithCancel() {
        Intent resultData = new Intent();
        setResult(RESULT_CANCELED, resultData);
        finish();
    }

    @Override
    public void onDialogCancel() {
        // Do nothing
    }

    /**
     * The presenter's session callback. The id is stored in PreferenceStore before the payment
     * page loads.
     */
    @Override
    public void showResult(String paymentUrl, String transactionId) {
        otherReference = transactionId;
        PreferenceStore pSore = PreferenceStore.getInstance(BenefitPaymentActivity.this);
        pSore.putString("payment transaction id",transactionId);
        loadPaymentUrl(paymentUrl);
    }

    @Override
    public void onDialogOk() {
        finish();
    }

    /**
     * Removes the stored transaction id and finishes without setResult, so the caller receives the
     * default RESULT_CANCELED.
     */
    @Override
    public void showEmptyState() {
        PreferenceStore pSore = PreferenceStore.getInstance(BenefitPaymentActivity.this);
        pSore.remove("payment transaction id");
        hideProgress();
        finish();
    }

    @Override
    public void hideLoading() {
        // Do nothing
    }

    /**
     * Needs sessionRequest and progressDialog6, which is why initToolbar calls it only after
     * setting both.
     */
    private void initPresenter() {
        paymentPresenter = new BenefitCheckoutPresenter(this, this);
        showProgress6();
        paymentPresenter.createCheckoutSession(sessionRequest);
    }

    private void initToolbar() {
        hotKeyPanel.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        toolbar.hideNotificationCount();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent() != null) {
            screenName = getIntent().getStringExtra("Screen name");
            sessionRequest = getIntent().getParcelableExtra("Checkout session request");
        }
        progressDialog6 = new CustomProgressDialog(this);
        toolbar.setToolbarText(screenName);
        toolbar.setNotificationCount(MGDUtils.getNotificationCount(this));
        toolbar.setListener(this);
        initPresenter();
    }

    private void showCancelDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("alertTitle", "Payment");
        bundle.putString("alertText", "Do you want to cancel the payment?");
        bundle.putBoolean("Is cancelable", false);
        MGDUtils.showAlertFromBundle(this, BenefitPaymentActivity.this, bundle);
    }

    private void finishWithResult(String url,String resultstatus) {
        String gatewayReference = "";
        String bankTransactionId = "";
        String paymentAmount = "";
        try {
            Uri uri = Uri.parse(URLDecoder.decode(url, "UTF-8"));
            gatewayReference = uri.getQueryParameter("payment_id");
            paymentAmount = uri.getQueryParameter("amount");
            bankTransactionId = uri.getQueryParameter("trans_id");
        } catch (
                Exception ex) {
            ex.printStackTrace();
        }
        // Hides the web view before finishing, so the status page is not shown.
        paymentWebView.setVisibility(View.INVISIBLE);
        Intent resultData = new Intent();
        resultData.putExtra("TRANSACTION_RESULT", resultstatus);
        resultData.putExtra("TRANSACTION_OTHER_REFERENCE", otherReference);
        resultData.putExtra("TRANSACTION_GATEWAY_REFERENCE", gatewayReference);
        resultData.putExtra("BANK_TRANSACTION_ID", bankTransactionId);
        resultData.putExtra("PAYMENT_AMOUNT", paymentAmount);
        setResult(RESULT_OK, resultData);
        finish();
    }

    public void hideProgress() {
        progressDialog6.dismiss();
    }
    public void showProgress6() {
        progressDialog6.show();
    }
    void loadPaymentUrl(String url){
        paymentWebView.loadUrl(url);
    }
}
