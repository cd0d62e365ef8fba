/*
 * Requests a tax generation for an investment and passes the outcome to a TaxView. The request
 * goes to checkInvestmentGlobalSummary. A 2xx reply with a true status calls onTaxGenerated with
 * the full response. Every other outcome calls showTaxError, except a transport failure while
 * offline, which reports nothing.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.TaxView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentGenerateTax;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;

public class GenerateTaxPresenter extends BasePresenter {

    /**
     * Final and set once in the constructor, so every callback reports to the view this presenter
     * was built with.
     */
    private final TaxView view;

    public GenerateTaxPresenter(Context context, TaxView view) {
        super(context);
        this.view = view;
        BasePresenter.init(context, view);
    }

    //generate tax details
    public void generateTax(InvestmentRequestModel request){

        Call<InvestmentGenerateTax> call = apiService.checkInvestmentGlobalSummary(request);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<InvestmentGenerateTax> callback = new Callback<InvestmentGenerateTax>(){
            @Override
            public void onFailure(Call<InvestmentGenerateTax> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    view.showTaxError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<InvestmentGenerateTax> call, Response<InvestmentGenerateTax> response) {
                if (response.isSuccessful()){
                    // response.body() is read more than once rather than stored. Retrofit returns
                    // the same parsed object each time.
                    if (response.body().isStatus()){
                        view.onTaxGenerated(response.body());
                    }else {
                        view.showTaxError(response.body().getErrorMessageOrDefault());
                    }
                }else {
                    // A non-2xx code gets the fixed generic text, because no server message is
                    // read on this path.
                    view.showTaxError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        // The tax result arrives only through the callback, after this method has returned.
        call.enqueue(callback);
    }
}
