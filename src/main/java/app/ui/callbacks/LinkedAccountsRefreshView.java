/*
 * Callbacks that receive a list of LinkedAccountsModel entries or a refresh error string, plus
 * hideLoading.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;

public interface LinkedAccountsRefreshView extends BaseView {

    void showLinkedAccountsRefreshError(String message);

    void showLinkedAccounts(List<LinkedAccountsModel> linkedAccountsModelList);

}
