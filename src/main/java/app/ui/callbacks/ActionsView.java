/*
 * Callbacks to show or clear details, report a message and refresh; showDetails takes buttonLabel
 * second, before message.
 */
package app.ui.callbacks;

public interface ActionsView extends BaseView {

    void showDetails(String title, String buttonLabel, String message);

    void onRefresh();

    void showMessage(String message);

    void clearDetails();

}
