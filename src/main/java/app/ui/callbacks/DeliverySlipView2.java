/*
 * Callback contract for a delivery slip view, with two success and error pairs: one for the
 * dropdown list data used to fill the form, and one for the response after a slip is created. The
 * two error methods are separate, so a dropdown failure and a creation failure can be reported
 * differently.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CreateDeliverySlipResponse;
import caltelin.qburst.com.caltelin.models.DeliverySlipDropDownListResponse;

public interface DeliverySlipView2 extends BaseView {
    void onDeliverySlipDropDownLoaded(DeliverySlipDropDownListResponse response);
    void showDeliverySlipDropDownError(String message);
    void onDeliverySlipCreated(CreateDeliverySlipResponse response);
    void showDeliverySlipError(String message);
}
