/*
 * Loads the list of available locations and reports it to an AvailableLocationsAPIInterface
 * listener. The constructor builds the Retrofit service and runs the network check.
 * fetchAllLocations sends a parameterless GET and maps the reply to a success call with the whole
 * body or a failure call with a message.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.AvailableLocationsAPIInterface;
import caltelin.qburst.com.caltelin.models.AvailableLocationsResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * File : MGDAvailableLocationRestClient.java
 * Description : This class extends the {@link MGDBaseRestClient} to perform
 * the available locations API call
 */
public class MGDAvailableLocationRestClient extends MGDBaseRestClient {

    private AvailableLocationsAPIInterface listener;

    public MGDAvailableLocationRestClient(Context context, AvailableLocationsAPIInterface listener) {
        super(context);
        this.listener = listener;
        // Only the side effect matters: listener.onNoInternet runs when no network is reported.
        // The singleton returned is ignored.
        getInstance(context, listener);
    }

    /**
     * Fetches the available locations from the api.
     */
    public void fetchAllLocations() {
        this.service.getAllLocations().enqueue(new Callback<AvailableLocationsResponseModel>() {
            @Override
            public void onResponse(Call<AvailableLocationsResponseModel> call, Response<AvailableLocationsResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // The whole response model goes to the listener. A false status sends the
                        // server's error message instead.
                        listener.onAvailableLocationsDataFetchSuccess(response.body());
                    } else {
                        listener.onAvailableLocationsDataFetchFailure(response.body().getErrorMessage());
                    }
                } else {
                    listener.onAvailableLocationsDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<AvailableLocationsResponseModel> call, Throwable t) {
                // Silent when offline. Otherwise the listener gets the generic retry message.
                if (MGDApplication.hasNetwork()) {
                    listener.onAvailableLocationsDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
