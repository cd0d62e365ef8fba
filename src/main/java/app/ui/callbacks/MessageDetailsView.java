/*
 * Callbacks for three-string message details or an edit error string.
 */
package app.ui.callbacks;

public interface MessageDetailsView extends BaseView {

    void showMessageDetails(String notificationMessage, String details, String buttonLabel);

    void showEditError(String message);
}
