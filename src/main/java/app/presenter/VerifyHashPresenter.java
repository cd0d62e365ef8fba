/*
 * Submits a scheme payment for hash verification and reports the result to a ResponseMessageView,
 * tagged with the request's reference. verifyHash queues the call. Status true passes the whole
 * response model to showResponse. A false status, a non-2xx reply or a network failure while
 * online passes a message to showResult instead.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.ResponseMessageView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.VerifyHashRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyHashPresenter extends BasePresenter {
    private ResponseMessageView view;

    public VerifyHashPresenter(ResponseMessageView responseMessageView, Context context) {
        super(context);
        BasePresenter.init(context,responseMessageView);
        this.view = responseMessageView;
    }

    public void verifyHash(VerifyHashRequestModel request) {
        Call<BaseResponseModel> call = apiService.submitMySchemePayment(request);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    // The callbacks read request directly, which works because the parameter is
                    // effectively final, as Java requires for use inside an anonymous class. Every
                    // branch passes the same reference, so the view can tie each outcome to its
                    // payment.
                    view.showResult("Sorry, an unexpected error occurred. Please try again later", request.getReference());
                }
            }

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    BaseResponseModel model = response.body();
                    // On status true the full model is passed on rather than a message, so the
                    // view reads any details from it.
                    if (model.isStatus()) {
                        view.showResponse(model, request.getReference());
                    } else {
                        view.showResult(model.getErrorMessage(), request.getReference());
                    }
                } else {
                    view.showResult("Sorry, an unexpected error occurred. Please try again later", request.getReference());
                }
            }
        });
    }
}
