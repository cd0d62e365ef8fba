/*
 * Request body for looking up an advance customer; each setter fills one field, and Gson writes it
 * under its @SerializedName key.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvanceGetCustomerRequestModel {

  @SerializedName("country_name_code")
  private String countryNameCode;

  @SerializedName("customer_id")
  private String customerId;

  /**
   * customer_id and mgd_customer_id are separate keys, so setCustomerId and setMgdCustomerId must
   * not be swapped.
   */
  @SerializedName("mgd_customer_id")
  private String mgdCustomerId;

  @SerializedName("session_token")
  private String sessionToken;

  /**
   * setCountryCode fills the key country_name_code.
   */
  public void setCountryCode(String countryNameCode) {
    this.countryNameCode = countryNameCode;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setMgdCustomerId(String mgdCustomerId) {
    this.mgdCustomerId = mgdCustomerId;
  }

  public void setSessionToken(String sessionToken) {
    this.sessionToken = sessionToken;
  }
}
