/*
 * Callbacks to set a boolean flag state or to show a message.
 */
package app.ui.callbacks;

public interface FlagView extends BaseView {

    void setFlag(boolean isFlagEnabled);

    void showMessage(String message);

}
