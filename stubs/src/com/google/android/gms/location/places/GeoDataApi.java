/*
 * Stand-in for the old Google Places API (play-services-places, not served here) interface
 * GeoDataApi, written from the app's caller (FeedBackCatagoryFragment: getPlaceById).
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface GeoDataApi {
    PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds);
}
