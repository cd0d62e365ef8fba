/*
 * Shows a dialog where the user types a location, picks one of the place suggestions, and searches
 * for stores near it. Choosing a suggestion starts an asynchronous place lookup whose result fills
 * selectedLatLng and sets placeSelected, while any edit of the text clears the flag again. Submit
 * proceeds only while the flag is set and the field is not empty; it then sends the coordinates to
 * the presenter and lists the returned stores in the recycler view. Tapping a store hands its id
 * and name to the host activity and closes the dialog.
 */
package caltelin.qburst.com.caltelin.fragments;

import app.adapters.PlacesAutoCompleteAdapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.StoreLocatorPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.payment.fragment.BaseDialogFragment;

import app.ui.callbacks.StoreLocatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.ProductCatalogEnquiryActivity;
import caltelin.qburst.com.caltelin.adapters.ProductEnquiryStoreAdapter;
import caltelin.qburst.com.caltelin.models.StoreLocatorRequestModel;
import caltelin.qburst.com.caltelin.models.StoreLocatorResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

/**
 * Must be attached to a ProductCatalogEnquiryActivity: the cast in onAttach fails for any other
 * host, and that activity drives the progress indicator and receives the chosen store.
 */
public class StoreLocatorPopUpFragment extends BaseDialogFragment {
    private Context context;
    @BindView(R.id.country)
    CustomACTextView actCountry;
    @BindView(R.id.submit)
     CustomButton btnSubmit;
    @BindView(R.id.search_result)
    RecyclerView searchResultRV;
    @BindView(R.id.close)
    ImageButton closeBtn;
    @BindView(R.id.root_view)
     View rootView;

    /**
     * Supplies the suggestion list for actCountry; the item click listener reads items back by
     * position to get the place id.
     */
    private PlacesAutoCompleteAdapter placeAdapter;
    /**
     * Set only by a successful place lookup, and cleared by any later edit to the text.
     */
    private boolean placeSelected;
    /**
     * Stays null until a lookup succeeds, and is reset to null when a later lookup fails. It can
     * also stay null if the fetched place has no coordinates.
     */
    private LatLng selectedLatLng;
    /**
     * Created empty in onCreate and replaced wholesale by the list from each successful search
     * response before the result adapter is built.
     */
    private List<StoreLocatorResponseModel.StoreData> storeList;
    private ProductCatalogEnquiryActivity enquiryActivity;

