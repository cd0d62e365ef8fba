/*
 * Wraps one PaymentSource under the key payment_source, which is the field's own name.
 */
package caltelin.qburst.com.caltelin.models;

public class Customer {
    private PaymentSource payment_source;
}
