/*
 * Fetches the full list of available locations and passes the whole response model, or an error
 * string, to a LocationsView. loadLocations takes no input and queues one request each time it is
 * called. The callback then calls either showLocations or showLocationsError.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.LocationsView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AvailableLocationsResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationsPresenter extends BasePresenter {
    private LocationsView view;

    public LocationsPresenter(Context context, LocationsView locationsView) {
        super(context);
        this.view=locationsView;
        BasePresenter.init(context,locationsView);
    }

    public void loadLocations() {

        Call<AvailableLocationsResponseModel> call = apiService.getAllLocations();
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<AvailableLocationsResponseModel>() {
            @Override
            public void onFailure(Call<AvailableLocationsResponseModel> call, Throwable t) {
                // Offline network failures are dropped; online ones show the fallback text.
                if (MGDApplication.isOnline()) {
                    view.showLocationsError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<AvailableLocationsResponseModel> call, Response<AvailableLocationsResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // The entire body is handed over, not just its data, so the view reads the
                        // list from the response model itself.
                        view.showLocations(response.body());
                    } else {
                        // A 2xx reply with status false shows the server's own message instead of
                        // the generic text.
                        view.showLocationsError(response.body().getErrorMessage());
                    }
                } else {
                    view.showLocationsError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