    public StoreLocatorPopUpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach time so every callback can reach the host, including those that run
        // after network responses.
        enquiryActivity = (ProductCatalogEnquiryActivity) context;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeList = new ArrayList<>();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are inflated and bound here, so the dialog owns its content; binding has to come
        // before setupAdapter and setupListeners because both use the bound fields.
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_locator_pop_up, null);
        dialog.setContentView(rootView);
        ButterKnife.bind(this, rootView);
        setupAdapter();
        setupListeners();
        return dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        actCountry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the release of a tap is checked; when offline the alert is shown and
                // returning true consumes the event so the field does not react to it, while
                // online returning false lets normal handling proceed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!MGDUtils.isNetworkAvailable(context)) {
                        MGDUtils.showNoInternetAlert(context);
                        return true;
                    }
                }
                return false;
            }
        });
        actCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Choosing a suggestion also replaces the text and lands here, clearing the flag;
                // the flag ends up true only because the place lookup completes afterwards and
                // sets it.
                placeSelected = false;
            }
        });
        actCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The request asks only for the id and coordinates of the place whose id comes
                // from the adapter item at the clicked position.
                PlacesClient placesClient = Places.createClient(context);
                FetchPlaceRequest placeRequest =
                        FetchPlaceRequest.newInstance(String.valueOf(placeAdapter.getItem(i).placeId),
                                Arrays.asList(Place.Field.ID,
                                        Place.Field.LAT_LNG));
                getResources().getString(R.string.google_places_api_key);
                placesClient.fetchPlace(placeRequest)
                        .addOnSuccessListener(response -> storePlaceDetails(response))
                        .addOnFailureListener(exception -> reportPlaceError(exception));
                // The error and the keyboard are cleared at once, before the lookup result
                // arrives.
                actCountry.setError(null);
                hideKeyboard();
            }

            private void storePlaceDetails(FetchPlaceResponse placeResponse) {
                Place place = placeResponse.getPlace();
                // getLatLng can give null when the place has no coordinates; the flag is still
                // set, and searchStores then reports the location as invalid.
                selectedLatLng = place.getLatLng();
                placeSelected = true;
            }

            private void reportPlaceError(Exception e) {
                if (e instanceof com.google.android.gms.common.api.ApiException) {
                    com.google.android.gms.common.api.ApiException apiException = (com.google.android.gms.common.api.ApiException) e;
                }
                // Clearing the coordinates makes a later submit end in the toast from searchStores
                // instead of searching with a previously chosen place; placeSelected is not
                // touched here.
                selectedLatLng = null;
                Toast.makeText(getActivity(), "Enter the valid location", Toast.LENGTH_LONG).show();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed: text typed without picking a suggestion leaves
                // placeSelected false, and the emptiness check covers what the field holds at
                // submit time.
                if (placeSelected && MGDUtils.validateEditTextNotEmpty(actCountry)) {
                    actCountry.setError(null);
                    searchStores();
                } else {
                    actCountry.requestFocus();
                    actCountry.setError(getString(R.string.neares_store_required));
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

    private void setupAdapter() {
        placeAdapter = new PlacesAutoCompleteAdapter(getActivity(), android.R.layout.simple_list_item_1);
        actCountry.setAdapter(placeAdapter);
        actCountry.setThreshold(4); // minimum length of char entered for start search
        actCountry.setHintTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Coordinates are sent as their decimal strings, so a latitude of 25.2 becomes "25.2". Each
     * callback of the view dismisses the progress shown before the request, so the indicator
     * clears on a message, a result or the end of loading.
     */
    private void searchStores() {
        StoreLocatorRequestModel storeLocatorRequestModel;
        if (selectedLatLng != null) {
            storeLocatorRequestModel =
                    new StoreLocatorRequestModel(String.valueOf(selectedLatLng.latitude),
                            String.valueOf(selectedLatLng.longitude));
            enquiryActivity.showProgress();
            StoreLocatorPresenter storeLocatorPresenter = new StoreLocatorPresenter(context, new StoreLocatorView() {
                @Override
                public void showMessage(String message) {
                    enquiryActivity.dismissProgress();
                    // The response can arrive after the fragment has left its activity; getString
                    // and the alert need an attached fragment, so they are skipped then.
                    if (getActivity() != null) {
                        MGDUtils.showStoredAlert(getActivity(), getString(R.string.enquiry), message);
                    }
                }

                @Override
                public void showStores(StoreLocatorResponseModel storeLocatorResponseModel) {
                    enquiryActivity.dismissProgress();
                    if (getActivity() != null) {
                        storeList = storeLocatorResponseModel.getStoreList();
                        showSearchResults();
                    }
                }

                @Override
                public void hideLoading() {
                    enquiryActivity.dismissProgress();
                }
            });
            storeLocatorPresenter.fetchStoreLocator(storeLocatorRequestModel);
        } else {
            Toast.makeText(getActivity(), "Enter the valid location", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * A new adapter is built on each search, so earlier results are replaced rather than appended.
     */
    private void showSearchResults() {
        searchResultRV.setVisibility(View.VISIBLE);
        ProductEnquiryStoreAdapter productEnquiryStoreAdapter = new ProductEnquiryStoreAdapter(getActivity(), storeList, new ProductEnquiryStoreAdapter.StoreActionListener() {
            @Override
            public void onStoreClick(String id, String nearestStoreName) {
                // The store is handed to the host before the dialog closes.
                enquiryActivity.onStoreSelected(id, nearestStoreName);
                dismiss();
            }
        });
        searchResultRV.setAdapter(productEnquiryStoreAdapter);
    }


    private void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) enquiryActivity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(actCountry.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroyView() {
        // Puts the host window into resize mode for the soft keyboard when this dialog's views are
        // torn down.
        enquiryActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onDestroyView();
    }
}
