/*
 * Callbacks for the custom orders fetch: success receives the response model, failure a message
 * string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;

public interface CustomOrdersAPIInterface extends BaseAPIInterface {
    void onCustomOrdersDataFetchSuccess(CustomOrdersResponseModel responseModel);
    void onCustomOrdersDataFetchFailure(String message);
}
