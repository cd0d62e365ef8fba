/*
 * Runs a two-step hosted card checkout against the server and reports to an ActionsView.
 * startCanadaPayment requests a session and passes its html, transaction id and ticket to
 * showDetails. startMonerisPayment later submits the payment receipt and, on success, shows the
 * message its caller supplied. First-step failures call clearDetails and second-step failures call
 * onRefresh, with no online check and no error text in either.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.ActionsView;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.CanadaPaymentModel;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.MonerisRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CanadaPaymentPresenter extends BasePresenter {
    private ActionsView view;

    public CanadaPaymentPresenter(ActionsView actionsView, Context context) {
        super(context);
        view = actionsView;
        BasePresenter.init(context,actionsView);
    }


    public void startCanadaPayment(CheckoutSessionRequest request) {

        Call<CanadaPaymentModel> call = apiService.startMonerisCheckout(request);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<CanadaPaymentModel>() {
            @Override
            public void onFailure(Call<CanadaPaymentModel> call, Throwable t) {

                // Any failure here, including one while offline, clears the details instead of
                // showing a message.
                view.clearDetails();
            }

            @Override
            public void onResponse(Call<CanadaPaymentModel> call, Response<CanadaPaymentModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().isStatus()) {
                        CanadaPaymentModel.CanadaHostedSession session = response.body().getData();
                        // The three session values are public fields of the data object, passed in
                        // the order html, transaction id, ticket.
                        view.showDetails(session.html, session.transactionID, session.ticket);
                    } else {
                        view.clearDetails();
                    }

                } else {
                    view.clearDetails();
                }
            }
        });
    }


    /**
     * message is final so the anonymous callback can read it. It is shown only when the receipt
     * comes back with status true; the server's own error text is never shown.
     */
    public void startMonerisPayment(final String message,MonerisRequest request) {

        Call<BaseResponseModel> call = apiService.submitMonerisPaymentReceipt(request);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

                view.onRefresh();
            }

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().isStatus()) {
                        view.showMessage(message);
                    } else {
                        view.onRefresh();
                    }

                } else {
                    view.onRefresh();
                }
            }
        });
    }
}
