package caltelin.qburst.com.caltelin.adapters;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import app.adapters.PlacesAutoCompleteAdapter;

/**
 * Place suggestions that are searched only while a connected Google API client has been handed in
 * through setGoogleApiClient; without one the typed text finds nothing.
 */
public class PlacesArrayAdapter extends PlacesAutoCompleteAdapter {

    private GoogleApiClient googleApiClient;

    public PlacesArrayAdapter(Activity activity, int resource, LatLngBounds bounds) {
        super(activity, resource);
    }

    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    @Override
    protected List<PlacePrediction> findPredictions(String query) {
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            return new ArrayList<>();
        }
        return super.findPredictions(query);
    }
}
