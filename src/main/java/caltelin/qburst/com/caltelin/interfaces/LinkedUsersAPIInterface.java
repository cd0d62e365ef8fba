/*
 * Linked users fetch: success receives the same account model list used for linked accounts.
 */
package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;

public interface LinkedUsersAPIInterface extends BaseAPIInterface {
    void onLinkedUsersDataFetchSuccess(List<LinkedAccountsModel> accounts);
    void onLinkedUsersDataFetchFailure(String message);
}
