/*
 * Callbacks with separate error and message string paths, plus hideLoading.
 */
package app.ui.callbacks;

public interface ErrorMessageView extends BaseView {

    void showError(String message);

    void showMessage(String message);

}
