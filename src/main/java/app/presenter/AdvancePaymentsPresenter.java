/*
 * Fetches advance payment details for an order and hands them to an AdvancePaymentsView.
 * fetchAdvancePayments builds the call, logs its URL to analytics before sending, and enqueues it.
 * The callback shows the full response model on a true status and routes every other outcome to
 * showMessage.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.AdvancePaymentsView;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AdvancePaymentsResponseModel;
import caltelin.qburst.com.caltelin.models.OrderRequestModel;

public class AdvancePaymentsPresenter extends BasePresenter{
    private AdvancePaymentsView view;
    public AdvancePaymentsPresenter(Context context,AdvancePaymentsView view){
        super(context);
        this.view = view;
        init(context,view);
    }
    /**
     * Returns immediately; results reach the view only through the callbacks below.
     */
    public void fetchAdvancePayments(OrderRequestModel orderRequestModel){
        Call<AdvancePaymentsResponseModel> call = apiService.getAdvanceDetails(orderRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<AdvancePaymentsResponseModel>() {
            @Override
            public void onFailure(Call<AdvancePaymentsResponseModel> call, Throwable t) {
                // Offline failures are dropped without a message.
                if(MGDApplication.isOnline())
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<AdvancePaymentsResponseModel> call, Response<AdvancePaymentsResponseModel> response) {
                if(response.isSuccessful()){
                    AdvancePaymentsResponseModel advancePaymentsResponseModel = response.body();
                    // Status false on a 2xx reply means the server rejected the request, so its
                    // message is shown rather than the payment details.
                    if(advancePaymentsResponseModel.isStatus()){
                        view.showAdvancePayments(advancePaymentsResponseModel);
                    }else view.showMessage(advancePaymentsResponseModel.getErrorMessageOrDefault());
                }else{
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
