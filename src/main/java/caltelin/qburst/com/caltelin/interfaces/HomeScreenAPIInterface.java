/*
 * Callbacks for the home screen fetch: success receives the base response model, failure a
 * message.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.HomeBaseResponseModel;

public interface HomeScreenAPIInterface extends BaseAPIInterface {
    void onHomeScreenDataFetchSuccess(HomeBaseResponseModel responseModel);
    void onHomeScreenDataFetchFailure(String message);
}
