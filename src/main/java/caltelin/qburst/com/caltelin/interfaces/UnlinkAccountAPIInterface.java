package caltelin.qburst.com.caltelin.interfaces;

/**
 * Callback methods for unlinking account module
 */
public interface UnlinkAccountAPIInterface extends BaseAPIInterface {

    /**
     * Callback method on account unlink success
     */
    void onUnlinkAccountSuccess();

    /**
     * Callback method on account unlink failure
     *
     * @param errorMsg Error message
     */
    void onUnlinkAccountFailure(String errorMsg);
}
