/*
 * Asks the server through checkTaxDocument whether a tax document exists for a year and member id,
 * and reports the answer as a boolean flag on a FlagView. generateTax logs the URL, queues the
 * call, and handles the reply asynchronously. A 2xx body with status true sets the flag from its
 * data. Any rejection shows a message instead, so the flag is left as it was.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.FlagView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentGenerateTax;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestmentTaxPresenter2 extends BasePresenter {
    /**
     * Final, so it is assigned once, in the constructor, before init runs.
     */
    private final FlagView view;

    public InvestmentTaxPresenter2(Context context, FlagView view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    public void generateTax(String year, String memberId) {
        // The year and member id go to checkTaxDocument as given.
        Call<InvestmentGenerateTax> call = apiService.checkTaxDocument(year, memberId);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<InvestmentGenerateTax>() {
            @Override
            public void onResponse(Call<InvestmentGenerateTax> call, Response<InvestmentGenerateTax> response) {
                if (response.isSuccessful()) {
                    InvestmentGenerateTax model = response.body();
                    if (model.isStatus()) {
                        // Only the exists boolean is passed on; for example, data with exists true
                        // calls setFlag(true), while a false status never touches the flag.
                        view.setFlag(model.getData().isExists());
                    } else {
                        // For example, a 200 reply with status false shows that body's error text,
                        // and the flag is not set.
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    // Reached when response.isSuccessful() is false; the generic message is shown.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<InvestmentGenerateTax> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    // While offline a failure leaves both the flag and the message alone.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
