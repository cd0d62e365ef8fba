/*
 * Callbacks for the linked accounts fetch: success receives a list of account models, failure a
 * message string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;

public interface LinkedAccountsAPIInterface extends BaseAPIInterface {
    void onLinkedAccountsDataFetchSuccess(List<LinkedAccountsModel> accounts);
    void onLinkedAcountsDataFetchFailure(String message);
}
