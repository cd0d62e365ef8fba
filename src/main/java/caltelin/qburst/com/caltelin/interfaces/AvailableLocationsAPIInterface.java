/*
 * Callbacks for the available locations fetch: success receives the whole response model, failure
 * a message string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.AvailableLocationsResponseModel;

public interface AvailableLocationsAPIInterface extends BaseAPIInterface {
    void onAvailableLocationsDataFetchSuccess(AvailableLocationsResponseModel responseModel);
    void onAvailableLocationsDataFetchFailure(String message);
}
