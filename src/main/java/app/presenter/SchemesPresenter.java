/*
 * Loads two things through one ImagesView: background images, and a list of schemes chosen by tab,
 * city and country. Each method builds its call from apiService, reports the URL to
 * AnalyticsHelper, then enqueues it. On a 2xx reply with a true status, only getData() reaches the
 * view. Errors use different channels: background-image errors go to showError and scheme-list
 * errors go to showMessage. The two requests are independent and may finish in either order.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.ImagesView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BackgroundImagesResponseModel;
import caltelin.qburst.com.caltelin.models.SchemesResponseModel;

public class SchemesPresenter extends BasePresenter {

    /**
     * Both callbacks report to this one view, so it may receive image and scheme results in either
     * order.
     */
    private ImagesView view;

    public SchemesPresenter(Context context, ImagesView view) {
        super(context);
        BasePresenter.init(context, view);
        this.view = view;
    }

    //load background images
    public void loadBackgroundImages(){

        // Takes no arguments, so every call asks for the same background set.
        Call<BackgroundImagesResponseModel> call = apiService.getSchemeBackgrounds();

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<BackgroundImagesResponseModel> callback = new Callback<BackgroundImagesResponseModel>(){
            @Override
            public void onFailure(Call<BackgroundImagesResponseModel> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    // A background-image failure uses showError. Scheme-list failures use
                    // showMessage instead.
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<BackgroundImagesResponseModel> call, Response<BackgroundImagesResponseModel> response) {
                if (response.isSuccessful()){
                    BackgroundImagesResponseModel responseBody = response.body();
                    if (responseBody.isStatus()){
                        // Only the data reaches showBackgroundImage. The status and error fields
                        // are not passed on.
                        view.showBackgroundImage(responseBody.getData());
                    }else {
                        //error
                        view.showError(responseBody.getErrorMessageOrDefault());
                    }
                }else {
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };

        // The images arrive through the callback later. Calling loadSchemes before they arrive is
        // allowed, because the two requests share no state.
        call.enqueue(callback);

    }

    //Load Schemes List
    public void loadSchemes(String tabPosition, String city, String country){

        // tabPosition is sent as a String. The three values go to getSchemes in the order tab,
        // city, country. All three are Strings, so swapping them would still compile.
        Call<SchemesResponseModel> call = apiService.getSchemes(tabPosition, city, country);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<SchemesResponseModel> callback = new Callback<SchemesResponseModel>(){
            @Override
            public void onFailure(Call<SchemesResponseModel> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    // An offline transport failure here leaves the list unchanged and shows
                    // nothing.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<SchemesResponseModel> call, Response<SchemesResponseModel> response) {
                if (response.isSuccessful()){
                    SchemesResponseModel responseBody = response.body();
                    if (responseBody.isStatus()){
                        // The scheme data goes to showSchemeImages, not a list-specific method.
                        view.showSchemeImages(responseBody.getData());
                    }else {
                        //API Error
                        view.showMessage(responseBody.getErrorMessageOrDefault());
                    }
                }else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        // The scheme list is shown only when this callback runs, after the method has returned.
        call.enqueue(callback);
    }
}
