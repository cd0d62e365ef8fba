/*
 * Callbacks for the relation status fetch: success receives a list of status entries, failure a
 * message string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.RelationStatusResponseModel;

public interface RelationStatusAPIInterface extends BaseAPIInterface {
    void onRelationStatusDataFetchSuccess(List<RelationStatusResponseModel.RelationStatusData> statuses);
    void onRelationStatusDataFetchFailure(String message);
}
