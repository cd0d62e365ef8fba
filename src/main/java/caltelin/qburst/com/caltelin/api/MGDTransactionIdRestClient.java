/*
 * Asks the backend for a new transaction ID and gives the listener just the ID string, or an error
 * message. The constructor only calls the base constructor and stores the listener.
 * getTransactionId then enqueues the inherited service's call and unwraps the ID from the reply's
 * data.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.TransactionIdAPIListener;
import caltelin.qburst.com.caltelin.models.TransactionIdResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDTransactionIdRestClient extends MGDBaseRestClient {

    /**
     * Receives onTxnIdFetched or onTxnIdFailure.
     */
    private TransactionIdAPIListener listener;

    public MGDTransactionIdRestClient(Context context, TransactionIdAPIListener listener) {
        super(context);
        this.listener = listener;
    }

    public void getTransactionId() {
        Call<TransactionIdResponseModel> txnCall = service.getTransactionId();
        txnCall.enqueue(new Callback<TransactionIdResponseModel>() {
            @Override
            public void onResponse(Call<TransactionIdResponseModel> call, Response<TransactionIdResponseModel> response) {
                if (response.isSuccessful()) {
                    TransactionIdResponseModel responseModel = response.body();
                    // Status true reads getData().getTxnId(), so a successful body is expected to
                    // carry a data object. Status false forwards the error message.
                    if (responseModel.isStatus()) {
                        listener.onTxnIdFetched(responseModel.getData().getTxnId());
                    } else {
                        listener.onTxnIdFailure(responseModel.getErrorMessage());
                    }
                } else {
                    // HTTP error codes get the fixed message.
                    listener.onTxnIdFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<TransactionIdResponseModel> call, Throwable t) {
                // Transport errors are reported only while hasNetwork() returns true.
                if (MGDApplication.hasNetwork()) {
                    listener.onTxnIdFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
