/*
 * Result pairing whether a customer was added with that customer's id; both values are set once in
 * the constructor and only read afterwards.
 */
package caltelin.qburst.com.caltelin.models;

public class AdvanceManageSuccessData {

    private String customerId;
    private boolean isCustomerAdded;

    /**
     * The flag comes before the id in the argument order.
     */
    public AdvanceManageSuccessData(boolean isCustomerAdded, String customerId) {
        this.isCustomerAdded = isCustomerAdded;
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public boolean isCustomerAdded() {
        return isCustomerAdded;
    }
}
