/*
 * Settings update outcome: success carries no data, failure a message.
 */
package caltelin.qburst.com.caltelin.interfaces;

public interface NotificationUpdateAPIListener extends BaseAPIInterface {
    void settingUpdateSuccess();
    void settingsUpdateFailure(String message);
}
