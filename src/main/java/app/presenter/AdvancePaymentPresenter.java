/*
 * Submits an advance payment request to the backend and reports the outcome to a BaseResponseView.
 * The constructor keeps the view. submitAdvancePayment builds a Retrofit call from the inherited
 * apiService, records its URL with AnalyticsHelper, then enqueues it so the result arrives
 * asynchronously in one of two callbacks. Each path that reaches the view ends in either
 * showResponse or showMessage.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.BaseResponseView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AdvancePaymentRequestModel;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvancePaymentPresenter extends BasePresenter {

    private BaseResponseView view;

    public AdvancePaymentPresenter(Context context, BaseResponseView view) {
        super(context);
        this.view = view;
    }

    public void submitAdvancePayment(AdvancePaymentRequestModel advancePaymentRequestModel) {
        Call<BaseResponseModel> call = apiService.submitAdvancePayment(advancePaymentRequestModel);
        // The URL is read from the call's request before enqueueing, so tracking happens whether
        // or not the request later succeeds.
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // Transport failures such as timeouts or unreadable replies show the generic
                // message only when the app reports itself online; offline failures leave the view
                // without any callback.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    BaseResponseModel baseResponseModel = response.body();
                    // A 2xx reply can still carry status false, and in that case the body's own
                    // error text is shown instead of the generic message.
                    if (baseResponseModel.isStatus()) {
                        view.showResponse(baseResponseModel);
                    } else {
                        view.showMessage(baseResponseModel.getErrorMessageOrDefault());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
