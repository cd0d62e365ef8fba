/*
 * Runs one checkout for an OnlinePaymentModel across many payment gateways and confirms the
 * outcome with the backend. startPayment registers the fragment with EventBus. For PAYU it first
 * fetches a transaction id; every gateway then goes through a service-status check before
 * startPaymentActivity picks a flow by getPaymentSDK: a gateway activity started for result, a
 * card-type dialog, the Telr SDK web view, or a hash request. Results return through
 * onActivityResult, keyed by request code, or for TELR as a TelrEvent that is held until onResume.
 * A successful result is submitted as an advance payment or verified by hash, depending on
 * PaymentKind. The "payment transaction id" preference is shared state: the PAYU and TELR paths
 * write it, and logPaymentFailure reads and removes it.
 */
package app.payment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.presenter.AdvancePaymentPresenter;
import app.presenter.GenerateHashPresenter;
import app.presenter.PaymentFailurePresenter;
import app.presenter.ServiceStatusPresenter;
import app.presenter.TelrAuthKeyPresenter;
import app.presenter.TransactionIdPresenter;
import app.presenter.VerifyHashPresenter;

import enums.DateFormatPattern;
import payment.PaymentGateway;
import payment.PaymentKind;

import config.AppConfig;

import caltelin.qburst.com.caltelin.eventbus.TelrEvent;

import preferences.PreferenceStore;

import app.ui.callbacks.BaseResponseView;
import app.ui.callbacks.ErrorMessageView;
import app.ui.callbacks.HashKeyView;
import app.ui.callbacks.PaymentAuthView;
import app.ui.callbacks.ResponseMessageView;
import app.ui.callbacks.ResponseView;

import com.telr.mobile.sdk.activty.WebviewActivity;
import com.telr.mobile.sdk.entity.request.payment.Address;
import com.telr.mobile.sdk.entity.request.payment.App;
import com.telr.mobile.sdk.entity.request.payment.Billing;
import com.telr.mobile.sdk.entity.request.payment.MobileRequest;
import com.telr.mobile.sdk.entity.request.payment.Name;
import com.telr.mobile.sdk.entity.request.payment.Tran;

import app.image.AnalyticsHelper;
import app.image.AppHelper;
import app.image.SafeClickListener;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.AustraliaPaymentActivity;
import caltelin.qburst.com.caltelin.activities.AuthNetPaymentActivity;
import caltelin.qburst.com.caltelin.activities.BenefitPaymentActivity;
import caltelin.qburst.com.caltelin.activities.CanadaPaymentActivity;
import caltelin.qburst.com.caltelin.activities.MGDDohaBankPaymentActivity;
import caltelin.qburst.com.caltelin.activities.OmanSmartPayActivity;
import caltelin.qburst.com.caltelin.activities.QatarDebitCardPaymentActivity;
import caltelin.qburst.com.caltelin.activities.QatarPaymentActivity;
import caltelin.qburst.com.caltelin.activities.RazorPayPaymentActivity;
import caltelin.qburst.com.caltelin.activities.SchemePaymentActivity;
import caltelin.qburst.com.caltelin.activities.SingaporePaymentActivity;
import caltelin.qburst.com.caltelin.activities.UkPaymentActivity;
import caltelin.qburst.com.caltelin.activities.CommonActivity;
import caltelin.qburst.com.caltelin.activities.kuwaitKNetPaymentActivity;
import caltelin.qburst.com.caltelin.models.AdvancePaymentRequestModel;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.HashKeyDataModel;
import caltelin.qburst.com.caltelin.models.OnlinePaymentModel;
import caltelin.qburst.com.caltelin.models.PaymentCheckoutFailureModel;
import caltelin.qburst.com.caltelin.models.ServiceStatusRequestModel;
import caltelin.qburst.com.caltelin.models.SuccessDataModel;
import caltelin.qburst.com.caltelin.models.TelrGetAuthKeyResponseModel;
import caltelin.qburst.com.caltelin.models.TelrUserModel;
import caltelin.qburst.com.caltelin.models.VerifyHashRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomAlertKNETPayment;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * Lifecycle ties: the network callback lives only from onResume to onPause, while the EventBus
 * registration lasts from the first startPayment until onDestroy.
 */
public class PaymentFragment extends BaseFragment {
    /**
     * Host activity, assigned by initialize. It is used for progress and alerts, and in scheme
     * mode checkServiceStatus casts it to SchemePaymentActivity.
     */
    private CommonActivity paymentActivity;
    /**
     * Context from initialize. Preferences and presenters read it, so it must be set before any
     * payment step runs.
     */
    private Context context;
    /**
     * Drives every decision here: the gateway (getPaymentSDK), advance versus scheme
     * (getPaymentType), the "scheme" mode string and all amounts and ids.
     */
    private OnlinePaymentModel paymentModel;
    /**
     * Guards EventBus registration so startPayment registers only once. onDestroy unregisters and
     * clears it.
     */
    public boolean registered = false;
    /**
     * Reason passed to logPaymentFailure when a gateway activity returns data with
     * RESULT_CANCELED, or when a TELR event is not "SUCCESS".
     */
    private final String failureStatus = "failure";
    /**
     * Reason passed to logPaymentFailure for returns that carry no data, or an unexpected result
     * code, and for a Telr web view left without an event.
     */
    private final String cancelledStatus = "cancelled";
    /**
     * The card choice is shared by both card dialogs. A radio change makes at most one of the two
     * flags true, and proceed or close clears both, so each opening of a dialog needs a fresh
     * choice.
     */
    Boolean debitSelected = false;
    Boolean creditSelected = false;
    /**
     * Set just before the Telr web view starts and cleared by handleTelrReturn. On resume it
     * separates "came back from Telr with no result" from an ordinary resume.
     */
    private boolean awaitingTelrReturn;
    /**
     * Latest TelrEvent, stored on arrival. handleTelrReturn processes it on the next onResume and
     * then sets it back to null.
     */
    private TelrEvent pendingEvent;
    /**
     * Non-null only while the fragment is resumed. onPause nulls it after unregistering, so it is
     * never unregistered twice.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Maps the TelrUserModel filled in startTelrPayment, together with the cart id, onto the SDK's
     * MobileRequest. showAuthKey sets paymentModel's cart id before it calls launchTelrWebview,
     * which calls this method, so the cart id is always the fresh one.
     */
    private MobileRequest buildTelrRequest(TelrUserModel userModel) {
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setStore(userModel.getStoreIdOrEmpty());
        mobileRequest.setKey(userModel.getAuthenticationKey());
        App app = new App();
        app.setId(CommonActivity.getAppPackageName());
        app.setName("Sample Jewellery Store");
        app.setUser(userModel.getUserId());
        app.setVersion("0.0.1");
        app.setSdk("123");
        mobileRequest.setApp(app);
        Tran tran = new Tran();
        tran.setVersion("0.0.1");
        tran.setTest(userModel.getTestModeFlag());
        tran.setType("sale");
        tran.setClazz("paypage");
        tran.setCartid(paymentModel.getCartId());
        tran.setCurrency(userModel.getCurrency());
        tran.setAmount(userModel.getAmount());
        // Only ADVANCE_PAYMENT gets "New Advance Payment". Every other PaymentKind is described as
        // "Scheme Payment".
        tran.setDescription(paymentModel.getPaymentType() == PaymentKind.ADVANCE_PAYMENT ? "New Advance Payment" : "Scheme Payment");
        tran.setLangauge("en");
        // The billing address, name, email and phone all come from the user model. The title is
        // always left empty.
        Billing billing = new Billing();
        Address address = new Address();
        address.setCity(userModel.getCity());
        address.setCountry(userModel.getCountryCode());
        address.setLine1(userModel.getAddress());
        billing.setAddress(address);
        mobileRequest.setTran(tran);
        Name name = new Name();
        name.setFirst(userModel.getFirstName());
        name.setLast(userModel.getLastName());
        name.setTitle("");
        billing.setName(name);
        billing.setEmail(userModel.getEmail());
        billing.setPhone(userModel.getPhoneNumber());
        mobileRequest.setBilling(billing);
        return mobileRequest;
    }

