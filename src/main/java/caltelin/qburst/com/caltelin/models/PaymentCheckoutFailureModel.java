package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Write-only: it has setters but no getters.
 */
public class PaymentCheckoutFailureModel {
    /**
     * The field name starts with a capital C, so the setter's customerId parameter does not shadow
     * it and needs no this.
     */
    @c_2("customer_id")
    private String CustomerId;
    @c_2("gateway_ref")
    private String gatewayRef;
    @c_2("status")
    private String status;
    @c_2("transaction_id")
    private String transactionId;

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public void setGatewayRef(String gatewayRef) {
        this.gatewayRef = gatewayRef;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
