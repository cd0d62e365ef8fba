/*
 * Stand-in for the old Google Places API (play-services-places, not served here) result
 * PlaceBuffer, written from the app's caller (FeedBackCatagoryFragment: getStatus, get(0),
 * getAttributions).
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public class PlaceBuffer implements Result {
    private final Status status;
    private final List<Place> places;

    PlaceBuffer(Status status, List<Place> places) {
        this.status = status;
        this.places = places;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Place get(int position) {
        return places.get(position);
    }

    /**
     * The places come from the stand-in's own table, so there is nothing to attribute.
     */
    public CharSequence getAttributions() {
        return null;
    }
}
