/*
 * Callbacks for the assurance detail fetch: success receives only the nested detail data, failure
 * a message.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.AssuranceDetailsResponseModel;

public interface AssuranceDetailAPIInterface extends BaseAPIInterface {
    void onAssuranceDetailDataFetchSuccess(AssuranceDetailsResponseModel.AssuranceDetailData details);
    void onAssuranceDetailDataFetchFailure(String message);
}
