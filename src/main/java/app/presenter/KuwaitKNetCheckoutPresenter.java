/*
 * Opens a hosted checkout session for the Kuwait payment flow and passes its URL and transaction
 * id to a ResultRetryView. requestKuwaitKNetCheckoutSession records the request URL and enqueues
 * the call. Transport failures, non-2xx replies and status false all collapse into one onRetry
 * callback that carries no error text, and there is no online check.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.ResultRetryView;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.KuwaitKNetCheckoutSessionResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KuwaitKNetCheckoutPresenter extends BasePresenter {

    ResultRetryView view;
    public KuwaitKNetCheckoutPresenter(ResultRetryView view, Context context) {
        super(context);
        this.view = view;
        init(context, view);
    }

    public void requestKuwaitKNetCheckoutSession(CheckoutSessionRequest request) {
        Call<KuwaitKNetCheckoutSessionResponse> call = apiService.startKuwaitKNetCheckout(request);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<KuwaitKNetCheckoutSessionResponse>() {
            @Override
            public void onFailure(Call<KuwaitKNetCheckoutSessionResponse> call, Throwable t) {
                view.onRetry();
            }

            @Override
            public void onResponse(Call<KuwaitKNetCheckoutSessionResponse> call, Response<KuwaitKNetCheckoutSessionResponse> response) {
                // The status is checked only after isSuccessful is true, because &&
                // short-circuits. The hosted session's url and transactionID fields are then read
                // directly.
                if(response.isSuccessful() && response.body().isStatus()){
                    KuwaitKNetCheckoutSessionResponse.ONHostedSession onHostedSession = response.body().getHostedSession();
                    view.showResult(onHostedSession.url, onHostedSession.transactionID);
                }else{
                    view.onRetry();
                }
            }
        });
    }
}
