/*
 * Stand-in for the Google Places SDK (new) model class Place, written from the app's callers
 * (StoreLocatorPopUpFragment, LocationSelectorFragment: Place.Field.ID / LAT_LNG, getLatLng).
 * As in the SDK, a fetched place carries only the fields that were asked for; the others are
 * null.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field {
        ID,
        LAT_LNG
    }

    private final String id;
    private final LatLng latLng;

    public Place(String id, LatLng latLng) {
        this.id = id;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
