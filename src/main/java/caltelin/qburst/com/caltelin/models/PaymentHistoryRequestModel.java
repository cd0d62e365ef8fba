/*
 * Request body for payment history: session token, scheme id and country code are fixed at
 * construction, while the linked user, scheme store and scheme type ids are optional and set
 * afterwards.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryRequestModel {

    @SerializedName("country_name_code")
    private String countryNameCode;

    @SerializedName("scheme_id")
    String schemeID;

    @SerializedName("linked_user_id")
    private String linkedUserId;

    @SerializedName("scheme_store_id")
    private String schemeStoreID;

    @SerializedName("schemetype_id")
    private String schemeTypeID;

    @SerializedName("session_token")
    String sessionToken;

    /**
     * Argument order is token, scheme id, country code; swapping two of these strings still
     * compiles.
     */
    public PaymentHistoryRequestModel(String sessionToken, String schemeID, String countryNameCode) {
        this.sessionToken = sessionToken;
        this.schemeID = schemeID;
        this.countryNameCode = countryNameCode;
    }

    /**
     * Left unset, this field stays null, and Gson omits null fields by default unless
     * serializeNulls is enabled.
     */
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
