/*
 * Sends a store-locator request and returns the result to the listener. Unlike most sibling
 * clients, it passes the whole response body on success, not just its data. The request model is
 * handed untouched to the inherited service and the call is enqueued. Completion arrives on the
 * callback, which maps HTTP and status outcomes to the listener's success or failure method.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.StoreLocatorAPIInterface;
import caltelin.qburst.com.caltelin.models.StoreLocatorRequestModel;
import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDStoreLocatorRestClient extends MGDBaseRestClient {
    /**
     * Receives the full StoreLocatorResponseModel on success, or a message on failure.
     */
    private StoreLocatorAPIInterface listener;

    public MGDStoreLocatorRestClient(Context context, StoreLocatorAPIInterface listner) {
        super(context);
        getInstance(context,listner);
        this.listener = listner;
    }

    /**
     * The request model is not inspected or changed here.
     */
    public void fetchStoreLocatorData(StoreLocatorRequestModel storeLocatorRequestModel) {
        Call<StoreLocatorResponseModel> storeLocatorCall = service.storeLocator(storeLocatorRequestModel);
        storeLocatorCall.enqueue(new Callback<StoreLocatorResponseModel>() {

            @Override
            public void onResponse(Call<StoreLocatorResponseModel> call, Response<StoreLocatorResponseModel> response) {
                if (response.isSuccessful()) {
                    // Status true passes the entire body, so the listener reads whatever fields it
                    // needs itself.
                    if(response.body().isStatus()) {
                        listener.onStoreLocationDataFetchSuccess(response.body());
                    } else {
                        listener.onStoreLocationDataFetchFailure(response.body().getErrorMessage());
                    }
                } else {
                    // Non-2xx replies fall back to the generic message.
                    listener.onStoreLocationDataFetchFailure("Something went wrong.\nPlease try again.");
                }

            }

            @Override
            public void onFailure(Call<StoreLocatorResponseModel> call, Throwable t) {
                // Without network per hasNetwork(), a transport failure is dropped with no
                // callback.
                if (MGDApplication.hasNetwork()) {
                    listener.onStoreLocationDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
