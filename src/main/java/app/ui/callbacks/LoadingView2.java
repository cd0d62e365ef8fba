/*
 * Callback contract for a view that can show a loading state or a loading error message.
 */
package app.ui.callbacks;

public interface LoadingView2 extends BaseView {
    void showLoading();
    void showLoadingError(String message);
}
