/*
 * Callback contract for a view that gets the account-creation response on success or a message on
 * failure.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CreateAccountResponseModel;

public interface CreateAccountView extends BaseView {
    void onAccountCreated(CreateAccountResponseModel response);
    void showCreateAccountError(String message);
}
