/*
 * Fetches one brand's details by numeric id and reports the outcome to a BrandDetailsApiListener.
 * The constructor builds the Retrofit service through the base class and runs the network check.
 * getBrandDetails then enqueues the request and routes the reply to a success or a failure
 * callback. Transport failures while offline are not reported here.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.BrandDetailsApiListener;
import caltelin.qburst.com.caltelin.models.BrandDetailsResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * File : BrandDetailsRestClient.java
 * Description : This class extends the {@link MGDBaseRestClient} to perform the brand details API call
 */
public class BrandDetailsRestClient extends MGDBaseRestClient {

    private BrandDetailsApiListener brandListener;

    public BrandDetailsRestClient(BrandDetailsApiListener listener, Context context) {
        super(context);
        this.brandListener = listener;
        // The returned singleton is discarded. The call is kept for its side effect: it notifies
        // the listener through onNoInternet when MGDApplication reports no network. Requests use
        // the service built by super(context).
        getInstance(context, listener);
    }

    /**
     * Gets brand details from the api
     *
     * @param id the id associated with the brand
     */
    public void getBrandDetails(int id) {
        this.service.getbrandDetails(id).enqueue(new Callback<BrandDetailsResponseModel>() {
            @Override
            public void onResponse(Call<BrandDetailsResponseModel> call, Response<BrandDetailsResponseModel> response) {
                if (response.isSuccessful()) {
                    BrandDetailsResponseModel brandDetailsResponseModel = response.body();
                    // An HTTP success still carries an application-level status flag. When the
                    // flag is false, the server's own error message is passed on instead of the
                    // data.
                    if (brandDetailsResponseModel.isStatus()) {
                        brandListener.onBrandDetailsFetchSuccess(brandDetailsResponseModel.getData());
                    } else {
                        brandListener.onBrandDetailsFetchFailure(brandDetailsResponseModel.getErrorMessage());
                    }
                } else {
                    brandListener.onBrandDetailsFetchFailure("Something went wrong.\nPlease try again.");

                }
            }

            @Override
            public void onFailure(Call<BrandDetailsResponseModel> call, Throwable t) {
                // With no network the failure is left to onNoInternet, which getInstance calls
                // when the client is created offline.
                if (MGDApplication.hasNetwork()) {
                    brandListener.onBrandDetailsFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
