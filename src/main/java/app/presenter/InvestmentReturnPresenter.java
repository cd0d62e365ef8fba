/*
 * Fetches investment return figures for an InvestmentRequestModel and reports them to an
 * InvestmentReturnView. Setup follows the same order as the other presenters: store the view, then
 * call BasePresenter.init. A successful HTTP response whose status flag is true goes to
 * showInvestmentReturn as the full body. Every error path goes through the general showMessage
 * method rather than a screen-specific error method. That includes a false flag, an HTTP error
 * code, and a transport failure while online.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.InvestmentReturnView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import caltelin.qburst.com.caltelin.models.InvestmentReturn;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Investment Return Presenter
 */
public class InvestmentReturnPresenter extends BasePresenter {

    private final InvestmentReturnView view;

    public InvestmentReturnPresenter(Context context, InvestmentReturnView view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    public void fetchReturns(InvestmentRequestModel requestModel) {
        // Builds, but does not send, the returns request.
        Call<InvestmentReturn> call = apiService.getInvestmentReturns(requestModel);

        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<InvestmentReturn>() {

            @Override
            public void onResponse(Call<InvestmentReturn> call, Response<InvestmentReturn> response) {
                if (response.isSuccessful()) {
                    // The HTTP code and the body's status must both indicate success before data
                    // is shown.
                    if (response.body().isStatus()) {
                        view.showInvestmentReturn(response.body());
                    } else {
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<InvestmentReturn> call, Throwable t) {
                // Failures while offline show nothing.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

        });
    }


}
