/*
 * Callbacks to show a message or to retry, plus hideLoading.
 */
package app.ui.callbacks;

public interface RetryView extends BaseView {

    void showMessage(String message);

    void onRetry();

}
