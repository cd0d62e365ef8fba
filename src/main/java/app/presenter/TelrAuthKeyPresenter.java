/*
 * Obtains payment authorization keys for the gateway identified by PaymentGateway.TELR and hands
 * them to a PaymentAuthView. The constructor stores the view and passes it to the inherited init.
 * requestTelrAuthKey sends a gateway string, a fixed platform string and the checkout request to
 * requestPaymentKeys, records the URL, and enqueues the call. On success it calls showAuthKey with
 * the whole response, otherwise showMessage.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import payment.PaymentGateway;
import app.ui.callbacks.PaymentAuthView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.TelrGetAuthKeyResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TelrAuthKeyPresenter extends BasePresenter {

    private PaymentAuthView view;

    public TelrAuthKeyPresenter(Context context, PaymentAuthView view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    /**
     * Requests checkout session for a payment.
     */
    public void requestTelrAuthKey(final CheckoutSessionRequest request) {
        // The first two arguments select gateway and platform on the shared requestPaymentKeys
        // endpoint. The gateway string comes from the enum's toString(), so changing that method
        // changes what is sent.
        Call<TelrGetAuthKeyResponseModel> call = apiService.requestPaymentKeys(PaymentGateway.TELR.toString(), "ANDROID", request);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<TelrGetAuthKeyResponseModel>() {
            @Override
            public void onFailure(Call<TelrGetAuthKeyResponseModel> call, Throwable t) {
                // Transport failures surface the generic message only when the app reports itself
                // online.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<TelrGetAuthKeyResponseModel> call, Response<TelrGetAuthKeyResponseModel> response) {
                if (response.isSuccessful()) {
                    TelrGetAuthKeyResponseModel telrAuthKeyResponseModel = response.body();
                    // A 2xx reply with status false shows the body's error text. Only status true
                    // passes the full response model, keys included, to showAuthKey.
                    if (telrAuthKeyResponseModel.isStatus()) {
                        view.showAuthKey(telrAuthKeyResponseModel);
                    } else {
                        view.showMessage(telrAuthKeyResponseModel.getErrorMessageOrDefault());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
