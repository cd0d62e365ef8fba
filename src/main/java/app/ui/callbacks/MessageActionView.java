/*
 * Callbacks to show or clear a message, plus hideLoading.
 */
package app.ui.callbacks;

public interface MessageActionView extends BaseView {

    void showMessage(String message);

    void clearMessage();

}
