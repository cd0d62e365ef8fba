/*
 * Callbacks for a titled result or a no-argument retry, plus hideLoading.
 */
package app.ui.callbacks;

public interface ResultRetryView extends BaseView {

    void showResult(String title, String message);

    void onRetry();

}
