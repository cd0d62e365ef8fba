/*
 * Drives the Singapore payment flow on a PaymentStatusView. requestSingaporeCheckoutSession
 * obtains a payment URL and transaction id. requestSingaporePaymentStatus queries a payment's
 * status with a separate request model. Both record the request URL with AnalyticsHelper and
 * enqueue their call. Neither reports error text: every failure path, transport errors included,
 * ends in showPaymentCancelled, with no online check.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.PaymentStatusView;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.SingaporeNetCheckoutSessionResponse;
import caltelin.qburst.com.caltelin.models.SingaporePaymentStatusRequest;
import caltelin.qburst.com.caltelin.models.SingaporePaymentStatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingaporeCheckoutPresenter extends BasePresenter {

    PaymentStatusView view;
    public SingaporeCheckoutPresenter(PaymentStatusView view, Context context) {
        super(context);
        this.view = view;
        init(context, view);
    }

    public void requestSingaporeCheckoutSession(CheckoutSessionRequest request){
        Call<SingaporeNetCheckoutSessionResponse> call = apiService.startS2bPayCheckout(request);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<SingaporeNetCheckoutSessionResponse>() {
            @Override
            public void onFailure(Call<SingaporeNetCheckoutSessionResponse> call, Throwable t) {
                view.showPaymentCancelled();
            }

            @Override
            public void onResponse(Call<SingaporeNetCheckoutSessionResponse> call, Response<SingaporeNetCheckoutSessionResponse> response) {
                // Success is a string field compared case-insensitively with "true", so "TRUE" or
                // "True" also pass. The body's data then supplies the payment URL and transaction
                // id handed to showPaymentError.
                if(response.isSuccessful() && response.body().getSuccess().equalsIgnoreCase("true")){
                    view.showPaymentError(response.body().getData().getPaymentUrl(), response.body().getData().getTxnId());
                }else {
                    view.showPaymentCancelled();
                }

            }
        });
    }

    public void requestSingaporePaymentStatus(SingaporePaymentStatusRequest request){
        Call<SingaporePaymentStatusResponse> call = apiService.getSingaporePaymentStatus(request);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<SingaporePaymentStatusResponse>() {
            @Override
            public void onFailure(Call<SingaporePaymentStatusResponse> call, Throwable t) {
                // A transport failure on the status query is reported the same way as a cancelled
                // payment.
                view.showPaymentCancelled();
            }

            @Override
            public void onResponse(Call<SingaporePaymentStatusResponse> call, Response<SingaporePaymentStatusResponse> response) {
                // Any 2xx reply passes the whole body to showPaymentStatus without checking a
                // status flag, so the view interprets the result.
                if(response.isSuccessful())
                    view.showPaymentStatus(response.body());
                else
                    view.showPaymentCancelled();

            }
        });
    }



}
