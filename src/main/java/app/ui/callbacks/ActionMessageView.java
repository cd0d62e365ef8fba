/*
 * Callbacks to show or clear a titled detail block with button text, or to show a message.
 */
package app.ui.callbacks;

public interface ActionMessageView extends BaseView {

    void showDetails(String title, String message, String buttonTitle);

    void showMessage(String message);

    void clearDetails();

}
