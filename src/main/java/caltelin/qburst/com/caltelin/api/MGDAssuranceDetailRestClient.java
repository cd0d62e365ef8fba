/*
 * Fetches one assurance item for a location and passes its data to an AssuranceDetailAPIInterface
 * listener. Construction builds the Retrofit service and runs the network check.
 * fetchAssuranceDetailData copies the request model into a query map, enqueues the GET, and maps
 * the reply to a success or a failure callback. Offline transport failures are not reported.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.AssuranceDetailAPIInterface;
import caltelin.qburst.com.caltelin.models.AssuranceDetailsResponseModel;
import caltelin.qburst.com.caltelin.models.AssuranceRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * File : MGDAssuranceDetailRestClient.java
 * Description : This class extends the {@link MGDBaseRestClient} to perform assurance details API call
 */
public class MGDAssuranceDetailRestClient extends MGDBaseRestClient {

    private AssuranceDetailAPIInterface listener;

    public MGDAssuranceDetailRestClient(Context context, AssuranceDetailAPIInterface listener) {
        super(context);
        this.listener = listener;
        // The returned singleton is unused. The call stays for its side effect of calling
        // onNoInternet when MGDApplication reports no network.
        getInstance(context, listener);
    }

    /**
     * Fetches assurance details from api
     *
     * @param assuranceRequestModel details to be fetched from api
     */
    public void fetchAssuranceDetailData(final AssuranceRequestModel assuranceRequestModel) {
        // The endpoint takes a @QueryMap, so the model is copied into four query parameters: city,
        // state, country and id. Retrofit rejects null map values, so each getter must return a
        // value.
        Map<String, String> assuranceRequest = new HashMap<>();
        assuranceRequest.put("city", assuranceRequestModel.getCity());
        assuranceRequest.put("state", assuranceRequestModel.getState());
        assuranceRequest.put("country", assuranceRequestModel.getCountry());
        assuranceRequest.put("id", assuranceRequestModel.getId());
        this.service.getAssuranceDetail(assuranceRequest).enqueue(new Callback<AssuranceDetailsResponseModel>() {
            @Override
            public void onResponse(Call<AssuranceDetailsResponseModel> call, Response<AssuranceDetailsResponseModel> response) {
                if (response.isSuccessful()) {
                    AssuranceDetailsResponseModel assuranceDetailsResponseModel = response.body();
                    // On an HTTP success with status true, only getData reaches the listener. With
                    // status false, the server's error message is passed instead.
                    if (assuranceDetailsResponseModel.isStatus())
                        listener.onAssuranceDetailDataFetchSuccess(assuranceDetailsResponseModel.getData());
                    else {
                        listener.onAssuranceDetailDataFetchFailure(assuranceDetailsResponseModel.getErrorMessage());
                    }
                } else {
                    listener.onAssuranceDetailDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<AssuranceDetailsResponseModel> call, Throwable t) {
                // Offline failures are left to the onNoInternet call made when the client was
                // created.
                if (MGDApplication.hasNetwork()) {
                    listener.onAssuranceDetailDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
