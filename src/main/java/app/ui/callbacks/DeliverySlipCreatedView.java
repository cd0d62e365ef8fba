/*
 * Callbacks that receive a CreateDeliverySlipResponse or a string message; they differ from
 * DeliverySlipView only in argument type.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CreateDeliverySlipResponse;

public interface DeliverySlipCreatedView extends BaseView {

    void showDeliverySlip(CreateDeliverySlipResponse createDeliverySlipResponse);

    void showMessage(String message);

}
