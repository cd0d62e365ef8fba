package caltelin.qburst.com.caltelin.utils.RouteFinder;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.interfaces.BaseAPIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests directions between two points through RetrofitGoogleAPIManager and hands the route to
 * the listener as PolylineOptions.
 */
public class RouteFetchModule {

    /**
     * Line width in screen pixels, as PolylineOptions expects.
     */
    private static final float WIDHT_OF_ROUTE = 10;
    private int routeColor;
    private RouteFetchListener listener;
    private Context mContext;

    private static final String SEPARATOR = ",";

    /**
     * Parameterised constructor
     *
     * @param mContext Application context
     * @param listener Callback method
     */
    public RouteFetchModule(Context mContext, RouteFetchListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        // Red by default. setRouteColor has to be called before the response arrives, because the
        // color is read in handleResponse.
        routeColor = Color.RED;
    }

    /**
     * Method to set custom color of route
     *
     * @param routeColor Color for route
     */
    public void setRouteColor(int routeColor) {
        this.routeColor = routeColor;
    }

    public void showRoute(LatLng currentLocation, LatLng
            destinationLocation) {


        // Sent as "lat,lng", for example "12.5,77.25".
        String fromLatLng = Double.toString(currentLocation.latitude) + SEPARATOR + Double.toString(currentLocation.longitude);
        String toLatLng = Double.toString(destinationLocation.latitude) + SEPARATOR + Double.toString(destinationLocation.longitude);
        Call<DirectionResponseModel> responseCall = RetrofitGoogleAPIManager.getInstance().getDirection(fromLatLng, toLatLng);
        responseCall.enqueue(new Callback<DirectionResponseModel>() {
            @Override
            public void onResponse(Call<DirectionResponseModel> call, Response<DirectionResponseModel> response) {
                if (response.isSuccessful()) {
                    // Response is success
                    DirectionResponseModel model = response.body();
                    handleResponse(model);
                } else if (listener != null) {
                    listener.onRouteFetchFailure(mContext.getString(R.string.route_error_message));
                }
            }

            @Override
            public void onFailure(Call<DirectionResponseModel> call, Throwable t) {
                // Handle API failure and no internet
                if (listener != null)
                    listener.onRouteFetchFailure(mContext.getString(R.string.route_error_message));
            }
        });
    }

    private void handleResponse(DirectionResponseModel model) {

        PolylineOptions lineOptions = new PolylineOptions();

        // Points from every route go into one PolylineOptions. An empty route list still reaches
        // onRouteFetchSuccess, with no points.
        for (int i = 0; i < model.getRoutes().size(); i++) {

            String encoded = model.getRoutes().get(i).getOverview_polyline().getPoints();

            lineOptions.addAll(decodePoly(encoded)).color(routeColor).width(WIDHT_OF_ROUTE);
        }

        // Call the callback method
        if (listener != null)
            listener.onRouteFetchSuccess(lineOptions);
    }

    /**
     * Method to decode route coordinates
     *
     * @param encoded Encoded coordinates of route
     * @return List of {@link LatLng} that is required to draw route
     */
    private List<LatLng> decodePoly(String encoded) {
        // Decodes the Google encoded polyline format. A truncated string throws
        // StringIndexOutOfBoundsException, because the inner loops read past the end.
        List<LatLng> poly = new ArrayList<>();

        int index = 0;
        int len = encoded.length();
        int lat = 0;
        int lng = 0;

        while (index < len) {
            int b;
            int shift = 0;
            int result = 0;
            do {
                // Each character minus 63 gives 5 data bits, and bit 0x20 means another chunk
                // follows. Chunks are stored low bits first.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            }
            while (b >= 0x20);
            // The low bit marks a negative value. For example, 'A' (65) gives 2, which decodes to
            // +1, that is 0.00001 degrees.
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Values are offsets from the previous point, so they are added to a running total.
            lat += dLat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            }
            while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;


            // Coordinates are stored times 1E5, which gives five decimal places.
            LatLng latlng = new LatLng((lat / 1E5), (lng / 1E5));
            poly.add(latlng);
        }

        return poly;
    }

    /**
     * Callback methods for route fetch module
     */
    public interface RouteFetchListener extends BaseAPIInterface {

        /**
         * Callback method on route fetch success
         *
         * @param options Poly line options that contains the list of coordinates
         */
        void onRouteFetchSuccess(PolylineOptions options);

        /**
         * Callback method on route fetch failure
         *
         * @param errorMsg Error message
         */
        void onRouteFetchFailure(String errorMsg);

    }

}
