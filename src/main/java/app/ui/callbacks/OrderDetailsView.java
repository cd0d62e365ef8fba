/*
 * Callback contract for a view that receives the order details entries from the offline response
 * model, or an error message when loading fails.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.OrderDetailsOfflineResponseModel;

public interface OrderDetailsView extends BaseView {
    void onOrderDetailsLoaded(List<OrderDetailsOfflineResponseModel.OrderDetails> ordersList);
    void showOrderDetailsError(String message);
}
