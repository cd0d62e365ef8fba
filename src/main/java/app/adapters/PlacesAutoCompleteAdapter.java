package app.adapters;

import android.app.Activity;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Place suggestions for an AutoCompleteTextView. The typed text is searched with the Places
 * client; each suggestion carries the place id that the callers resolve to coordinates. The
 * search runs on the filter's worker thread, so it waits for the client's answer there.
 */
public class PlacesAutoCompleteAdapter extends ArrayAdapter<PlacesAutoCompleteAdapter.PlacePrediction> implements Filterable {

    private List<PlacePrediction> predictions = new ArrayList<>();
    private final PlacesClient placesClient;

    /**
     * Places must have been initialised (MGDApplication does it) before an adapter is made.
     */
    public PlacesAutoCompleteAdapter(Activity activity, int resource) {
        super(activity, resource);
        placesClient = Places.createClient(activity);
    }

    @Override
    public int getCount() {
        return predictions.size();
    }

    @Override
    public PlacePrediction getItem(int position) {
        return predictions.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Null while the field is being cleared; no search is made then.
                if (constraint != null) {
                    List<PlacePrediction> found = findPredictions(constraint.toString());
                    results.values = found;
                    results.count = found.size();
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    predictions = (List<PlacePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * A failed or timed-out search gives no suggestions.
     */
    protected List<PlacePrediction> findPredictions(String query) {
        List<PlacePrediction> found = new ArrayList<>();
        Task<FindAutocompletePredictionsResponse> task =
                placesClient.findAutocompletePredictions(FindAutocompletePredictionsRequest.newInstance(query));
        try {
            // A search that has already finished is read at once; only a pending one is awaited,
            // which must not happen on the main thread.
            FindAutocompletePredictionsResponse response = task.isComplete() ? task.getResult() : Tasks.await(task, 60, TimeUnit.SECONDS);
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                found.add(new PlacePrediction(prediction.getPlaceId(), prediction.getFullText(null).toString()));
            }
        } catch (Exception e) {
            Log.e("Places autocomplete", "Prediction search failed: " + e);
        }
        return found;
    }

    /**
     * One suggestion. The list shows its description through toString.
     */
    public static class PlacePrediction {

        public CharSequence placeId;
        public CharSequence description;

        PlacePrediction(CharSequence placeId, CharSequence description) {
            this.placeId = placeId;
            this.description = description;
        }

        @Override
        public String toString() {
            return description.toString();
        }
    }
}
