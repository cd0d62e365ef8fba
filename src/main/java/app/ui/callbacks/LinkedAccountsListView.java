/*
 * Callbacks that receive a list of LinkedAccountsModel entries or a string message.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;

public interface LinkedAccountsListView extends BaseView {

    void showLinkedAccounts(List<LinkedAccountsModel> linkedAccountsModels);

    void showMessage(String message);

}
