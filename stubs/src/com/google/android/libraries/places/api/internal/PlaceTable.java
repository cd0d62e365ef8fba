/*
 * Place table shared by the Google Places SDK stand-ins (new: com.google.android.libraries.places,
 * old: com.google.android.gms.location.places). Not part of either SDK: it is the data those
 * stand-ins answer from instead of Google's servers. Each row: place id, name, address, latitude,
 * longitude.
 */
package com.google.android.libraries.places.api.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlaceTable {
    public static final class Row {
        public final String id;
        public final String name;
        public final String address;
        public final double latitude;
        public final double longitude;

        Row(String id, String name, String address, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static final Row[] ROWS = {
            new Row("place-dubai", "Dubai", "Dubai, United Arab Emirates", 25.2048, 55.2708),
            new Row("place-abu-dhabi", "Abu Dhabi", "Abu Dhabi, United Arab Emirates", 24.4539, 54.3773),
            new Row("place-doha", "Doha", "Doha, Qatar", 25.2854, 51.5310),
            new Row("place-muscat", "Muscat", "Muscat, Oman", 23.5880, 58.3829),
            new Row("place-kuwait-city", "Kuwait City", "Kuwait City, Kuwait", 29.3759, 47.9774),
            new Row("place-manama", "Manama", "Manama, Bahrain", 26.2285, 50.5860),
            new Row("place-kochi", "Kochi", "Kochi, Kerala, India", 9.9312, 76.2673),
            new Row("place-bengaluru", "Bengaluru", "Bengaluru, Karnataka, India", 12.9716, 77.5946),
            new Row("place-singapore", "Singapore", "Singapore", 1.3521, 103.8198),
            new Row("place-london", "London", "London, United Kingdom", 51.5072, -0.1276),
            new Row("place-toronto", "Toronto", "Toronto, ON, Canada", 43.6532, -79.3832),
            new Row("place-sydney", "Sydney", "Sydney NSW, Australia", -33.8688, 151.2093),
            new Row("place-chicago", "Chicago", "Chicago, IL, USA", 41.8781, -87.6298),
    };

    private PlaceTable() {
    }

    /**
     * The rows whose name or address contains the query, ignoring case, in table order. An empty
     * or null query matches nothing.
     */
    public static List<Row> search(String query) {
        List<Row> result = new ArrayList<>();
        if (query == null || query.trim().isEmpty()) {
            return result;
        }
        String needle = query.trim().toLowerCase(Locale.ROOT);
        for (Row row : ROWS) {
            if (row.name.toLowerCase(Locale.ROOT).contains(needle)
                    || row.address.toLowerCase(Locale.ROOT).contains(needle)) {
                result.add(row);
            }
        }
        return result;
    }

    /** The row with this place id, or null. */
    public static Row find(String placeId) {
        for (Row row : ROWS) {
            if (row.id.equals(placeId)) {
                return row;
            }
        }
        return null;
    }
}
