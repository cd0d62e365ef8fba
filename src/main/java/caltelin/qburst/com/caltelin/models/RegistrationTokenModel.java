package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * There is no constructor and there are no accessors, so both fields are reachable only through
 * reflection.
 */
public class RegistrationTokenModel {
    @c_2("customer_id")
    private String customerId;
    @c_2("reg_token")
    private String regToken;
}
