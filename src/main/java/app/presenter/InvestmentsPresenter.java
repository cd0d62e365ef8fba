/*
 * Loads investment details for a request and passes them to an InvestmentsView. The call is built
 * from apiService, its URL is reported to AnalyticsHelper, and then it is enqueued. A 2xx reply
 * with a true status passes the whole model to showInvestments. A false status, a non-2xx code, or
 * a transport failure while online goes to showMessage.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.InvestmentsView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import caltelin.qburst.com.caltelin.models.InvestmentsModel;

public class InvestmentsPresenter extends BasePresenter {

    /**
     * Final and assigned before the callback can run, so the callback always sees this view.
     */
    private final InvestmentsView view;

    public InvestmentsPresenter(Context context, InvestmentsView view) {
        super(context);
        this.view = view;
        BasePresenter.init(context, view);
    }

    //Load investment details
    public void loadInvestments(InvestmentRequestModel request){

        // The same request model type also feeds GenerateTaxPresenter and InvestmentTaxPresenter,
        // but this endpoint returns an InvestmentsModel.
        Call<InvestmentsModel> call = apiService.getInvestmentGlobalSummaryDetails(request);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<InvestmentsModel> callback = new Callback<InvestmentsModel>(){
            @Override
            public void onFailure(Call<InvestmentsModel> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<InvestmentsModel> call, Response<InvestmentsModel> response) {
                if (response.isSuccessful()){
                    if (response.body().isStatus()){
                        // The full response, not only its data, reaches the view.
                        view.showInvestments(response.body());
                    }else {
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                }else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        // The callback updates the view later, after this method returns.
        call.enqueue(callback);

    }

}
