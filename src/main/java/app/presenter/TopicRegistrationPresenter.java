/*
 * Sends a TopicRegistrationModel to apiService.registerTopic and discards the result. Both
 * callbacks are empty, so success, rejection and failure all look the same to the caller.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.TopicRegistrationModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicRegistrationPresenter extends BasePresenter {
    public TopicRegistrationPresenter(Context context) {
        super(context);
    }
    public void registerTopic(TopicRegistrationModel model)
    {
        Call<BaseResponseModel> call=apiService.registerTopic(model);
        // The URL is still logged, so each registration attempt is counted even though its outcome
        // is never used.
        AnalyticsHelper.trackApiCall(call.request().url());
        // No view is involved, so nothing reports back after this call is queued.
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

            }
        });
    }
}
