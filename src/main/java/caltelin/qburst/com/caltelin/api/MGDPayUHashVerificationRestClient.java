/*
 * Sends a VerifyHashRequestModel to the server for hash verification and reports the result to the
 * listener passed at construction. verifyPayUHashKey enqueues the call asynchronously. Its
 * callback chooses between success and failure using the HTTP result first and the body's status
 * flag second.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.MGDPayuHashVerificationAPIInterface;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.VerifyHashRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDPayUHashVerificationRestClient extends MGDBaseRestClient {

    /**
     * Target for onHashKeyVerificationSuccess and onHashKeyVerificationFailure.
     */
    private MGDPayuHashVerificationAPIInterface listener;

    public MGDPayUHashVerificationRestClient(Context context, MGDPayuHashVerificationAPIInterface listener) {
        super(context);
        getInstance(context, listener);
        this.listener = listener;
    }

    /**
     * Returns immediately; the verification result arrives only through the listener.
     */
    public void verifyPayUHashKey(VerifyHashRequestModel model) {
        Call<BaseResponseModel> hashResponseModelCall = service.verifyHash(model);
        hashResponseModelCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    BaseResponseModel baseResponseModel = response.body();
                    // An HTTP 200 can still carry a false status, which counts as a failed
                    // verification with the server's message.
                    if (baseResponseModel.isStatus()) {
                        // The whole response model is passed on success, not an extracted data
                        // field.
                        listener.onHashKeyVerificationSuccess(baseResponseModel);
                    } else {
                        listener.onHashKeyVerificationFailure(baseResponseModel.getErrorMessage());

                    }
                } else {
                    listener.onHashKeyVerificationFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // Offline failures produce no callback.
                if (MGDApplication.hasNetwork()) {
                    listener.onHashKeyVerificationFailure("Something went wrong.\nPlease try again.");
                }
            }
        });

    }
}
