package app.image;

public class ApiConfig {
    /**
     * Not final, so it can be reassigned at runtime. The trailing slash lets relative paths be
     * appended directly.
     */
    public static String BASE_URL = "https://api.example/api/v1/";

    /**
     * Base of Google's geocoding and place-details web APIs; reassignable like BASE_URL.
     */
    public static String MAPS_URL = "https://maps.googleapis.com/maps/api/";

}
