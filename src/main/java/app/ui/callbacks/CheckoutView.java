/*
 * Callbacks that receive the nested CheckOutResponseData, or a no-argument pending-payment signal.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CheckoutSessionResponse;

public interface CheckoutView extends BaseView{

    void showCheckoutSession(CheckoutSessionResponse.CheckOutResponseData checkoutResponse);

    void showPaymentPending();
}
