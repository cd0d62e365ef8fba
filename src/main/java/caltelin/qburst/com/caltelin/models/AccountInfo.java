package caltelin.qburst.com.caltelin.models;

import json.FieldName;

/**
 * Has no constructor arguments, setters or getters, so fields are filled only through
 * deserialization.
 */
public class AccountInfo {

    @FieldName("customer_id")
    private String customerID;
    @FieldName("phone_no")
    private String phoneNumber;
    @FieldName("short_name")
    private String shortName;
    private String name;
    private String relationship;
    private String location;

    }
