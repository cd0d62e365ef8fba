/*
 * Loads two image sets for a BannerView: background images and brand icons. Both load methods log
 * the request URL and then queue the call. They report errors through different view methods,
 * showError for backgrounds and showMessage for brand icons, so a view must handle both. The two
 * calls are independent and, if both are started, may finish in either order.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.BannerView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BackgroundImagesResponseModel;
import caltelin.qburst.com.caltelin.models.BrandImagesResponseModel;

/**
 * Background image presenter
 */
public class ImagesPresenter extends BasePresenter {

    private BannerView view;

    public ImagesPresenter(Context context, BannerView view1) {
        super(context);

        this.view = view1;
        BasePresenter.init(context, view1);
    }

    /**
     * Load background images
     */
    public void loadBackgroundImages() {
        Call<BackgroundImagesResponseModel> call = apiService.getBrandBackgrounds();
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<BackgroundImagesResponseModel>() {
            @Override
            public void onResponse(Call<BackgroundImagesResponseModel> call, Response<BackgroundImagesResponseModel> response) {

                if (response.isSuccessful()) {

                    BackgroundImagesResponseModel backgroundImageResponse = response.body();

                    // Only a 2xx reply with a true status reaches showBackgroundImage, and only
                    // its data part is passed on.
                    if (backgroundImageResponse.isStatus()) {
                        view.showBackgroundImage(backgroundImageResponse.getData());
                    } else {
                        view.showError(backgroundImageResponse.getErrorMessageOrDefault());
                    }

                } else {
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<BackgroundImagesResponseModel> call, Throwable t) {

                // When the device is offline, the failure is not reported to the view.
                if (MGDApplication.isOnline())
                    view.showError("Sorry, an unexpected error occurred. Please try again later");

            }
        });
    }


    /**
     * Load brand images from API
     */
    public void loadBrandImages(String accessToken, String isMobileWeb, String isPortalType) {
        // The three strings are passed unchanged, in the same order, to getBrandIcons.
        Call<BrandImagesResponseModel> call = apiService.getBrandIcons(accessToken, isMobileWeb, isPortalType);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<BrandImagesResponseModel>() {
            @Override
            public void onResponse(Call<BrandImagesResponseModel> call, Response<BrandImagesResponseModel> response) {
                if (response.isSuccessful()) {
                    BrandImagesResponseModel brandImagesResponse = response.body();
                    if (brandImagesResponse.isStatus()) {
                        view.showBrandImages(brandImagesResponse.getData());
                    } else {
                        // Brand-icon errors, including the server's own message, go to showMessage
                        // instead of showError.
                        view.showMessage(brandImagesResponse.getErrorMessageOrDefault());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<BrandImagesResponseModel> call, Throwable t) {
                // Same offline rule as for backgrounds: there is no callback when the device is
                // offline.
                if (MGDApplication.isOnline())
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }
}
