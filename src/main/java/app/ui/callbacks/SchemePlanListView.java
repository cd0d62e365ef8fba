/*
 * Callback contract for a view that receives only the scheme plan list data part of the response,
 * or an error message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.SchemePlanListResponseModel;

public interface SchemePlanListView extends BaseView {
    void onSchemePlanListLoaded(SchemePlanListResponseModel.SchemePlanListData data);
    void showError(String message);
}
