/*
 * Starts payment checkout requests for an ActionMessageView and turns their replies into view
 * calls. Each public method builds a Retrofit call on the inherited apiService, passes its URL to
 * AnalyticsHelper.trackApiCall, then enqueues it so the answer arrives later in onResponse or
 * onFailure. Both session methods share one reply shape: a successful reply hands the view the
 * hosted session's html, transactionID and successIndicator. The payment method instead hands the
 * view only a transaction id. Every failure path, whether a network error or a server reply, ends
 * in clearDetails with no error text.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.ActionMessageView;
import caltelin.qburst.com.caltelin.models.AuthNetCompletePaymentResponseModel;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.DBPaymentCheckoutSessionResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutPresenter extends BasePresenter
{
    /**
     * Set once in the constructor and read by every callback, so it is in place before any request
     * can be started.
     */
    private ActionMessageView checkoutView;

    public CheckoutPresenter(ActionMessageView checkoutView, Context context)
    {
        super(context);
        this.checkoutView = checkoutView;
        // Runs after the field is set, passing the same context and view to the shared
        // BasePresenter setup.
        BasePresenter.init(context, checkoutView);
    }

    /**
     * Uses apiService.startDohaCheckout; createHostedSession differs only in calling
     * startMpgsCheckout, so a change to reply handling belongs in both.
     */
    public void createCheckoutSession(CheckoutSessionRequest checkoutSessionRequest)
    {
        Call<DBPaymentCheckoutSessionResponseModel> createCheckoutCall = apiService.startDohaCheckout(checkoutSessionRequest);
        // The URL is read from the call's request before enqueue, so it is tracked even when the
        // request later fails.
        AnalyticsHelper.trackApiCall(createCheckoutCall.request().url());
        createCheckoutCall.enqueue(new Callback<DBPaymentCheckoutSessionResponseModel>()
        {
            @Override
            public void onFailure(Call<DBPaymentCheckoutSessionResponseModel> call, Throwable t)
            {
                // Transport errors such as a lost connection land here; the view is cleared rather
                // than shown a message.
                checkoutView.clearDetails();
            }

            @Override
            public void onResponse(Call<DBPaymentCheckoutSessionResponseModel> call, Response<DBPaymentCheckoutSessionResponseModel> response)
            {
                // The && short-circuits, so isStatus is read only for 2xx replies; a 2xx reply
                // whose status flag is false takes the else branch just like an HTTP error.
                if (response.isSuccessful() && response.body().isStatus())
                {
                    DBPaymentCheckoutSessionResponseModel.DBHostedSession dbHostedSession = response.body().getData();
                    checkoutView.showDetails(dbHostedSession.html, dbHostedSession.transactionID, dbHostedSession.successIndicator);
                }
                else
                {
                    checkoutView.clearDetails();
                }
            }
        });
    }

    public void createHostedSession(CheckoutSessionRequest checkoutSessionRequest)
    {
        Call<DBPaymentCheckoutSessionResponseModel> createCheckoutHostedCall = apiService.startMpgsCheckout(checkoutSessionRequest);
        AnalyticsHelper.trackApiCall(createCheckoutHostedCall.request().url());
        createCheckoutHostedCall.enqueue(new Callback<DBPaymentCheckoutSessionResponseModel>()
        {
            @Override
            public void onFailure(Call<DBPaymentCheckoutSessionResponseModel> call, Throwable t)
            {
                checkoutView.clearDetails();
            }

            @Override
            public void onResponse(Call<DBPaymentCheckoutSessionResponseModel> call, Response<DBPaymentCheckoutSessionResponseModel> response)
            {
                if (response.isSuccessful() && response.body().isStatus())
                {
                    DBPaymentCheckoutSessionResponseModel.DBHostedSession dbHostedSession = response.body().getData();
                    checkoutView.showDetails(dbHostedSession.html, dbHostedSession.transactionID, dbHostedSession.successIndicator);
                }
                else
                {
                    checkoutView.clearDetails();
                }
            }
        });
    }

    public void completeAuthNetPayment(CheckoutSessionRequest authNetCompletePaymentRequestModel)
    {
        // Sends the request to apiService.initiateQPayPayment and expects an
        // AuthNetCompletePaymentResponseModel back.
        Call<AuthNetCompletePaymentResponseModel> authNetCompletePaymentCall = apiService.initiateQPayPayment(authNetCompletePaymentRequestModel);
        AnalyticsHelper.trackApiCall(authNetCompletePaymentCall.request().url());
        authNetCompletePaymentCall.enqueue(new Callback<AuthNetCompletePaymentResponseModel>()
        {
            @Override
            public void onFailure(Call<AuthNetCompletePaymentResponseModel> call, Throwable t)
            {
                checkoutView.clearDetails();
            }

            @Override
            public void onResponse(Call<AuthNetCompletePaymentResponseModel> call, Response<AuthNetCompletePaymentResponseModel> response)
            {
                if (response.isSuccessful() && response.body().isStatus())
                {
                    // Unlike the session methods, success yields only the transaction id,
                    // delivered through showMessage rather than showDetails.
                    String transactionId = response.body().getTransactionId();
                    checkoutView.showMessage(transactionId);
                }
                else
                {
                    checkoutView.clearDetails();
                }
            }
        });
    }
}
