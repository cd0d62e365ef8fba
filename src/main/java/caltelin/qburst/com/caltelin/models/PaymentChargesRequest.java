/*
 * Mutable charge request filled through setters: amount as text, currency, reference, a store flag
 * and an optional ThreeDS holding just an id.
 */
package caltelin.qburst.com.caltelin.models;

public class PaymentChargesRequest {

    private String amount;
    private String currency;
    private String reference;
    private boolean storeCvv;
    private ThreeDS _3ds;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Writes the storeCvv field; the setter and the field are named differently.
     */
    public void setSavePaymentMethod(boolean storeCvv) {
        this.storeCvv = storeCvv;
    }

    public void setThreeDs(ThreeDS _3ds) {
        this._3ds = _3ds;
    }

    /**
     * The enclosing _3ds field stays null unless setThreeDs is called.
     */
    public static class ThreeDS {

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
