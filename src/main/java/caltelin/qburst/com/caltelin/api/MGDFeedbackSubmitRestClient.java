/*
 * Submits a feedback form and tells FeedbackSubmitListener whether it was accepted. A 2xx reply
 * with a true status calls feedbackSubmitSuccessful, a false status forwards the body's error
 * message, and a non-2xx reply uses the fixed message. Unlike the other clients in this package,
 * it reports a transport failure regardless of network state, so each response or failure yields
 * one callback.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.interfaces.FeedbackSubmitListener;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.FeedbackForm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A REST client to submit user feedback.
 */
public class MGDFeedbackSubmitRestClient extends MGDBaseRestClient {

    /**
     * Set after getInstance in the constructor and used for all three outcomes.
     */
    private FeedbackSubmitListener listener;

    public MGDFeedbackSubmitRestClient(Context context, FeedbackSubmitListener listener) {
        super(context);
        getInstance(context, listener);
        this.listener = listener;
    }

    public void submitFeedback(FeedbackForm feedbackForm){
        Call<BaseResponseModel> call = service.submitFeedback(feedbackForm);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()){
                    BaseResponseModel baseResponseModel = response.body();
                    // Once the HTTP code is 2xx, the status flag in the body decides the outcome.
                    if (baseResponseModel.isStatus()){
                        listener.feedbackSubmitSuccessful();
                    } else{
                        listener.feedbackSubmitFailure(baseResponseModel.getErrorMessage());
                    }

                } else{
                    listener.feedbackSubmitFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // There is no hasNetwork() check here, so offline failures also produce the fixed
                // message.
                listener.feedbackSubmitFailure("Something went wrong.\nPlease try again.");
            }
        });

    }
}
