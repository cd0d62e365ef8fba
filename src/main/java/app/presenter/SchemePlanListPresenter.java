/*
 * Fetches the plans of a scheme, optionally filtered by a keyword, and hands the list data to a
 * SchemePlanListView. The constructor calls BasePresenter.init and then stores the view. Before
 * the request, a keyword that MGDUtils.isNotEmpty rejects is replaced by the text "null", so the
 * server always receives some keyword value. A successful HTTP response with status true passes
 * getData() to onSchemePlanListLoaded. Other outcomes call showError.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.SchemePlanListView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.SchemePlanListResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scheme Plan List Presenter
 */
public class SchemePlanListPresenter extends BasePresenter {

    private SchemePlanListView view;

    public SchemePlanListPresenter(Context context, SchemePlanListView view) {
        super(context);
        init(context,view);
        this.view = view;
    }

    public void fetchSchemePlans(String schemeId, String keyword){
        // Example: a keyword of "gold" is sent unchanged, while any value that isNotEmpty returns
        // false for is sent as the four-letter string "null".
        if (!MGDUtils.isNotEmpty(keyword)){
            keyword = "null";
        }

        // The possibly replaced keyword is used here, so the request URL tracked below also
        // contains it.
        Call<SchemePlanListResponseModel> call = apiService.getSchemePlans(schemeId, keyword);

        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<SchemePlanListResponseModel>() {

            @Override
            public void onResponse(Call<SchemePlanListResponseModel> call, Response<SchemePlanListResponseModel> response) {
                if (response.isSuccessful()) {
                    SchemePlanListResponseModel schemePlanListResponse = response.body();
                    if (schemePlanListResponse.isStatus()) {
                        // The view receives only the data part of the response.
                        view.onSchemePlanListLoaded(schemePlanListResponse.getData());
                    } else {
                        view.showError(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<SchemePlanListResponseModel> call, Throwable t) {
                // Failures while offline show no error.
                if (MGDApplication.isOnline()) {
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }


        });
    }
}
