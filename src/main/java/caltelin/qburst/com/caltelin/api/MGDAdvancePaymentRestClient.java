/*
 * Loads advance payment records for an order request and hands the result to an
 * AdvancePaymentAPIInterface listener. Construction builds the Retrofit service and runs the
 * network check. fetchAdvancePaymentsData posts the model asynchronously. A valid reply becomes a
 * success call with the whole body or a failure call with a message.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.AdvancePaymentAPIInterface;
import caltelin.qburst.com.caltelin.models.AdvancePaymentsResponseModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * File : MGDAdvancePaymentRestClient.java
 * Description : This class extends the {@link MGDBaseRestClient} to perform advance payments API call
 */
public class MGDAdvancePaymentRestClient extends MGDBaseRestClient {

    private AdvancePaymentAPIInterface listener;

    public MGDAdvancePaymentRestClient(Context context, AdvancePaymentAPIInterface listener) {
        super(context);
        this.listener = listener;
        // The returned singleton is ignored. The call is kept so that onNoInternet fires when no
        // network is reported.
        getInstance(context, listener);
    }

    /**
     * Fetches the advance payment details from api
     *
     * @param orderRequestModel the details to be sent to api
     */
    public void fetchAdvancePaymentsData(final OrderRequestModel orderRequestModel) {
        this.service.getAdvancePayments(orderRequestModel).enqueue(new Callback<AdvancePaymentsResponseModel>() {
            @Override
            public void onResponse(Call<AdvancePaymentsResponseModel> call,
                                   Response<AdvancePaymentsResponseModel> response) {
                if (response.isSuccessful()) {
                    // Success passes the full response model rather than its data, so the listener
                    // extracts the payload. A false status forwards the server's error text.
                    if (response.body().isStatus()) {
                        listener.onAdvancePaymentDataFetchSuccess(response.body());
                    } else {
                        listener.onAdvancePaymentDataFetchFailure(response.body().getErrorMessage());
                    }
                } else {
                    listener.onAdvancePaymentDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<AdvancePaymentsResponseModel> call, Throwable t) {
                // With no network this failure stays silent. With a network it gets the generic
                // retry message.
                if (MGDApplication.hasNetwork()) {
                    listener.onAdvancePaymentDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
