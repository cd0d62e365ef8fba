/*
 * Fetches the accounts linked to a profile and hands them to a LinkedAccountsAPIInterface.
 * fetchLinkedAccountsData sends a ProfileDetailRequestModel. On a 2xx reply whose status is true,
 * it passes only getData from the LinkedAccountsResponseModel to the success callback. Other
 * outcomes go to onLinkedAcountsDataFetchFailure with either the server message or generic text.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.LinkedAccountsAPIInterface;
import caltelin.qburst.com.caltelin.models.LinkedAccountsResponseModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDLinkedAccountsRestClient extends MGDBaseRestClient {

    /**
     * Set in the constructor after getInstance; every callback of the enqueued call goes here.
     */
    private LinkedAccountsAPIInterface listener;

    public MGDLinkedAccountsRestClient(Context context, LinkedAccountsAPIInterface linkedAccountsAPIInterface) {
        super(context);
        getInstance(context, linkedAccountsAPIInterface);
        this.listener = linkedAccountsAPIInterface;
    }

    public void fetchLinkedAccountsData(ProfileDetailRequestModel requestModel) {
        Call<LinkedAccountsResponseModel> call = service.getLinkedAccounts(requestModel);
        call.enqueue(new Callback<LinkedAccountsResponseModel>() {
            @Override
            public void onResponse(Call<LinkedAccountsResponseModel> call, Response<LinkedAccountsResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus())
                        listener.onLinkedAccountsDataFetchSuccess(response.body().getData());
                    else
                        listener.onLinkedAcountsDataFetchFailure(response.body().getErrorMessage());
                } else {
                    listener.onLinkedAcountsDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<LinkedAccountsResponseModel> call, Throwable t) {
                // Transport errors are reported only while hasNetwork returns true; otherwise
                // nothing is delivered.
                if (MGDApplication.hasNetwork())
                    listener.onLinkedAcountsDataFetchFailure("Something went wrong.\nPlease try again.");
            }
        });
    }

}
