/*
 * Unlinks an account on the server and tells a LoadingView when it is done. unlinkAccount picks
 * one of two endpoints by the otpRequired flag, logs the chosen call's URL and enqueues it. A true
 * status triggers onUnlinked, and all errors go to showMessage.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.LoadingView;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.UnlinkAccountRequestModel;

public class UnlinkAccountPresenter extends BasePresenter{
    private LoadingView view;
    public UnlinkAccountPresenter(Context context,LoadingView view){
        super(context);
        init(context,view);
        this.view = view;
    }
    /**
     * otpRequired is a Boolean that is unboxed in the check, so it must not be null. true selects
     * unlinkMyAccount and false selects unlinkAccount, both with the same request model.
     */
    public void unlinkAccount(UnlinkAccountRequestModel unlinkAccountRequestModel,Boolean otpRequired){
        Call<BaseResponseModel> call;
        if(otpRequired) call = apiService.unlinkMyAccount(unlinkAccountRequestModel);
        else call = apiService.unlinkAccount(unlinkAccountRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // Offline failures are dropped without a message.
                if(MGDApplication.isOnline())
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if(response.isSuccessful()){
                    if(response.body().isStatus()) view.onUnlinked();
                    else view.showMessage(response.body().getErrorMessageOrDefault());
                }else{
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
