package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Session token, scheme id and country code are required by the constructor; the other three ids
 * are optional and stay null unless set.
 */
public class PaymentHistoryRequestModel {

    @c_2("country_name_code")
    private String countryNameCode;

    /**
     * schemeID and sessionToken are package-private, unlike the rest, so classes in this package
     * can read or change them directly.
     */
    @c_2("scheme_id")
    String schemeID;

    @c_2("linked_user_id")
    private String linkedUserId;

    @c_2("scheme_store_id")
    private String schemeStoreID;

    @c_2("schemetype_id")
    private String schemeTypeID;

    @c_2("session_token")
    String sessionToken;

    public PaymentHistoryRequestModel(String sessionToken, String schemeID, String countryNameCode) {
        this.sessionToken = sessionToken;
        this.schemeID = schemeID;
        this.countryNameCode = countryNameCode;
    }

    public void setLinkedUserId(String linkedUserId) {
        this.linkedUserId = linkedUserId;
    }

    public void setSchemeStoreID(String schemeStoreID) {
        this.schemeStoreID = schemeStoreID;
    }

    public void setSchemeTypeID(String schemeTypeID) {
        this.schemeTypeID = schemeTypeID;
    }
}
