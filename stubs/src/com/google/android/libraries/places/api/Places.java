/*
 * Stand-in for the Google Places SDK (new) entry point com.google.android.libraries.places.api.Places
 * (the SDK is not served by any registry here), written from the app's callers: MGDApplication
 * (initialize) and StoreLocatorPopUpFragment (createClient). The clients it makes answer from
 * the place table in internal/PlaceTable, not from Google's servers.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    /**
     * Like the SDK, refuses to make a client before initialize has run.
     */
    public static PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }
}
