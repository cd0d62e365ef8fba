/*
 * Collects payer and store details for a payment through setters and hands them back through
 * getters; there are no Gson annotations. Two getters derive values rather than returning the
 * stored field: getStoreIdOrEmpty turns null into an empty string, and getTestModeFlag turns the
 * environment into "0" or "1". Currency and country code are set together by one method, so the
 * two stay paired.
 */
package caltelin.qburst.com.caltelin.models;

public class TelrUserModel {

    private String storeID;
    private String authenticationKey;
    private String userId;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String email;
    private String address;
    private String city;
    private String amount;
    private String environment;

    private String currency;
    private String country;
    private String countryCode;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getAuthenticationKey() {
        return authenticationKey;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Returns "" instead of null when no store id has been set, so the result can be passed on
     * without a null check.
     */
    public String getStoreIdOrEmpty() {
        if (storeID == null) {
            return "";
        }

        return storeID;
    }

    // "0" for the production environment, "1" (test mode) otherwise
    public String getTestModeFlag() {
        // A missing environment falls back to test mode. The comparison below is case sensitive,
        // so "Production" also yields "1".
        if (environment == null) {
            return "1";
        }

        return environment.equals("production") ? "0" : "1";
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address1) {
        this.address = address1;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthenticationKey(String authenticationKey) {
        this.authenticationKey = authenticationKey;
    }

    public void setCity(String city1) {
        this.city = city1;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Any value other than exactly "SAR" selects AE and AED; for example, "AED" and "USD" both
     * give AE/AED. A null argument throws NullPointerException because equals is called on it.
     */
    public void setCurrencyAndCountryCode(String currency1) {
        if (currency1.equals("SAR")) {
            this.countryCode = "SA";
            this.currency = "SAR";
        } else {
            this.countryCode = "AE";
            this.currency = "AED";
        }

    }

    public void setEmail(String email1) {
        this.email = email1;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber1) {
        this.phoneNumber = phoneNumber1;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
