/*
 * Submits an investment request and shows the returned investor profile on an InvestorProfileView.
 * submitInvestment sends the model to the getInvestorProfile endpoint, records the request URL,
 * and enqueues the call. The reply is routed to showInvestorProfile or showMessage depending on
 * the HTTP code and the body's status flag.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.InvestorProfileView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import caltelin.qburst.com.caltelin.models.InvestorProfile;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestmentPresenter extends BasePresenter {

    private final InvestorProfileView view;

    public InvestmentPresenter(Context context, InvestorProfileView view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    public void submitInvestment(InvestmentRequestModel investmentRequestModel){
        Call<InvestorProfile> call = apiService.getInvestorProfile(investmentRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<InvestorProfile>() {
            @Override
            public void onFailure(Call<InvestorProfile> call, Throwable t) {
                // A network-level failure produces the generic message only while the app reports
                // itself online; otherwise nothing reaches the view.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<InvestorProfile> call, Response<InvestorProfile> response) {
                if (response.isSuccessful()) {
                    // response.body() is read again in each branch. A 2xx reply with status false
                    // shows the server-provided error text instead of the profile.
                    if (response.body().isStatus()) {
                        view.showInvestorProfile(response.body());
                    } else {
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

}
