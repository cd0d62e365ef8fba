/*
 * View callbacks for an OmanNet checkout confirmation: success or titled error.
 */
package app.ui.callbacks;

public interface OmanNetCheckoutView extends BaseView {
    void onConfirmed();
    void showConfirmError(String title, String message);
}
