/*
 * Fetches the users linked to a profile, using the same request and response models as the
 * linked-accounts fetch but a separate service call, getLinkedUsers. The enqueued callback gives
 * the listener the payload from getData when a 2xx reply has status true, and the server error
 * message when status is false. Other HTTP codes, and transport errors seen while hasNetwork is
 * true, get generic text.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.LinkedUsersAPIInterface;
import caltelin.qburst.com.caltelin.models.LinkedAccountsResponseModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDLinkedUsersRestClient extends MGDBaseRestClient {
    private LinkedUsersAPIInterface listener;

    public MGDLinkedUsersRestClient(Context context, LinkedUsersAPIInterface linkedUsersAPIInterface) {
        super(context);
        getInstance(context, linkedUsersAPIInterface);
        this.listener = linkedUsersAPIInterface;
    }

    public void fetchLinkedUsers(ProfileDetailRequestModel requestModel) {
        Call<LinkedAccountsResponseModel> call = service.getLinkedUsers(requestModel);
        call.enqueue(new Callback<LinkedAccountsResponseModel>() {
            @Override
            public void onResponse(Call<LinkedAccountsResponseModel> call, Response<LinkedAccountsResponseModel> response) {
                // A 2xx reply can still hold status false, so both checks come before the data is
                // passed on.
                if (response.isSuccessful()) {
                    if (response.body().isStatus())
                        listener.onLinkedUsersDataFetchSuccess(response.body().getData());
                    else
                        listener.onLinkedUsersDataFetchFailure(response.body().getErrorMessage());
                } else {
                    listener.onLinkedUsersDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<LinkedAccountsResponseModel> call, Throwable t) {
                // No callback is made for a transport failure while hasNetwork is false.
                if (MGDApplication.hasNetwork())
                    listener.onLinkedUsersDataFetchFailure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
