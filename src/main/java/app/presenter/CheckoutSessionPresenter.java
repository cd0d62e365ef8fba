/*
 * Starts a checkout session on the server and reports the outcome to a CheckoutView. The
 * constructor stores the view and runs the shared BasePresenter setup. createCheckoutSession then
 * logs the request URL and sends the call asynchronously. Only a successful HTTP reply whose body
 * carries a true status reaches showCheckoutSession, with its data part. Every other outcome ends
 * in showPaymentPending with no message.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.CheckoutView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.CheckoutSessionResponse;

/**
 * Checkout Session Presenter
 */
public class CheckoutSessionPresenter extends BasePresenter {

    CheckoutView view;

    public CheckoutSessionPresenter(CheckoutView view, Context context) {
        super(context);
        this.view = view;
        BasePresenter.init(context, view);
    }

    /**
     * Create new checkout session
     */
    public void createCheckoutSession(CheckoutSessionRequest request) {

        Call<CheckoutSessionResponse> call = apiService.startSmartPayCheckout(request);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<CheckoutSessionResponse>() {
            @Override
            public void onResponse(Call<CheckoutSessionResponse> call, Response<CheckoutSessionResponse> response) {

                // Both checks must pass, so an HTTP error code and a 2xx reply with a false status
                // flag take the same else branch.
                if (response.isSuccessful() && response.body().isStatus()) {

                    view.showCheckoutSession(response.body().getData());

                } else {
                    view.showPaymentPending();
                }
            }

            @Override
            public void onFailure(Call<CheckoutSessionResponse> call, Throwable t) {
                // No connectivity check is made here, so the view hears back on a transport
                // failure even when the device is offline.
                view.showPaymentPending();
            }
        });
    }

}
