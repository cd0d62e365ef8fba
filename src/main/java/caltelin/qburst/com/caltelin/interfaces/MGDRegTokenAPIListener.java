package caltelin.qburst.com.caltelin.interfaces;

/**
 * Listener interface for handling response of send token call.
 */

public interface MGDRegTokenAPIListener
{
    /**
     * Does not extend BaseAPIInterface, so no onNoInternet callback exists here.
     */
    void onTokenSuccess();

    void onTokenFailure(String error);
}
