/*
 * Offline order details fetch: success receives a list of order details from the offline response
 * model, failure a message.
 */
package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.OrderDetailsOfflineResponseModel;

public interface OfflineOrderDetailAPIInterface extends BaseAPIInterface {
    void fetchOfflineOrderDetailsSuccess(List<OrderDetailsOfflineResponseModel.OrderDetails> responseModel);
    void fetchOfflineOrderDetailsFailure(String message);
}
