/*
 * Fetches orders matching a filter request and hands the result to FileteredOrdersAPIInterface. It
 * uses the same CustomOrdersResponseModel as the custom orders list fetch, and on success it
 * passes the whole model rather than its data. The callback checks the HTTP result, then the
 * body's status flag. A false status forwards the server's error text, a non-2xx reply gets the
 * fixed two-line message, and a transport failure is reported only while the network is available.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.FileteredOrdersAPIInterface;
import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;
import caltelin.qburst.com.caltelin.models.FilteredOrdersRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDFilteredOrdersRestClient extends MGDBaseRestClient {
    /**
     * Set once in the constructor, after getInstance runs, and read from the asynchronous
     * callback.
     */
    private FileteredOrdersAPIInterface listener;

    public MGDFilteredOrdersRestClient(Context context, FileteredOrdersAPIInterface listener) {
        super(context);
        getInstance(context, listener);
        this.listener = listener;
    }

    /**
     * Returns at once; the filter model goes to the service unchanged, and each call starts an
     * independent request.
     */
    public void fetchFilteredOrders(FilteredOrdersRequestModel filteredOrdersRequestModel){
        Call<CustomOrdersResponseModel> call = service.getFilteredOrders(filteredOrdersRequestModel);
        call.enqueue(new Callback<CustomOrdersResponseModel>() {
            @Override
            public void onResponse(Call<CustomOrdersResponseModel> call, Response<CustomOrdersResponseModel> response) {
                if(response.isSuccessful()){
                    CustomOrdersResponseModel customOrdersResponseModel = response.body();
                    if(customOrdersResponseModel.isStatus()){
                        // response.body() here is the same object as customOrdersResponseModel, so
                        // the listener gets the model whose status was just checked.
                        listener.onFilteredOrdersDataFetchSuccess(response.body());
                    } else{
                        listener.onFilteredOrdersDataFetchFailure(customOrdersResponseModel.getErrorMessage());
                    }
                } else{
                   listener.onFilteredOrdersDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<CustomOrdersResponseModel> call, Throwable t) {
                // Offline failures end without any listener call.
                if (MGDApplication.hasNetwork()){
                    listener.onFilteredOrdersDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }

}
