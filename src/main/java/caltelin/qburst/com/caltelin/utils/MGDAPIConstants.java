package caltelin.qburst.com.caltelin.utils;

/**
 * Class for naming all API end URLs
 */
public class MGDAPIConstants {

    /**
     * Public and not final, so it can be reassigned at runtime.
     */
    public static String BASE_URL = "https://backend.example/api/";

    /**
     * Private constructor to avoid instantiation
     */
    private MGDAPIConstants() {

    }
}
