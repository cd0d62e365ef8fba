/*
 * Registers a scheme by sending a SchemeRegistrationModel and reports through a LoadingView2. A
 * 2xx reply with a true status calls showLoading with no data. A false status, a non-2xx code, or
 * a transport failure while online calls showLoadingError with either the server text or the
 * generic text.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.LoadingView2;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.SchemeRegistrationModel;

public class SchemeRegistrationPresenter extends BasePresenter {

    /**
     * The view's showLoading and showLoadingError are the only outcomes this presenter produces.
     */
    private LoadingView2 view;

    public SchemeRegistrationPresenter(Context context, LoadingView2 view) {
        super(context);
        this.view = view;
        BasePresenter.init(context, view);
    }

    //Register Scheme
    public void registerScheme(SchemeRegistrationModel request){

        // The reply is the shared BaseResponseModel, which carries a status and an error message
        // but no data read here.
        Call<BaseResponseModel> call = apiService.registerScheme(request);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<BaseResponseModel> callback = new Callback<BaseResponseModel>() {
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    view.showLoadingError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()){
                    BaseResponseModel responseBody = response.body();
                    if (responseBody.isStatus()){
                        // On success the body is used only for its status flag. Nothing from the
                        // reply is passed to the view.
                        view.showLoading();
                    }else {
                        view.showLoadingError(responseBody.getErrorMessageOrDefault());
                    }
                }else {
                    view.showLoadingError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        // Registration completes asynchronously, so showLoading runs after the server confirms,
        // not when this method returns.
        call.enqueue(callback);

    }
}
