/*
 * Asks the server whether an app update applies for a given OS name and version, and reports the
 * answer to an AppUpdateView. The constructor takes the view before the context. A true status
 * hands the response model to showAppUpdateStatus. A false status, a non-2xx reply or an online
 * failure all go to showError.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.AppUpdateView;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AppUpdateStatusResponseModel;

public class AppUpdatePresenter extends BasePresenter{
    private AppUpdateView view;
    public AppUpdatePresenter(AppUpdateView view,Context context){
        super(context);
        this.view = view;
        init(context,view);

    }
    /**
     * os and version are passed straight to getAppUpdateStatus; what counts as an update is
     * decided by the server's reply, not here.
     */
    public void checkAppUpdate(String os,String version){
        Call<AppUpdateStatusResponseModel> call = apiService.getAppUpdateStatus(os,version);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<AppUpdateStatusResponseModel>() {
            @Override
            public void onFailure(Call<AppUpdateStatusResponseModel> call, Throwable t) {
                // Nothing is shown when the failure happens while offline.
                if(MGDApplication.isOnline())
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<AppUpdateStatusResponseModel> call, Response<AppUpdateStatusResponseModel> response) {
                if(response.isSuccessful()){
                    AppUpdateStatusResponseModel appUpdateStatusResponseModel = response.body();
                    if(appUpdateStatusResponseModel.isStatus())
                        view.showAppUpdateStatus(appUpdateStatusResponseModel);
                    else view.showError(appUpdateStatusResponseModel.getErrorMessageOrDefault());
                }else{
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
