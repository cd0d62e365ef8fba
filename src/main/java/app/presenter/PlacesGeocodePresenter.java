/*
 * Turns a latitude and longitude into a short place label by calling a geocoding endpoint through
 * the inherited ApiClient service. It then reports either a two-part label or an error string to a
 * DialogView. geocodeAddress scans the address components of the first result to fill an area, a
 * district and a state. It prefers showing district with state over district with area.
 */
package app.presenter;

import android.content.Context;

import app.ui.callbacks.DialogView;

import java.util.List;

import caltelin.qburst.com.caltelin.models.PlacesGeocodeResponseModel;
import caltelin.qburst.com.caltelin.models.PlacesGeocodeResponseModel.AddressComponents;
import caltelin.qburst.com.caltelin.models.PlacesGeocodeResponseModel.AddressResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.image.AnalyticsHelper;

public class PlacesGeocodePresenter extends ApiClient {

    /**
     * The callback passed as the constructor's second argument. Every path through geocodeAddress
     * ends in at least one call to either showDialog or showMessage on it.
     */
    private final DialogView geocodeView;

    public PlacesGeocodePresenter(Context context, DialogView context1) {
        super(context);
        this.geocodeView = context1;
        ApiClient.getInstance(context,context1);

    }

    /**
     * onResponse does not check isSuccessful. A non-2xx reply has a null body, so the getStatus
     * call throws and the catch block shows the error message.
     */
    public void geocodeAddress(String latitude, String longitude) {

        Call<PlacesGeocodeResponseModel> placesGeocodeResponse = service.getAddressFromLatLng(latitude,longitude);
        AnalyticsHelper.trackApiCall(placesGeocodeResponse.request().url());
        placesGeocodeResponse.enqueue(new Callback<PlacesGeocodeResponseModel>() {
            @Override
            public void onResponse(Call<PlacesGeocodeResponseModel> call, Response<PlacesGeocodeResponseModel> response) {
                try {
                    PlacesGeocodeResponseModel placesGeocodeResponse = response.body();
                    String district = "";
                    String area = "";
                    String state = "";
                    if (placesGeocodeResponse.getStatus().equalsIgnoreCase("OK")) {
                        // Only the first result is read. An empty results list throws
                        // IndexOutOfBoundsException, which the catch below turns into the error
                        // message.
                        AddressResult addressResult = placesGeocodeResponse.getResults().get(0);
                        List<AddressComponents> addressComponents = addressResult.getAddressComponents();
                        for (int i = 0; i < addressComponents.size(); i++) {
                            AddressComponents addressComponent = addressComponents.get(i);
                            String longName = addressComponent.getLongName();
                            // Only the first type of each component is compared. A component with
                            // an empty types list throws, and the request ends in the catch.
                            String type = addressComponent.getTypes().get(0);
                            // A neighborhood always overwrites area, while a locality fills area
                            // only if it is still empty. Locality "B" then neighborhood "A" gives
                            // area A, and the reverse order also gives A.
                            if (type.equalsIgnoreCase("neighborhood")) {
                                area = longName;
                            }
                            if (area.isEmpty() && type.equalsIgnoreCase("locality")) {
                                area = longName;
                            }
                            // The last matching component wins. Administrative_area_level_2 "X"
                            // followed by country "Y" leaves district as Y.
                            if (type.equalsIgnoreCase("administrative_area_level_2") || type.equalsIgnoreCase("country")) {
                                district = longName;
                            }
                            if (type.equalsIgnoreCase("administrative_area_level_1")) {
                                state = longName;
                            }
                        }
                    } else {
                        geocodeView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                    }
                    // With district X, state S and area A, the dialog shows X and S. With no state
                    // it shows X and A. Without a district, only the error message is shown.
                    if (!district.isEmpty() && !state.isEmpty()) {
                        geocodeView.showDialog(district, state);
                    } else if (!district.isEmpty() && !area.isEmpty()) {
                        geocodeView.showDialog(district, area);
                    } else {
                        geocodeView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                    }
                } catch (Exception e) {
                    geocodeView.showMessage("Sorry, an unexpected error occurred. Please try again later");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PlacesGeocodeResponseModel> call, Throwable t) {
                geocodeView.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }
        });
    }
}
