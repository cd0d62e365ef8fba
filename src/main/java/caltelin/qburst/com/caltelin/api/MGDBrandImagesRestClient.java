/*
 * Requests brand banner images for a location through the inherited service and turns the result
 * into at most one listener callback. A 2xx reply whose body has a true status hands the body's
 * data to onBrandImagesSuccess. A false status passes the server's error message to
 * onBrandImagesFailure. A non-2xx reply, or a transport failure while the network is up, reports a
 * fixed two-line message instead.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.BrandImagesAPIListener;
import caltelin.qburst.com.caltelin.models.BrandImagesResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A REST client to fetch the brand banner images.
 */
public class MGDBrandImagesRestClient extends MGDBaseRestClient {
    /**
     * Receives every result of getBrandImages and is set once by the constructor.
     */
    private BrandImagesAPIListener mListener;
    public MGDBrandImagesRestClient(Context context, BrandImagesAPIListener listener) {
        super(context);
        mListener = listener;
        getInstance(context, listener);
    }

    /**
     * Returns at once, because enqueue runs the request asynchronously; the three arguments go
     * straight to the service call and the outcome arrives later through mListener.
     */
    public void getBrandImages(String locationId, String token, String brandAdsId) {
        Call<BrandImagesResponseModel> brandImagesResponse = service.getBrandImages(locationId, token, brandAdsId);
        brandImagesResponse.enqueue(new Callback<BrandImagesResponseModel>() {
            @Override
            public void onResponse(Call<BrandImagesResponseModel> call, Response<BrandImagesResponseModel> response) {
                if (response.isSuccessful()) {
                    BrandImagesResponseModel model = response.body();
                    if (model.isStatus()) {
                        mListener.onBrandImagesSuccess(model.getData());
                    } else {
                        mListener.onBrandImagesFailure(model.getErrorMessage());
                    }
                } else {
                    mListener.onBrandImagesFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<BrandImagesResponseModel> call, Throwable t) {
                // When the device has no network the failure is dropped, so an offline request
                // ends with no callback at all.
                if (MGDApplication.hasNetwork()) {
                    mListener.onBrandImagesFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
