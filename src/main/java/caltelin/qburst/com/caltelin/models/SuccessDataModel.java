/*
 * Pairs a flag saying whether a customer was added with that customer's id; only the constructor
 * sets them, and getters read them.
 */
package caltelin.qburst.com.caltelin.models;

public class SuccessDataModel {
    private boolean isCustomerAdded;
    private String customerId;

    public SuccessDataModel(boolean isCustomerAdded, String customerId) {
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
