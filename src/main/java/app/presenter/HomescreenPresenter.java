/*
 * Loads the home screen with one asynchronous request and reports the outcome to a HomeView. When
 * the HTTP status is successful and the body's status flag is true, the inner response model is
 * shown first. It is then serialized with Gson into PreferenceStore under the fixed key "Home
 * screen response". A false flag shows the server's message or its default, and an HTTP error
 * shows a fixed message. A transport failure shows that message only while MGDApplication reports
 * online.
 */
package app.presenter;

import android.content.Context;

import com.google.gson.Gson;

import app.image.AnalyticsHelper;
import preferences.PreferenceStore;
import app.ui.callbacks.HomeView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.HomeBaseResponseModel;
import caltelin.qburst.com.caltelin.models.HomeScreenRequestModel;
import caltelin.qburst.com.caltelin.models.HomescreenResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Homescreen presenter
 */
public class HomescreenPresenter extends BasePresenter {

    /**
     * Receives every result of fetchHomescreen; set once in the constructor after init has run.
     */
    private HomeView view;
    private Context context;

    public HomescreenPresenter(Context context, HomeView view) {
        super(context);
        init(context, view);
        this.context = context;
        this.view = view;
    }

    /**
     * Stores the full model as JSON text. Any code reading it back must use the same exact key
     * string and deserialize into HomeBaseResponseModel.
     */
    private void cacheResponse(HomeBaseResponseModel responseModel) {

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(responseModel);
        PreferenceStore.getInstance(context).put("Home screen response", jsonFavorites);
    }


    /**
     * apiService comes from BasePresenter. The call returns immediately, and results arrive later
     * through the callback below.
     */
    public void fetchHomescreen(HomeScreenRequestModel request) {
        Call<HomescreenResponseModel> call = apiService.getHomeScreen(request);

        // call.request() builds the request without sending it, so the tracked URL is the final
        // one including path parameters.
        AnalyticsHelper.trackApiCall(call.request().url());

        // On Android, Retrofit delivers these callbacks on the main thread, so the view methods
        // run there.
        call.enqueue(new Callback<HomescreenResponseModel>() {

            @Override
            public void onResponse(Call<HomescreenResponseModel> call, Response<HomescreenResponseModel> response) {
                if (response.isSuccessful()) {
                    HomescreenResponseModel homescreenResponse = response.body();
                    if (homescreenResponse.isStatus()) {
                        // The view is updated before caching, so a failure while serializing or
                        // storing happens after the data is already on screen.
                        view.showHome(homescreenResponse.getResponseModel());
                        cacheResponse(homescreenResponse.getResponseModel());
                    } else {
                        view.showHomeError(homescreenResponse.getErrorMessageOrDefault());
                    }
                } else {
                    view.showHomeError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<HomescreenResponseModel> call, Throwable t) {
                // While offline, a failed request shows no error message at all.
                if (MGDApplication.isOnline()) {
                    view.showHomeError("Sorry, an unexpected error occurred. Please try again later");
                }
            }



        });
    }

}
