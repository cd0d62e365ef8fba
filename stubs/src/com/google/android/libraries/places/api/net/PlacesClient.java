/*
 * Stand-in for the Google Places SDK (new) PlacesClient, written from the app's caller
 * (StoreLocatorPopUpFragment: fetchPlace) plus the text search the place suggestions use
 * (findAutocompletePredictions). It answers from the place table in
 * com.google.android.libraries.places.api.internal.PlaceTable; as in the SDK, the answer comes
 * as a Task whose listeners run later on the main thread.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.internal.PlaceTable;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

public class PlacesClient {

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        PlaceTable.Row row = PlaceTable.find(request.getPlaceId());
        if (row == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
        }
        List<Place.Field> fields = request.getPlaceFields();
        Place place = new Place(fields.contains(Place.Field.ID) ? row.id : null,
                fields.contains(Place.Field.LAT_LNG) ? new LatLng(row.latitude, row.longitude) : null);
        return Tasks.forResult(new FetchPlaceResponse(place));
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (PlaceTable.Row row : PlaceTable.search(request.getQuery())) {
            predictions.add(new AutocompletePrediction(row.id, row.address));
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }
}
