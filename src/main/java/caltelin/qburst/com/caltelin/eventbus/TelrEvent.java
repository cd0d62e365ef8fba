package caltelin.qburst.com.caltelin.eventbus;

/**
 * Posted by TelrSuccessActivity and TelrFailedActivity with the Telr transaction reference, the
 * result ("SUCCESS" or "FAILED") and the gateway's message; PaymentFragment receives it.
 */
public class TelrEvent {
    public final String transactionId;
    public final String result;
    public final String message;

    public TelrEvent(String transactionId, String result, String message) {
        this.transactionId = transactionId;
        this.result = result;
        this.message = message;
    }
}
