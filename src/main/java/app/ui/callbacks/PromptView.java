/*
 * Callbacks to show or dismiss a prompt, report a success flag with its error text, and show a
 * six-field registration summary.
 */
package app.ui.callbacks;

public interface PromptView extends BaseView {

    void showDialogPrompt();

    void showStatus(Boolean success, String error);

    void showRegistrationSummary(String firstName, String lastName, String email,
                                 String city, String state, String userCountry);

    void dismissPrompt();
}
