/*
 * Fetches CMS content for a location with a token and auth key, calling the inherited service
 * asynchronously and mapping the reply onto CMSContentAPIListener. Success needs both a 2xx HTTP
 * code and a true status flag in the body, and then only the body's data is passed on. Every other
 * outcome is reported as a failure string, except a transport failure while offline, which
 * produces no callback.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.CMSContentAPIListener;
import caltelin.qburst.com.caltelin.models.CMSResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDCMSRestClient extends MGDBaseRestClient {

    /**
     * Assigned in the constructor after getInstance runs, and read by both callback branches.
     */
    private CMSContentAPIListener contentAPIListener;

    public MGDCMSRestClient(CMSContentAPIListener contentAPIListener, Context context) {
        super(context);
        getInstance(context, contentAPIListener);
        this.contentAPIListener = contentAPIListener;
    }

    /**
     * The arguments are handed to the service in the same order: token, authKey, locationId.
     */
    public void fetchCMSContent(String token, String authKey, String locationId){
        service.fetchCMSContent(token, authKey, locationId).enqueue(new Callback<CMSResponseModel>() {
            @Override
            public void onResponse(Call<CMSResponseModel> call, Response<CMSResponseModel> response) {
                if(response.isSuccessful()){
                    CMSResponseModel cmsBodyModel = response.body();
                    if (cmsBodyModel.isStatus()){
                        contentAPIListener.onFetchContentSuccess(cmsBodyModel.getData());
                    } else{
                        contentAPIListener.onFetchContentFailure(cmsBodyModel.getErrorMessage());
                    }
                } else {
                    // A non-2xx reply, such as HTTP 500, reaches here and gets the generic message
                    // rather than any server text.
                    contentAPIListener.onFetchContentFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<CMSResponseModel> call, Throwable error) {
                if (MGDApplication.hasNetwork()){
                    contentAPIListener.onFetchContentFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
