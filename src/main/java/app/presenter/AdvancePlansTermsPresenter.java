/*
 * Loads advance-plan terms for an app id and key and passes them to an AdvancePlanTermsView2. The
 * constructor stores the view and also hands it to the inherited init, before any fetch is made.
 * fetchAdvancePlansTerms records the request URL and enqueues the call. The asynchronous result is
 * routed either to onAdvancePlanTermsLoaded with getTerms() or to showAdvancePlanTermsError with a
 * message.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.AdvancePlanTermsView2;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GetAdvancePlansTerms;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvancePlansTermsPresenter extends BasePresenter {

    private final AdvancePlanTermsView2 view;

    public AdvancePlansTermsPresenter(Context context, AdvancePlanTermsView2 view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    public void fetchAdvancePlansTerms(String appId, String basicKey){
        Call<GetAdvancePlansTerms> call = apiService.getSchemePlanTerms(appId, basicKey);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<GetAdvancePlansTerms>() {
            @Override
            public void onFailure(Call<GetAdvancePlansTerms> call, Throwable t) {
                // Failures while offline are dropped, so the view gets neither terms nor an error
                // in that case.
                if (MGDApplication.isOnline()) {
                    view.showAdvancePlanTermsError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<GetAdvancePlansTerms> call, Response<GetAdvancePlansTerms> response) {
                if (response.isSuccessful()) {
                    GetAdvancePlansTerms getAdvancePlansTerms = response.body();
                    // Terms are delivered only for a 2xx reply whose body has status true. A false
                    // status shows the body's error text through getErrorMessageOrDefault.
                    if (getAdvancePlansTerms.isStatus()) {
                        view.onAdvancePlanTermsLoaded(getAdvancePlansTerms.getTerms());
                    } else {
                        view.showAdvancePlanTermsError(getAdvancePlansTerms.getErrorMessageOrDefault());
                    }
                } else {
                    view.showAdvancePlanTermsError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
