/*
 * Gson target for the data of a login response. Each JSON key maps to one private field through
 * @SerializedName and is read back through a getter. setToken is the only setter, so the session
 * token is the one value that can change after parsing.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as returned by login.
 */
public class LoginData {

    @SerializedName("customer_id")
    private String customerId;

    /**
     * Keys missing from the response leave String fields null, so callers check strings before
     * using them.
     */
    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    /**
     * The full number, which may start with "+".
     */
    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * The number without its dialling code, which is in country_code.
     */
    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("country_name_code")
    private String countryNameCode;

    @SerializedName("country")
    private String country;

    @SerializedName("state")
    private String state;

    @SerializedName("city")
    private String city;

    /**
     * Sent separately from the list, so the flag and linked_accounts are not tied together; the
     * list is null when its key is absent.
     */
    @SerializedName("has_linked_accounts")
    private boolean hasLinkedAccounts;

    @SerializedName("linked_accounts")
    private List<LinkedAccountsModel> linkedAccounts;

    /**
     * Read from the key "notification" and exposed through isNotificationEnabled.
     */
    @SerializedName("notification")
    private boolean notificationEnabled;

    @SerializedName("verification_required")
    private boolean verificationRequired;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryNameCode() {
        return countryNameCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public List<LinkedAccountsModel> getLinkedAccounts() {
        return linkedAccounts;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getState() {
        return state;
    }

    /**
     * This and the other boolean getters return false when the response left out their key.
     */
    public boolean hasLinkedAccounts() {
        return hasLinkedAccounts;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public boolean isVerificationRequired() {
        return verificationRequired;
    }

    /**
     * Replaces the session token, as after a successful user verification.
     */
    public void setToken(String token) {
        this.sessionToken = token;
    }
}
