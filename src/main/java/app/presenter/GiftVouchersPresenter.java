/*
 * Loads gift vouchers through apiService.getUserGiftCoupons, which takes a
 * NotificationRequestModel, and delivers them to a GiftVouchersView. loadGiftVouchers logs the URL
 * and queues the call, and the reply is handled asynchronously. A 2xx body with status true gives
 * showGiftVouchers its data, and a false status shows the body's error text. A failure while
 * online shows a fixed apology.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.GiftVouchersView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GiftVouchersResponseModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftVouchersPresenter extends BasePresenter {
    private GiftVouchersView view;
    public GiftVouchersPresenter(Context context, GiftVouchersView view) {
        super(context);
        this.view=view;
    }

    /**
     * The request type is NotificationRequestModel, the same class that NotificationPresenter2
     * sends to registerDeviceToken.
     */
    public void loadGiftVouchers(NotificationRequestModel model)
    {
        Call<GiftVouchersResponseModel> call=apiService.getUserGiftCoupons(model);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<GiftVouchersResponseModel>() {
            @Override
            public void onResponse(Call<GiftVouchersResponseModel> call, Response<GiftVouchersResponseModel> response) {
                if(response.isSuccessful())
                {
                    // This local shadows the parameter model, so the checks below read the
                    // response body, not the request.
                    GiftVouchersResponseModel model=response.body();
                    if(model.isStatus())
                    {
                        // Only getData() reaches the view; for example, a body with status true
                        // gives showGiftVouchers its data and nothing else.
                        view.showGiftVouchers(model.getData());
                    }
                    else
                    {
                        // The error text comes from the body itself, so this path needs a 2xx
                        // reply that carries status false.
                        view.showMessage(model.getErrorMessageOrDefault());
                    }
                }
                else
                {
                    // Reached when response.isSuccessful() is false; the generic message is shown.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<GiftVouchersResponseModel> call, Throwable t) {
                // While offline the failure is dropped without any view call.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }
}
