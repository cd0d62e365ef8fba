/*
 * Unlinks an account through one of two backend endpoints and tells the listener whether it
 * succeeded. unlinkAccount picks the endpoint from the isMyAccount flag. Both endpoints take the
 * same request model and return a BaseResponseModel, so a single callback handles either one. The
 * call is enqueued, and the result arrives later on the listener.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.UnlinkAccountAPIInterface;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.UnlinkAccountRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDUnlinkAccountRestClient extends MGDBaseRestClient {

    /**
     * Gets onUnlinkAccountSuccess with no payload, or onUnlinkAccountFailure with a message.
     */
    private UnlinkAccountAPIInterface listener;

    public MGDUnlinkAccountRestClient(Context context, UnlinkAccountAPIInterface listener) {
        super(context);
        getInstance(context,listener);
        this.listener = listener;
    }

    /**
     * isMyAccount is a boxed Boolean that is auto-unboxed in the if, so it must not be null or a
     * NullPointerException is thrown before any request is made.
     */
    public void unlinkAccount(UnlinkAccountRequestModel unlinkAccountRequestModel, Boolean isMyAccount) {
        Call<BaseResponseModel> unlinkAccountCall;
        // true goes to unlinkMyAccount, false to unlinkAccount; the request model is the same in
        // both cases.
        if(isMyAccount) {
            unlinkAccountCall = service.unlinkMyAccount(unlinkAccountRequestModel);
        } else {
            unlinkAccountCall = service.unlinkAccount(unlinkAccountRequestModel);
        }
        unlinkAccountCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply with status true is success; status false forwards the server's
                    // message.
                    if (response.body().isStatus()) {
                        listener.onUnlinkAccountSuccess();
                    } else {
                        listener.onUnlinkAccountFailure(response.body().getErrorMessage());
                    }
                } else {
                    // Non-2xx codes use the generic retry text.
                    listener.onUnlinkAccountFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // Transport failures are silent when hasNetwork() returns false.
                if (MGDApplication.hasNetwork()) {
                    listener.onUnlinkAccountFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
