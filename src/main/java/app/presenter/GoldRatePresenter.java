/*
 * Asks the server for gold rates with a store-locator request and passes the reply to a
 * GoldRateView. fetchStoreLocator builds the call from the inherited apiService, tracks its URL
 * and enqueues it, and the callbacks then pick showGoldRate or showMessage. The view is stored
 * before init runs and is used by each callback.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.GoldRateView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GoldRateResponseModel;
import caltelin.qburst.com.caltelin.models.StoreLocatorRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gold rate presenter for store locator requests
 */
public class GoldRatePresenter extends BasePresenter {

    private GoldRateView view;

    public GoldRatePresenter( GoldRateView view, Context context) {
        super(context);
        this.view = view;
        init(context,view);
    }


    /**
     * Returns at once, because the result reaches the view later through the enqueued callback.
     */
    public void fetchStoreLocator(StoreLocatorRequestModel request) {
        Call<GoldRateResponseModel> call = apiService.getGoldRate(request);

        // The URL is read from the built request before enqueueing, so it is tracked even when the
        // call later fails.
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<GoldRateResponseModel>() {

            @Override
            public void onResponse(Call<GoldRateResponseModel> call, Response<GoldRateResponseModel> response) {
                if (response.isSuccessful()) {
                    GoldRateResponseModel goldRateResponse = response.body();
                    // An HTTP success can still carry status false, and then the server's error
                    // message, or a default, is shown.
                    if (goldRateResponse.isStatus()) {
                        view.showGoldRate(goldRateResponse);
                    } else {
                        view.showMessage(goldRateResponse.getErrorMessageOrDefault());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<GoldRateResponseModel> call, Throwable t) {
                // When offline, a failure shows nothing here, and only an online failure gets the
                // generic message.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }


        });
    }
}
