/*
 * Fetches details for a place id from the Google Places details endpoint and passes the parsed
 * reply to a PlaceDetailView. The full URL is built from ApiConfig.MAPS_URL plus a fixed path,
 * then sent with the place id and session token. Only a 2xx reply whose status string equals OK
 * reaches showPlaceDetails. Every other reply falls through to one fixed message.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.image.ApiConfig;
import app.ui.callbacks.PlaceDetailView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GooglePlaceDetailsResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GooglePlaceDetailsPresenter extends BasePresenter {
    PlaceDetailView view;
    public GooglePlaceDetailsPresenter(Context context, PlaceDetailView view) {
        super(context);
        init(context, view);
        this.view = view;
    }

    public void fetchPlaceDetails(String placeId, String sessionToken)
    {
        // The endpoint URL is put together here and passed as an argument, together with the place
        // id and the session token.
        Call<GooglePlaceDetailsResponseModel> call=apiService.getGooglePlaceDetails(ApiConfig.MAPS_URL + "place/details/json", placeId,sessionToken);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<GooglePlaceDetailsResponseModel>() {
            @Override
            public void onResponse(Call<GooglePlaceDetailsResponseModel> call, Response<GooglePlaceDetailsResponseModel> response) {
                if(response.isSuccessful())
                {
                    GooglePlaceDetailsResponseModel model=response.body();
                    // The status here is a string, not a boolean, and the match is case-sensitive,
                    // so for example ZERO_RESULTS or ok both fall through to the generic message.
                    if(model.getStatus().equals("OK"))
                    {
                        view.showPlaceDetails(model);
                        // This return skips the shared fallback below, which otherwise catches
                        // both non-2xx replies and non-OK statuses.
                        return;
                    }
                }
                // The body's own error details are never shown; every rejection gets this same
                // text.
                view.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onFailure(Call<GooglePlaceDetailsResponseModel> call, Throwable t) {
                // While offline the failure is dropped without any view call.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }

}
