/*
 * Loads the detail of one promotion, identified by an integer id, and reports the data or an error
 * message to the listener. The constructor passes the context and listener to the inherited
 * getInstance, then keeps the listener. getPromotionDetail enqueues getOfferDetail, and the
 * callback sorts the outcome by HTTP success and body status.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.PromotionDetailAPIListener;
import caltelin.qburst.com.caltelin.models.OfferDetailResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDPromotionDetailRestClient extends MGDBaseRestClient {
    /**
     * Package-private, so other classes in the same package can reach it.
     */
    PromotionDetailAPIListener listener;

    public MGDPromotionDetailRestClient(Context context, PromotionDetailAPIListener listener) {
        super(context);
        getInstance(context, listener);
        this.listener = listener;
    }

    /**
     * The id goes to getOfferDetail unchanged; zero or negative values are not checked here.
     */
    public void getPromotionDetail(int brandBenefitId) {
        Call<OfferDetailResponseModel> call = service.getOfferDetail(brandBenefitId);
        call.enqueue(new Callback<OfferDetailResponseModel>() {
            @Override
            public void onResponse(Call<OfferDetailResponseModel> call, Response<OfferDetailResponseModel> response) {
                if (response.isSuccessful()) {
                    OfferDetailResponseModel offerDetailResponseModel = response.body();
                    // A true status passes only getData; a false status passes the server's error
                    // text.
                    if (offerDetailResponseModel.isStatus()) {
                        listener.onPromotionDetailSuccess(offerDetailResponseModel.getData());
                    } else {
                        listener.onPromotionDetailFailure(offerDetailResponseModel.getErrorMessage());
                    }
                } else {
                    listener.onPromotionDetailFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<OfferDetailResponseModel> call, Throwable t) {
                // Offline failures produce no callback.
                if (MGDApplication.hasNetwork())
                    listener.onPromotionDetailFailure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
