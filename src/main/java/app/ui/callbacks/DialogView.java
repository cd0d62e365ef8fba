/*
 * Callbacks for a dialog, which takes the message before the title, and for plain messages.
 */
package app.ui.callbacks;

public interface DialogView extends BaseView {

    void showDialog(String message, String title);

    void showMessage(String message);

}
