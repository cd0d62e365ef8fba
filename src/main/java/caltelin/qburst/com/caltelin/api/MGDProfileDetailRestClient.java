/*
 * Fetches profile details for a ProfileDetailRequestModel and delivers the data part or an error
 * message to the listener. The constructor passes the context and listener to the inherited
 * getInstance before keeping the listener. fetchProfileDetails enqueues the request. Its callback
 * separates HTTP failure, server rejection and success.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.ProfileDetailAPIInterface;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDProfileDetailRestClient extends MGDBaseRestClient {

    /**
     * Target of both profile callbacks; assigned once.
     */
    private ProfileDetailAPIInterface listener;

    public MGDProfileDetailRestClient(Context context, ProfileDetailAPIInterface listener) {
        super(context);
        getInstance(context, listener);
        this.listener = listener;
    }

    /**
     * Returns before the request completes; results come only through the listener.
     */
    public void fetchProfileDetails(ProfileDetailRequestModel model){
        Call<ProfileDetailResponseModel> call = service.getProfile(model);
        call.enqueue(new Callback<ProfileDetailResponseModel>() {
            @Override
            public void onResponse(Call<ProfileDetailResponseModel> call, Response<ProfileDetailResponseModel> response) {
                if(response.isSuccessful()){
                    // A false status with an HTTP success sends the server's own message, not the
                    // generic one.
                    if (response.body().isStatus()){
                        listener.onProfileDetailDataFetchSuccess(response.body().getData());
                    }else {
                        listener.onProfileDetailDataFetchFailure(response.body().getErrorMessage());
                    }
                }else{
                    listener.onProfileDetailDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<ProfileDetailResponseModel> call, Throwable t) {
                // Offline transport failures produce no callback.
                if(MGDApplication.hasNetwork())
                    listener.onProfileDetailDataFetchFailure("Something went wrong.\nPlease try again.");


            }
        });
    }


}
