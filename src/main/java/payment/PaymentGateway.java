package payment;

/**
 * The payment gateways. Each constant's name is the scheme or plan code the server sends, so
 * valueOf maps a code to its gateway and toString gives the code back.
 */
public enum PaymentGateway {
    PAYU,
    TELR,
    DOHA,
    MPGS,
    AUTHORIZE,
    SMARTPAY,
    KNET,
    BENEFIT,
    S2BPAY,
    RAZORPAY,
    BARCLAYCARD,
    MONERIS,
    POWERBOARD,
    QPAY
}
