/*
 * Loads the list of category types with a parameterless service call and reports the result
 * through CategoryFetchListener. The callback checks the HTTP result first and then the body's
 * status flag, so categoryFetchSuccess receives only the data of a 2xx, status-true reply.
 * Server-side refusals forward their error message, and other failures use a fixed message.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.CategoryFetchListener;
import caltelin.qburst.com.caltelin.models.CategoryResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A REST client to fetch the category types
 */
public class MGDCategoryRestClient extends MGDBaseRestClient{
    /**
     * Assigned before getInstance is called in the constructor, and used by every callback branch.
     */
    private CategoryFetchListener listener;

    public MGDCategoryRestClient(Context context, CategoryFetchListener categoryFetchListener) {
        super(context);
        this.listener = categoryFetchListener;
        getInstance(context, listener);
    }

    /**
     * Takes no input, and each call starts a new request, so calling it twice yields two
     * independent callbacks.
     */
    public void getCategories(){
        Call<CategoryResponseModel> call = service.getCategoryTypes();
        call.enqueue(new Callback<CategoryResponseModel>() {
            @Override
            public void onResponse(Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {
                if(response.isSuccessful()){
                    CategoryResponseModel baseModel = response.body();
                    if (baseModel.isStatus()) {
                        listener.categoryFetchSuccess(baseModel.getData());
                    } else {
                        listener.categoryFetchFailure(baseModel.getErrorMessage());
                    }
                } else {
                    listener.categoryFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<CategoryResponseModel> call, Throwable t) {
                // A transport failure is reported only when MGDApplication.hasNetwork() returns
                // true; offline failures end silently.
                if (MGDApplication.hasNetwork()){
                    listener.categoryFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
