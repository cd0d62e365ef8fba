/*
 * Wraps a request string in a DBPaymentRequestModel, starts a hosted checkout session on the
 * server and reports to an OmanNetCheckoutView. A successful session goes to showConfirmError with
 * its URL and transaction id. onConfirmed is called for network errors, non-2xx replies and a
 * false status alike, with no online check.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.OmanNetCheckoutView;
import caltelin.qburst.com.caltelin.models.DBPaymentRequestModel;
import caltelin.qburst.com.caltelin.models.OmanNetCheckoutSessionResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OmanNetCheckoutPresenter extends BasePresenter {
    OmanNetCheckoutView view;

    public OmanNetCheckoutPresenter(OmanNetCheckoutView confirmView, Context context) {
        super(context);
        view = confirmView;
        BasePresenter.init(context,confirmView);
    }


    public void startOmanNetCheckout(String request) {
        // The whole request string is the model's only constructor argument; this method adds no
        // other fields.
        DBPaymentRequestModel model = new DBPaymentRequestModel(request);
        Call<OmanNetCheckoutSessionResponse> call = apiService.startOmanNetCheckout(model);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<OmanNetCheckoutSessionResponse>() {
            @Override
            public void onFailure(Call<OmanNetCheckoutSessionResponse> call, Throwable t) {

                // Failures carry no message; the view receives only the onConfirmed call.
                view.onConfirmed();
            }

            @Override
            public void onResponse(Call<OmanNetCheckoutSessionResponse> call, Response<OmanNetCheckoutSessionResponse> response) {
                if (response.isSuccessful()) {

                    if (response.body().isStatus()) {

                        OmanNetCheckoutSessionResponse.ONHostedSession session = response.body().getData();
                        view.showConfirmError(session.url, session.transactionID);
                    } else {
                        view.onConfirmed();
                    }

                } else {
                    view.onConfirmed();
                }
            }
        });
    }
}
