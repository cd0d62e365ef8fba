/*
 * Submits a payment collection request and tells the listener whether the server accepted it.
 * requestPaymentCollection enqueues the call. The callback reports collectionRequestSuccess only
 * for an HTTP success whose body status is true. Otherwise it reports collectionRequestFailure
 * with the server's message or a generic one.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.PaymentCollectionRequestListener;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.PaymentCollectionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDPaymentCollectionRestClient extends MGDBaseRestClient {

    /**
     * Set in the constructor after the context and listener are handed to getInstance.
     */
    private PaymentCollectionRequestListener listener;

    public MGDPaymentCollectionRestClient(Context context, PaymentCollectionRequestListener listener) {
        super(context);
        getInstance(context, listener);
        this.listener = listener;
    }

    /**
     * Nothing is returned; acceptance or rejection arrives later through the listener.
     */
    public void requestPaymentCollection(PaymentCollectionRequest paymentCollectionRequest) {
        Call<BaseResponseModel> call = service.requestPaymentCollection(paymentCollectionRequest);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    // The success callback carries no data, only the fact that the server set
                    // status to true.
                    if (response.body().isStatus()) {
                        listener.collectionRequestSuccess();
                    } else {
                        listener.collectionRequestFailure(response.body().getErrorMessage());
                    }
                } else {
                    listener.collectionRequestFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // While offline, a transport failure is dropped without a callback.
                if (MGDApplication.hasNetwork())
                    listener.collectionRequestFailure("Something went wrong.\nPlease try again.");

            }

        });


    }


}
