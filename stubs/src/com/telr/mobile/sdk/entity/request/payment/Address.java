/*
 * Stand-in for the Telr mobile payment SDK's request part Address (billing address), written
 * from the app's caller (PaymentFragment.buildTelrRequest).
 */
package com.telr.mobile.sdk.entity.request.payment;

import java.io.Serializable;

public class Address implements Serializable {
    private String city;
    private String country;
    private String line1;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }
}
