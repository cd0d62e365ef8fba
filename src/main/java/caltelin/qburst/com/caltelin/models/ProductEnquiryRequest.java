/*
 * Carries a product enquiry as eleven string fields that the constructor sets once, each written
 * under the snake_case key its annotation names. There are no setters, so every value comes from
 * construction.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ProductEnquiryRequest {
    @SerializedName("customer_id")
    String customerId;
    @SerializedName("session_token")
    String sessionToken;
    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;
    @SerializedName("phone_number")
    String phoneNumber;
    @SerializedName("email")
    String email;
    @SerializedName("preferred_store")
    String preferredStore;
    @SerializedName("country")
    String country;
    @SerializedName("query")
    String query;
    @SerializedName("image_url")
    String imageUrl;
    @SerializedName("reference_id")
    String referenceId;

    /**
     * Every parameter is a String, so the compiler cannot catch two arguments passed in swapped
     * positions; a swapped phone number and email, for example, would go out under each other's
     * keys.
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
