/*
 * Starts a Razorpay checkout session on the server and passes the outcome to a MessageView.
 * startCheckout tracks the call's URL and enqueues it. A reply whose success text is "true" gives
 * the view the session ids. Any other success text shows the server's error message. An HTTP error
 * or a failed call clears the view's details.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.MessageView;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.SingaporeNetCheckoutSessionResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RazorPayCheckoutPresenter extends BasePresenter {
    MessageView view;
    public RazorPayCheckoutPresenter(MessageView view, Context context) {
        super(context);
        this.view=view;
        init(context,view);
    }

    public void startCheckout(CheckoutSessionRequest request)
    {
        Call<SingaporeNetCheckoutSessionResponse> call=apiService.startRazorpayCheckout(request);
        // Tracked from the built request before enqueueing, so failed calls are counted too.
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<SingaporeNetCheckoutSessionResponse>() {
            @Override
            public void onResponse(Call<SingaporeNetCheckoutSessionResponse> call, Response<SingaporeNetCheckoutSessionResponse> response) {
                if(response.isSuccessful())
                {
                    // success arrives as text rather than a boolean, so any casing of "true", such
                    // as "TRUE", counts as success.
                    if(response.body().getSuccess().equalsIgnoreCase("true"))
                    {
                        // Passes the transaction id, the key id and the account id, in
                        // that order.
                        view.showDetails(response.body().getData().getTxnId(),response.body().getData().getKeyId(),response.body().getData().getAccountId());
                    }
                    else
                    {
                        view.showMessage(response.body().getErrorMessage());
                    }

                }
                else
                {
                    // Reached when response.isSuccessful() is false; details are cleared instead of a message
                    // being shown.
                    view.clearDetails();
                }
            }

            @Override
            public void onFailure(Call<SingaporeNetCheckoutSessionResponse> call, Throwable t) {
            // A network failure is handled like an HTTP error, with no message and no online
            // check.
            view.clearDetails();
            }
        });

    }
}
