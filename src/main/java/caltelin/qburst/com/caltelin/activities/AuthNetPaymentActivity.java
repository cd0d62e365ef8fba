/*
 * Takes a card payment with the Accept SDK in three asynchronous stages. onCreate asks the
 * presenter for a checkout session. The presenter answers through showAddress with merchant
 * credentials, an environment name and a payment id; this builds the SDK client and shows the card
 * form fragment. The fragment hands the card back through showCard, the SDK encrypts it and calls
 * onEncryptionFinished, and the token goes back to the presenter, whose showMessage ends the
 * activity with RESULT_OK and transaction extras. The error callbacks clearAddress,
 * showAddressError and onErrorReceived end it with RESULT_CANCELED instead, and the payment id is
 * kept in PreferenceStore under "payment transaction id".
 */
package caltelin.qburst.com.caltelin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.presenter.AuthNetPaymentPresenter;

import app.ui.callbacks.AddressView;
import app.ui.callbacks.CreditCardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.CollectCardInfoFragment;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.CreditDebitCard;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;
import net.authorize.acceptsdk.AcceptSDKApiClient;
import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication;
import net.authorize.acceptsdk.datamodel.transaction.CardData;
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.TransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.TransactionType;
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback;

public class AuthNetPaymentActivity extends CommonActivity implements MGDToolBarLayout.ToolbarListener,
        CreditCardView, CustomAlert.DismissListener, AddressView, CustomDialog.DialogListener, EncryptTransactionCallback {
    /**
     * The constant names must match the environment string from showAddress exactly, because
     * parseEnvironment compares against toString(), which for an enum constant is its name.
     */
    enum Environment2 {
        sandbox, production
    }

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    /**
     * Only forwarded to the card fragment through its arguments.
     */
    private String currency;
    private String screenName;
    /**
     * Shared by all stages: shown in onCreate and again in showCard, and dismissed through
     * hideProgress on the success and failure paths.
     */
    private CustomProgressDialog progressDialog4;
   private AuthNetPaymentPresenter paymentPresenter;
   private CheckoutSessionRequest sessionRequest;
   /**
    * apiLoginId and clientKey stay null until showAddress sets them, and encryptCard reads them to
    * authenticate the encryption request.
    */
   private String apiLoginId;
   private String clientKey;
   /**
    * Set only by parseEnvironment, and read when the SDK client is built.
    */
   private AcceptSDKApiClient.Environment sdkEnvironment;
   private AcceptSDKApiClient acceptSdk;
   /**
    * Comes from showAddress, is handed to submitPayment and is returned to the caller as
    * PAYMENT_ID.
    */
   private String paymentId;

    /**
     * Creates the progress dialog and reads sessionRequest from the intent, so it has to run
     * before anything that shows progress or starts the checkout.
     */
    private void initViews() {
        ButterKnife.bind(AuthNetPaymentActivity.this);
        setSupportActionBar(toolbar);
        toolbar.hideNotificationCount();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog4 = new CustomProgressDialog(this);
        if (getIntent() != null) {
            currency = getIntent().getStringExtra("currency");
            screenName = getIntent().getStringExtra("Screen name");
            sessionRequest = getIntent().getParcelableExtra("Checkout session request");
        }
        toolbar.setToolbarText(screenName);
        toolbar.setNotificationCount(MGDUtils.getNotificationCount(this));
        toolbar.setListener(this);
    }

    private void showCancelDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("alertTitle", "Payment");
        bundle.putString("alertText", "Do you want to cancel the payment?");
        bundle.putBoolean("Is cancelable", false);
        MGDUtils.showAlertFromBundle(this, AuthNetPaymentActivity.this, bundle);
    }

    CollectCardInfoFragment cardInfoFragment;

    /**
     * The order matters: initViews creates the dialog that showProgress4 uses, and createPresenter
     * must run before requestCheckoutSession, which would otherwise call a null paymentPresenter.
     */
    protected void onCreate(Bundle teste) {
        super.onCreate(teste);
        setContentView(R.layout.activity_scheme_payment);
        initViews();
        showProgress4();
        createPresenter();
        requestCheckoutSession();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Back asks for confirmation through the cancel alert instead of leaving the payment right
     * away.
     */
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


    /**
     * The amount comes from sessionRequest. This runs inside startSdkEncryption's try block, so a
     * null sessionRequest ends in a cancelled result rather than a crash.
     */
    private void showCardInfoFragment() {
        cardInfoFragment = new CollectCardInfoFragment(this);
        Bundle bundle = new Bundle();
        bundle.putString("amount", sessionRequest.getAmount());
        bundle.putString("currency", currency);
        cardInfoFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.scheme_payment_container, cardInfoFragment).commit();
    }


    /**
     * Returns an empty intent with RESULT_CANCELED, so the caller treats the payment as not made.
     */
    private void finishWithCancel() {
        Intent resultData = new Intent();
        setResult(RESULT_CANCELED, resultData);
        finish();
    }

    private void requestCheckoutSession() {
        paymentPresenter.createCheckoutSession(sessionRequest);
    }

    /**
     * Builds the client with a 4000 ms connection timeout before the card form appears, so
     * showCard has a client to use. A NullPointerException anywhere in this step hides progress
     * and cancels.
     */
    private void startSdkEncryption() {
        try {
            acceptSdk = new AcceptSDKApiClient.Builder(this, sdkEnvironment).connectionTimeout(4000).build();
            hideProgress();
            showCardInfoFragment();
        } catch (NullPointerException e) {
            hideProgress();
            e.printStackTrace();
            finishWithCancel();
        }

    }

    @Override
    public void onDialogCancel() {
        // Do nothing
    }


    /**
     * finish() without setResult gives the caller Android's default RESULT_CANCELED with no data.
     */
    @Override
    public void onDialogOk() {
        finish();
    }

    /**
     * Called with the card the user entered. The progress shown here stays up until the SDK or
     * presenter calls back. If this runs before showAddress has built acceptSdk, the resulting
     * NullPointerException is caught and the activity cancels.
     */
    @Override
    public void showCard(CreditDebitCard creditDebitCard) {
        showProgress4();
        try {
            EncryptTransactionObject req = encryptCard(creditDebitCard);
            acceptSdk.getTokenWithRequest(req, this);
        } catch (NullPointerException e) {
            hideProgress();
            e.printStackTrace();
            finishWithCancel();
        }

    }

    @Override
    public void onDismiss() {
        finish();
    }

    /**
     * The presenter's failure path. It removes the payment id stored by showAddress before
     * cancelling.
     */
    @Override
    public void clearAddress() {
        PreferenceStore.getInstance(this).remove("payment transaction id");
        hideProgress();
        finishWithCancel();
    }

    @Override
    public void showAddressError(String addressError) {
        hideProgress();
        finishWithCancel();
    }


    public void hideProgress() {
        progressDialog4.dismiss();
    }
    public void showProgress4() {
        progressDialog4.show();
    }

    /**
     * Shows the no-internet alert after hiding progress, and does not finish the activity itself.
     */
    @Override
    public void hideLoading() {
        hideProgress();
        MGDUtils.showNoInternetAlert(AuthNetPaymentActivity.this);
    }

    private void createPresenter() {
        paymentPresenter = new AuthNetPaymentPresenter(this, this);
    }



    /**
     * Copies number, expiry month, expiry year and CVV from the entered card unchanged.
     */
    private CardData createCardInfo(CreditDebitCard creditDebitCard) {
        CardData cardInfo = new CardData.Builder
                (creditDebitCard.getNumber(), creditDebitCard.getExpireMonth(), creditDebitCard.getExpireYear())
                .cvvCode(creditDebitCard.getCvv())
                .build();
        return cardInfo;
    }

    /**
     * Pairs the card data with client-key authentication built from apiLoginId and clientKey in a
     * transaction of type SDK_TRANSACTION_ENCRYPTION.
     */
    private EncryptTransactionObject encryptCard(CreditDebitCard creditDebitCard) {
        ClientKeyBasedMerchantAuthentication clientKeyCredential = ClientKeyBasedMerchantAuthentication.createMerchantAuthentication(apiLoginId, clientKey);
        EncryptTransactionObject encryptRequest = TransactionObject.createTransactionObject(TransactionType.SDK_TRANSACTION_ENCRYPTION)
                .cardData(createCardInfo(creditDebitCard))
                .merchantAuthentication(clientKeyCredential)
                .build();
        return encryptRequest;
    }


   /**
    * Sends amount, customer id, identifier and type id from the session request, together with the
    * encrypted token and paymentId.
    */
   private void submitEncryptedData(String encryptedData){
       paymentPresenter.submitPayment(sessionRequest.getAmount(),encryptedData,sessionRequest.getCustomerId(),sessionRequest.getIdentifier(),sessionRequest.getTypeId(),paymentId);
    }

    /**
     * The comparison is case-sensitive. For example, "sandbox" selects SANDBOX, while "Sandbox"
     * falls through to the else branch and cancels.
     */
    private void parseEnvironment(String environment)
    {
        if (environment.equals(Environment2.sandbox.toString()))
        {
            sdkEnvironment = AcceptSDKApiClient.Environment.SANDBOX;
        }
        else if (environment.equals(Environment2.production.toString()))
        {
            sdkEnvironment = AcceptSDKApiClient.Environment.PRODUCTION;
        }
        else
        {
            finishWithCancel();
        }
    }

    /**
     * getDataValue carries the encrypted card data. A null value cancels; otherwise progress stays
     * visible while the presenter submits the payment.
     */
    @Override
    public void onEncryptionFinished(EncryptTransactionResponse encryptTransactionResponse) {
        String dataDescriptor = encryptTransactionResponse.getDataValue();
        if (dataDescriptor!=null)
        {
            submitEncryptedData(dataDescriptor);
        }
        else
        {
            hideProgress();
            finishWithCancel();
        }
    }

    @Override
    public void onErrorReceived(ErrorTransactionResponse errorTransactionResponse) {
        hideProgress();
        finishWithCancel();
    }

    /**
     * Receives the gateway transaction id. TRANSACTION_TIME is the local "yyyy-MM-dd" date and
     * "HH:mm:ss" time joined by one space, both taken from the same Date so the two halves agree.
     */
    @Override
    public void showMessage(String transaction_id) {
        hideProgress();
        Intent resultData = new Intent();
        resultData.putExtra("TRANSACTION_ID",transaction_id);
        resultData.putExtra("PAYMENT_ID",paymentId);
        Date date = new Date();
        String local_date = MGDUtils.formatDate("yyyy-MM-dd", date);
        String time = MGDUtils.formatDate("HH:mm:ss", date);
        String dateTime = local_date + " " + time;
        resultData.putExtra("TRANSACTION_TIME",dateTime);
        resultData.putExtra("TRANSACTION_RESULT","SUCCESS");
        setResult(RESULT_OK, resultData);
        finish();
    }

    /**
     * Credentials and the payment id are stored before parseEnvironment and startSdkEncryption,
     * which depend on them.
     */
    @Override
    public void showAddress(String apiLoginId, String clientKey,String environment, String paymentid) {
        this.apiLoginId = apiLoginId;
        this.clientKey = clientKey;
        paymentId = paymentid;
        PreferenceStore pSore = PreferenceStore.getInstance(AuthNetPaymentActivity.this);
        pSore.putString("payment transaction id",paymentId);
        parseEnvironment(environment);
        startSdkEncryption();
    }


}
