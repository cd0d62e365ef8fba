/*
 * Loads plan terms for a branch code and currency and shows them on an AdvancePlanTermsView. It
 * reuses the GetAdvancePlansTerms response model from the advance-plan terms fetch, but calls a
 * different endpoint, getPlanTerms, and reports through showPlanTerms and showMessage. The call is
 * recorded by URL and enqueued, and the outcome arrives asynchronously.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.AdvancePlanTermsView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GetAdvancePlansTerms;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanTermsPresenter extends BasePresenter {

    private final AdvancePlanTermsView view;

    public PlanTermsPresenter(Context context, AdvancePlanTermsView view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    public void fetchPlanTerms(String branchCode, String currency) {
        // branchCode and currency are passed to getPlanTerms unchanged, with no checks at this
        // level.
        Call<GetAdvancePlansTerms> call = apiService.getPlanTerms(branchCode, currency);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<GetAdvancePlansTerms>() {
            @Override
            public void onFailure(Call<GetAdvancePlansTerms> call, Throwable t) {
                // Failures while the app reports itself offline reach the view as nothing at all.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<GetAdvancePlansTerms> call, Response<GetAdvancePlansTerms> response) {
                if (response.isSuccessful()) {
                    GetAdvancePlansTerms getAdvancePlansTerms = response.body();
                    // Only status true with a 2xx code yields terms. Status false shows
                    // getErrorMessageOrDefault from the body.
                    if (getAdvancePlansTerms.isStatus()) {
                        view.showPlanTerms(getAdvancePlansTerms.getTerms());
                    } else {
                        view.showMessage(getAdvancePlansTerms.getErrorMessageOrDefault());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
