package caltelin.qburst.com.caltelin.interfaces;

/**
 * Success passes three unnamed strings back; failure passes a message.
 */
public interface EditSelfAccountAPIInterface extends BaseAPIInterface {
    void onEditSelfAccountSuccess(String param1, String param2, String param3);
    void onEditSelfAccountFailure(String message);
}
