/*
 * Request body for the customer check: callers fill it through setters, and Gson writes each field
 * under its @SerializedName key.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvanceCustomerCheckRequestModel {

  /**
   * Fields that are never set stay null, and Gson by default leaves null fields out of the JSON it
   * writes.
   */
  @SerializedName("country_name_code")
  private String countryNameCode;

  @SerializedName("customer_id")
  private String customerId;

  @SerializedName("mobile")
  private String mobile;

  @SerializedName("session_token")
  private String sessionToken;

  /**
   * @param countryNameCode The country_name_code
   */
  public void setCountryNameCode(String countryNameCode) {
    this.countryNameCode = countryNameCode;
  }

  /**
   * @param customerId The customer_id
   */
  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  /**
   * @param mobile The mobile
   */
  public void setMobileNo(String mobile) {
    // setMobileNo fills the key mobile, so the setter name and the JSON key differ.
    this.mobile = mobile;
  }

  /**
   * @param sessionToken The session_token
   */
  public void setSessionToken(String sessionToken) {
    this.sessionToken = sessionToken;
  }

}
