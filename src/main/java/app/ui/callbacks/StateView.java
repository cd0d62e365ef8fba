/*
 * Callbacks that set message-layout visibility together with an int progress value, or refresh
 * state; it has no BaseView parent.
 */
package app.ui.callbacks;

public interface StateView {
    void setVisibilityState(boolean visibleMessageLayout, int visibleProgress);


    void refreshState();
}
