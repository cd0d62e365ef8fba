/*
 * Fetches an investment profile for an InvestmentRequestModel and passes the result to an
 * InvestmentProfileView. The constructor keeps the view in a final field, then calls
 * BasePresenter.init so that apiService is usable. On HTTP success with status true, the parsed
 * InvestmentProfile itself is handed to onInvestmentProfileLoaded. A status of false shows its
 * message or default, and an HTTP error shows a fixed text. A transport failure shows that text
 * only while MGDApplication reports online.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.InvestmentProfileView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentProfile;
import caltelin.qburst.com.caltelin.models.InvestmentRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Investment Profile Presenter
 */
public class InvestmentProfilePresenter extends BasePresenter {

    private final InvestmentProfileView view;

    public InvestmentProfilePresenter(Context context, InvestmentProfileView view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    public void fetchProfile(InvestmentRequestModel requestModel) {
        // apiService is inherited; the request model is serialized by Gson as the request body or
        // parameters declared in ApiService.
        Call<InvestmentProfile> call = apiService.getInvestmentProfile(requestModel);

        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<InvestmentProfile>() {

            @Override
            public void onResponse(Call<InvestmentProfile> call, Response<InvestmentProfile> response) {
                if (response.isSuccessful()) {
                    // The status flag inside the body, not just the HTTP code, decides success.
                    if (response.body().isStatus()) {
                        view.onInvestmentProfileLoaded(response.body());
                    } else {
                        view.showInvestmentProfileError(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showInvestmentProfileError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<InvestmentProfile> call, Throwable t) {
                // When the device is offline, the failure is silently dropped here.
                if (MGDApplication.isOnline()) {
                    view.showInvestmentProfileError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

        });
    }


}
