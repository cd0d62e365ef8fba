package caltelin.qburst.com.caltelin.interfaces;

/**
 * Success passes the new name, short name and phone number back; failure passes a message.
 */
public interface EditSelfAccountAPIInterface extends BaseAPIInterface {
    void onEditSelfAccountSuccess(String name, String shortName, String phoneNo);
    void onEditSelfAccountFailure(String message);
}
