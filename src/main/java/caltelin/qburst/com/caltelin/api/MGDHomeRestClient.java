/*
 * Loads home screen data and keeps a copy of the latest successful result for offline use.
 * fetchHomeScreenData enqueues the call. On a 2xx reply with status true, the inner
 * HomeBaseResponseModel goes first to the listener and then to saveResponseForOffline, which
 * serializes it to JSON with Gson and writes it to the preference cache under a fixed key.
 * Failures are reported as in the other clients and never touch the cache, so the last cached copy
 * stays as it was.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import com.google.gson.Gson;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import preferences.PreferenceStore;
import caltelin.qburst.com.caltelin.interfaces.HomeScreenAPIInterface;
import caltelin.qburst.com.caltelin.models.HomeBaseResponseModel;
import caltelin.qburst.com.caltelin.models.HomeScreenRequestModel;
import caltelin.qburst.com.caltelin.models.HomescreenResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDHomeRestClient extends MGDBaseRestClient {

    private HomeScreenAPIInterface listener;
    /**
     * Kept only so saveResponseForOffline can reach the preference cache after the call returns.
     */
    private Context mContext;

    public MGDHomeRestClient(Context context, HomeScreenAPIInterface listener) {
        super(context);
        getInstance(context, listener);
        this.mContext = context;
        this.listener = listener;
    }

    public void fetchHomeScreenData(HomeScreenRequestModel requestModel) {
        Call<HomescreenResponseModel> call = service.homeScreen(requestModel);
        call.enqueue(new Callback<HomescreenResponseModel>() {
            @Override
            public void onResponse(Call<HomescreenResponseModel> call, Response<HomescreenResponseModel> response) {
                if (response.isSuccessful()) {
                    HomescreenResponseModel responseModel = response.body();
                    if (responseModel.isStatus()) {
                        listener.onHomeScreenDataFetchSuccess(responseModel.getResponseModel());
                        // The listener is told before the cache write, so an exception thrown by
                        // the listener skips the save.
                        saveResponseForOffline(responseModel.getResponseModel());
                    } else {
                        listener.onHomeScreenDataFetchFailure(responseModel.getErrorMessage());
                    }
                } else {
                    listener.onHomeScreenDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<HomescreenResponseModel> call, Throwable t) {
                //Don't do anything if network is not there.
                if (MGDApplication.hasNetwork())
                    listener.onHomeScreenDataFetchFailure("Something went wrong.\nPlease try again.");
            }
        });
    }

    private void saveResponseForOffline(HomeBaseResponseModel responseModel) {
        Gson gson = new Gson();
        String JSONString = gson.toJson(responseModel);
        // Each save overwrites the previous entry under this key, and a reader must use the same
        // key string to load it back.
        PreferenceStore.getMgdCache(mContext).writeCache("Home screen response",JSONString);


    }

}
