/*
 * Callback contract that reports a toggle outcome as a success flag with a message, or a separate
 * validation error.
 */
package app.ui.callbacks;

public interface ValidationView extends BaseView {
    void onToggleResult(boolean success, String message);
    void showValidationError(String message);
}
