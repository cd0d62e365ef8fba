/*
 * Holds a charge reply's resource, untyped error and integer status, with getters for resource and
 * status only.
 */
package caltelin.qburst.com.caltelin.models;

public class PaymentChargesResponse {

    private Resource resource;
    private Object error;
    private int status;

    public Resource getResource() {
        return resource;
    }

    public int getStatus() {
        return status;
    }


}
