/*
 * Callbacks that receive an AppUpdateStatusResponseModel or an error string, plus inherited
 * hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AppUpdateStatusResponseModel;

public interface AppUpdateView extends BaseView {

    void showAppUpdateStatus(AppUpdateStatusResponseModel appUpdateModel);

    void showError(String message);

}
