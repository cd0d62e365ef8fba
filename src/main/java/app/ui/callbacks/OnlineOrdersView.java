/*
 * Callbacks that receive a list of nested OnlineOrderDetails entries or a string message, plus
 * hideLoading.
 */
package app.ui.callbacks;

import java.util.List;

import caltelin.qburst.com.caltelin.models.CustomOrdersOnlineResponseModel;

public interface OnlineOrdersView extends BaseView {

    void showOnlineOrders(List<CustomOrdersOnlineResponseModel.OnlineOrderDetails> onlineOrderDetails);

    void showMessage(String message);

}
