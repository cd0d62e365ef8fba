/*
 * Asks the backend for relation-status data and reports the outcome to the listener given at
 * construction. The constructor hands the context and listener to the base class before
 * getRelationStatus builds a request from the inherited service and enqueues it. The reply
 * therefore arrives later in a callback, not as a return value.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.RelationStatusAPIInterface;
import caltelin.qburst.com.caltelin.models.RelationStatusResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDRelationStatusRestClient extends MGDBaseRestClient {
    /**
     * Receives at most one success or failure call per request.
     */
    private RelationStatusAPIInterface listener;

    public MGDRelationStatusRestClient(Context context, RelationStatusAPIInterface listner) {
        super(context);
        getInstance(context,listner);
        this.listener = listner;
    }

    public void getRelationStatus() {
        Call<RelationStatusResponseModel> relationShipCall = service.getRelationStatus();
        relationShipCall.enqueue(new Callback<RelationStatusResponseModel>() {

            @Override
            public void onResponse(Call<RelationStatusResponseModel> call, Response<RelationStatusResponseModel> response) {
                // A 2xx reply whose body has status true hands the body's data to the listener.
                // Status false forwards the server's own error message instead.
                if (response.isSuccessful()) {
                    if(response.body().isStatus()) {
                        listener.onRelationStatusDataFetchSuccess(response.body().getData());
                    } else {
                        listener.onRelationStatusDataFetchFailure(response.body().getErrorMessage());
                    }
                } else {
                    // Non-2xx replies are not read and get a fixed generic message.
                    listener.onRelationStatusDataFetchFailure("Something went wrong.\nPlease try again.");
                }

            }

            @Override
            public void onFailure(Call<RelationStatusResponseModel> call, Throwable t) {
                // Transport errors are reported only when hasNetwork() returns true; otherwise the
                // listener hears nothing for this call.
                if (MGDApplication.hasNetwork()) {
                    listener.onRelationStatusDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
