/*
 * Stand-in for the Telr mobile payment SDK's request part Tran (the transaction), written from
 * the app's caller (PaymentFragment.buildTelrRequest). The setter names, including
 * setLangauge, are the ones the app calls.
 */
package com.telr.mobile.sdk.entity.request.payment;

import java.io.Serializable;

public class Tran implements Serializable {
    private String version;
    private String test;
    private String type;
    private String clazz;
    private String cartid;
    private String currency;
    private String amount;
    private String description;
    private String langauge;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getCartid() {
        return cartid;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLangauge(String langauge) {
        this.langauge = langauge;
    }
}
