package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class ProfileDetailRequestModel {
    @c_2("session_token")
    private String sessionToken;
    @c_2("customer_id")
    private String customerID;
    @c_2("country_name_code")
    private String countryNameCode;

    /**
     * Leaves countryNameCode null. Use the three-argument form when a country has to be sent.
     */
    public ProfileDetailRequestModel(String sessionToken, String customerID) {
        this.sessionToken = sessionToken;
        this.customerID = customerID;
    }

    public ProfileDetailRequestModel(String sessionToken, String customerID, String country) {
        this.sessionToken = sessionToken;
        this.customerID = customerID;
        this.countryNameCode = country;
    }

}
