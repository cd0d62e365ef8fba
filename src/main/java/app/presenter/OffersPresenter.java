/*
 * Fetches offers for an OffersView in two ways that share one endpoint, apiService.getOffers,
 * which takes five strings. loadOffers passes its token and device type as the last two arguments
 * and empty strings for the first three. loadFilteredOffers passes country, outlet and brand first
 * and empty strings for the last two. Both report through the same view methods, so the view
 * cannot tell which load produced a result.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.OffersView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.OffersResponseModel;

/**
 * Offer presenter
 */
public class OffersPresenter extends BasePresenter {

    /**
     * The field is package-private and not final, so code in app.presenter can replace the view
     * this presenter reports to.
     */
    OffersView view;

    public OffersPresenter(Context context, OffersView view1) {
        super(context);
        BasePresenter.init(context, view1);
        this.view = view1;
    }

    /**
     * Load Offers from server
     */
    public void loadOffers(String accessToken, String deviceType) {

        // Example: loadOffers("abc", "android") sends the arguments "", "", "", "abc", "android".
        Call<OffersResponseModel> call = apiService.getOffers("",
                "", "", accessToken, deviceType);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<OffersResponseModel>() {
            @Override
            public void onResponse(Call<OffersResponseModel> call, Response<OffersResponseModel> response) {

                if (response.isSuccessful()) {

                    final OffersResponseModel offersResponse = response.body();

                    if (offersResponse.isStatus()) {
                        // Only the data part of the reply reaches the view.
                        view.onOffersLoaded(offersResponse.getData());
                    } else {
                        view.showOffersError(offersResponse.getErrorMessageOrDefault());
                    }

                } else {
                    view.showOffersError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<OffersResponseModel> call, Throwable t) {

                // Offline failures are not reported to the view.
                if (MGDApplication.isOnline())
                    view.showOffersError("Sorry, an unexpected error occurred. Please try again later");

            }
        });

    }

    /**
     * Load filtered Offers
     */
    public void loadFilteredOffers(String currentCountry, String currentSelectedOutletId, String currentSelectedBrandId) {
        // Example: loadFilteredOffers("IN", "12", "7") sends "IN", "12", "7", "", "". The callback
        // below handles the reply exactly as the one in loadOffers does.
        Call<OffersResponseModel> call = apiService.getOffers(currentCountry, currentSelectedOutletId,
                currentSelectedBrandId, "", "");
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<OffersResponseModel>() {
            @Override
            public void onResponse(Call<OffersResponseModel> call, Response<OffersResponseModel> response) {
                if (response.isSuccessful()) {
                    final OffersResponseModel offersResponse = response.body();
                    if (offersResponse.isStatus()) {
                        view.onOffersLoaded(offersResponse.getData());
                    } else {
                        view.showOffersError(offersResponse.getErrorMessageOrDefault());
                    }

                } else {
                    // Any non-2xx code shows fixed text, and the body is not read.
                    view.showOffersError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<OffersResponseModel> call, Throwable t) {
                // The same offline rule applies as in loadOffers.
                if (MGDApplication.isOnline())
                    view.showOffersError("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }
}
