package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Every field is a String set only by the constructor, and there are no setters or getters.
 */
public class ProductEnquiryRequest {
    @c_2("customer_id")
    String customerId;
    @c_2("session_token")
    String sessionToken;
    @c_2("first_name")
    String firstName;
    @c_2("last_name")
    String lastName;
    @c_2("phone_number")
    String phoneNumber;
    @c_2("email")
    String email;
    @c_2("preferred_store")
    String preferredStore;
    @c_2("country")
    String country;
    @c_2("query")
    String query;
    @c_2("image_url")
    String imageUrl;
    @c_2("reference_id")
    String referenceId;

    /**
     * All eleven parameters are Strings, so passing them in the wrong order still compiles. Keep
     * call sites in this exact order.
     */
    public ProductEnquiryRequest(String customerId, String sessionToken, String firstName, String lastName, String phoneNumber, String email, String preferredStore, String country, String query, String imageUrl, String referenceId) {
        this.customerId = customerId;
        this.sessionToken = sessionToken;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.preferredStore = preferredStore;
        this.country = country;
        this.query = query;
        this.imageUrl = imageUrl;
        this.referenceId = referenceId;
    }
}
