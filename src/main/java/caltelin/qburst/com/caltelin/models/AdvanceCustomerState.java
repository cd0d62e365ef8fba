/*
 * Maps one state entry; getCode returns state_code, the only value read back out.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvanceCustomerState {
  @SerializedName("state_code")
  private String stateCode;

  @SerializedName("state")
  private String stateName;

  public String getCode() {
    return stateCode;
  }

}
