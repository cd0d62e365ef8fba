/*
 * Starts a hosted benefit-checkout session on the server and hands the session URL and transaction
 * id to a ResultView. createCheckoutSession sends the request unchanged. Every failure, whether a
 * network error, a non-2xx reply or a false status flag, ends in showEmptyState with no message.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.ResultView;
import caltelin.qburst.com.caltelin.models.BenefitCheckoutSessionResponse;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitCheckoutPresenter extends BasePresenter {
    ResultView view;

    public BenefitCheckoutPresenter(ResultView resultView, Context context) {
        super(context);
        view = resultView;
        BasePresenter.init(context,resultView);
    }


    public void createCheckoutSession(CheckoutSessionRequest request) {

        Call<BenefitCheckoutSessionResponse> call = apiService.startBenefitCheckout(request);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<BenefitCheckoutSessionResponse>() {
            @Override
            public void onFailure(Call<BenefitCheckoutSessionResponse> call, Throwable t) {

                // A network failure is treated the same as a rejected session.
                // MGDApplication.isOnline() is not consulted, so the empty state also shows while
                // offline.
                view.showEmptyState();
            }

            @Override
            public void onResponse(Call<BenefitCheckoutSessionResponse> call, Response<BenefitCheckoutSessionResponse> response) {
                if (response.isSuccessful()) {

                    if (response.body().isStatus()) {
                        BenefitCheckoutSessionResponse.ONHostedSession session = response.body().getData();
                        // Both values are public fields of the session object in the body's data,
                        // passed URL first.
                        view.showResult(session.url, session.transactionID);
                    } else {
                        view.showEmptyState();
                    }

                } else {
                    view.showEmptyState();
                }
            }
        });
    }
}
