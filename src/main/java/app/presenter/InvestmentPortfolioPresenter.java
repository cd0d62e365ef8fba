/*
 * Fetches the investment portfolio for an InvestmentRequestModel and sends the result to a
 * PortfolioView. The constructor stores the view and then calls BasePresenter.init, which prepares
 * the inherited apiService. When the HTTP status is successful and the body's status flag is true,
 * the whole body goes to onPortfolioLoaded. Otherwise an error string is shown: the body's own
 * message for a false flag, or one fixed text for HTTP errors and for transport failures while
 * online.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.PortfolioView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentPortfolioModel;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Investment Portfolio Presenter
 */
public class InvestmentPortfolioPresenter extends BasePresenter {

    private final PortfolioView view;

    public InvestmentPortfolioPresenter(Context context, PortfolioView view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    public void fetchPortfolio(InvestmentRequestModel requestModel) {
        // Only builds the call; nothing is sent until enqueue below.
        Call<InvestmentPortfolioModel> call = apiService.getInvestmentPortfolio(requestModel);

        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<InvestmentPortfolioModel>() {

            @Override
            public void onResponse(Call<InvestmentPortfolioModel> call, Response<InvestmentPortfolioModel> response) {
                if (response.isSuccessful()) {
                    // Each body() call returns the same parsed object, so reading it twice does
                    // not parse twice.
                    if (response.body().isStatus()) {
                        view.onPortfolioLoaded(response.body());
                    } else {
                        view.showPortfolioError(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showPortfolioError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<InvestmentPortfolioModel> call, Throwable t) {
                // Offline failures are left without a message.
                if (MGDApplication.isOnline()) {
                    view.showPortfolioError("Sorry, an unexpected error occurred. Please try again later");
                }
            }


        });
    }


}
