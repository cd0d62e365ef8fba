package caltelin.qburst.com.caltelin.interfaces;

/**
 * Callback interface for fetching unread notification count
 */
public interface UnreadCountListener {

    /**
     * Callback method for unread notification count
     *
     * @param count Notification unread count
     */
    void onUnreadCountReceived(int count);

    /**
     * Callback method for unread notification count failure
     *
     * @param errorMsg Error message
     */
    void onUnreadCountFailure(String errorMsg);
}
