/*
 * Callbacks to show a message or refresh content, plus hideLoading.
 */
package app.ui.callbacks;

public interface RefreshActionView extends BaseView {

    void showMessage(String message);

    void refreshContent();

}
