/*
 * Callbacks that report six per-field form error strings in one call, or reset the form.
 */
package app.ui.callbacks;

public interface FormSubmitView extends BaseView {

    void showFormErrors(String mobileNumber, String username, String email, String password, String confirmPass, String compatiblePass);

    void resetForm();

}
