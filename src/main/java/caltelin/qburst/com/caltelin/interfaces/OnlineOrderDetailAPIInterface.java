/*
 * Online order details fetch: success receives a list of online order details, failure a message
 * string, plus inherited onNoInternet.
 */
package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.CustomOrdersOnlineResponseModel;

public interface OnlineOrderDetailAPIInterface extends BaseAPIInterface {
    void fetchOnlineOrderDetailsSuccess(List<CustomOrdersOnlineResponseModel.OnlineOrderDetails> responseModel);
    void fetchOnlineOrderDetailsFailure(String message);
}
