/*
 * Fetches the accounts linked to a profile and shows them in a LinkedAccountsListView. The
 * constructor passes the view to the inherited init before storing it in the field.
 * fetchLinkedAccounts sends the request model to the getLinkedUsers endpoint, records the URL, and
 * enqueues the call. A 2xx reply with status true passes getData() to showLinkedAccounts. Other
 * outcomes call showMessage, except for failures while offline.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.LinkedAccountsListView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.LinkedAccountsResponseModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinkedAccountsPresenter extends BasePresenter {

    private LinkedAccountsListView view;

    public LinkedAccountsPresenter(Context context, LinkedAccountsListView view) {
        super(context);
        init(context, view);
        this.view = view;
    }

    /**
     * Fetches linked accounts.
     */
    public void fetchLinkedAccounts(ProfileDetailRequestModel linkedAccountsModel) {
        Call<LinkedAccountsResponseModel> call = apiService.getLinkedUsers(linkedAccountsModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<LinkedAccountsResponseModel>() {
            @Override
            public void onFailure(Call<LinkedAccountsResponseModel> call, Throwable t) {
                // Offline transport failures are left silent. The generic message appears only
                // when the app reports itself online.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<LinkedAccountsResponseModel> call, Response<LinkedAccountsResponseModel> response) {
                if (response.isSuccessful()) {
                    // Status false can arrive with a 2xx code, so the server's own error text is
                    // shown instead of the generic one.
                    if (response.body().isStatus()) {
                        view.showLinkedAccounts(response.body().getData());
                    } else {
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
