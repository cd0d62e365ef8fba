/*
 * Callbacks that receive a single LinkedAccountsModel or a link-account error string, plus
 * hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;

public interface LinkedAccountView extends BaseView {

    void showLinkAccountError(String message);

    void showLinkedAccount(LinkedAccountsModel linkedAccount);
}
