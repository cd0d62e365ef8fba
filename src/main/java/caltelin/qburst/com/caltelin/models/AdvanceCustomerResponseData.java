/*
 * Payload of the advance customer reply; getMgdCustomerId returns the customer_id value.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvanceCustomerResponseData {
  /**
   * The JSON key customer_id is read into the field named mgdCustomerId.
   */
  @SerializedName("customer_id")
  private String mgdCustomerId;

  @SerializedName("imageurl")
  private String imageUrl;

  public String getMgdCustomerId() {
    return mgdCustomerId;
  }
}
