/*
 * Callbacks that receive a BaseResponseModel or a string message, the same shape as
 * BaseResponseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.BaseResponseModel;

public interface ResponseView extends BaseView {

    void showResponse(BaseResponseModel baseResponseModel);

    void showMessage(String message);

}
