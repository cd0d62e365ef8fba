/*
 * Builds the body for a 3-D Secure payment request as a fixed tree: amount and currency at the
 * top, a Customer holding a PaymentSource with vault token and gateway id, and a ThreeDSecure
 * holding BrowserDetails. Every class sets all its fields in its constructor and offers no setters
 * or getters, so the tree is assembled bottom-up and read only by a serializer.
 */
package caltelin.qburst.com.caltelin.models;

public class Payment3dsRequest {

    private float amount;
    private String currency;
    private Customer customer;
    /**
     * Named _3ds because a Java identifier cannot start with a digit.
     */
    private ThreeDSecure _3ds;

    public Payment3dsRequest(float amount, String currency, Customer customer, ThreeDSecure _3ds) {
        this.amount = amount;
        this.currency = currency;
        this.customer = customer;
        this._3ds = _3ds;
    }

    public static class Customer {

        private PaymentSource payment_source;

        public Customer(PaymentSource payment_source) {
            this.payment_source = payment_source;
        }
    }

    public static class PaymentSource {

        private String vault_token;
        private String gateway_id;

        public PaymentSource(String vault_token, String gateway_id) {
            this.vault_token = vault_token;
            this.gateway_id = gateway_id;
        }

    }

    public static class ThreeDSecure {

        private BrowserDetails browser_details;

        public ThreeDSecure(BrowserDetails browser_details) {

            this.browser_details = browser_details;
        }
    }

    /**
     * Every browser attribute, screen size and color depth included, is a String, so the caller
     * must format numbers before passing them in.
     */
    public static class BrowserDetails {

        private String name;
        private String java_enabled;
        private String language;
        private String screen_height;
        private String screen_width;
        private String time_zone;
        private String color_depth;

        public BrowserDetails(String name, String java_enabled, String language, String screen_height, String screen_width, String time_zone, String color_depth) {
            this.name = name;
            this.java_enabled = java_enabled;
            this.language = language;
            this.screen_height = screen_height;
            this.screen_width = screen_width;
            this.time_zone = time_zone;
            this.color_depth = color_depth;
        }
    }
}
