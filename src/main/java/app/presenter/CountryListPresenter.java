/*
 * Fetches the full country list and reports the outcome to a CountryView through apiService, which
 * comes from BasePresenter. loadCountries logs the request URL with AnalyticsHelper, then queues
 * the call, so it returns before any view method runs. A 2xx body with status true goes to
 * showCountries, and a false status goes to showMessage with the body's own error text. A non-2xx
 * reply, or a failure while online, shows a fixed apology.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.CountryView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.CountryListResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryListPresenter extends BasePresenter {
    private CountryView view;
    public CountryListPresenter(Context context, CountryView view) {
        super(context);
        this.view=view;
        init(context,view);
    }
    /**
     * Each call asks apiService for a new Call, so calling this twice starts two independent
     * requests, and each one reports to the view on its own.
     */
    public void loadCountries()
    {
        Call<CountryListResponseModel> call=apiService.getAllCountries();
        // The URL is read from the request before it is queued, so analytics records every
        // attempt, including ones that later fail.
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<CountryListResponseModel>() {
            @Override
            public void onResponse(Call<CountryListResponseModel> call, Response<CountryListResponseModel> response) {
                if(response.isSuccessful())
                {
                    CountryListResponseModel model=response.body();
                    // For example, an HTTP 200 whose body has status false ends in the branch
                    // below with that body's error text.
                    if(model.isStatus())
                    {
                        view.showCountries(model);
                    }
                    else
                    {
                        view.showMessage(model.getErrorMessageOrDefault());
                    }
                }
                else
                {
                    // Reached when response.isSuccessful() is false; the body is not read here.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<CountryListResponseModel> call, Throwable t) {
                // While offline a failure is dropped, so the view gets no callback at all for that
                // attempt.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
