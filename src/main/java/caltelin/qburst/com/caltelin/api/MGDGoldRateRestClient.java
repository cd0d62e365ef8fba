/*
 * Requests the gold rate, using a StoreLocatorRequestModel as the request body, and forwards the
 * result to a GoldRateAPIListener. The listener is stored before getInstance runs, and
 * fetchGoldRate enqueues an asynchronous call. On a 2xx reply with status true, the whole response
 * model goes to onGoldRateFetchSuccess, not just a data field, so the listener reads the rate from
 * it directly.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.GoldRateAPIListener;
import caltelin.qburst.com.caltelin.models.GoldRateResponseModel;
import caltelin.qburst.com.caltelin.models.StoreLocatorRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDGoldRateRestClient extends MGDBaseRestClient {

    private GoldRateAPIListener goldRateAPIListener;

    public MGDGoldRateRestClient(GoldRateAPIListener goldRateAPIListener, Context context) {
        super(context);
        this.goldRateAPIListener = goldRateAPIListener;
        getInstance(context, goldRateAPIListener);
    }

    public void fetchGoldRate(StoreLocatorRequestModel requestModel) {
        final Call<GoldRateResponseModel> call = service.getGoldRate(requestModel);
        call.enqueue(new Callback<GoldRateResponseModel>() {
            @Override
            public void onResponse(Call<GoldRateResponseModel> call, Response<GoldRateResponseModel> response) {
                if (response.isSuccessful()) {
                    GoldRateResponseModel responseModel = response.body();
                    if (responseModel.isStatus()) {
                        goldRateAPIListener.onGoldRateFetchSuccess(responseModel);
                    } else {
                        goldRateAPIListener.onGoldRateFetchFailure(responseModel.getErrorMessage());
                    }
                } else {
                    // The body of a non-2xx reply is not read here; the listener gets the fixed
                    // generic message instead.
                    goldRateAPIListener.onGoldRateFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            // No failure callback is made when hasNetwork is false, so the listener may never hear
            // back for that request.
            @Override
            public void onFailure(Call<GoldRateResponseModel> call, Throwable t) {
                //Don't do anything if network is not there.
                if (MGDApplication.hasNetwork())
                    goldRateAPIListener.onGoldRateFetchFailure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
