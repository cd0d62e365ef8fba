/*
 * Callbacks that receive a BaseResponseModel or a string message, plus inherited hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.BaseResponseModel;

public interface BaseResponseView extends BaseView {

    void showResponse(BaseResponseModel baseResponseModel);

    void showMessage(String message);

}
