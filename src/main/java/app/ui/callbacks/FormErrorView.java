/*
 * Callback contract for reporting a form-wide error message or an error tied to one named field.
 */
package app.ui.callbacks;

public interface FormErrorView extends BaseView {
    void showFormError(String message);
    void showFormFieldError(String field, String message);
}
