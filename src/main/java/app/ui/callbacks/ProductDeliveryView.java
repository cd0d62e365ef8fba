/*
 * Callbacks that receive a ProductDeliveryDetailsResponse or a string message, plus hideLoading
 * from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.ProductDeliveryDetailsResponse;

public interface ProductDeliveryView extends BaseView {

    void showDeliveryDetails(ProductDeliveryDetailsResponse productDeliveryDetailsResponse);

    void showMessage(String message);

}
