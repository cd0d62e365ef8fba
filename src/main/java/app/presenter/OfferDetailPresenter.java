/*
 * Fetches one promotion by id and routes the outcome to an OfferDetailView. A 2xx reply with a
 * true status flag delivers its data. A false flag delivers the server's own error message, and a
 * non-2xx reply a generic one. Transport failures are reported only while the device is online.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.OfferDetailView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.OfferDetailResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferDetailPresenter extends BasePresenter
{
    /**
     * Package-private and set in the constructor after init, so the callbacks find it once
     * loadOfferDetail runs.
     */
    OfferDetailView offerDetailView;

    public OfferDetailPresenter(Context context, OfferDetailView offerView)
    {
        super(context);
        init(context, offerView);
        this.offerDetailView = offerView;
    }

    public void loadOfferDetail(int offerId)
    {
        Call<OfferDetailResponseModel> offerDetailCall = apiService.getPromotionById(offerId);
        AnalyticsHelper.trackApiCall(offerDetailCall.request().url());
        offerDetailCall.enqueue(new Callback<OfferDetailResponseModel>()
        {
            @Override
            public void onFailure(Call<OfferDetailResponseModel> call, Throwable t)
            {
                // When MGDApplication.isOnline() is false the failure is dropped with no view
                // call.
                if(MGDApplication.isOnline())
                    offerDetailView.showOfferDetailError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<OfferDetailResponseModel> call, Response<OfferDetailResponseModel> response)
            {
                if (response.isSuccessful())
                {
                    OfferDetailResponseModel offerDetailResponseModel = response.body();
                    if (offerDetailResponseModel.isStatus())
                    {
                        offerDetailView.showOfferDetail(offerDetailResponseModel.getData());
                    }
                    else
                    {
                        // The text comes straight from the reply body, so the user sees whatever
                        // getErrorMessage returns.
                        offerDetailView.showOfferDetailError(offerDetailResponseModel.getErrorMessage());
                    }
                }
                else
                {
                    offerDetailView.showOfferDetailError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
