/*
 * Asks the server to generate a hash from a GenerateHashRequestModel. The data part of the reply
 * goes to the listener, or a failure message does. The constructor stores the listener after
 * passing it with the context to the inherited getInstance. generatePayUHashKey enqueues the call,
 * and the callback sorts the outcome into three cases: HTTP failure, server-side rejection or
 * success.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.MGDPayuHashGenerationAPIInterface;
import caltelin.qburst.com.caltelin.models.GenerateHashRequestModel;
import caltelin.qburst.com.caltelin.models.GenerateHashResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDPayUHashGenerationRestClient extends MGDBaseRestClient {

    /**
     * Receives onHashKeySuccess or onHashKeyFailure for each request.
     */
    private MGDPayuHashGenerationAPIInterface listener;

    public MGDPayUHashGenerationRestClient(Context context, MGDPayuHashGenerationAPIInterface listener) {
        super(context);
        getInstance(context, listener);
        this.listener = listener;
    }

    /**
     * Asynchronous; the caller must wait for a listener callback before using a hash.
     */
    public void generatePayUHashKey(GenerateHashRequestModel model) {
        Call<GenerateHashResponseModel> hashResponseModelCall = service.generateHash(model);
        hashResponseModelCall.enqueue(new Callback<GenerateHashResponseModel>() {
            @Override
            public void onResponse(Call<GenerateHashResponseModel> call, Response<GenerateHashResponseModel> response) {
                // Codes outside 200 to 299 go straight to the generic message without reading a
                // body.
                if (response.isSuccessful()) {
                    GenerateHashResponseModel generateHashResponseModel = response.body();
                    // A true status passes getData to the listener. A false status passes the
                    // server's own error text.
                    if (generateHashResponseModel.isStatus()) {
                        listener.onHashKeySuccess(generateHashResponseModel.getData());
                    } else {
                        listener.onHashKeyFailure(generateHashResponseModel.getErrorMessage());

                    }
                } else {
                    listener.onHashKeyFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<GenerateHashResponseModel> call, Throwable t) {
                // The generic failure is raised only when the application reports a network, so an
                // offline failure leaves the listener waiting.
                if (MGDApplication.hasNetwork()) {
                    listener.onHashKeyFailure("Something went wrong.\nPlease try again.");
                }
            }
        });

    }
}
