/*
 * Drives two server calls for a card payment through the AUTHORIZE gateway and reports to an
 * AddressView. createCheckoutSession fetches gateway credentials and a cart id and passes them to
 * showAddress, or calls clearAddress on any failure. submitPayment sends the card fields with a
 * transaction id and auth value, and passes the returned transaction id to showMessage. Here the
 * view's address-named methods carry payment data.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import payment.PaymentGateway;
import app.ui.callbacks.AddressView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AuthNetCompletePaymentRequestModel;
import caltelin.qburst.com.caltelin.models.AuthNetCompletePaymentResponseModel;
import caltelin.qburst.com.caltelin.models.AuthNetCredentialsResponseModel;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthNetPaymentPresenter extends BasePresenter {
    private AddressView view;


    public AuthNetPaymentPresenter(AddressView paymentView, Context context) {
        super(context);
        view = paymentView;
        BasePresenter.init(context,paymentView);
    }

    public void submitPayment(String cardNo, String transactionId, String cvv, String month, String year, String auth) {


        // The model constructor takes transactionId before cardNo, the reverse of this method's
        // parameter order. Swapping them here would send the card number as the transaction id.
        AuthNetCompletePaymentRequestModel model = new AuthNetCompletePaymentRequestModel(transactionId, cardNo, cvv, month, year, auth);

        Call<AuthNetCompletePaymentResponseModel> call = apiService.authorizeTransaction(model);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<AuthNetCompletePaymentResponseModel>() {
            @Override
            public void onFailure(Call<AuthNetCompletePaymentResponseModel> call, Throwable t) {
                // Offline network failures are silent; online ones show the generic message.
                if (MGDApplication.isOnline())
                    view.showAddressError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<AuthNetCompletePaymentResponseModel> call, Response<AuthNetCompletePaymentResponseModel> response) {
                if (response.isSuccessful()) {
                    // On a 2xx reply with status true, the server's transaction id reaches the
                    // view. A false status shows the server's error text, and a non-2xx reply
                    // shows the generic message.
                    if (response.body().isStatus()) {
                        String transaction = response.body().getTransactionId();
                        view.showMessage(transaction);
                    } else {
                        view.showAddressError(response.body().getErrorMessage());
                    }
                } else {
                    view.showAddressError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });


    }

    public void createCheckoutSession(CheckoutSessionRequest request) {


        // The gateway name comes from the enum's toString and the platform string is fixed to
        // ANDROID; both are sent along with the session request.
        Call<AuthNetCredentialsResponseModel> call = apiService.requestAuthNetCredentials(PaymentGateway.AUTHORIZE.toString(), "ANDROID", request);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<AuthNetCredentialsResponseModel>() {


            @Override
            public void onFailure(Call<AuthNetCredentialsResponseModel> call, Throwable t) {
                // Every failure path in this method, including network errors while offline, ends
                // in clearAddress with no message. The view alone decides what the user sees.
                view.clearAddress();
            }

            @Override
            public void onResponse(Call<AuthNetCredentialsResponseModel> call, Response<AuthNetCredentialsResponseModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().isStatus()) {
                        AuthNetCredentialsResponseModel authNetCredentialsResponseModel = response.body();
                        // The four credential values are read from one body and passed in a fixed
                        // order: login id, client key, environment, cart id.
                        view.showAddress(authNetCredentialsResponseModel.getLoginID(), authNetCredentialsResponseModel.getClientKey(), authNetCredentialsResponseModel.getEnv(), authNetCredentialsResponseModel.getCartId());
                    } else {

                        view.clearAddress();
                    }

                } else {
                    view.clearAddress();
                }
            }
        });
    }
}
