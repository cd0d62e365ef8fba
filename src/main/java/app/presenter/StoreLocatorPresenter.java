/*
 * Fetches store locations for a request model and shows them on a StoreLocatorView.
 * fetchStoreLocator records the request URL and enqueues the call. When the reply is 2xx with
 * status true, the full response body goes to showStores. Other outcomes become messages, except
 * failures while offline.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.StoreLocatorView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.StoreLocatorRequestModel;
import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreLocatorPresenter extends BasePresenter {

    private StoreLocatorView view;

    public StoreLocatorPresenter(Context context, StoreLocatorView view) {
        super(context);
        init(context, view);
        this.view = view;
    }

    public void fetchStoreLocator(StoreLocatorRequestModel storeLocatorRequestModel) {
        Call<StoreLocatorResponseModel> call = apiService.getStoreLocator(storeLocatorRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<StoreLocatorResponseModel>() {
            @Override
            public void onFailure(Call<StoreLocatorResponseModel> call, Throwable t) {
                // An offline transport failure is ignored, so no message is shown in that case.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<StoreLocatorResponseModel> call, Response<StoreLocatorResponseModel> response) {
                if (response.isSuccessful()) {
                    // The whole body is passed rather than a list, so the view reads the stores
                    // from the response model itself. Status false shows the server's error text.
                    if (response.body().isStatus()) {
                        view.showStores(response.body());
                    } else {
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
