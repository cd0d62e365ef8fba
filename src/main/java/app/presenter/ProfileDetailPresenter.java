/*
 * Refreshes a profile's linked accounts and pushes them to a LinkedAccountsRefreshView.
 * fetchProfileDetail records the request URL, enqueues the call, and on a 2xx reply with status
 * true hands getData() to showLinkedAccounts. The view field is set in the constructor, and no
 * callback can arrive until a fetch has enqueued a call, so callbacks find it assigned.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.LinkedAccountsRefreshView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.LinkedAccountsResponseModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDetailPresenter extends BasePresenter {

    private LinkedAccountsRefreshView view;

    public ProfileDetailPresenter(Context context, LinkedAccountsRefreshView view) {
        super(context);
        init(context, view);
        this.view = view;
    }

    /**
     * Uses the same request and response models as the linked accounts fetch but a different
     * endpoint, and reports errors through showLinkedAccountsRefreshError.
     */
    public void fetchProfileDetail(ProfileDetailRequestModel linkedAccountsModel) {
        Call<LinkedAccountsResponseModel> call = apiService.getLinkedAccounts(linkedAccountsModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<LinkedAccountsResponseModel>() {
            @Override
            public void onFailure(Call<LinkedAccountsResponseModel> call, Throwable t) {
                // The generic error goes to the view only while the app reports itself online;
                // offline failures produce no callback.
                if (MGDApplication.isOnline()) {
                    view.showLinkedAccountsRefreshError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<LinkedAccountsResponseModel> call, Response<LinkedAccountsResponseModel> response) {
                if (response.isSuccessful()) {
                    // A 2xx code alone is not enough, because the body's status flag decides
                    // between delivering data and showing the server's error text.
                    if (response.body().isStatus()) {
                        view.showLinkedAccounts(response.body().getData());
                    } else {
                        view.showLinkedAccountsRefreshError(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    // Non-2xx replies are not parsed for a message and always show the generic
                    // text.
                    view.showLinkedAccountsRefreshError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
