/*
 * Fetches the current user's schemes using an OrderRequestModel as the request body and hands the
 * list, or an error, to the listener. fetchMySchemes enqueues the inherited service's call. The
 * anonymous callback reads the HTTP result and the body's status flag to choose
 * schemesFetchSuccess or schemesFetchFailure.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.UserSchemesAPIListener;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDUserSchemesRestClient extends MGDBaseRestClient {

    /**
     * All results of fetchMySchemes are delivered here, asynchronously.
     */
    private UserSchemesAPIListener listener;

    public MGDUserSchemesRestClient(Context mContext, UserSchemesAPIListener listener) {
        super(mContext);
        getInstance(mContext, listener);
        this.listener = listener;
    }


    /**
     * The order request model is forwarded as is; this class adds nothing to it.
     */
    public void fetchMySchemes(OrderRequestModel orderRequestModel) {
        Call<MySchemesResponseModel> schemesCall = service.getUserSchemes(orderRequestModel);
        schemesCall.enqueue(new Callback<MySchemesResponseModel>() {
            @Override
            public void onResponse(Call<MySchemesResponseModel> call, Response<MySchemesResponseModel> response) {
                if (response.isSuccessful()) {
                    MySchemesResponseModel mySchemesResponseModel = response.body();
                    // Status true hands over getData(); status false hands over the body's error
                    // message.
                    if (mySchemesResponseModel.isStatus()) {
                        listener.schemesFetchSuccess(mySchemesResponseModel.getData());
                    } else {
                        listener.schemesFetchFailure(mySchemesResponseModel.getErrorMessage());
                    }
                } else {
                    // HTTP errors get the generic text without reading the body.
                    listener.schemesFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<MySchemesResponseModel> call, Throwable t) {
                // Transport errors reach the listener only if hasNetwork() returns true.
                if (MGDApplication.hasNetwork()) {
                    listener.schemesFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
