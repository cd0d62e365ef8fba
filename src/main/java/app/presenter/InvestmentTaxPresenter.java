/*
 * Asks the server whether an investor exists for the given request and shows the answer through a
 * ToggleMessageView. On a 2xx reply with a true status, the exists flag from the response data
 * becomes the argument to setLoadingVisible. A false status, a non-2xx code, or a transport
 * failure while online all go to showMessage with either the server text or the generic text.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.ToggleMessageView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentGenerateTax;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;

public class InvestmentTaxPresenter extends BasePresenter {

    /**
     * Final, so the callback always reports to the view passed to the constructor.
     */
    private final ToggleMessageView view;

    public InvestmentTaxPresenter(Context context, ToggleMessageView view) {
        super(context);
        this.view = view;
        BasePresenter.init(context, view);
    }

    //Load investment tax
    public void loadInvestmentTax(InvestmentRequestModel request){

        // This uses checkInvestorExistence, while GenerateTaxPresenter uses checkInvestmentGlobalSummary; both take an
        // InvestmentRequestModel and return InvestmentGenerateTax.
        Call<InvestmentGenerateTax> call = apiService.checkInvestorExistence(request);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<InvestmentGenerateTax> callback = new Callback<InvestmentGenerateTax>(){
            @Override
            public void onFailure(Call<InvestmentGenerateTax> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<InvestmentGenerateTax> call, Response<InvestmentGenerateTax> response) {
                if (response.isSuccessful()){
                    InvestmentGenerateTax responseBody = response.body();
                    if (responseBody.isStatus()){
                        // The flag is passed through unchanged: exists = true gives
                        // setLoadingVisible(true), and exists = false gives
                        // setLoadingVisible(false). No message is shown on this path. The flag is
                        // read from getData() without any check on this line.
                        view.setLoadingVisible(responseBody.getData().isExists());
                    }else {
                        // The body is read again through response.body() instead of the local
                        // responseBody. Both refer to the same object.
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                }else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        // The answer is applied to the view later, when the callback runs.
        call.enqueue(callback);
    }

}
