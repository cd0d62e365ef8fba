/*
 * Runs a gateway payment inside a WebView and returns its outcome to the activity that started
 * this one. onCreate binds the views and sets up the WebView, then initViews reads the screen name
 * and checkout request from the launching intent, and startPayment asks the presenter for a
 * checkout session while a progress dialog shows. The presenter's answer arrives in showResult,
 * which saves the request id and loads the returned page. Every later navigation goes through the
 * WebViewClient: error or failed redirects cancel, a captured redirect finishes with parsed
 * extras, and any other URL loads in the same view. Back and the toolbar up button only ask for
 * confirmation.
 */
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

import app.presenter.KuwaitKNetCheckoutPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.ResultRetryView;

import preferences.PreferenceStore;

import java.net.URLDecoder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

public class kuwaitKNetPaymentActivity extends CommonActivity implements MGDToolBarLayout.ToolbarListener, CustomDialog.DialogListener, ResultRetryView {

    /**
     * Filled by ButterKnife.bind in onCreate, so these views are usable only after that call.
     */
    @BindView(R.id.web_view)
    WebView paymentWebView;
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.hot_keys)
    WebViewHotKeyPanel hotKeyPanel;

    /**
     * Set from the request id passed to showResult; it stays null if no session answer arrives
     * before a captured redirect.
     */
    private String otherReference;
    private String screenName;
    private CheckoutSessionRequest checkoutRequest;
    private KuwaitKNetCheckoutPresenter presenter;
    private CustomProgressDialog progressDialog;

    /**
     * Redirect prefixes the gateway page navigates to; shouldOverrideUrlLoading compares each
     * requested URL against them.
     */
    private static String failedUrl = "kuwaitnet://payment?status=failed";
    private static String capturedUrl = "kuwaitnet://payment?status=CAPTURED";
    private static String errorUrl = "kuwaitnet://payment?status=error";

    /**
     * Builds the client that decides, per requested URL, whether to close the activity or keep
     * loading inside this WebView.
     */
    private WebViewClient createWebViewClient() {
        return new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the dialog opened by startPayment once any page finishes, so the user can
                // use the gateway page.
                dismissProgress();
            }

            // The gateway reports the payment outcome through kuwaitnet:// redirects.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("URLS", url);
                // A substring test, so an error or failed marker anywhere in the URL cancels, and
                // it is checked before the captured case.
                if (url.contains(errorUrl) || url.contains(failedUrl)) {
                    cancelPayment();
                    return true;
                }
                if (url.startsWith(capturedUrl)) {
                    finishWithResult(url, "SUCCESS");
                    return true;
                }

                // Loading the URL here and returning true keeps each other link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        };
    }

    private void setupWebView() {
        paymentWebView.setVisibility(View.VISIBLE);
        // JavaScript is switched on and the client installed before any URL loads, since the first
        // load happens later in showResult.
        paymentWebView.setWebChromeClient(new WebChromeClient());
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        MGDUtils.clearCookies(this);
        paymentWebView.setWebViewClient(createWebViewClient());

    }

    private void cancelPayment() {
        // Returns an empty intent, so the caller sees RESULT_CANCELED with no transaction extras.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    private void startPayment() {

        // This activity implements ResultRetryView, whose showResult and onRetry carry the session
        // outcome back here.
        presenter = new KuwaitKNetCheckoutPresenter(this, this);
        showProgress();
        presenter.requestKuwaitKNetCheckoutSession(checkoutRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // setupWebView runs before initViews because initViews starts the session request whose
        // answer loads the WebView.
        setupWebView();
        initViews();

    }

    private void initViews() {
        hotKeyPanel.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        toolbar.hideNotificationCount();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without these extras screenName and checkoutRequest stay null, and the null request is
        // still passed on to the presenter.
        if (getIntent() != null) {
            screenName = getIntent().getStringExtra("Screen name");
            checkoutRequest = getIntent().getParcelableExtra("Checkout session request");
        }

        // Must be created before startPayment, because showProgress calls show on this dialog.
        progressDialog = new CustomProgressDialog(this);
        toolbar.setToolbarText(screenName);
        toolbar.setNotificationCount(MGDUtils.getNotificationCount(this));
        toolbar.setListener(this);
        startPayment();
    }


    private void confirmCancel() {
        Bundle alertDialogData = new Bundle();
        alertDialogData.putString("alertTitle", "Payment");
        alertDialogData.putString("alertText", "Do you want to cancel the payment?");
        // Passed as non-cancelable, so the prompt is meant to be answered rather than dismissed.
        alertDialogData.putBoolean("Is cancelable", false);
        MGDUtils.showAlertFromBundle(this, this, alertDialogData);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button confirms like back instead of finishing at once.
            case android.R.id.home:
                confirmCancel();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Decodes the redirect first so percent-encoded separators become real ones, then reads
     * payment_id, amount and trans_id; for "...CAPTURED&payment_id=P1&amount=5&trans_id=T9" the
     * extras are P1, 5 and T9. A missing parameter yields null, and a thrown exception leaves
     * unread values at "".
     */
    private void finishWithResult(String paymentUrlRedirect, String transactionResult) {

        String gatewayReference = "", bankTransactionId = "", amount = "";
        try {
            String decode = URLDecoder.decode(paymentUrlRedirect, "UTF-8");
            Uri uri = Uri.parse(decode);
            gatewayReference = uri.getQueryParameter("payment_id");
            amount = uri.getQueryParameter("amount");
            bankTransactionId = uri.getQueryParameter("trans_id");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides the page so nothing more shows while the activity closes.
        paymentWebView.setVisibility(View.INVISIBLE);

        Intent intent = new Intent();
        intent.putExtra("TRANSACTION_RESULT", transactionResult);
        intent.putExtra("TRANSACTION_OTHER_REFERENCE", otherReference);
        intent.putExtra("TRANSACTION_GATEWAY_REFERENCE", gatewayReference);
        intent.putExtra("BANK_TRANSACTION_ID", bankTransactionId);
        intent.putExtra("PAYMENT_AMOUNT", amount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void onRetry() {
        // Drops the id stored by showResult, then closes without setResult, so the caller gets
        // RESULT_CANCELED.
        PreferenceStore.getInstance(this).remove("payment transaction id");
        dismissProgress();
        finish();
    }

    @Override
    public void onDialogOk() {
        // Closes without setting a result, so the caller receives RESULT_CANCELED unless a result
        // was set earlier.
        finish();
    }

    @Override
    public void showResult(String resultUrl, String requestID) {
        otherReference = requestID;
        // Stored under the same key that onRetry removes.
        PreferenceStore.getInstance(this).put("payment transaction id", otherReference);
        loadPaymentUrl(resultUrl);
    }

    @Override
    public void onNotificationClick() {

    }

    void loadPaymentUrl(String paymentUrl) {
        paymentWebView.loadUrl(paymentUrl);
    }

    public void showProgress() {
        progressDialog.show();
    }

    public void dismissProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        confirmCancel();
    }
}
