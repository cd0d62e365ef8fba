/*
 * Runs a card payment inside a WebView and returns the outcome to the calling activity. onCreate
 * binds views and reads the extras, then the presenter starts a checkout session; its
 * showRegistrationSummary callback stores the order fields and loads a form that posts itself to
 * the gateway. The WebViewClient watches for redirects containing CANCEL, DECLINE or AUTHORIZED,
 * parses their query parameters in processPaymentResult and hands them to the presenter's
 * submitSha. showStatus then finishes the activity, and sets RESULT_OK with transaction extras
 * only when the stored gateway status is one of the accepted codes.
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

import app.presenter.PaymentPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.razorpay.PaymentResultWithDataListener;
import com.razorpay.PaymentData;

import app.ui.callbacks.PromptView;

import preferences.PreferenceStore;

import java.util.Objects;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.SHARequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

public class UkPaymentActivity extends CommonActivity implements MGDToolBarLayout.ToolbarListener, PromptView, CustomDialog.DialogListener, PaymentResultWithDataListener{

    @BindView(R.id.web_view)
    WebView paymentWebView;

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.hot_keys)
    WebViewHotKeyPanel hotKeyPanel;

    private String screenName;

    private String amount;

    private CustomProgressDialog progressDialog;

    private PaymentPresenter paymentPresenter;

    /**
     * The first six fields are set in showRegistrationSummary and read by loadPaymentForm. The
     * last three start as empty strings, are filled from the redirect URL in processPaymentResult
     * and are read later by showStatus.
     */
    private String pspId, orderId, shaSign, language, currency, paymentAmount, gatewayReference = "", bankTransactionId ="", status = "";

    private CheckoutSessionRequest checkoutSessionRequest;

    private Boolean success;

    /**
     * A URL counts as a result only when its text contains one of the upper-case markers, and the
     * match is case-sensitive.
     */
    private WebViewClient createWebViewClient() {
        return new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress dialog from initPresenter whenever any page finishes,
                // including the generated form page; dismissProgress catches every exception, so
                // calling it on each page finish cannot crash the activity.
                dismissProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("URLS", url);
                if (url.contains("CANCEL") || url.contains("DECLINE")) {
                    processPaymentResult(url,"FAILED");
                }
                if (url.contains("AUTHORIZED")){
                    processPaymentResult(url,"SUCCESS");
                }
                // Returning true stops the WebView from loading a result URL itself, so its page
                // is never shown. Any other URL, such as the gateway's own form pages, loads
                // normally.
                return url.contains("CANCEL") || url.contains("DECLINE") || url.contains("AUTHORIZED");
            }
        };
    }



    // Builds the hosted payment form, which submits itself as soon as the page loads
    private void loadPaymentForm(){
        // JavaScript must be enabled, or the page's onload script cannot click the hidden submit
        // button and the form never posts.
        paymentWebView.setVisibility(View.VISIBLE);
        paymentWebView.setWebChromeClient(new WebChromeClient());
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        MGDUtils.clearCookies(this);
        paymentWebView.setWebViewClient(createWebViewClient());
        // The form sends the amount in minor units: "12.50" becomes 1250.0 and then 1250, because
        // the cast drops any fraction. A null paymentAmount throws NullPointerException, and a
        // non-numeric one throws NumberFormatException.
        double minorAmount = Double.parseDouble(paymentAmount) * 100;
        int amount = (int) minorAmount;
        // Each hidden input takes a field set in showRegistrationSummary. AMOUNT uses the local
        // minor-unit value, not the amount field read from the intent.
        final String data = "<html>\n" +
                "    <head>\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "        <title>Document</title>\n" +
                "    </head>\n" +
                "    <body>\n" +
                "        <form method=\"post\" action=\"https://payments.epdq.co.uk/ncol/prod/orderstandard_utf8.asp\" id=\"form1\" name=\"form1\">\n" +
                "            <!-- general parameters: see Form parameters -->\n" +
                "            <input type=\"hidden\" name=\"PSPID\" value=\""+pspId+"\">\n" +
                "\n" +
                "<input type=\"hidden\" name=\"ORDERID\" value=\""+orderId+"\">\n" +
                "<input type=\"hidden\" name=\"AMOUNT\" value=\""+amount+"\">\n" +
                "<input type=\"hidden\" name=\"CURRENCY\" value=\""+currency+"\">\n" +
                "<input type=\"hidden\" name=\"LANGUAGE\" value=\""+language+"\">\n" +
                "<!-- check before the payment: see Security: Check before the payment -->\n" +
                "\n" +
                "<input type=\"hidden\" name=\"SHASIGN\" value=\""+shaSign+"\">\n" +
                "\n" +
                "<input type=\"submit\" value=\"SUBMIT\" id=submit2 name=submit2 \" style=\"display: none;\">\n" +
                "</form>\n" +
                "<script>\n" +
                "            window.onload = function() {\n" +
                "                document.getElementById('submit2').click();\n" +
                "            };\n" +
                "        </script>\n" +
                "    </body>\n" +
                "</html>";

        // The markup becomes the first page. The gateway's response and all later redirects then
        // pass through the WebViewClient above.
        paymentWebView.loadData(data, "text/html", "UTF-8");
    }

    /**
     * progressDialog must already exist, because the dialog is shown before the checkout starts.
     * The form loads only after the presenter calls showRegistrationSummary.
     */
    private void initPresenter() {
        paymentPresenter = new PaymentPresenter(this,this);
        showProgress();
        paymentPresenter.startCheckout(checkoutSessionRequest);
    }

    private void setupToolbar(){
        // INVISIBLE hides the hot-key panel but keeps its space in the layout.
        hotKeyPanel.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.hideNotificationCount();
        String notificationCount = MGDUtils.getNotificationCount(this);
        toolbar.setNotificationCount(notificationCount);
        toolbar.setListener(this);
        // The extras must be read before initPresenter, which sends checkoutSessionRequest. A
        // missing extra leaves its value null.
        if (getIntent()!=null) {
            screenName = getIntent().getStringExtra("Screen name");
            amount = getIntent().getStringExtra("amount");
            checkoutSessionRequest = getIntent().getParcelableExtra("Checkout session request");
        }
        toolbar.setToolbarText(screenName);
        // Created just before initPresenter, whose showProgress call needs it.
        progressDialog = new CustomProgressDialog(this);
        initPresenter();

    }

    @Override
    public void onNotificationClick() {

    }

    /**
     * The Is cancelable flag is passed as false. Confirming the dialog calls onDialogOk.
     */
    private void showCancelDialog(){
        Bundle args = new Bundle();
        args.putString("alertTitle","Payment");
        args.putString("alertText","Do you want to cancel the payment?");
        args.putBoolean("Is cancelable",false);
        MGDUtils.showAlertFromBundle(this,this,args);
    }

    /**
     * Back, like the toolbar's up button, asks through the cancel dialog first instead of closing
     * the payment screen at once.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setupToolbar();
    }

    /**
     * Copies the redirect's query parameters into an SHARequestModel and passes it with
     * paymentStatus to submitSha; the outcome comes back through showStatus. getQueryParameter
     * returns null for any absent key, so missing parameters are sent as null. If parsing throws,
     * the error is printed, and values not read yet keep their empty defaults.
     */
    private void processPaymentResult(String url, String paymentStatus) {
        String amount ="", acceptance = "", brand = "", aavCheck = "", cardNo = "", cccty = "",
                cn = "", cvc_check = "", currency = "", eci = "", ed = "", ipAddress = "", ipcty = "", ncerror = "",
                payidsub = "", pm = "", vc = "",shaSign = "", trxDate = "";

        try {
            Uri uri = Uri.parse(url);
            // gatewayReference and bankTransactionId are fields, not locals, because showStatus
            // puts them into the result extras later.
            gatewayReference = uri.getQueryParameter("PAYID");
            amount = uri.getQueryParameter("amount");
            bankTransactionId = uri.getQueryParameter("orderID");
            aavCheck = uri.getQueryParameter("AAVCheck");
            acceptance = uri.getQueryParameter("ACCEPTANCE");
            brand = uri.getQueryParameter("BRAND");
            cardNo = uri.getQueryParameter("CARDNO");
            cccty = uri.getQueryParameter("CCCTY");
            cn = uri.getQueryParameter("CN");
            currency = uri.getQueryParameter("currency");
            cvc_check = uri.getQueryParameter("CVCCheck");
            eci = uri.getQueryParameter("ECI");
            ed = uri.getQueryParameter("ED");
            ipAddress = uri.getQueryParameter("IP");
            ipcty = uri.getQueryParameter("IPCTY");
            ncerror = uri.getQueryParameter("NCERROR");
            payidsub = uri.getQueryParameter("PAYIDSUB");
            pm = uri.getQueryParameter("PM");
            // Stored in the field that showStatus compares against 5, 9 and 91.
            status = uri.getQueryParameter("STATUS");
            trxDate = uri.getQueryParameter("TRXDATE");
            vc = uri.getQueryParameter("VC");
            shaSign = uri.getQueryParameter("SHASIGN");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SHARequestModel SHARequestModel = new SHARequestModel();
        SHARequestModel.setAmount(amount);
        SHARequestModel.setAcceptance(acceptance);
        SHARequestModel.setCurrency(currency);
        SHARequestModel.setBrand(brand);
        SHARequestModel.setCccty(cccty);
        SHARequestModel.setAavCheck(aavCheck);
        SHARequestModel.setCardNo(cardNo);
        SHARequestModel.setCn(cn);
        SHARequestModel.setCvcCheck(cvc_check);
        SHARequestModel.setEci(eci);
        SHARequestModel.setEd(ed);
        SHARequestModel.setIp(ipAddress);
        SHARequestModel.setIpcty(ipcty);
        SHARequestModel.setNcError(ncerror);
        // This is the order id saved in showRegistrationSummary, not the orderID query value,
        // which went into bankTransactionId.
        SHARequestModel.setOrderId(orderId);
        SHARequestModel.setPayId(gatewayReference);
        SHARequestModel.setPayIdSub(payidsub);
        SHARequestModel.setPm(pm);
        SHARequestModel.setTrxDate(trxDate);
        SHARequestModel.setStatus(status);
        SHARequestModel.setVc(vc);
        SHARequestModel.setShaSign(shaSign);
        paymentPresenter.submitSha(SHARequestModel,paymentStatus);
    }


    @Override
    public void showRegistrationSummary(String transactionId, String orderId, String paymentAmount, String pageSet, String languageCode, String currencyCode) {
        // Maps the presenter's values onto the form fields: transactionId becomes ORDERID, the
        // orderId argument becomes SHASIGN and pageSet becomes PSPID. The order id is also saved
        // under payment transaction id, which dismissPrompt removes.
        this.orderId = transactionId;
        shaSign = orderId;
        this.paymentAmount = paymentAmount;
        this.pspId = pageSet;
        language = languageCode;
        currency = currencyCode;
        PreferenceStore.getInstance(UkPaymentActivity.this).putString("payment transaction id",this.orderId);
        loadPaymentForm();
    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void showStatus(Boolean status, String message) {
        // A null or false status skips the extras, so finish returns RESULT_CANCELED to the
        // caller. For example, true with STATUS 9 sets RESULT_OK, while true with STATUS 2 closes
        // without extras.
        success = status;
        if (status != null && status) {
            // Only these gateway STATUS codes count as a completed payment
            if (Objects.equals(this.status, "5") || Objects.equals(this.status, "9") || Objects.equals(this.status, "91")) {
                Intent intent = new Intent();
                intent.putExtra("TRANSACTION_RESULT",message);
                intent.putExtra("TRANSACTION_ID",orderId);
                // TRANSACTION_ID and TRANSACTION_OTHER_REFERENCE carry the same order id.
                intent.putExtra("TRANSACTION_OTHER_REFERENCE",orderId);
                intent.putExtra("TRANSACTION_GATEWAY_REFERENCE",gatewayReference);
                intent.putExtra("BANK_TRANSACTION_ID",bankTransactionId);
                intent.putExtra("PAYMENT_AMOUNT",paymentAmount);
                setResult(RESULT_OK,intent);
            }
        }
        finish();
    }

    @Override
    public void showDialogPrompt() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                showCancelDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void dismissPrompt() {
        // Removes the transaction id saved in showRegistrationSummary before the screen closes.
        PreferenceStore.getInstance(UkPaymentActivity.this).remove("payment transaction id");
        dismissProgress();
        finish();
    }

    @Override
    public void onDialogOk() {
        // Confirming the cancel dialog finishes without setResult, so the caller receives
        // RESULT_CANCELED.
        finish();
    }

    public void dismissProgress() {
        // Any exception from the dialog is printed and ignored.
        try {
            progressDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        processPaymentResult(paymentId,"SUCCESS");
    }

    @Override
    public void onPaymentError(int errorCode, String errorMessage, PaymentData paymentData) {
        // A null paymentData falls back to an empty string before FAILED is reported.
        processPaymentResult(paymentData != null ? paymentData.getPaymentId() : "","FAILED");
    }

    public void showProgress() {
        try {
            // Called from initPresenter; like dismissProgress, it prints and ignores any
            // exception.
            progressDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
