/*
 * Maps one government ID card type from JSON; getCode exposes only the GovtCard_Id value.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvanceCustomerGovtIdType {
  /**
   * Gson matches keys case-sensitively, so the capitalised GovtCard_ spelling must match the
   * server's exactly.
   */
  @SerializedName("GovtCard_Id")
  private String govtCardId;

  @SerializedName("GovtCard_Name")
  private String govtCardName;

  public String getCode() {
    return govtCardId;
  }

}
