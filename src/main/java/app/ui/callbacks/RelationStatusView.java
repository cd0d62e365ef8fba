/*
 * Callbacks that receive a list of nested RelationStatusData entries or an error string, plus
 * hideLoading.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.RelationStatusResponseModel;

public interface RelationStatusView extends BaseView {

    void showRelationStatuses(List<RelationStatusResponseModel.RelationStatusData> relationStatusDataList);

    void showRelationStatusError(String message);

}
