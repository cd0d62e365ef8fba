/*
 * Asks the server to generate a tax statement for an InvestmentRequestModel and reports the result
 * to a ValidationView. The constructor stores the view and calls BasePresenter.init. When the HTTP
 * status succeeds and the body's status flag is true, onToggleResult receives true plus the
 * message from the body's data object. A false flag shows the body's error message or default
 * through showValidationError. An HTTP error, or a transport failure while online, shows one fixed
 * message there.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.ValidationView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentGenerateTax;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Investment Tax Presenter
 */
public class InvestmentTaxPresenter3 extends BasePresenter {

    private final ValidationView view;

    public InvestmentTaxPresenter3(Context context, ValidationView view) {
        super(context);
        this.view = view;
        init(context,view);
    }

    public void fetchTax(InvestmentRequestModel requestModel){
        // Calls the generateStatement endpoint; the returned InvestmentGenerateTax carries the
        // server's message.
        Call<InvestmentGenerateTax> call = apiService.generateStatement(requestModel);

        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<InvestmentGenerateTax>() {

            @Override
            public void onResponse(Call<InvestmentGenerateTax> call, Response<InvestmentGenerateTax> response) {
                if (response.isSuccessful()) {
                    InvestmentGenerateTax tax = response.body();
                    if (tax.isStatus()) {
                        // The success flag passed is always true; a status of true requires
                        // getData() to be non-null, since its message is read directly.
                        view.onToggleResult(true,tax.getData().getMessage());
                    } else {
                        view.showValidationError(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showValidationError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<InvestmentGenerateTax> call, Throwable t) {
                // No message is shown for failures while offline.
                if (MGDApplication.isOnline()) {
                    view.showValidationError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

        });
    }
}
