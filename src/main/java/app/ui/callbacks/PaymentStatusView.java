/*
 * Callbacks for a payment status response, no-argument cancel and success signals, and an error
 * that carries a message and an auth code.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.SingaporePaymentStatusResponse;

/**
 * View for payment status
 */
public interface PaymentStatusView extends BaseView {
    void showPaymentStatus(SingaporePaymentStatusResponse response);
    void showPaymentCancelled();
    void showPaymentError(String message, String authCode);
    void showPaymentSuccess();
}
