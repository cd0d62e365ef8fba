/*
 * Callbacks to show a message or toggle loading visibility, alongside the inherited hideLoading.
 */
package app.ui.callbacks;

public interface ToggleMessageView extends BaseView {

    void showMessage(String message);

    void setLoadingVisible(boolean visible);
}
