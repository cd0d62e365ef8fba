/*
 * Fetches one assurance record from the server and shows it, or an error, on an AssuranceView.
 * loadAssuranceDetails sends the request model's city, state, country and id as query options. The
 * Retrofit callback then chooses among the record's data, the server's error message and a fixed
 * fallback text.
 */
package app.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.image.AnalyticsHelper;
import app.ui.callbacks.AssuranceView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AssuranceDetailsResponseModel;
import caltelin.qburst.com.caltelin.models.AssuranceRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssuranceDetailsPresenter extends BasePresenter {
    private AssuranceView view;

    public AssuranceDetailsPresenter(Context context, AssuranceView assuranceView) {
        super(context);
        this.view = assuranceView;
        BasePresenter.init(context,assuranceView);
    }

    public void loadAssuranceDetails(AssuranceRequestModel assuranceRequestModel) {
        // Each getter's value is stored under its own key, so each of the four options appears
        // once in the request.
        Map<String, String> options = new HashMap<>();
        options.put("city", assuranceRequestModel.getCity());
        options.put("state", assuranceRequestModel.getState());
        options.put("country", assuranceRequestModel.getCountry());
        options.put("id", assuranceRequestModel.getId());

        Call<AssuranceDetailsResponseModel> call = apiService.getAssuranceById(options);
        // The URL is recorded before the call is queued, so it is tracked even when the request
        // later fails.
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<AssuranceDetailsResponseModel>() {
            @Override
            public void onFailure(Call<AssuranceDetailsResponseModel> call, Throwable t) {
                // A network failure shows the fallback only while MGDApplication.isOnline() is
                // true; offline, nothing is shown.
                if (MGDApplication.isOnline()) {
                    view.showAssuranceError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<AssuranceDetailsResponseModel> call, Response<AssuranceDetailsResponseModel> response) {
                // isSuccessful means an HTTP 2xx reply. Inside it, the body's status flag picks
                // data or the server's message: a 200 with status false shows getErrorMessage(),
                // while a 404 falls through to the generic text.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        view.showAssuranceDetail(response.body().getData());
                    } else {
                        view.showAssuranceError(response.body().getErrorMessage());
                    }
                } else {
                    view.showAssuranceError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
