/*
 * Takes a checkout request and hands a payment outcome back to the calling activity. onCreate
 * binds views, reads the screen name and CheckoutSessionRequest from intent extras, shows a
 * progress dialog and asks a RazorPayCheckoutPresenter to start checkout. When showDetails
 * receives the transaction id, key and account id, it saves the id in PreferenceStore and opens
 * Razorpay Checkout with options built from the request. The success or error callback then
 * finishes with RESULT_OK and a TRANSACTION_RESULT string, showMessage finishes with
 * RESULT_FIRST_USER, and clearDetails and the cancel dialog's OK finish without setting a result.
 */
package caltelin.qburst.com.caltelin.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import app.presenter.RazorPayCheckoutPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import preferences.PreferenceStore;

import app.ui.callbacks.MessageView;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;
import caltelin.qburst.com.caltelin.widgets.WebViewHotKeyPanel;

import org.json.JSONObject;

public class RazorPayPaymentActivity extends CommonActivity implements MGDToolBarLayout.ToolbarListener, MessageView, CustomDialog.DialogListener, PaymentResultWithDataListener {

    @BindView(R.id.web_view)
    WebView paymentWebView;
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.hot_keys)
    WebViewHotKeyPanel hotKeyPanel;

    private String screenName;
    private CustomProgressDialog progressDialog;
    private CheckoutSessionRequest checkoutRequest;
    private RazorPayCheckoutPresenter paymentPresenter;
    /**
     * Order id from showDetails. It is null until then, and it is sent back as both TRANSACTION_ID
     * and TRANSACTION_OTHER_REFERENCE.
     */
    private String transactionId;

    /**
     * Must run after checkoutRequest and progressDialog are set, because it shows the dialog and
     * passes the request straight to the presenter.
     */
    private void initPresenter() {
        paymentPresenter = new RazorPayCheckoutPresenter(this, this);
        showProgress();
        paymentPresenter.startCheckout(checkoutRequest);
    }

    private void initializeScreen() {
        hotKeyPanel.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.hideNotificationCount();
        toolbar.setNotificationCount(MGDUtils.getNotificationCount(this));
        toolbar.setListener(this);
        // Without an intent, screenName and checkoutRequest both stay null, and the null request
        // is still handed to startCheckout.
        if (getIntent() != null) {
            screenName = getIntent().getStringExtra("Screen name");
            checkoutRequest = getIntent().getParcelableExtra("Checkout session request");
        }
        toolbar.setToolbarText(screenName);
        // Created before initPresenter so that showProgress has a dialog; without it, show would
        // throw and the catch in showProgress would only print the error.
        progressDialog = new CustomProgressDialog(this);
        initPresenter();
    }


    @Override
    public void onNotificationClick() {

    }

    @Override
    public void clearDetails() {
        PreferenceStore.getInstance(this).remove("payment transaction id");
        dismissProgress();
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        initializeScreen();
    }

    @Override
    public void onDialogCancel() {

    }

    @Override
    public void onDialogOk() {
        // Confirming the cancel dialog also finishes without a result, but unlike clearDetails it
        // leaves the stored transaction id in place.
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button asks for confirmation through showCancelDialog instead of leaving; every
        // other item goes to the superclass.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        showCancelDialog();
        return true;
    }

    public void openCheckout(String key, String accountId) {
        Checkout checkout = new Checkout();
        checkout.setKeyID(key);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Malabar Gold & Diamonds");
            options.put("theme.color", "#911B5B");
            options.put("currency", "INR");
            // Amount in paise
            options.put("amount", (int) Math.round(Double.parseDouble(checkoutRequest.getAmount()) * 100));
            JSONObject preFill = new JSONObject();
            preFill.put("email", checkoutRequest.getEmail());
            preFill.put("contact", checkoutRequest.getPhoneNumber());
            options.put("prefill", preFill);
            options.put("order_id", transactionId);
            options.put("account_id", accountId);
            JSONObject retry = new JSONObject();
            retry.put("enabled", true);
            retry.put("max_count", 4);
            options.put("retry", retry);
            // Results arrive through onPaymentSuccess or onPaymentError, because this activity is
            // passed as the PaymentResultWithDataListener context.
            checkout.open(this, options);
        } catch (Exception e) {
            // Any failure while building the options or opening checkout ends the screen through
            // clearDetails, so the caller gets RESULT_CANCELED.
            clearDetails();
            Log.e("Error", "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        // The gateway reference is taken from paymentData rather than from the paymentId argument.
        finishWithResult("SUCCESS", paymentData.getPaymentId());
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        // The error code and response text are not passed on; the caller sees only FAILED plus
        // whatever payment id paymentData holds.
        finishWithResult("FAILED", paymentData.getPaymentId());
    }

    private void finishWithResult(String result, String paymentId) {
        // TRANSACTION_ID and TRANSACTION_OTHER_REFERENCE both carry the order id from showDetails;
        // only the gateway reference differs per call.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("TRANSACTION_RESULT", result);
        returnIntent.putExtra("TRANSACTION_ID", transactionId);
        returnIntent.putExtra("TRANSACTION_OTHER_REFERENCE", transactionId);
        returnIntent.putExtra("TRANSACTION_GATEWAY_REFERENCE", paymentId);
        // Failed payments use RESULT_OK too. Callers must read TRANSACTION_RESULT to
        // tell the outcomes apart. RESULT_FIRST_USER is used only by showMessage.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    public void showProgress() {
        // Any exception from show is printed and swallowed, so initPresenter still goes on to
        // startCheckout.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgress() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCancelDialog() {
        // The dialog is non-cancelable and uses this activity as its listener: OK reaches
        // onDialogOk and finishes, while Cancel reaches the empty onDialogCancel and keeps the
        // payment screen.
        Bundle args = new Bundle();
        args.putString("alertTitle", "Payment");
        args.putString("alertText", "Do you want to cancel the payment?");
        args.putBoolean("Is cancelable", false);
        MGDUtils.showAlertFromBundle(this, this, args);
    }

    @Override
    public void showDetails(String transactionId, String key, String accountId) {
        // Saves the order id before opening checkout, so it stays in PreferenceStore until
        // clearDetails removes it; the progress dialog is dismissed before the checkout opens.
        this.transactionId = transactionId;
        PreferenceStore.getInstance(this).putString("payment transaction id", this.transactionId);
        dismissProgress();
        openCheckout(key, accountId);
    }

    @Override
    public void showMessage(String msg) {
        // Presenter errors use RESULT_FIRST_USER with an ERROR_MSG extra, which keeps them apart
        // from payment outcomes sent with RESULT_OK.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ERROR_MSG", msg);
        setResult(Activity.RESULT_FIRST_USER, returnIntent);
        finish();
    }
}
