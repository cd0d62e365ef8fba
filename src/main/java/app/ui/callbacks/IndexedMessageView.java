/*
 * Callbacks for a message or an int position; it has no BaseView parent.
 */
package app.ui.callbacks;

public interface IndexedMessageView {

    void showMessage(String message);

    void showIndex(int position);

}
