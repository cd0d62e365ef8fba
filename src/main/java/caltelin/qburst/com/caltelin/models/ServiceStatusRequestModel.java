package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class ServiceStatusRequestModel {

    @c_2("session_token")
    private String sessionToken;

    @c_2("customer_id")
    private String customerId;

    @c_2("country")
    private String country;

    /**
     * All three parameters are Strings, so swapping them still compiles. Keep this order at call
     * sites.
     */
    public ServiceStatusRequestModel(String sessionToken, String customerId, String country) {
        this.sessionToken = sessionToken;
        this.customerId = customerId;
        this.country = country;
    }
}
