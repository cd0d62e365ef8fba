/*
 * Callbacks for a titled result, or for a BaseResponseModel paired with a result message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.BaseResponseModel;

public interface ResponseMessageView extends BaseView {

    void showResult(String title, String message);

    void showResponse(BaseResponseModel baseResponseModel, String resultMessage);

}
