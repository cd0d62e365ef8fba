/*
 * Stand-in for the old Google Places API (play-services-places, not served here) type
 * com.google.android.gms.location.places.Place, written from the app's caller
 * (FeedBackCatagoryFragment: getLatLng).
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
