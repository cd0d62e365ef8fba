/*
 * Filtered orders fetch: success receives the same response model used for custom orders, failure
 * a message.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.CustomOrdersResponseModel;

public interface FileteredOrdersAPIInterface extends BaseAPIInterface {
    void onFilteredOrdersDataFetchSuccess(CustomOrdersResponseModel responseModel);
    void onFilteredOrdersDataFetchFailure(String message);
}
