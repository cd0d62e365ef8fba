/*
 * Sends account deletion and logout requests to the server and reports each outcome to one
 * EmptyStateView. Both methods follow the same path: build a Retrofit call from the inherited
 * apiService, pass its URL to analytics, then enqueue it so the result arrives later in a
 * callback. A reply with status true shows the empty state. A false status shows the server's
 * message. A non-2xx reply, or a failure while online, shows a fixed apology.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.EmptyStateView;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.DeleteAccountRequestModel;
import caltelin.qburst.com.caltelin.models.LogoutRequestModel;

public class AccountPresenter extends BasePresenter{
    /**
     * Set once in the constructor and read by every callback in this class.
     */
    private EmptyStateView view;

    public AccountPresenter(Context context, EmptyStateView view) {
        super(context);
        init(context,view);
        this.view = view;
    }

    /**
     * Returns at once; the view is only touched when the enqueued call completes.
     */
    public void deleteAccount(DeleteAccountRequestModel deleteAccountRequestModel){
        Call<BaseResponseModel> call = apiService.deleteUserAccount(deleteAccountRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // A transport failure while the device reports being offline is left without any
                // message.
                if(MGDApplication.isOnline())
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                // isSuccessful covers HTTP codes 200 to 299; the status flag in the body then
                // decides between success and a server-side error.
                if(response.isSuccessful()){
                    if(response.body().isStatus()) view.showEmptyState();
                    else view.showError(response.body().getErrorMessageOrDefault());
                }else{
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
    /**
     * Same flow as deleteAccount, so a successful logout also ends in showEmptyState.
     */
    public void logout(LogoutRequestModel logoutRequestModel){
        Call<BaseResponseModel> call = apiService.logoutUser(logoutRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                if(MGDApplication.isOnline())
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if(response.isSuccessful()){
                    if(response.body().isStatus()) view.showEmptyState();
                    else view.showError(response.body().getErrorMessageOrDefault());
                }else{
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
