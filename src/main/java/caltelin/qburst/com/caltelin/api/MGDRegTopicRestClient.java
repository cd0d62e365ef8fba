/*
 * Registers a topic with the server without reporting back. The constructor takes no listener and
 * does not call getInstance.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.TopicRegistrationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDRegTopicRestClient extends MGDBaseRestClient {

    public MGDRegTopicRestClient(Context mContext) {
        super(mContext);

    }

    /**
     * The result cannot be observed. Success, rejection and network failure all look the same to
     * the caller.
     */
    public void registerTopic(TopicRegistrationModel topicRegistrationModel) {
        Call<BaseResponseModel> topicCall = service.registerTopic(topicRegistrationModel);
        topicCall.enqueue(new Callback<BaseResponseModel>() {
            // Both callbacks are empty; the response is never read.
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

            }
        });

    }
}
