/*
 * Callbacks for the offline custom orders fetch: success receives the response model, failure a
 * message string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.CustomOrdersOfflineResponseModel;

public interface CustomOrderOfflineAPIInteface extends BaseAPIInterface {
    void onCustomOrdersOfflineDataFetchSuccess(CustomOrdersOfflineResponseModel responseModel);
    void onCustomOrdersOfflineDataFetchFailure(String message);
}
