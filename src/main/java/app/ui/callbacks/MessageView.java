/*
 * Callbacks to show or clear titled details, or to show a message.
 */
package app.ui.callbacks;

public interface MessageView extends BaseView {

    void showDetails(String title, String message, String actionTitle);

    void clearDetails();

    void showMessage(String message);

}
