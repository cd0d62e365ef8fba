/*
 * Callbacks that receive the nested AssuranceDetailData rather than the whole response model, or
 * an error string.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AssuranceDetailsResponseModel;

public interface AssuranceView extends BaseView {

    void showAssuranceDetail(AssuranceDetailsResponseModel.AssuranceDetailData assuranceDetailsResponse);

    void showAssuranceError(String message);

}
