/*
 * Write-only record of a failed checkout, serialized with snake_case keys; two of its setters
 * write fields named differently from themselves.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class PaymentCheckoutFailureModel {
    @SerializedName("customer_id")
    private String CustomerId;
    @SerializedName("gateway_ref")
    private String gatewayRef;
    @SerializedName("status")
    private String status;
    @SerializedName("transaction_id")
    private String transactionId;

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    /**
     * Stores into gatewayRef, serialized as "gateway_ref".
     */
    public void setPaymentGateway(String gatewayRef) {
        this.gatewayRef = gatewayRef;
    }

    /**
     * Stores into status, serialized as "status".
     */
    public void setReason(String status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
