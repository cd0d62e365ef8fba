/*
 * Maps one state entry from the state_code and state keys; the name is read through getStateName.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvancePurchaseStateListData {

  @SerializedName("state_code")
  private String stateCode;

  @SerializedName("state")
  private String stateName;

  public String getStateCode() {
    return stateCode;
  }

  public String getStateName() {
    return stateName;
  }
}
