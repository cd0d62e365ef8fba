/*
 * Callbacks to show a message or reload content, plus hideLoading.
 */
package app.ui.callbacks;

public interface ErrorReloadView extends BaseView {

    void showMessage(String message);

    void reloadContent();

}
