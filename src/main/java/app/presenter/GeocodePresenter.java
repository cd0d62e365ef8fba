/*
 * Resolves an address string to a country name and coordinates for a LocationView. Unlike the
 * other presenters it extends ApiClient and uses the inherited service rather than apiService.
 * Only the first result of the geocoding reply is read: the country comes from the address
 * component whose first type is "country", and latitude and longitude come from that result's
 * geometry. A non-OK status and any exception while reading the reply both end in the same generic
 * message.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.LocationView;
import java.util.List;
import caltelin.qburst.com.caltelin.models.PlacesGeocodeResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeocodePresenter extends ApiClient
{
    private final LocationView geocodeView;

    public GeocodePresenter(Context context, LocationView view)
    {
        super(context);
        geocodeView = view;
        // Called with the same context and view after the field is set; its return value is not
        // kept.
        ApiClient.getInstance(context, view);
    }

    public void geocodeAddress(String address, String key)
    {
        Call<PlacesGeocodeResponseModel> placesAutoCompleteCall = service.getGeocodeByPlaceId(address, key);
        AnalyticsHelper.trackApiCall(placesAutoCompleteCall.request().url());
        placesAutoCompleteCall.enqueue(new Callback<PlacesGeocodeResponseModel>()
        {
            @Override
            public void onFailure(Call<PlacesGeocodeResponseModel> call, Throwable t)
            {
                geocodeView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<PlacesGeocodeResponseModel> call, Response<PlacesGeocodeResponseModel> response)
            {
                // The try covers the whole reply, so a null body, an empty results list or a
                // missing geometry throws and is reported through the catch instead of escaping
                // the callback.
                try
                {
                    double lat=0.0;
                    double lng=0.0;
                    String countrySelected="";
                    PlacesGeocodeResponseModel placesGeocodeResponseModel = response.body();
                    String status = placesGeocodeResponseModel.getStatus();
                    // Compared case-insensitively, so "ok" also passes; any other status takes the
                    // else branch.
                    if (status.equalsIgnoreCase("OK"))
                    {
                        List<PlacesGeocodeResponseModel.AddressComponents> resultList = placesGeocodeResponseModel.getResults().get(0).getAddressComponents();
                        for (int i = 0; i < resultList.size(); i++)
                        {
                            PlacesGeocodeResponseModel.AddressComponents addressComponents = resultList.get(i);
                            String longName = addressComponents.getLongName();
                            // shortName holds the first entry of getTypes(); a component typed
                            // ["country", "political"] matches, while one typed ["political",
                            // "country"] does not.
                            String shortName = addressComponents.getTypes().get(0);
                            if(shortName.equalsIgnoreCase("country"))
                            {
                                // If several components match, the last one wins; if none match,
                                // countrySelected stays the empty string.
                                countrySelected=longName;
                            }

                            lat = placesGeocodeResponseModel.getResults().get(0).getGeometry().getLocation().getLat();
                            lng = placesGeocodeResponseModel.getResults().get(0).getGeometry().getLocation().getLng();
                        }
                        geocodeView.showLocationSelected(countrySelected, lat, lng);
                    }
                    else
                    {
                        geocodeView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                    }
                }
                catch(Exception e)
                {
                    geocodeView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                    e.printStackTrace();
                }
            }
        });
    }
}
