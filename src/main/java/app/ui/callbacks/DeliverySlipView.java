/*
 * Callbacks that receive a DeliverySlipResponse or a string message, plus inherited hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.DeliverySlipResponse;

public interface DeliverySlipView extends BaseView {

    void showDeliverySlip(DeliverySlipResponse deliverySlipResponse);

    void showMessage(String message);

}
