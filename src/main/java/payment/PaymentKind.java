package payment;

/**
 * What a payment is for: a new advance, or an instalment of a scheme.
 */
public enum PaymentKind {
    ADVANCE_PAYMENT,
    SCHEME_PAYMENT
}
