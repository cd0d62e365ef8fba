/*
 * Runs two payment calls for a PromptView. startCheckout asks the server to sign a checkout
 * session and, on success, hands the transaction id, SHA signature, amount, PSPID, language and
 * currency to showRegistrationSummary. submitSha sends a SHARequestModel to
 * validateShaOutSignature and shows the resulting status with the currency the caller supplied.
 * Neither callback checks whether the device is online.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.PromptView;

import caltelin.qburst.com.caltelin.models.BarclaysResponseModel;
import caltelin.qburst.com.caltelin.models.CheckoutSessionRequest;
import caltelin.qburst.com.caltelin.models.SHARequestModel;
import caltelin.qburst.com.caltelin.models.SHAoutResponseModel;

public class PaymentPresenter  extends BasePresenter{

    /**
     * Package-private; set once in the constructor and read by both callbacks.
     */
    PromptView view;
    public PaymentPresenter(PromptView view,Context context) {
        super(context);
        this.view = view;
        init(context,view);
    }

    public void startCheckout(CheckoutSessionRequest checkoutSessionRequest){
        Call<BarclaysResponseModel> call = apiService.generateShaInSignature(checkoutSessionRequest);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<BarclaysResponseModel>() {
            @Override
            public void onFailure(Call<BarclaysResponseModel> call, Throwable t) {
                // Any failure, online or not, just dismisses the prompt without a message.
                view.dismissPrompt();
            }

            @Override
            public void onResponse(Call<BarclaysResponseModel> call, Response<BarclaysResponseModel> response) {
                if(response.isSuccessful()){
                    // Success is a string compared ignoring case, so "TRUE" or "True" count; any
                    // other value, including "false", dismisses the prompt.
                    if(response.body().getSuccess().equalsIgnoreCase("true")) {
                        BarclaysResponseModel.BarclaysResponseData barclaysResponseData = response.body().getData();
                        view.showRegistrationSummary(barclaysResponseData.getTxnId(),
                                barclaysResponseData.getSHASIGN(),
                                barclaysResponseData.getAmount(),
                                barclaysResponseData.getPspid(),
                                barclaysResponseData.getLanguage(), barclaysResponseData.getCurrency());
                    }else view.dismissPrompt();
                }else view.dismissPrompt();
            }
        });
    }
    /**
     * currency is final so the anonymous callback can capture it; it is not sent with the request
     * and is only passed on to showStatus.
     */
    public void submitSha(SHARequestModel shaRequestModel, final String currency){
        Call<SHAoutResponseModel> call = apiService.validateShaOutSignature(shaRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<SHAoutResponseModel>() {
            @Override
            public void onFailure(Call<SHAoutResponseModel> call, Throwable t) {
                // Failures of the validation step show the dialog prompt instead of dismissing it.
                view.showDialogPrompt();
            }

            @Override
            public void onResponse(Call<SHAoutResponseModel> call, Response<SHAoutResponseModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getSuccess().equalsIgnoreCase("true")) {
                        // The status shown is the inner data's success value, separate from the
                        // outer success string checked above.
                        view.showStatus(response.body().getData().getSuccess(),currency);
                    }else view.showDialogPrompt();
                }else{
                    view.showDialogPrompt();
                }
            }
        });
    }
}
