/*
 * Callbacks for the gold rate fetch: success receives the response model, failure an error
 * message.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.GoldRateResponseModel;

public interface GoldRateAPIListener extends BaseAPIInterface
{
    void onGoldRateFetchSuccess(GoldRateResponseModel responseModel);

    void onGoldRateFetchFailure(String errorMessage);
}
