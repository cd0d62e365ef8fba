/*
 * Fetches offers in two ways, by place filters or by coordinates. Both ways go through the same
 * five-argument getOffers service call. Each entry point fills in only its own arguments and sends
 * empty strings for the rest. Both callbacks are identical: they pass the response data to
 * onOffersSuccess or a message to onOffersFailure. Only one listener is held, so when both lookups
 * run at once, results reach the same listener in whatever order the calls complete.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.OffersAPIListener;
import caltelin.qburst.com.caltelin.models.OffersResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDOffersRestClient extends MGDBaseRestClient {

    /**
     * Package-private, so other classes in the api package can read or replace it. Every outcome
     * of both lookups goes here.
     */
    OffersAPIListener listener;

    public MGDOffersRestClient(Context mContext, OffersAPIListener listener) {
        super(mContext);
        getInstance(mContext, listener);
        this.listener = listener;
    }

    /**
     * Sends placeId, categoryId and brandId as given, with empty latitude and longitude.
     */
    public void getOffersByPlaceId(String placeId, String categoryId, String brandId) {
        // For example, getOffersByPlaceId("5", "2", "9") produces the arguments ("5", "2", "9",
        // "", "").
        Call<OffersResponseModel> call = service.getOffers(placeId, categoryId, brandId, "", "");
        call.enqueue(new Callback<OffersResponseModel>() {
            @Override
            public void onResponse(Call<OffersResponseModel> call, Response<OffersResponseModel> response) {
                if (response.isSuccessful()) {
                    OffersResponseModel offersResponseModel = response.body();
                    // A true status sends only the data part of the response to the listener. A
                    // false status sends the server's error message instead.
                    if (offersResponseModel.isStatus()) {
                        listener.onOffersSuccess(offersResponseModel.getData());
                    } else {
                        listener.onOffersFailure(offersResponseModel.getErrorMessage());
                    }
                } else {
                    listener.onOffersFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<OffersResponseModel> call, Throwable t) {
                if (MGDApplication.hasNetwork())
                    listener.onOffersFailure("Something went wrong.\nPlease try again.");
            }
        });
    }

    /**
     * The coordinates are strings and pass through unchecked; this method does not parse or
     * range-check them.
     */
    public void getOffersByLatLng(String lat, String lng) {
        // For example, getOffersByLatLng("1.0", "2.0") produces ("", "", "", "1.0", "2.0"), the
        // reverse of the place lookup.
        Call<OffersResponseModel> call = service.getOffers("", "", "", lat, lng);
        call.enqueue(new Callback<OffersResponseModel>() {
            @Override
            public void onResponse(Call<OffersResponseModel> call, Response<OffersResponseModel> response) {
                if (response.isSuccessful()) {
                    OffersResponseModel offersResponseModel = response.body();
                    if (offersResponseModel.isStatus()) {
                        listener.onOffersSuccess(offersResponseModel.getData());
                    } else {
                        listener.onOffersFailure(offersResponseModel.getErrorMessage());
                    }
                } else {
                    listener.onOffersFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<OffersResponseModel> call, Throwable t) {
                // As in the place lookup, a failure while offline produces no callback.
                if (MGDApplication.hasNetwork())
                    listener.onOffersFailure("Something went wrong.\nPlease try again.");
            }
        });

    }
}