    /**
     * First step of the PAYU path. It fetches a transaction id, records it, and on success moves
     * on to checkServiceStatus, which ends in startPaymentActivity and from there
     * startHashRequest.
     */
    private void startPayuPayment() {
        TransactionIdPresenter presenter = new TransactionIdPresenter(context, new ErrorMessageView() {
            @Override
            public void showMessage(String sharedData) {
                // The id is written before the emptiness check, so an empty id is stored too. A
                // later logPaymentFailure would then read it and report it.
                PreferenceStore.getInstance(context).putString("payment transaction id", sharedData);
                paymentModel.setTransactionIdForPayu(sharedData);
                // A null or empty id ends the flow with the initiate-failure alert. No service
                // check or gateway is started.
                if (sharedData != null && !sharedData.isEmpty()) {
                    checkServiceStatus();
                } else {
                    paymentActivity.dismissProgress();

                    showInitiateFailure();

                }
            }

            @Override
            public void showError(String error) {
                // Removing the key on error means a later logPaymentFailure finds nothing and
                // sends no report for this attempt.
                PreferenceStore.getInstance(context).remove("payment transaction id");

                paymentActivity.dismissProgress();
                showInitiateFailure();

            }

            @Override
            public void hideLoading() {
                // In every presenter callback in this class, hideLoading is handled as a
                // connectivity problem: onGenericError dismisses progress and shows the
                // no-internet alert.
                onGenericError();
            }
        });
        // Progress is shown before the fetch because each callback either dismisses it or calls
        // onGenericError, which does.
        paymentActivity.showProgress();
        presenter.fetchTransactionId();
    }

    /**
     * Each of these three checks needs a non-null Intent. A return with no data matches none of
     * them, so onActivityResult sends it to its final "cancelled" branch whatever the result code.
     */
    private boolean isResultCanceled(Intent data, int resultCode) {
        return data != null && resultCode == Activity.RESULT_CANCELED;
    }

    private boolean isResultFirstUser(Intent data, int resultCode) {
        return data != null && resultCode == Activity.RESULT_FIRST_USER;
    }

    private boolean isResultOk(Intent data, int resultCode) {
        return data != null && resultCode == Activity.RESULT_OK;
    }

