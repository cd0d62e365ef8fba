/*
 * Dialog fragment that asks for a feedback category and, for the in-store choice, a store location
 * chosen from Places autocomplete suggestions. onCreateDialog inflates the layout, binds the
 * views, builds and connects a GoogleApiClient for the Places geo data API, and wires the
 * listeners. The client reaches the autocomplete adapter only once onConnected fires, and is taken
 * away again on suspension. Picking a suggestion looks the place up by ID, stores its coordinates
 * and then calls navigateToWebView. Picking the online or other category calls navigateToWebView
 * directly. Detaching dismisses the dialog and disconnects the client, and destroying the view
 * restores keyboard panning on the host window.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.WebViewActivity;
import caltelin.qburst.com.caltelin.adapters.PlacesArrayAdapter;
import caltelin.qburst.com.caltelin.interfaces.StoreLocatorAPIInterface;
import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;

public class FeedBackCatagoryFragment extends DialogFragment implements StoreLocatorAPIInterface, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    private static final int GOOGLE_API_CLIENT_ID = 0;

    @BindView(R.id.feedback_catogory)
    CustomACTextView feedbackCategory;

    @BindView(R.id.store_location)
    CustomACTextView storelocation;

    @BindView(R.id.store_location_wrapper)
    RelativeLayout storelocationWrapper;

    @BindView(R.id.close)
    ImageButton closeBtn;

    private Dialog dialog;

    /**
     * Built in setView and set to null by destroyGoogleclient; the adapter only receives it from
     * onConnected.
     */
    private GoogleApiClient mGoogleApiClient;

    private PlacesArrayAdapter placeArrayAdapter;

    private LocationSelectorFragment locationSelector;

    /**
     * Coordinates of the last place resolved by mUpdatePlaceDetailsCallback; stays null until a
     * lookup succeeds, and callStoreLocatorAPI branches on that.
     */
    private LatLng queriedLocation;

    /**
     * Receives the result of the getPlaceById request made when a suggestion is picked. A failed
     * status is logged and leaves queriedLocation as it was.
     */
    ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback = new ResultCallback<PlaceBuffer>() {
        @Override
        public void onResult(PlaceBuffer places) {
            if (!places.getStatus().isSuccess()) {
                // Request did not complete successfully
                Log.e("DataMap", "Place query did not complete. Error: " + places.getStatus().toString());
                return;
            }

            // The lookup is for a single place ID, so only the first entry of the buffer is read.
            final Place place = places.get(0);
            queriedLocation = place.getLatLng();

            places.getAttributions();

            callStoreLocatorAPI();

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with the fragment's style instead of the default DialogFragment
        // dialog. The layout is inflated with no parent because the dialog itself becomes its
        // container.
        dialog = new Dialog(getActivity(), R.style.FragmentStyle);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.fragment_feed_back_catagory, null);

        dialog.setContentView(contentView);
        // Binding has to happen before setView and setListeners, because both use the bound view
        // fields.
        ButterKnife.bind(this, contentView);

        setView();

        setSoftInputMode(true);

        setListeners();
        return dialog;
    }

    /**
     * true stops the host window from adjusting for the keyboard while the dialog is open, and
     * false restores panning; nothing happens when the fragment has no activity.
     */
    private void setSoftInputMode(boolean isOnCreate) {
        if (null != getActivity()) {
            if (isOnCreate) {
                // Keeps the host window from resizing or panning for the keyboard
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            } else {
                // Restores panning for the keyboard
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
    }

    private void setView() {
        // connect() is asynchronous; the adapter cannot query suggestions until onConnected hands
        // it this client.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(Places.GEO_DATA_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClient.connect();

        // The adapter starts without a client and is attached to the location field here, so
        // suggestions come from it.
        placeArrayAdapter = new PlacesArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, null);
        this.storelocation.setAdapter(placeArrayAdapter);

        setFeedbackCatogaryDropdown();
    }

    /**
     * The order of these three entries fixes the positions 0, 1 and 2 that the category item
     * listener switches on.
     */
    private void setFeedbackCatogaryDropdown() {
        List<String> categories = new ArrayList<String>();
        categories.add("Instore");
        categories.add("Online");
        categories.add("Other");

        ArrayAdapter<String> locationSpinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.registration_spinner, categories);
        feedbackCategory.setAdapter(locationSpinnerAdapter);
    }

    private void setListeners() {
        storelocation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the finger lifts while offline, the alert is shown and the touch is
                // consumed; returning false otherwise lets the field behave normally.
                if (event.getAction() == MotionEvent.ACTION_UP &&
                        !MGDUtils.isNetworkAvailable(getContext())) {
                    MGDUtils.showNoInternetAlert(getContext());
                    return true;
                }
                return false;
            }
        });
        storelocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Hides the keyboard before the place lookup starts.
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(storelocation.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                final PlacesArrayAdapter.PlacePrediction item = placeArrayAdapter.getItem(position);
                final String placeId = String.valueOf(item.placeId);
                Log.i("DataMap", "Selected: " + item.description);
                PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
                        .getPlaceById(mGoogleApiClient, placeId);
                // The lookup result arrives later in mUpdatePlaceDetailsCallback, which stores the
                // coordinates and moves on.
                placeResult.setResultCallback(mUpdatePlaceDetailsCallback);
                Log.i("DataMap", "Fetching details for ID: " + placeResult);

            }
        });

        feedbackCategory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Hides the keyboard on every touch, not just on release.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(feedbackCategory.getWindowToken(), 0);

                // The dropdown opens 100 ms after the finger lifts. Returning true for every event
                // keeps the field's own touch handling from running.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            feedbackCategory.showDropDown();
                        }
                    }, 100);
                }
                return true;
            }
        });

        feedbackCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the list built in setFeedbackCatogaryDropdown. For example,
                // picking "Online" is position 1, which hides the location field and goes straight
                // to the web view; only "Instore" (0) reveals the location field.
                switch (position) {
                    case 0:
                        storelocationWrapper.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        storelocationWrapper.setVisibility(View.GONE);
                        navigateToWebView();
                        break;
                    case 2:
                        storelocationWrapper.setVisibility(View.GONE);
                        navigateToWebView();
                        break;
                }
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void navigateToWebView() {
        // The dialog closes first, so it is gone whether the web view opens or the no-internet
        // alert is shown.
        dismiss();
        if(MGDUtils.isNetworkAvailable(getContext())) {
            Intent feedbackWebView = new Intent(getActivity(), WebViewActivity.class);
            feedbackWebView.putExtra("Screen title", "Feedback");

            // The title and URL travel as intent extras under the keys "Screen title" and "Web
            // url".
            feedbackWebView.putExtra("Web url", "http://www.google.com");
            startActivity(feedbackWebView);
        }
        else{
            MGDUtils.showNoInternetAlert(getContext());
        }
    }

    /**
     * Makes no network request. Once a place has been resolved it proceeds to the web view;
     * otherwise it asks for a valid location.
     */
    private void callStoreLocatorAPI() {

        if (null != queriedLocation) {
            navigateToWebView();
        } else {
            Toast.makeText(getActivity(), "Enter the valid location", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The null check and reset make a second call do nothing.
     */
    public void destroyGoogleclient() {
        if (null != mGoogleApiClient) {
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setSoftInputMode(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // When the fragment leaves its activity, this closes the dialog and disconnects the Places
        // client. The activity may have saved its state by then, as on rotation.
        dismissAllowingStateLoss();
        // Runs after dismissAllowingStateLoss, so the dialog is already closing when the client
        // disconnects.
        destroyGoogleclient();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Only from this point can the adapter use the client for autocomplete queries.
        placeArrayAdapter.setGoogleApiClient(mGoogleApiClient);

        Log.i("DataMap", "Google Places API connected.");
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Withdraws the client so the adapter stops using a suspended connection.
        placeArrayAdapter.setGoogleApiClient(null);
        Log.e("DataMap", "Google Places API connection suspended.");
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed connection is only logged; the adapter is never given a client.
        Log.e("DataMap", "Google Places API connection failed with error code: "
                + connectionResult.getErrorCode());

    }

    @Override
    public void onStoreLocationDataFetchSuccess(StoreLocatorResponseModel storeLocatorResponseModel) {
        // A successful store lookup goes to the same feedback web view.
        navigateToWebView();
    }

    @Override
    public void onStoreLocationDataFetchFailure(String response) {

    }

    @Override
    public void onNoInternet() {

    }
}
