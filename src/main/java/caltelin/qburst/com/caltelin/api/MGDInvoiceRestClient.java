/*
 * Fetches invoice data for an order request and reports to an InvoiceAPIInterface. The constructor
 * runs getInstance before it keeps the listener, and fetchInvoiceData enqueues the call. A 2xx
 * reply with status true passes the entire response body to onInvoiceDataFetchSuccess, a false
 * status passes its error message, and any other HTTP code passes fixed generic text.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.InvoiceAPIInterface;
import caltelin.qburst.com.caltelin.models.InvoiceResponseModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDInvoiceRestClient extends MGDBaseRestClient {

    private InvoiceAPIInterface listener;

    public MGDInvoiceRestClient(Context context, InvoiceAPIInterface invoiceAPIInterface) {
        super(context);
        getInstance(context, invoiceAPIInterface);
        this.listener = invoiceAPIInterface;
    }

    public void fetchInvoiceData(OrderRequestModel requestModel) {
        Call<InvoiceResponseModel> call = service.getInvoices(requestModel);
        call.enqueue(new Callback<InvoiceResponseModel>() {
            @Override
            public void onResponse(Call<InvoiceResponseModel> call, Response<InvoiceResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        listener.onInvoiceDataFetchSuccess(response.body());
                    } else {
                        listener.onInvoiceDataFetchFailure(response.body().getErrorMessage());
                    }
                } else {
                    listener.onInvoiceDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            // A transport failure while hasNetwork is false produces no callback, so any waiting
            // state in the listener stays until something else clears it.
            @Override
            public void onFailure(Call<InvoiceResponseModel> call, Throwable t) {
                //Don't do anything if network is not there.
                if (MGDApplication.hasNetwork())
                    listener.onInvoiceDataFetchFailure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
