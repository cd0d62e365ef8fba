/*
 * Maps one nationality entry; getCode returns the country_code value.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvanceCustomerNationality {
  @SerializedName("country_code")
  private String countryCode;

  @SerializedName("country")
  private String countryName;

  /**
   * states_available is kept as a String, so a JSON boolean here arrives as the text true or
   * false.
   */
  @SerializedName("states_available")
  private String statesAvailable;

  public String getCode() {
    return countryCode;
  }



}