    /**
     * A debit or credit choice sets exactly one flag and enables the proceed button at full
     * opacity. Any other checked id, such as -1 when the group is cleared, returns early and
     * leaves the button as it was.
     */
    private void onQatarCardTypeChanged(Button btnProceed, RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.debit_card:
                debitSelected = true;
                creditSelected = false;
                break;
            case R.id.credit_card:
                creditSelected = true;
                debitSelected = false;
                break;
            default:
                return;
        }
        btnProceed.setAlpha(1.0f);
        btnProceed.setEnabled(true);
    }

    /**
     * Same selection rule as the Qatar dialog. Only the activities launched on proceed differ.
     */
    private void onBenefitCardTypeChanged(Button btnProceed, RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.debit_card:
                debitSelected = true;
                creditSelected = false;
                break;
            case R.id.credit_card:
                creditSelected = true;
                debitSelected = false;
                break;
            default:
                return;
        }
        btnProceed.setAlpha(1.0f);
        btnProceed.setEnabled(true);
    }

    /**
     * Runs when the KNET-style receipt closes. For an advance payment the screen finishes only if
     * the status is not "FAILED": "SUCCESS" finishes, while "FAILED" calls finishPayment(false),
     * which does nothing. Scheme payments always finish.
     */
    private void onAdvancePopupDismissed(String transactionStatus) {
        if (paymentModel.getPaymentType() == PaymentKind.ADVANCE_PAYMENT) {
            finishPayment(!transactionStatus.equals("FAILED"));
        } else {
            finishPayment(true);
        }
    }

    /**
     * Runs after a successful service check. PAYU, TELR, MPGS and BENEFIT run their own flows and
     * return early. The other cases each build an Intent and share the single
     * startActivityForResult at the end. The request code chosen here must match a case in
     * onActivityResult, or the result is silently ignored.
     */
    private void startPaymentActivity() {
        Intent intent;
        int requestCode;
        switch (paymentModel.getPaymentSDK()) {
            case PAYU:
                startHashRequest();
                return;
            case TELR:
                startTelrPayment();
                return;
            case DOHA:
                intent = new Intent(getActivity(), MGDDohaBankPaymentActivity.class);
                intent.putExtra("Checkout session request", buildCheckoutRequest());
                intent.putExtra("Screen name", paymentModel.getScreenName());
                // 2255 comes back to onActivityResult, which calls handleMpgsResult under the DOHA
                // gateway.
                requestCode = 2255;
                break;
            case MPGS:
                // MPGS first asks debit or credit. The dialog starts the activity itself, with
                // code 2576 or 2256.
                showQatarCardDialog();
                return;
            case AUTHORIZE:
                intent = new Intent(getActivity(), AuthNetPaymentActivity.class);
                // Only AUTHORIZE also receives the currency type as an extra.
                intent.putExtra("currency", paymentModel.getCurrencyType());
                intent.putExtra("Screen name", paymentModel.getScreenName());
                intent.putExtra("Checkout session request", buildCheckoutRequest());
                requestCode = 1100;
                break;
            case SMARTPAY:
                intent = new Intent(getActivity(), OmanSmartPayActivity.class);
                intent.putExtra("Screen name", paymentModel.getScreenName());
                intent.putExtra("Checkout session request", buildCheckoutRequest());
                requestCode = 4466;
                break;
            case KNET:
                intent = new Intent(getActivity(), kuwaitKNetPaymentActivity.class);
                intent.putExtra("Screen name", paymentModel.getScreenName());
                intent.putExtra("Checkout session request", buildCheckoutRequest());
                requestCode = 3366;
                break;
            case BENEFIT:
                showBenefitCardDialog();
                return;
            case S2BPAY:
                intent = new Intent(getActivity(), SingaporePaymentActivity.class);
                intent.putExtra("Screen name", paymentModel.getScreenName());
                intent.putExtra("Checkout session request", buildCheckoutRequest());
                requestCode = 4455;
                break;
            case RAZORPAY:
                intent = new Intent(getActivity(), RazorPayPaymentActivity.class);
                intent.putExtra("Screen name", paymentModel.getScreenName());
                intent.putExtra("Checkout session request", buildCheckoutRequest());
                requestCode = 6677;
                break;
            case BARCLAYCARD:
                intent = new Intent(getActivity(), UkPaymentActivity.class);
                intent.putExtra("Screen name", paymentModel.getScreenName());
                intent.putExtra("Checkout session request", buildCheckoutRequest());
                // BARCLAYCARD, MONERIS and POWERBOARD also receive the amount as an extra.
                intent.putExtra("amount", paymentModel.getPaymentAmount());
                requestCode = 6688;
                break;
            case MONERIS:
                intent = new Intent(getActivity(), CanadaPaymentActivity.class);
                intent.putExtra("Screen name", paymentModel.getScreenName());
                intent.putExtra("Checkout session request", buildCheckoutRequest());
                intent.putExtra("amount", paymentModel.getPaymentAmount());
                requestCode = 2854;
                break;
            case POWERBOARD:
                intent = new Intent(getActivity(), AustraliaPaymentActivity.class);
                intent.putExtra("Screen name", paymentModel.getScreenName());
                intent.putExtra("Checkout session request", buildCheckoutRequest());
                intent.putExtra("amount", paymentModel.getPaymentAmount());
                requestCode = 5534;
                break;
            default:
                // A gateway without a case here only sees a toast. No activity starts, and
                // checkServiceStatus has already dismissed the progress.
                String message = getString(R.string.payment_sdk_not_available);
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * TELR path. Profile fields from preferences and payment fields from the model make up a
     * TelrUserModel. The backend returns the auth key, store id, environment and cart id, and only
     * after that does the SDK web view open.
     */
    private void startTelrPayment() {
        String firstName = PreferenceStore.getInstance(context).getString("First Name");
        String lastName = PreferenceStore.getInstance(context).getString("Last Name");
        String email = PreferenceStore.getInstance(context).getString("Email");
        String country = PreferenceStore.getInstance(context).getString("Country Name Code");
        String cityName = PreferenceStore.getInstance(context).getString("city");

        TelrUserModel userModel = new TelrUserModel();
        userModel.setAmount(paymentModel.getPaymentAmount());
        userModel.setFirstName(firstName);
        userModel.setLastName(lastName);
        userModel.setCountry(country);
        userModel.setEmail(email);
        userModel.setUserId(paymentModel.getIdentifier());
        userModel.setPhoneNumber(paymentModel.getPhoneNumber());
        userModel.setAddress(paymentModel.getAddress());
        // The model's currency type is the only input passed here. buildTelrRequest later reads
        // both getCurrency and getCountryCode from this user model.
        userModel.setCurrencyAndCountryCode(paymentModel.getCurrencyType());
        userModel.setCity(cityName);

        TelrAuthKeyPresenter presenter = new TelrAuthKeyPresenter(
                context,
                new PaymentAuthView() {
                    @Override
                    public void showMessage(String error) {
                        paymentActivity.dismissProgress();
                        // Failing to get the key clears the transaction key, so no failure report
                        // is sent later for this attempt.
                        PreferenceStore.getInstance(context).remove("payment transaction id");
                        showErrorMessage(error);
                    }

                    @Override
                    public void hideLoading() {
                        onGenericError();
                    }

                    @Override
                    public void showAuthKey(TelrGetAuthKeyResponseModel response) {
                        paymentActivity.dismissProgress();
                        // The response data is read without a null check, so it must be present in
                        // a success callback.
                        userModel.setAuthenticationKey(response.getData().getAuthKey());
                        userModel.setStoreID(response.getData().getStoreId());
                        userModel.setEnvironment(response.getData().getEnvironment());
                        // The cart id goes into paymentModel for buildTelrRequest and
                        // handleTelrResult, and into the transaction-id preference so a later
                        // cancel or failure report carries it.
                        paymentModel.setCartId(response.getData().getCartId());
                        PreferenceStore.getInstance(context).putString("payment transaction id", response.getData().getCartId());
                        launchTelrWebview(userModel);
                    }
                });
        // Progress covers the auth-key request. showAuthKey dismisses it before the web view
        // opens.
        paymentActivity.showProgress();
        presenter.requestTelrAuthKey(buildCheckoutRequest());

    }

    /**
     * Called on every onResume for TELR. No event and no pending Telr launch means an ordinary
     * resume, and nothing happens. No event after a launch is logged as cancelled and shown as a
     * failure. A "SUCCESS" event is wrapped in an Intent and goes through handleTelrResult. Any
     * other event result is logged as a failure. An event is processed even when no launch is
     * pending.
     */
    private void handleTelrReturn() {
        if (pendingEvent == null) {
            if (!awaitingTelrReturn) {
                return;
            }
            logPaymentFailure(cancelledStatus, PaymentGateway.TELR.toString());
            showFailureDialog();
        } else {
            // The match is exact and case-sensitive, so only "SUCCESS" counts as success.
            if (pendingEvent.result.equals("SUCCESS")) {
                // Builds an Intent with the same extras the gateway activities return, so
                // handleTelrResult can read it like an activity result.
                Intent data = new Intent();
                data.putExtra("TRANSACTION_ID", pendingEvent.transactionId);
                data.putExtra("TRANSACTION_RESULT", pendingEvent.result);
                handleTelrResult(data, PaymentGateway.TELR);
            } else {
                logPaymentFailure(failureStatus, PaymentGateway.TELR.toString());
                showFailureDialog();
            }
            // Both pieces of state are reset, so the same outcome is not handled again on the next
            // resume.
            pendingEvent = null;
        }
        awaitingTelrReturn = false;
    }

    /**
     * Dismisses progress and shows a stored alert titled with the screen name. Unlike the success
     * and failure dialogs, it never finishes the activity.
     */
    private void showErrorMessage(String message) {
        paymentActivity.dismissProgress();
        MGDUtils.showStoredAlert(paymentActivity, paymentModel.getScreenName(), message);
    }

    /**
     * Receipt dialog for the redirect-style gateways. Any status other than "FAILED" is treated as
     * success. The whole body is inside a try block, so an exception, for example from getString
     * on a detached fragment, is only logged under "KNETTransactionPopup" and no dialog appears.
     */
    private void showKnetResult(String transactionStatus, String transactionId, String bankTransactionId, String paymentId) {
        try {
            paymentActivity.dismissProgress();
            String transactionMessage = getString(R.string.transaction_success);
            String event = "Payment_Success";
            if (transactionStatus.equals("FAILED")) {
                transactionMessage = getString(R.string.transaction_failed);
                event = "Payment_Failure";
            }
            if (paymentModel.getPaymentType() == PaymentKind.ADVANCE_PAYMENT) {
                // The analytics category is "advance" or "scheme" from PaymentKind, and the label
                // is the gateway's enum name.
                AnalyticsHelper.logPayment(getActivity(), event, "advance", paymentModel.getPaymentSDK().toString());
            } else {
                AnalyticsHelper.logPayment(getActivity(), event, "scheme", paymentModel.getPaymentSDK().toString());
            }
            Bundle bundleDialog = new Bundle();
            CustomAlertKNETPayment customAlert = new CustomAlertKNETPayment(getActivity());
            customAlert.setDismissListener(() -> onAdvancePopupDismissed(transactionStatus));
            // Comparing the chosen message is the same as checking for a non-"FAILED" status. Only
            // a successful receipt sets the "Rating" preference, and it does so when the dialog is
            // built, not when it is dismissed.
            if (transactionMessage.equalsIgnoreCase(getString(R.string.transaction_success))) {
                PreferenceStore.getInstance(context).putString("Rating", "true");
            }
            bundleDialog.putString("alertTitle", paymentModel.getScreenName());
            bundleDialog.putString("alertText", transactionMessage);
            bundleDialog.putString("TRANSACTION_ID", transactionId);
            bundleDialog.putString("BANK_TRANSACTION_ID", bankTransactionId);
            // Amount and currency are joined with a space. An amount of "250" with currency type
            // "QAR" shows as "250 QAR".
            bundleDialog.putString("PAYMENT_AMOUNT", paymentModel.getPaymentAmount() + " " + paymentModel.getCurrencyType());
            bundleDialog.putString("PAYMENT_ID", paymentId);
            bundleDialog.putString("PAYMENT_DATE_TIME", MGDUtils.formatTodayByPattern(DateFormatPattern.DD_MM_YYYY));
            customAlert.populate(bundleDialog);
            customAlert.show();
        } catch (Exception exception) {
            Log.d("KNETTransactionPopup", exception.toString());
        }
    }

    /**
     * Unlike the other dialog helpers here, this one checks paymentActivity for null, so a network
     * loss before initialize shows nothing.
     */
    private void onGenericError() {
        if (paymentActivity != null) {
            paymentActivity.dismissProgress();
            MGDUtils.showNoInternetAlert(paymentActivity);
        }
    }

    /**
     * Logs failure analytics and shows the failed-transaction alert. On dismissal only non-advance
     * payments finish the activity, so an advance payer stays on the screen.
     */
    private void showFailureDialog() {
        paymentActivity.dismissProgress();
        if (paymentModel.getPaymentType() == PaymentKind.ADVANCE_PAYMENT) {
            AnalyticsHelper.logPayment(getActivity(), "Payment_Failure", "advance", paymentModel.getPaymentSDK().toString());
        } else {
            AnalyticsHelper.logPayment(getActivity(), "Payment_Failure", "scheme", paymentModel.getPaymentSDK().toString());
        }
        MGDUtils.showAlertWithListener(getActivity(), new CustomAlert.DismissListener() {
                    @Override
                    public void onDismiss() {
                        finishPayment(paymentModel.getPaymentType() != PaymentKind.ADVANCE_PAYMENT);
                    }
                }
                , paymentModel.getScreenName(), getString(R.string.transaction_failed));
    }

    /**
     * Uses context rather than paymentActivity and does not touch progress. Both callers dismiss
     * it first.
     */
    private void showInitiateFailure() {
        String message = context.getString(R.string.payment_initiate_failure);
        MGDUtils.showStoredAlert(context, paymentModel.getScreenName(), message);
    }

    /**
     * Logs success analytics and shows the success alert. Its dismissal finishes the activity and
     * then sets "Rating". Activity.finish only schedules the finish, so the preference write still
     * runs.
     */
    private void showSuccessDialog() {
        paymentActivity.dismissProgress();
        if (paymentModel.getPaymentType() == PaymentKind.ADVANCE_PAYMENT) {
            AnalyticsHelper.logPayment(getActivity(), "Payment_Success", "advance", paymentModel.getPaymentSDK().toString());
        } else {
            AnalyticsHelper.logPayment(getActivity(), "Payment_Success", "scheme", paymentModel.getPaymentSDK().toString());
        }
        MGDUtils.showAlertWithListener(getActivity(), new CustomAlert.DismissListener() {
            @Override
            public void onDismiss() {
                finishPayment(true);
                PreferenceStore.getInstance(context).putString("Rating", "true");
            }
        }, paymentModel.getScreenName(), getString(R.string.transaction_success));
    }

    /**
     * A missing transaction id means nothing is reported. When one is present, it is copied into
     * the report and removed from preferences before sending, so each stored transaction is
     * reported at most once. The presenter gets no view, so the report's outcome is never shown.
     */
    private void logPaymentFailure(String reason, String paymentGateWayName) {
        String transactionId = PreferenceStore.getInstance(context).getString("payment transaction id");
        if (transactionId == null) {
            return;
        }
        PaymentCheckoutFailureModel requestModel = new PaymentCheckoutFailureModel();
        requestModel.setTransactionId(PreferenceStore.getInstance(context).getString("payment transaction id"));
        PreferenceStore.getInstance(context).remove("payment transaction id");
        requestModel.setCustomerId(PreferenceStore.getInstance(context).getString("Customer ID"));
        requestModel.setPaymentGateway(paymentGateWayName);
        requestModel.setReason(reason);
        new PaymentFailurePresenter(context).reportPaymentFailure(requestModel);
    }

    /**
     * Called from each onResume and paired with the unregister in onPause. Losing the default
     * network at any moment while resumed leads to onGenericError. A network becoming available
     * does nothing.
     */
    private void registerNetworkCallback() {
        ConnectivityManager manager = requireContext().getSystemService(ConnectivityManager.class);
        manager.getActiveNetwork();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
            }

            @Override
            public void onLost(Network network) {
                onGenericError();
            }
        };
        manager.registerDefaultNetworkCallback(networkCallback);
    }

    /**
     * Shows progress and asks the backend whether payments are available, sending the session
     * token, customer id and country code. Success dismisses the progress and calls
     * startPaymentActivity. A message always shows the fixed service-failure text, not the
     * server's text.
     */
    private void checkServiceStatus() {
        ServiceStatusPresenter presenter = new ServiceStatusPresenter(new ResponseView() {

            @Override
            public void showMessage(String message) {
                paymentActivity.dismissProgress();
                showErrorMessage(getString(R.string.payment_service_failure_message));
            }

            @Override
            public void showResponse(BaseResponseModel data) {
                paymentActivity.dismissProgress();
                startPaymentActivity();
            }

            @Override
            public void hideLoading() {
                onGenericError();
            }
        }, context);
        paymentActivity.showProgress();
        ServiceStatusRequestModel statusModel = new ServiceStatusRequestModel(
                PreferenceStore.getInstance(context).getString("Session Token"),
                PreferenceStore.getInstance(context).getString("Customer ID"),
                paymentModel.getPaymentMode().equals("scheme") ? ((SchemePaymentActivity) paymentActivity).countryCode : AppHelper.manageData.getPurchaseCountryCode());
        presenter.checkServiceStatus(statusModel);
    }

    /**
     * Does nothing when shouldFinish is false or the fragment is detached. For an advance payment
     * it stores a SuccessDataModel as JSON under "success_data_customer" before the host activity
     * finishes.
     */
    private void finishPayment(boolean shouldFinish) {
        if (getActivity() != null && shouldFinish) {
            if (paymentModel.getPaymentType() == PaymentKind.ADVANCE_PAYMENT) {
                PreferenceStore.getInstance(paymentActivity).putString("success_data_customer", MGDUtils.getGson()
                        .toJson(new SuccessDataModel(true, AppHelper.getCustomerRequest().getCustomerId())));
            }
            getActivity().finish();
        }
    }

    /**
     * PAYU's last step. It fills the model's hash request parameters using the same
     * scheme-versus-advance choices as buildCheckoutRequest, puts the transaction id into the
     * product info, and asks for a hash. The success callback dismisses progress but does not
     * start any activity.
     */
    private void startHashRequest() {
        paymentModel.getHashRequestParams().setPaymentMode(paymentModel.getPaymentMode());
        paymentModel.getHashRequestParams().setAmount(paymentModel.getPaymentAmount());
        // Each ternary on "scheme" picks the scheme data (paymentModel and preferences) or the
        // advance-purchase data kept in AppHelper. The advance side needs AppHelper's selected
        // plan, customer request and manage data to be set.
        paymentModel.getHashRequestParams().setStoreId(paymentModel.getPaymentMode().equals("scheme") ? paymentModel.getStoreId() : AppHelper.manageData.getStoreId());
        paymentModel.getHashRequestParams().setIdentifier(paymentModel.getIdentifier());
        paymentModel.getHashRequestParams().setPhoneNumber(paymentModel.getPhoneNumber());
        paymentModel.getHashRequestParams().setTransactionId(paymentModel.getTransactionIdForPayu());
        paymentModel.getHashRequestParams().setCustomerId(PreferenceStore.getInstance(context).getString("Customer ID"));
        paymentModel.getHashRequestParams().setTypeId(paymentModel.getPaymentMode().equals("scheme") ? paymentModel.getTypeIdIdentifier() : AppHelper.getSelectedPlan().getTypeId());
        paymentModel.getHashRequestParams().setEmail(paymentModel.getPaymentMode().equals("scheme") ? paymentModel.getEmail() :
                AppHelper.getCustomerRequest().getEmail());
        paymentModel.getHashRequestParams().setCountryCode(paymentModel.getPaymentMode().equals("scheme") ?
                PreferenceStore.getInstance(context).getString("Country Name Code") : AppHelper.manageData.getPurchaseCountryCode());
        paymentModel.getHashRequestParams().setMgdCustomerId(paymentModel.getPaymentMode().equals("scheme") ? PreferenceStore.getInstance(context).getString("mgd customer id") : "");

        paymentModel.getHashRequestParams().setFirstName(paymentModel.getPaymentMode().equals("scheme") ? "" : AppHelper.getCustomerName());
        // Three decimals, so 1.5 becomes "1.500". No Locale is passed, so the device locale sets
        // the decimal separator. buildAdvanceRequest uses Locale.US instead.
        paymentModel.getHashRequestParams().setQuantity(paymentModel.getPaymentMode().equals("scheme") ? "" : String.format("%.3f", AppHelper.getManageData().getQuantity()));
        paymentModel.getHashRequestParams().setGoldRate(paymentModel.getPaymentMode().equals("scheme") ? "" : paymentModel.getGoldRateToday());
        // The condition is reversed compared with its neighbours, but the result is the same:
        // scheme mode gets "", other modes get the formatted plan validity.
        paymentModel.getHashRequestParams().setValidityDate(!paymentModel.getPaymentMode().equals("scheme") ? AppHelper.formatValidityDate(AppHelper.getSelectedPlan().getValidity()) : "");
        // Product info must be non-null here, because contains is called on it directly.
        String productInfo = paymentModel.getHashRequestParams().getProductInfo();
        // Substitute the PayU transaction id into the product info placeholder
        if (productInfo.contains("TRANSACTION_ID"))
            productInfo = productInfo.replace("TRANSACTION_ID", paymentModel.getTransactionIdForPayu());
        paymentModel.getHashRequestParams().setProductInfo(productInfo);
        // Success only dismisses progress. Errors show the server message, and hideLoading becomes
        // the no-internet alert.
        GenerateHashPresenter presenter = new GenerateHashPresenter(context, new HashKeyView() {
            @Override
            public void showHashKey(HashKeyDataModel model) {
                if (getActivity() != null) {
                    model.getHashes();
                }
                paymentActivity.dismissProgress();
            }

            @Override
            public void showMessage(String message) {
                showErrorMessage(message);
            }

            @Override
            public void hideLoading() {
                onGenericError();
            }
        });
        presenter.generateHash(paymentModel.getHashRequestParams());
    }

    /**
     * Public entry point, to be called after initialize. The first call hides the keyboard, which
     * needs context to be an Activity because of the cast, and registers with EventBus so Telr
     * events reach onMessageEvent. The registered flag stops a second register, which EventBus
     * would reject with an exception.
     */
    public void startPayment() {
        if (!registered) {
            MGDUtils.hideKeyboard((Activity) context);
            EventBus.getDefault().register(this);
            markRegistered();
        }
        // Only PAYU needs a transaction id before the service check. Every other gateway goes
        // straight to checkServiceStatus.
        if (paymentModel.getPaymentSDK() == PaymentGateway.PAYU) {
            startPayuPayment();
        }
        else {
            checkServiceStatus();
        }
    }


    /**
     * Sets awaitingTelrReturn before opening the web view, so the next onResume treats the return
     * as the end of this attempt. It uses startActivity, not for-result, so the outcome arrives
     * only as a TelrEvent.
     */
    public void launchTelrWebview(TelrUserModel userModel) {
        awaitingTelrReturn = true;
        Intent objIntent = new Intent(getActivity(), WebviewActivity.class);
        MobileRequest mobileRequest = buildTelrRequest(userModel);
        objIntent.putExtra("com.telr.mobile.sdk.MESSAGE", mobileRequest);
        // The success and failure screens are passed as fully qualified class-name strings, so
        // renaming those classes would not be caught at compile time.
        objIntent.putExtra("successClass", "caltelin.qburst.com.caltelin.activities.telrGateway.TelrSuccessActivity");
        objIntent.putExtra("failedClass", "caltelin.qburst.com.caltelin.activities.telrGateway.TelrFailedActivity");
        // The security flag is read from AppConfig each time the web view starts.
        objIntent.putExtra("securityEnabled", AppConfig.securityEnabled);
        startActivity(objIntent);
    }


    /**
     * Stores references only, nothing is copied. Must run before startPayment, and before any
     * onResume that should handle a Telr return, because onResume skips that step while
     * paymentModel is null.
     */
    public void initialize(Context context, CommonActivity paymentActivity, OnlinePaymentModel paymentModel) {
        this.context = context;
        this.paymentActivity = paymentActivity;
        this.paymentModel = paymentModel;
    }

    /**
     * Sets the flag that startPayment checks, so EventBus registration is not repeated.
     */
    public void markRegistered() {
        registered = true;
    }

    /**
     * Full-screen dialog with a transparent background for picking a card type. Proceed with debit
     * starts QatarDebitCardPaymentActivity with code 2576, which is handled as QPAY through
     * handleRedirectResult. Credit starts QatarPaymentActivity with code 2256, which is handled as
     * MPGS through handleMpgsResult.
     */
    public void showQatarCardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setCancelable(false);
        final View dialogView = getLayoutInflater().inflate(R.layout.fragment_card_selection_qatar, null);
        builder.setView(dialogView);
        final AlertDialog alert = builder.create();
        // The dialog's own setCancelable(true) comes after the builder's false and takes
        // precedence, so the back key can close the dialog.
        alert.setCancelable(true);
        alert.show();
        Window window = alert.getWindow();
        // getWindow can return null, and the layout and background are only changed when a window
        // exists.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        Button btnProceed = dialogView.findViewById(R.id.advance_link_account_proceed);
        RelativeLayout relativeLayout = dialogView.findViewById(R.id.rootview);
        ImageButton imageButtonClose = dialogView.findViewById(R.id.close);
        RadioButton debitCardRadio = dialogView.findViewById(R.id.debit_card);
        RadioButton creditCardRadio = dialogView.findViewById(R.id.credit_card);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radio_card_type);
        FontTextView headetTv = dialogView.findViewById(R.id.fragment_header);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Card selection is handled in onQatarCardTypeChanged, which enables proceed once debit or
        // credit is picked.
        radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> onQatarCardTypeChanged(btnProceed, radioGroup1, checkedId));

        btnProceed.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                imm.hideSoftInputFromWindow(btnProceed.getWindowToken(), 0);
                if (debitSelected) {
                    Intent intent = new Intent(getActivity(), QatarDebitCardPaymentActivity.class);
                    intent.putExtra("Checkout session request", buildCheckoutRequest());
                    intent.putExtra("Screen name", paymentModel.getScreenName());
                    startActivityForResult(intent, 2576);
                    // The flag is cleared right after launch, so reopening the dialog needs a new
                    // choice.
                    debitSelected = false;
                } else if (creditSelected) {
                    Intent intent = new Intent(getActivity(), QatarPaymentActivity.class);
                    intent.putExtra("Checkout session request", buildCheckoutRequest());
                    intent.putExtra("Screen name", paymentModel.getScreenName());
                    startActivityForResult(intent, 2256);
                    creditSelected = false;
                } else {
                    btnProceed.setEnabled(false);
                    btnProceed.setAlpha(0.5f);
                    return;

                }
                alert.dismiss();

            }
        });
        // Closing clears both choices so that no stale choice carries into a later opening.
        imageButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MGDUtils.hideKeyboard(getActivity());
                debitSelected = creditSelected = false;
                alert.dismiss();

            }
        });
        // Tapping the background hides the keyboard and moves focus to the header.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(relativeLayout.getWindowToken(), 0);
                headetTv.requestFocus();

            }
        });
    }

    /**
     * Same layout and behaviour as the Qatar dialog. Debit starts BenefitPaymentActivity with code
     * 4488, handled as BENEFIT through handleRedirectResult. Credit reuses QatarPaymentActivity
     * with code 2256, so its result is handled under the MPGS gateway.
     */
    public void showBenefitCardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setCancelable(false);
        final View dialogView = getLayoutInflater().inflate(R.layout.fragment_card_selection_qatar, null);
        builder.setView(dialogView);
        final AlertDialog alert = builder.create();
        alert.setCancelable(true);
        alert.show();
        Window window = alert.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        Button btnProceed = dialogView.findViewById(R.id.advance_link_account_proceed);
        RelativeLayout relativeLayout = dialogView.findViewById(R.id.rootview);
        ImageButton imageButtonClose = dialogView.findViewById(R.id.close);
        RadioButton debitCardRadio = dialogView.findViewById(R.id.debit_card);
        RadioButton creditCardRadio = dialogView.findViewById(R.id.credit_card);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radio_card_type);
        FontTextView headerTv = dialogView.findViewById(R.id.fragment_header);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> onBenefitCardTypeChanged(btnProceed, radioGroup1, checkedId));

        btnProceed.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                imm.hideSoftInputFromWindow(btnProceed.getWindowToken(), 0);

                if (debitSelected) {
                    Intent intent = new Intent(getActivity(), BenefitPaymentActivity.class);
                    intent.putExtra("Screen name", paymentModel.getScreenName());
                    intent.putExtra("Checkout session request", buildCheckoutRequest());
                    startActivityForResult(intent, 4488);
                    debitSelected = false;
                } else if (creditSelected) {
                    Intent intent = new Intent(getActivity(), QatarPaymentActivity.class);
                    intent.putExtra("Checkout session request", buildCheckoutRequest());
                    intent.putExtra("Screen name", paymentModel.getScreenName());
                    startActivityForResult(intent, 2256);
                    creditSelected = false;
                } else {
                    btnProceed.setEnabled(false);
                    btnProceed.setAlpha(0.5f);
                    return;

                }
                alert.dismiss();

            }
        });
        imageButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MGDUtils.hideKeyboard(getActivity());
                debitSelected = creditSelected = false;
                alert.dismiss();

            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(relativeLayout.getWindowToken(), 0);
                headerTv.requestFocus();

            }
        });


    }

    /**
     * Reached only for RAZORPAY results with RESULT_FIRST_USER. A non-empty ERROR_MSG is shown,
     * and dismissing it finishes the activity. A null or empty message shows nothing and logs no
     * failure.
     */
    public void handleErrorResult(Intent data, PaymentGateway paymentGateway) {
        String errorMessage = data.getStringExtra("ERROR_MSG");
        if (errorMessage != null && !errorMessage.isEmpty()) {
            MGDUtils.showAlertWithListener(getActivity(), new CustomAlert.DismissListener() {
                        @Override
                        public void onDismiss() {
                            finishPayment(true);
                        }
                    }
                    , paymentModel.getScreenName(), errorMessage);
        }
    }

    // A result with data and RESULT_CANCELED is logged as a failure; any other non-OK result as cancelled
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent requestedIntent) {
        // Each request code matches one launch in startPaymentActivity or the card dialogs. An
        // unknown code is ignored. Apart from 6677, every case has the same three branches and
        // differs only in the handler and gateway name.
        switch (requestCode) {
            case 2256:
                if (isResultOk(requestedIntent, resultCode))
                    handleMpgsResult(requestedIntent, PaymentGateway.MPGS);
                else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.MPGS.toString());
                    showFailureDialog();
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.MPGS.toString());
                    showFailureDialog();
                }
                break;
            case 2576:
                if (isResultOk(requestedIntent, resultCode))
                    handleRedirectResult(requestedIntent, PaymentGateway.QPAY);
                else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.QPAY.toString());

                    showFailureDialog();
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.QPAY.toString());
                    showFailureDialog();
                }
                break;
            case 3366:
                if (isResultOk(requestedIntent, resultCode))
                    handleRedirectResult(requestedIntent, PaymentGateway.KNET);
                else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.KNET.toString());
                    showFailureDialog();
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.KNET.toString());
                    showFailureDialog();

                }
                break;
            case 2854:
                if (isResultOk(requestedIntent, resultCode))
                    handleRedirectResult(requestedIntent, PaymentGateway.MONERIS);
                else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.MONERIS.toString());
                    showFailureDialog();
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.MONERIS.toString());
                    showFailureDialog();
                }
                break;
            case 4488:
                if (isResultOk(requestedIntent, resultCode))
                    handleRedirectResult(requestedIntent, PaymentGateway.BENEFIT);
                else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.BENEFIT.toString());
                    showFailureDialog();
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.BENEFIT.toString());
                    showFailureDialog();
                }
                break;
            case 5534:
                if (isResultOk(requestedIntent, resultCode))
                    handleRedirectResult(requestedIntent, PaymentGateway.POWERBOARD);
                else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.POWERBOARD.toString());
                    showFailureDialog();
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.POWERBOARD.toString());
                    showFailureDialog();
                }
                break;
            case 6688:
                if (isResultOk(requestedIntent, resultCode))
                    handleRedirectResult(requestedIntent, PaymentGateway.BARCLAYCARD);
                else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.BARCLAYCARD.toString());
                    showFailureDialog();
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.BARCLAYCARD.toString());
                    showFailureDialog();
                }
                break;
            case 4466:
                if (isResultOk(requestedIntent, resultCode))
                    handleSmartPayResult(requestedIntent, PaymentGateway.SMARTPAY);
                else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.SMARTPAY.toString());
                    showFailureDialog();
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.SMARTPAY.toString());

                    showFailureDialog();
                }
                break;
            case 4455:
                if (isResultOk(requestedIntent, resultCode))
                    handleS2bResult(requestedIntent, PaymentGateway.S2BPAY);
                else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.S2BPAY.toString());
                    showFailureDialog();
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.S2BPAY.toString());
                    showFailureDialog();
                }
                break;
            case 6677:
                // A RAZORPAY return with RESULT_OK still carries its own result. A null or empty
                // result becomes "FAILED". "FAILED" or "CANCEL" is shown as a failure and logged
                // as cancelled, and anything else is confirmed through handleSmartPayResult.
                if (isResultOk(requestedIntent, resultCode)) {
                    String result = requestedIntent.getStringExtra("TRANSACTION_RESULT");
                    if (!MGDUtils.isNotEmpty(result)) {
                        result = "FAILED";
                    }
                    if (result.equals("FAILED") || result.equals("CANCEL")) {
                        showFailureDialog();
                        logPaymentFailure(cancelledStatus, PaymentGateway.RAZORPAY.toString());
                    } else {
                        handleSmartPayResult(requestedIntent, PaymentGateway.RAZORPAY);
                    }
                } else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.RAZORPAY.toString());
                    showFailureDialog();
                } else if (isResultFirstUser(requestedIntent, resultCode)) {
                    handleErrorResult(requestedIntent, PaymentGateway.RAZORPAY);
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.RAZORPAY.toString());
                    showFailureDialog();
                }
                break;
            case 1100:
                if (isResultOk(requestedIntent, resultCode))
                    handleAuthorizeNetResult(requestedIntent, PaymentGateway.AUTHORIZE);
                else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.AUTHORIZE.toString());
                    showFailureDialog();
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.AUTHORIZE.toString());
                    showFailureDialog();
                }
                break;
            case 2255:
                if (isResultOk(requestedIntent, resultCode))
                    handleMpgsResult(requestedIntent, PaymentGateway.DOHA);
                else if (isResultCanceled(requestedIntent, resultCode)) {
                    logPaymentFailure(failureStatus, PaymentGateway.DOHA.toString());
                    showFailureDialog();
                } else {
                    logPaymentFailure(cancelledStatus, PaymentGateway.DOHA.toString());
                    showFailureDialog();
                }
                break;
        }
    }

    /**
     * Delivered on the main thread and only stored. The registration lasts until onDestroy, so an
     * event can arrive while the Telr screen covers the fragment. handleTelrReturn acts on it at
     * the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TelrEvent event) {
        pendingEvent = event;
    }

    /**
     * Registers the network callback on every resume. The Telr check also needs paymentModel,
     * because onResume can run before initialize.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerNetworkCallback();
        if (paymentModel != null && paymentModel.getPaymentSDK() == PaymentGateway.TELR) {
            handleTelrReturn();
        }
    }

    /**
     * Unregisters the callback registered in onResume and nulls the field. Unregistering a
     * callback that is not registered would throw IllegalArgumentException.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (networkCallback != null) {
            requireContext().getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Unregisters from EventBus only if startPayment registered, then resets the flag.
     */
    @Override
    public void onDestroy() {
        if (registered) {
            EventBus.getDefault().unregister(this);
            registered = false;
        }
        super.onDestroy();
    }

    /**
     * Confirms an AUTHORIZE payment. The result string is not checked here; only the backend
     * decides. Parameter positions are crossed, so the advance request gets gatewayReference =
     * TRANSACTION_ID and otherReference = PAYMENT_ID. The verify request gets otherReference =
     * TRANSACTION_ID, paymentId = PAYMENT_ID and gatewayReference = TRANSACTION_ID.
     */
    public void handleAuthorizeNetResult(Intent data, PaymentGateway gateWay) {
        String result = data.getStringExtra("TRANSACTION_RESULT");
        String otherReference = data.getStringExtra("TRANSACTION_ID");
        String gateWayReference = data.getStringExtra("PAYMENT_ID");
        String transactionId = data.getStringExtra("TRANSACTION_ID");
        if (paymentModel.getPaymentType() == PaymentKind.ADVANCE_PAYMENT) {
            // Advance callbacks: a server response shows the success alert, and a message shows
            // the error alert. Both dismiss progress through those helpers.
            AdvancePaymentPresenter advancePaymentPresenter = new AdvancePaymentPresenter(context, new BaseResponseView() {
                @Override
                public void showResponse(BaseResponseModel data) {
                    showSuccessDialog();
                }

                @Override
                public void showMessage(String message) {
                    showErrorMessage(message);
                }

                @Override
                public void hideLoading() {
                    onGenericError();
                }

            });
            paymentActivity.showProgress();
            advancePaymentPresenter.submitAdvancePayment(
                    buildAdvanceRequest(gateWay.toString(), paymentModel.getPaymentAmount(), otherReference, gateWayReference, transactionId));
        } else {
            // A scheme payment is verified by hash. showResult shows only its first argument.
            VerifyHashPresenter presenter = new VerifyHashPresenter(new ResponseMessageView() {
                @Override
                public void showResult(String error, String errorMessage) {
                    showErrorMessage(error);
                }

                @Override
                public void hideLoading() {
                    onGenericError();
                }

                @Override
                public void showResponse(BaseResponseModel model, String message) {
                    showSuccessDialog();
                }
            }, context);
            paymentActivity.showProgress();
            presenter.verifyHash(buildVerifyHashRequest(gateWay.toString(), result, transactionId, gateWayReference, otherReference));
        }
    }

    /**
     * Used for MPGS, DOHA, and the credit option of the Benefit dialog. All three references come
     * from the single TRANSACTION_ID extra, so the argument order below cannot mix them up. The
     * result is sent only with the hash verification.
     */
    public void handleMpgsResult(Intent data, PaymentGateway gateWay) {
        String transactionId = data.getStringExtra("TRANSACTION_ID");
        String result = data.getStringExtra("TRANSACTION_RESULT");
        String otherReference = data.getStringExtra("TRANSACTION_ID");
        String gateWayReference = data.getStringExtra("TRANSACTION_ID");
        if (paymentModel.getPaymentType() == PaymentKind.ADVANCE_PAYMENT) {
            AdvancePaymentPresenter advancePaymentPresenter = new AdvancePaymentPresenter(context, new BaseResponseView() {
                @Override
                public void showResponse(BaseResponseModel data) {
                    showSuccessDialog();
                }

                @Override
                public void showMessage(String message) {
                    showErrorMessage(message);
                }

                @Override
                public void hideLoading() {
                    onGenericError();
                }

            });
            paymentActivity.showProgress();
            advancePaymentPresenter.submitAdvancePayment(buildAdvanceRequest(gateWay.toString(), paymentModel.getPaymentAmount(), transactionId, otherReference, gateWayReference));
        } else {
            VerifyHashPresenter presenter = new VerifyHashPresenter(new ResponseMessageView() {
                @Override
                public void showResult(String error, String errorMessage) {
                    showErrorMessage(error);
                }

                @Override
                public void hideLoading() {
                    onGenericError();
                }

                @Override
                public void showResponse(BaseResponseModel model, String message) {
                    showSuccessDialog();
                }
            }, context);
            paymentActivity.showProgress();
            presenter.verifyHash(buildVerifyHashRequest(gateWay.toString(), result, gateWayReference, otherReference, transactionId));
        }
    }

    /**
     * Handles QPAY, KNET, MONERIS, BENEFIT, POWERBOARD and BARCLAYCARD. A null or empty result
     * counts as "FAILED". "FAILED" or "CANCEL" shows a failed receipt right away, with no backend
     * call and no failure report. Otherwise the backend submission or verification decides which
     * receipt appears.
     */
    public void handleRedirectResult(Intent data, PaymentGateway gateWay) {
        String result = data.getStringExtra("TRANSACTION_RESULT");
        String gateWayReference = data.getStringExtra("BANK_TRANSACTION_ID");
        String otherReference = data.getStringExtra("TRANSACTION_OTHER_REFERENCE");
        String transactionId = data.getStringExtra("TRANSACTION_GATEWAY_REFERENCE");
        if (!MGDUtils.isNotEmpty(result)) {
            result = "FAILED";
        }
        if (result.equals("FAILED") || result.equals("CANCEL")) {
            // On this path the receipt gets TRANSACTION_GATEWAY_REFERENCE as its transaction id,
            // BANK_TRANSACTION_ID as its bank id, and TRANSACTION_OTHER_REFERENCE as its payment
            // id.
            showKnetResult("FAILED", transactionId, gateWayReference, otherReference);
        } else {
            if (paymentModel.getPaymentType() == PaymentKind.ADVANCE_PAYMENT) {
                AdvancePaymentPresenter advancePaymentPresenter = new AdvancePaymentPresenter(context, new BaseResponseView() {
                    @Override
                    public void showResponse(BaseResponseModel data) {
                        showKnetResult("SUCCESS", gateWayReference, otherReference, transactionId);
                    }

                    @Override
                    public void showMessage(String message) {
                        // The backend rejecting an advance payment shows a "FAILED" receipt. When
                        // it closes, onAdvancePopupDismissed keeps the screen open.
                        showKnetResult("FAILED", gateWayReference, otherReference, transactionId);
                    }

                    @Override
                    public void hideLoading() {
                        onGenericError();
                    }

                });
                paymentActivity.showProgress();
                // By parameter position, the advance request gets gatewayReference =
                // TRANSACTION_GATEWAY_REFERENCE, otherReference = TRANSACTION_OTHER_REFERENCE and
                // transactionId = BANK_TRANSACTION_ID.
                advancePaymentPresenter.submitAdvancePayment(
                        buildAdvanceRequest(gateWay.toString(), paymentModel.getPaymentAmount(), transactionId, otherReference, gateWayReference));
            } else {
                VerifyHashPresenter presenter = new VerifyHashPresenter(new ResponseMessageView() {
                    @Override
                    public void showResult(String error, String errorMessage) {
                        showKnetResult("FAILED", gateWayReference, otherReference, transactionId);
                    }

                    @Override
                    public void hideLoading() {
                        onGenericError();
                    }

                    @Override
                    public void showResponse(BaseResponseModel model, String message) {
                        showKnetResult("SUCCESS", gateWayReference, otherReference, transactionId);
                    }
                }, context);
                paymentActivity.showProgress();
                presenter.verifyHash(buildVerifyHashRequest(gateWay.toString(), result, transactionId, otherReference, gateWayReference));
            }
        }

    }

    /**
     * Shared by SMARTPAY and the successful RAZORPAY path. An empty result counts as "FAILED".
     * "FAILED" or "CANCEL" shows the failure alert without calling logPaymentFailure. Any other
     * result is sent to the backend, with TRANSACTION_GATEWAY_REFERENCE passed in the
     * gateway-reference position.
     */
    public void handleSmartPayResult(Intent data, PaymentGateway gateWay) {
        String result = data.getStringExtra("TRANSACTION_RESULT");
        String transactionId = data.getStringExtra("TRANSACTION_ID");
        String otherReference = data.getStringExtra("TRANSACTION_OTHER_REFERENCE");
        String gateWayReference = data.getStringExtra("TRANSACTION_GATEWAY_REFERENCE");
        if (!MGDUtils.isNotEmpty(result)) {
            result = "FAILED";
        }

        if (result.equals("FAILED") || result.equals("CANCEL")) {
            showFailureDialog();
        } else {
            if (paymentModel.getPaymentType() == PaymentKind.ADVANCE_PAYMENT) {
                paymentActivity.showProgress();
                AdvancePaymentPresenter presenter = new AdvancePaymentPresenter(context, new BaseResponseView() {
                    @Override
                    public void showResponse(BaseResponseModel data) {
                        showSuccessDialog();
                    }

                    @Override
                    public void showMessage(String message) {
                        showErrorMessage(message);
                    }

                    @Override
                    public void hideLoading() {
                        onGenericError();
                    }

                });
                presenter.submitAdvancePayment(buildAdvanceRequest(gateWay.toString(), paymentModel.getPaymentAmount(), gateWayReference, otherReference, transactionId));
            } else {
                VerifyHashPresenter presenter = new VerifyHashPresenter(new ResponseMessageView() {
                    @Override
                    public void showResult(String error, String errorMessage) {
                        showErrorMessage(error);
                    }

                    @Override
                    public void hideLoading() {
                        onGenericError();
                    }

                    @Override
                    public void showResponse(BaseResponseModel model, String message) {
                        showSuccessDialog();
                    }
                }, context);
                paymentActivity.showProgress();
                presenter.verifyHash(buildVerifyHashRequest(gateWay.toString(), result, gateWayReference, otherReference, transactionId));
            }
        }
    }

    /**
     * S2BPAY's result is never sent to the backend. "API ERROR" is checked first, ignoring case,
     * and shows a fixed error message. An empty result becomes "FAILED" and shows the failure
     * alert. Any other value, such as "SUCCESS", shows the success alert.
     */
    public void handleS2bResult(Intent data, PaymentGateway gateWay) {
        String result = data.getStringExtra("TRANSACTION_RESULT");
        if (!MGDUtils.isNotEmpty(result)) {
            result = "FAILED";
        }
        if (result.equalsIgnoreCase("API ERROR")) {
            showErrorMessage("Sorry, an unexpected error occurred. Please try again later");
        } else if (result.equals("FAILED") || result.equals("CANCEL")) {
            showFailureDialog();
        } else {
            showSuccessDialog();
        }
    }

    /**
     * Reached only from handleTelrReturn with a "SUCCESS" event. The other reference is the cart
     * id stored when the auth key arrived, and the event's transaction id is used as both
     * transaction id and gateway reference.
     */
    public void handleTelrResult(Intent data, PaymentGateway gateWay) {
        String result = data.getStringExtra("TRANSACTION_RESULT");
        String otherReference = paymentModel.getCartId();
        String transactionId = data.getStringExtra("TRANSACTION_ID");
        String gateWayReference = data.getStringExtra("TRANSACTION_ID");
        if (paymentModel.getPaymentType() == PaymentKind.ADVANCE_PAYMENT) {
            AdvancePaymentPresenter advancePaymentPresenter = new AdvancePaymentPresenter(context, new BaseResponseView() {
                @Override
                public void showResponse(BaseResponseModel data) {
                    paymentActivity.dismissProgress();
                    showSuccessDialog();
                }

                @Override
                public void showMessage(String message) {
                    paymentActivity.dismissProgress();
                    showErrorMessage(message);
                    // showErrorMessage logs no analytics, so the advance failure is logged here to
                    // match the other failure paths.
                    AnalyticsHelper.logPayment(getActivity(), "Payment_Failure", "advance", paymentModel.getPaymentSDK().toString());

                }

                @Override
                public void hideLoading() {
                    onGenericError();
                }

            });
            paymentActivity.showProgress();
            advancePaymentPresenter.submitAdvancePayment(
                    buildAdvanceRequest(gateWay.toString(), paymentModel.getPaymentAmount(), transactionId, otherReference, gateWayReference));
        } else {
            VerifyHashPresenter presenter = new VerifyHashPresenter(new ResponseMessageView() {
                @Override
                public void showResult(String error, String errorMessage) {
                    showErrorMessage(error);
                }

                @Override
                public void hideLoading() {
                    onGenericError();
                }

                @Override
                public void showResponse(BaseResponseModel model, String message) {
                    showSuccessDialog();
                }
            }, context);
            paymentActivity.showProgress();
            presenter.verifyHash(buildVerifyHashRequest(gateWay.toString(), result, gateWayReference, otherReference, transactionId));
        }
    }

    /**
     * Builds the checkout payload that every gateway activity and the Telr auth-key request
     * receive. Each "scheme" ternary takes scheme data from paymentModel and preferences, and
     * advance data from AppHelper. The gold rate is always taken from paymentModel. In advance
     * mode AppHelper's plan, customer request and manage data must be set, or the call fails on
     * their getters.
     */
    public CheckoutSessionRequest buildCheckoutRequest() {
        CheckoutSessionRequest checkoutSessionRequest = new CheckoutSessionRequest(
                paymentModel.getPaymentAmount(),
                paymentModel.getPhoneNumber(),
                paymentModel.getIdentifier(),
                paymentModel.getPaymentMode().equals("scheme") ? paymentModel.getStoreId() : AppHelper.manageData.getStoreId(),
                PreferenceStore.getInstance(getActivity()).getString("Customer ID"),
                paymentModel.getPaymentMode(),
                paymentModel.getPaymentMode().equals("scheme") ? paymentModel.getTypeIdIdentifier() : AppHelper.getSelectedPlan().getTypeId(),
                paymentModel.getPaymentMode().equals("scheme") ? paymentModel.getEmail() : AppHelper.getCustomerRequest().getEmail(),
                paymentModel.getPaymentMode().equals("scheme") ? PreferenceStore.getInstance(context).getString("Country Name Code") : AppHelper.manageData.getPurchaseCountryCode(),
                paymentModel.getPaymentMode().equals("scheme") ? PreferenceStore.getInstance(context).getString("mgd customer id") : "",
                paymentModel.getPaymentMode().equals("scheme") ? "" : AppHelper.getCustomerName(),
                paymentModel.getPaymentMode().equals("scheme") ? "" : String.format("%.3f", AppHelper.getManageData().getQuantity()),
                paymentModel.getGoldRateToday(),
                paymentModel.getPaymentMode().equals("scheme") ? "" : AppHelper.formatValidityDate(AppHelper.getSelectedPlan().getValidity()),
                "1.5.2");
        return checkoutSessionRequest;
    }


    /**
     * Fills the advance-payment submission entirely from AppHelper's advance-purchase state, apart
     * from the email and the values passed in. Callers pass the references in different orders, so
     * the field each gateway extra lands in depends on the call site.
     */
    public AdvancePaymentRequestModel buildAdvanceRequest(String paymentGateWay, String paymentAmount, String gateWayReference, String otherReference, String transactionId) {
        AdvancePaymentRequestModel requestModel = new AdvancePaymentRequestModel();
        requestModel.setCustomerId(AppHelper.getCustomerRequest().getCustomerId());
        requestModel.setStoreId(AppHelper.manageData.getStoreId());
        requestModel.setPlanTypeId(AppHelper.getSelectedPlan().getTypeId());
        requestModel.setDate(MGDUtils.formatTodayByPattern(DateFormatPattern.DD_MM_YYYY));
        requestModel.setTime(MGDUtils.formatNowByPattern(DateFormatPattern.HH_MM_SS));
        requestModel.setStoreName(AppHelper.manageData.getStoreName());
        requestModel.setEmail(paymentModel.getEmail());
        requestModel.setTypeId(AppHelper.getSelectedPlan().getTypeId());
        // Locale.US keeps a dot as the decimal separator, so 2.5 is sent as "2.500" on every
        // device.
        requestModel.setQuantity(String.format(Locale.US, "%.3f", AppHelper.getManageData().getQuantity()));
        requestModel.setAmount(paymentAmount);
        requestModel.setValidityDate(AppHelper.formatValidityDate(AppHelper.getSelectedPlan().getValidity()));
        requestModel.setPaymentGateway(paymentGateWay);
        requestModel.setGatewayReference(gateWayReference);
        requestModel.setOtherReference(otherReference);
        requestModel.setCountryCode(AppHelper.manageData.getPurchaseCountryCode());
        requestModel.setCustomerName(AppHelper.getCustomerName());
        requestModel.setTransactionId(transactionId);
        return requestModel;
    }

    /**
     * Builds the scheme-side verification payload from paymentModel and preferences. The three
     * reference parameters go straight into otherReference, paymentId and gatewayReference, so the
     * caller's argument order decides which extra fills which field.
     */
    public VerifyHashRequestModel buildVerifyHashRequest(String paymentGateWay, String result, String otherReference, String paymentId, String gateWayRefernce) {
        String todayGoldRate = paymentModel.getGoldRateToday();
        String storeCode = paymentModel.getStoreId();
        String typeId = paymentModel.getTypeIdIdentifier();
        String identifier = paymentModel.getIdentifier();
        String countryCode = PreferenceStore.getInstance(context).getString("Country Name Code");
        VerifyHashRequestModel requestModel = new VerifyHashRequestModel();
        requestModel.setPaymentGateway(paymentGateWay);
        requestModel.setOtherReference(otherReference);
        requestModel.setGoldRate(todayGoldRate);
        requestModel.setStoreCode(storeCode);
        requestModel.setTypeId(typeId);
        requestModel.setIdentifier(identifier);
        requestModel.setCustomerId(PreferenceStore.getInstance(context).getString("Customer ID"));
        requestModel.setEmail(paymentModel.getEmail());
        requestModel.setResult(result);
        // The verify request's date uses the YYYY_MM_DD pattern, while the advance request uses
        // DD_MM_YYYY.
        requestModel.setDate(MGDUtils.formatTodayByPattern(DateFormatPattern.YYYY_MM_DD));
        requestModel.setTime(MGDUtils.formatTodayByPattern(DateFormatPattern.HH_MM_SS));
        requestModel.setPaymentId(paymentId);
        requestModel.setAmount(paymentModel.getPaymentAmount());
        requestModel.setGatewayReference(gateWayRefernce);
        requestModel.setCountryCode(countryCode);
        return requestModel;
    }

}
