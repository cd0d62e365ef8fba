/*
 * Sends profile edits to the server and reports a bare success or a failure message to
 * EditProfileAPIInterface. A 2xx reply with a true status calls onEditProfileSuccess with no data
 * from the reply. A false status forwards the server's error text. An HTTP error, or a transport
 * failure while online, yields the fixed two-line message.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.EditProfileAPIInterface;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.ProfileEditRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDEditProfileRestClient extends MGDBaseRestClient {

    /**
     * Assigned before getInstance is called in the constructor, and read only inside the callback.
     */
    private EditProfileAPIInterface listener;

    public MGDEditProfileRestClient(Context context, EditProfileAPIInterface listener) {
        super(context);
        this.listener = listener;
        getInstance(context, listener);
    }

    /**
     * Returns immediately; the request model is passed to the service as is.
     */
    public void editProfile(ProfileEditRequestModel profileEditRequestModel) {
        Call<BaseResponseModel> call = service.editProfile(profileEditRequestModel);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        listener.onEditProfileSuccess();
                    } else {
                        listener.onEditProfileFailure(response.body().getErrorMessage());
                    }
                } else {
                    listener.onEditProfileFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // Transport failures while offline are not reported to the listener.
                if (MGDApplication.hasNetwork()){
                    listener.onEditProfileFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
