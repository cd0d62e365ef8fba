/*
 * Single no-argument callback for triggering an action; it does not extend BaseView.
 */
package app.ui.callbacks;

public interface ActionView {

    void performAction();

}
