package caltelin.qburst.com.caltelin.interfaces;

/**
 * Base interface for handling the response of API calls.
 */

public interface BaseAPIInterface
{
    /**
     * Inherited by nearly every listener here, so each must handle lost connectivity.
     */
    void onNoInternet();
}
