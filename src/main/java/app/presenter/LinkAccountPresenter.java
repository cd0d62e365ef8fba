/*
 * Links an account by sending a LinkedAccountsModel and reports through a LinkedAccountView. A 2xx
 * reply with a true status passes only the response data to showLinkedAccount. A false status, a
 * non-2xx code, or a transport failure while MGDApplication.isOnline() is true all go to
 * showLinkAccountError, so the view has one error entry point for this flow.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.LinkedAccountView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.LinkAnAccountResponseModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;

public class LinkAccountPresenter extends BasePresenter {

    /**
     * The callback reads this field when the reply arrives, so it must be set before any reply can
     * come back. The constructor sets it before any request is sent.
     */
    private LinkedAccountView view;

    public LinkAccountPresenter(Context context, LinkedAccountView view) {
        super(context);
        BasePresenter.init(context, view);
        this.view = view;
    }

    //Link an account
    public void linkAccount(LinkedAccountsModel request){

        // The model the caller fills in is sent as the request body unchanged.
        Call<LinkAnAccountResponseModel> call = apiService.addLinkedAccount(request);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<LinkAnAccountResponseModel> callback = new Callback<LinkAnAccountResponseModel>(){
            @Override
            public void onFailure(Call<LinkAnAccountResponseModel> call, Throwable throwable) {
                // An offline transport failure produces no call to the view.
                if (MGDApplication.isOnline()){
                    view.showLinkAccountError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<LinkAnAccountResponseModel> call, Response<LinkAnAccountResponseModel> response) {
                if (response.isSuccessful()){
                    if (response.body().isStatus()){
                        // Only getData() is passed on, not the full response.
                        view.showLinkedAccount(response.body().getData());
                    }else {
                        // A false status shows the server message or its default through the same
                        // showLinkAccountError used for other errors.
                        view.showLinkAccountError(response.body().getErrorMessageOrDefault());
                    }
                }else {
                    view.showLinkAccountError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        // Linking completes asynchronously, and the view hears the result only through the
        // callback above.
        call.enqueue(callback);

    }
}
