/*
 * Callbacks that receive a GetStateList or a string message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.GetStateList;

public interface StateListView extends BaseView {
    void showStates(GetStateList getStateList);
    void showMessage(String message);
}
