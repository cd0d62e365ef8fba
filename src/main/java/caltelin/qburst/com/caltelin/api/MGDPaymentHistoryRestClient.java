/*
 * Loads payment history for a PaymentHistoryRequestModel and passes the response data or an error
 * message to the listener. The constructor stores the listener after passing it with the context
 * to the inherited getInstance. fetchPaymentHistory enqueues the call, and the callback chooses
 * the outcome from the HTTP result, then the body's status flag.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.PaymentHistoryAPIInterface;
import caltelin.qburst.com.caltelin.models.PaymentHistoryRequestModel;
import caltelin.qburst.com.caltelin.models.PaymentHistoryResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDPaymentHistoryRestClient extends MGDBaseRestClient {
    /**
     * Receives onPaymentHistoryDataFetchSuccess or onPaymentHistoryDataFetchFAilure for each
     * fetch.
     */
    private PaymentHistoryAPIInterface listener;

    public MGDPaymentHistoryRestClient(Context context, PaymentHistoryAPIInterface listener) {
        super(context);
        getInstance(context, listener);
        this.listener = listener;
    }

    /**
     * Asynchronous; history is available only once the listener is called.
     */
    public void fetchPaymentHistory(PaymentHistoryRequestModel model){
        Call<PaymentHistoryResponseModel> call = service.getPaymentHistory(model);
        call.enqueue(new Callback<PaymentHistoryResponseModel>() {
            @Override
            public void onResponse(Call<PaymentHistoryResponseModel> call, Response<PaymentHistoryResponseModel> response) {
                if(response.isSuccessful()){
                    // A true status passes getData on; a false one passes the server's error
                    // message through the same failure method.
                    if (response.body().isStatus()){
                        listener.onPaymentHistoryDataFetchSuccess(response.body().getData());
                    }else {
                        listener.onPaymentHistoryDataFetchFAilure(response.body().getErrorMessage());
                    }
                }else{
                    listener.onPaymentHistoryDataFetchFAilure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<PaymentHistoryResponseModel> call, Throwable t) {
                // Failures are reported only while the application says a network exists.
                if(MGDApplication.hasNetwork())
                    listener.onPaymentHistoryDataFetchFAilure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
