/*
 * Requests gift card estimates for an EstimateRequestModel and forwards the result to a
 * GiftCardView. estimateGiftCard logs the request URL, queues the call, and branches when Retrofit
 * calls back. A 2xx body with status true passes only its getData() payload to showGiftCards, and
 * a false status shows the body's error text. A failure while online shows a fixed apology.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.GiftCardView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.EstimateRequestModel;
import caltelin.qburst.com.caltelin.models.GiftCardResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftCardEstimatePresenter extends BasePresenter {
    private GiftCardView view;
    public GiftCardEstimatePresenter(Context context, GiftCardView view) {
        // Only the view is stored; no init call is made here.
        super(context);
        this.view=view;
    }
    public void estimateGiftCard(EstimateRequestModel model)
    {
        Call<GiftCardResponseModel> call=apiService.getGiftCards(model);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<GiftCardResponseModel>() {
            @Override
            public void onResponse(Call<GiftCardResponseModel> call, Response<GiftCardResponseModel> response) {
                if(response.isSuccessful())
                {
                    // This local shadows the method parameter of the same name, so from here on
                    // model means the response body, not the request.
                    GiftCardResponseModel model=response.body();
                    if(model.isStatus())
                    {
                        // Only the data part is passed on, so the view never sees the status or
                        // the error fields.
                        view.showGiftCards(model.getData());
                    }
                    else
                    {
                        view.showMessage(model.getErrorMessageOrDefault());
                    }
                }
                else
                {
                    // Reached when response.isSuccessful() is false; the body is not read here.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<GiftCardResponseModel> call, Throwable t) {
                // While offline the failure is dropped and no message appears.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }
}
