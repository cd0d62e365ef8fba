/*
 * Callbacks to show a titled confirmation message or to dismiss it.
 */
package app.ui.callbacks;

public interface ConfirmView extends BaseView {

    void showConfirmation(String title, String message);

    void dismissConfirmation();

}
