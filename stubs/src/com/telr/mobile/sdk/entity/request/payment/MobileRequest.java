/*
 * Stand-in for the Telr mobile payment SDK's MobileRequest, written from the app's caller
 * (PaymentFragment.buildTelrRequest). It travels to WebviewActivity as an intent extra.
 */
package com.telr.mobile.sdk.entity.request.payment;

import java.io.Serializable;

public class MobileRequest implements Serializable {
    private String store;
    private String key;
    private App app;
    private Tran tran;
    private Billing billing;

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public Tran getTran() {
        return tran;
    }

    public void setTran(Tran tran) {
        this.tran = tran;
    }

    public void setBilling(Billing billing) {
        this.billing = billing;
    }
}
