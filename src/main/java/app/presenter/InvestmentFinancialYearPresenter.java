/*
 * Loads financial years for a query string and reports them to an InvestmentYearView.
 * loadFinancialYears logs the URL and queues the call, and the reply is handled asynchronously. A
 * 2xx body with status true goes whole to onInvestmentYearLoaded. Status false, a non-2xx reply or
 * an online failure goes to showInvestmentYearError, and an offline failure makes no view call.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.InvestmentYearView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentFinancialYear;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestmentFinancialYearPresenter extends BasePresenter {
    /**
     * Final, so it is assigned once, in the constructor, before init runs.
     */
    private final InvestmentYearView view;

    public InvestmentFinancialYearPresenter(Context context, InvestmentYearView view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    public void loadFinancialYears(String query) {
        // The query is passed to getFinancialYears unchanged; this presenter does no validation of
        // its own.
        Call<InvestmentFinancialYear> call = apiService.getFinancialYears(query);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<InvestmentFinancialYear>() {
            @Override
            public void onResponse(Call<InvestmentFinancialYear> call, Response<InvestmentFinancialYear> response) {
                if (response.isSuccessful()) {
                    InvestmentFinancialYear yearModel = response.body();
                    if (yearModel.isStatus()) {
                        // The whole body is passed on, not just a data part.
                        view.onInvestmentYearLoaded(response.body());
                    } else {
                        // Errors go to showInvestmentYearError rather than a generic showMessage;
                        // for example, status false with an error text yields that text here.
                        view.showInvestmentYearError(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    // Reached when response.isSuccessful() is false; the body is not read here.
                    view.showInvestmentYearError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<InvestmentFinancialYear> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    // While offline the failure is dropped, so neither callback on the view runs.
                    view.showInvestmentYearError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
