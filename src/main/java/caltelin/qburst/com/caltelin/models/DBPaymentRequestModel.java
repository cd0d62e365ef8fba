/*
 * Request body that carries only the payment amount, kept as a string.
 */
package caltelin.qburst.com.caltelin.models;

public class DBPaymentRequestModel {

    String amount;

    public DBPaymentRequestModel(String amount) {
        this.amount = amount;
    }
}
